/*
 * Base for tests that call the service over HTTP on a random port with the SQLite store at
 * target/http-test.db. It also supplies direct JDBC access to the MariaDB being read. Because
 * SpringBootTest does not call main, MSCGApplication.usePropertiesDBConf keeps its default of
 * false here.
 */
package io.gitee.terralian.code.generator;

import io.gitee.terralian.code.generator.dao.entity.DataBase;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

/**
 * 经 HTTP 调用以 SQLite 存储启动的服务; 被读取的 MariaDB 取自设置 mscg.test.mariadb.url (及 username, password), 默认为本机.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "mscg.sqlite-path=target/http-test.db")
abstract class HttpTestBase {

    /**
     * Read once when the class loads, for example from -Dmscg.test.mariadb.url; otherwise the
     * local defaults shown are used.
     */
    static final String URL = System.getProperty("mscg.test.mariadb.url", "jdbc:mariadb://127.0.0.1:3306/test");

    static final String USERNAME = System.getProperty("mscg.test.mariadb.username", "root");

    static final String PASSWORD = System.getProperty("mscg.test.mariadb.password", "");

    @Autowired
    TestRestTemplate rest;

    /**
     * Connects with the same settings given to the saved data source, so setup and the service see
     * the same database.
     */
    static Connection connect() throws SQLException {
        return DriverManager.getConnection(URL, USERNAME, PASSWORD);
    }

    /**
     * 在 MariaDB 中重建两张测试表, 返回指向其所在库的数据源 (未保存).
     */
    static DataBase createTables() throws SQLException {
        try (Connection connection = connect(); Statement statement = connection.createStatement()) {
            // Dropping both tables first lets every call start from the same schema, whatever
            // earlier runs left behind.
            statement.execute("DROP TABLE IF EXISTS mscg_it_user, mscg_it_order");
            statement.execute("CREATE TABLE mscg_it_user (id BIGINT PRIMARY KEY COMMENT '主键', "
                    + "user_name VARCHAR(50) NOT NULL COMMENT '用户名', created_at DATETIME NULL COMMENT '创建时间') COMMENT '用户表'");
            statement.execute("CREATE TABLE mscg_it_order (id BIGINT PRIMARY KEY, amount DECIMAL(10, 2) COMMENT '金额') COMMENT '订单'");

            DataBase dataBase = new DataBase();
            dataBase.setName("test");
            dataBase.setUrl(URL);
            dataBase.setUsername(USERNAME);
            dataBase.setPassword(PASSWORD);
            // MariaDB's driver reports the current database named in the URL as the catalog, which
            // becomes dbName for the INFORMATION_SCHEMA filters.
            dataBase.setDbName(connection.getCatalog());
            dataBase.setDriverClassName("org.mariadb.jdbc.Driver");
            return dataBase;
        }
    }

    /**
     * 建表并经 POST /database 保存其数据源.
     */
    DataBase saveDataBase() throws SQLException {
        // Every call rebuilds the tables and stores a new data-source row with its own id.
        return rest.postForObject("/database", createTables(), DataBase.class);
    }
}
