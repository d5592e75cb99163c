/*
 * Describes the template_file table for MyBatis-Flex. Rows carry a level, a directory and a
 * parent_id, so rows can link to parent rows.
 */
package io.gitee.terralian.code.generator.dao.entity.table;

import com.mybatisflex.core.query.QueryColumn;
import com.mybatisflex.core.table.TableDef;

public class TemplateFileTableDef extends TableDef{

	public TemplateFileTableDef() {
		// The empty first argument leaves the schema unset, and the table name is template_file.
		super("", "template_file");
	}

	/**
	 * 模版文件 ID
	 */
	public final QueryColumn id = new QueryColumn(this, "id");

	/**
	 * 模版文件备份路径
	 */
	public final QueryColumn path = new QueryColumn(this, "path");

	/**
	 * 文件层级
	 */
	public final QueryColumn level = new QueryColumn(this, "level");

	/**
	 * 文件名
	 */
	public final QueryColumn fileName = new QueryColumn(this, "file_name");

	/**
	 * 父 ID
	 */
	public final QueryColumn parentId = new QueryColumn(this, "parent_id");

	/**
	 * 父文件夹路径
	 */
	public final QueryColumn directory = new QueryColumn(this, "directory");

	/**
	 * The * column selects every column of template_file.
	 */
	public final QueryColumn allColumns = new QueryColumn(this, "*");

	/**
	 * This array lists the six named columns and must stay below them, because field initializers
	 * run in declaration order.
	 */
	public final QueryColumn[] defaultColumns = new QueryColumn[] { id, path, level, fileName, parentId, directory };
}
