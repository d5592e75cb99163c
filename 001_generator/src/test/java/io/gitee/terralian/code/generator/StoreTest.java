/*
 * Starts the application through MSCGApplication.main without a web server and checks which store
 * it uses. By default, the three store tables appear in a new SQLite file. With
 * --usePropertiesDBConf, they appear in the MariaDB given by spring.datasource.*, and no SQLite
 * file is created.
 */
package io.gitee.terralian.code.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringApplicationRunListener;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 经 main 启动: 默认使用 SQLite 存储, 以 --usePropertiesDBConf 启动时使用 spring.datasource.*.
 */
class StoreTest {

    /**
     * Alphabetical, matching the ORDER BY of both table queries, so the comparison checks the
     * exact set of store tables.
     */
    private static final List<String> STORE_TABLES = List.of("database", "template_def", "template_file");

    @Test
    void startsOnSqliteStoreWithItsTables(@TempDir Path dir) {
        Path store = dir.resolve("store.db");
        // try-with-resources closes the context, releasing the database before the temporary
        // directory is deleted.
        try (ConfigurableApplicationContext context = start("--mscg.sqlite-path=" + store)) {
            assertTrue(Files.exists(store));
            assertEquals(STORE_TABLES, tables(context, "SELECT name FROM sqlite_master WHERE type = 'table' ORDER BY name"));
        }
    }

    @Test
    void usesPropertiesDataSourceWhenAsked(@TempDir Path dir) throws Exception {
        try (Connection connection = HttpTestBase.connect(); Statement statement = connection.createStatement()) {
            // Dropping the store tables first proves the startup below creates them; database is
            // back-quoted because it is a reserved word in MariaDB.
            statement.execute("DROP TABLE IF EXISTS `database`, template_def, template_file");
        }
        Path store = dir.resolve("store.db");
        try (ConfigurableApplicationContext context = start("--usePropertiesDBConf", "--mscg.sqlite-path=" + store, "--spring.datasource.url=" + HttpTestBase.URL,
                "--spring.datasource.username=" + HttpTestBase.USERNAME, "--spring.datasource.password=" + HttpTestBase.PASSWORD)) {
            assertEquals(STORE_TABLES, tables(context, "SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = DATABASE() "
                    + "AND TABLE_NAME IN ('database', 'template_def', 'template_file') ORDER BY TABLE_NAME"));
            // The SQLite path is still passed, so its absence shows the SQLite data source was not
            // used.
            assertFalse(Files.exists(store));
        } finally {
            // main set the static flag to true, and nothing else resets it in this JVM; without
            // this line, later starts would also use spring.datasource.
            MSCGApplication.usePropertiesDBConf = false;
        }
    }

    /**
     * 以这些参数调用 main (不启动 Web 服务), 返回其上下文.
     */
    private static ConfigurableApplicationContext start(String... args) {
        String[] allArgs = new String[args.length + 1];
        System.arraycopy(args, 0, allArgs, 0, args.length);
        // Appended last so every start skips the web server whatever the caller passes.
        allArgs[args.length] = "--spring.main.web-application-type=none";

        AtomicReference<ConfigurableApplicationContext> started = new AtomicReference<>();
        // main discards the context returned by SpringApplication.run. The hook attaches a
        // listener to runs made inside the given action on this thread, and its started callback
        // captures the context.
        SpringApplication.withHook(application -> new SpringApplicationRunListener() {
            @Override
            public void started(ConfigurableApplicationContext context, Duration timeTaken) {
                started.set(context);
            }
        }, () -> MSCGApplication.main(allArgs));
        // If startup fails, run throws before this line, so a returned value is the started
        // context.
        return started.get();
    }

    private static List<String> tables(ConfigurableApplicationContext context, String sql) {
        return context.getBean(JdbcTemplate.class).queryForList(sql, String.class);
    }
}
