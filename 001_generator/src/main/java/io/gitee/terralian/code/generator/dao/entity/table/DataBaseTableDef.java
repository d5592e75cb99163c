/*
 * Defines the database table's columns for MyBatis-Flex queries. Each QueryColumn is bound to this
 * definition and names its snake_case column.
 */
package io.gitee.terralian.code.generator.dao.entity.table;

import com.mybatisflex.core.query.QueryColumn;
import com.mybatisflex.core.table.TableDef;

/**
 * 数据库定义表
 */
public class DataBaseTableDef extends TableDef {

	public DataBaseTableDef() {
		// The empty first argument leaves the schema unset, and the table name is database.
		super("", "database");
	}

	public final QueryColumn id = new QueryColumn(this, "id");
	
	public final QueryColumn url = new QueryColumn(this, "url");
	
	public final QueryColumn name = new QueryColumn(this, "name");
	
	public final QueryColumn dbName = new QueryColumn(this, "db_name");
	
	public final QueryColumn password = new QueryColumn(this, "password");
	
	public final QueryColumn username = new QueryColumn(this, "username");
	
	public final QueryColumn driverClassName = new QueryColumn(this, "driver_class_name");
	
	/**
	 * The * column selects every column of the table.
	 */
	public final QueryColumn allColumns = new QueryColumn(this, "*");
	
	/**
	 * This array lists the seven named columns in declaration order. It must stay below them,
	 * because instance field initializers run in textual order.
	 */
	public final QueryColumn[] defaultColumns = new QueryColumn[] { id, url, name, dbName, password, username, driverClassName };
}
