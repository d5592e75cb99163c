/*
 * Fixed lookup tables used to turn a column's SQL type into a Java field type and, for types
 * outside java.lang, into an import. The two maps are chained: the first gives a simple name, the
 * second that name's package.
 */
package io.gitee.terralian.code.generator.conf;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局静态配置
 */
public abstract class StaticGlobalConf {

	/**
	 * 数据库字段类型 (INFORMATION_SCHEMA 的 DATA_TYPE, 小写) 到 Java 类型简称
	 */
	public static final Map<String, String> javaTypeMap = new HashMap<>();

	/**
	 * Java 类型简称到需导入的包名, 仅 java.lang 之外的类型
	 */
	public static final Map<String, String> javaTypePackageMap = new HashMap<>();

	static {
		// Keys are lowercase, so a lookup needs the lowercase type; any type not listed, such as
		// an uppercase "INT" or "geometry", gets null from get.
		for (String type : new String[] { "tinyint", "smallint", "mediumint", "int", "integer", "year" }) {
			javaTypeMap.put(type, "Integer");
		}
		for (String type : new String[] { "char", "varchar", "tinytext", "text", "mediumtext", "longtext", "json", "enum", "set" }) {
			javaTypeMap.put(type, "String");
		}
		for (String type : new String[] { "binary", "varbinary", "tinyblob", "blob", "mediumblob", "longblob" }) {
			javaTypeMap.put(type, "byte[]");
		}
		// For example, bigint maps to Long and needs no import, while decimal maps to BigDecimal,
		// which the second map resolves to java.math.BigDecimal.
		javaTypeMap.put("bigint", "Long");
		javaTypeMap.put("bit", "Boolean");
		javaTypeMap.put("float", "Float");
		javaTypeMap.put("double", "Double");
		javaTypeMap.put("decimal", "BigDecimal");
		javaTypeMap.put("date", "LocalDate");
		javaTypeMap.put("time", "LocalTime");
		javaTypeMap.put("datetime", "LocalDateTime");
		javaTypeMap.put("timestamp", "LocalDateTime");

		// String, Integer, Long and the other java.lang names, plus byte[], have no entry, so they
		// add no import.
		javaTypePackageMap.put("BigDecimal", "java.math.BigDecimal");
		javaTypePackageMap.put("LocalDate", "java.time.LocalDate");
		javaTypePackageMap.put("LocalTime", "java.time.LocalTime");
		javaTypePackageMap.put("LocalDateTime", "java.time.LocalDateTime");
	}

}
