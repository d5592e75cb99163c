/*
 * Boots the Spring application with MyBatis mappers scanned from the dao.mapper package. main
 * records the store choice in a static field before SpringApplication.run, so the flag is already
 * set while configuration is evaluated.
 */
package io.gitee.terralian.code.generator;

import java.util.Arrays;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 代码生成器服务启动类
 */
@SpringBootApplication
@MapperScan("io.gitee.terralian.code.generator.dao.mapper")
public class MSCGApplication {

	/**
	 * 以 --usePropertiesDBConf 启动时为 true: 使用 spring.datasource.* 的数据源, 否则使用 SQLite
	 */
	public static boolean usePropertiesDBConf;

	public static void main(String[] args) {
		// Only the exact argument counts; a variant such as --usePropertiesDBConf=true leaves the
		// flag false.
		usePropertiesDBConf = Arrays.asList(args).contains("--usePropertiesDBConf");
		SpringApplication.run(MSCGApplication.class, args);
	}

}
