/*
 * Persisted data-source row in table database. url, username, password and driverClassName are
 * used to open JDBC connections, and dbName filters the INFORMATION_SCHEMA queries.
 */
package io.gitee.terralian.code.generator.dao.entity;

import com.mybatisflex.annotation.Id;
import com.mybatisflex.annotation.Table;

import lombok.Data;

/**
 * 数据源配置
 */
@Data
@Table("database")
public class DataBase {

	@Id
	private String id;

	/**
	 * JDBC 连接地址
	 */
	private String url;

	/**
	 * 数据源名称
	 */
	private String name;

	/**
	 * 数据库名 (INFORMATION_SCHEMA 的 TABLE_SCHEMA)
	 */
	private String dbName;

	private String password;

	private String username;

	private String driverClassName;
}
