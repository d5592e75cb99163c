/*
 * Supplies the application's DataSource as a SQLite file whose path comes from mscg.sqlite-path,
 * and only when SqliteCondition matches.
 */
package io.gitee.terralian.code.generator.conf;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.sqlite.SQLiteDataSource;

/**
 * 默认的 SQLite 存储, 以 --usePropertiesDBConf 启动时不生效
 */
@Configuration
@Conditional(SqliteCondition.class)
public class SqliteConf {

	@Bean
	public DataSource dataSource(@Value("${mscg.sqlite-path}") String sqlitePath) {
		SQLiteDataSource dataSource = new SQLiteDataSource();
		// With mscg.sqlite-path=target/http-test.db the URL becomes
		// jdbc:sqlite:target/http-test.db, a path relative to the working directory; if the
		// property is missing, the placeholder cannot be resolved and startup fails.
		dataSource.setUrl("jdbc:sqlite:" + sqlitePath);
		return dataSource;
	}

}
