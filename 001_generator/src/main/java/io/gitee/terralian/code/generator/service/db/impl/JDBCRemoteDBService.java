/*
 * Reads a remote database's schema over plain JDBC. Each method either receives a DataBase or
 * loads one by id through DataBaseService. It then builds a fresh DriverManagerDataSource from the
 * row's url, credentials and driver class, and queries INFORMATION_SCHEMA filtered by dbName. Rows
 * are mapped to TableRef and ColumnRef by BeanPropertyRowMapper, which matches names like
 * TABLE_NAME to tableName and ignores result columns with no matching property.
 */
package io.gitee.terralian.code.generator.service.db.impl;

import io.gitee.terralian.code.generator.dao.entity.DataBase;
import io.gitee.terralian.code.generator.dao.service.DataBaseService;
import io.gitee.terralian.code.generator.framework.entity.Result;
import io.gitee.terralian.code.generator.service.db.RemoteDBService;
import io.gitee.terralian.code.generator.service.db.entity.ColumnRef;
import io.gitee.terralian.code.generator.service.db.entity.TableRef;

import java.sql.Connection;
import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@AllArgsConstructor
public class JDBCRemoteDBService implements RemoteDBService {

    private final DataBaseService dataBaseService;

    /**
     * Selects only the two columns TableRef holds; rows come back in no guaranteed order.
     */
    private static final String TABLE_SQL_TEMPLATE = "SELECT TABLE_NAME, TABLE_COMMENT FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = ?";

    /**
     * SELECT * returns many INFORMATION_SCHEMA columns, but only those matching ColumnRef
     * properties are kept. The ORDER BY makes list order equal column order; for the test table,
     * id, user_name and created_at come back as positions 1, 2, 3.
     */
    private static final String COLUMN_SQL_TEMPLATE = "SELECT * FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION";

    @Override
    public Result<String> connectTest(String id) {
        DataBase dataBase = dataBaseService.getById(id);
        // A missing row makes Assert throw IllegalArgumentException with this message, before any
        // connection is attempted.
        Assert.notNull(dataBase, "数据源不存在");

        return connectTest(dataBase);
    }

    @Override
    public Result<String> connectTest(DataBase dataBase) {
        DriverManagerDataSource driverManagerDataSource = buildDriverManagerDataSource(dataBase);
        // Opening and immediately closing one connection checks the url, credentials and database
        // reachability; try-with-resources releases it even on success.
        try(Connection ignore = driverManagerDataSource.getConnection()) {
            return Result.successMsg("success");
        } catch (Exception e) {
            // A failure to connect is returned as a fail result carrying the driver's message; for
            // a wrong MariaDB password, the tests expect text containing "Access denied".
            return Result.failMsg(e.getMessage());
        }
    }

    @Override
    public List<TableRef> getTables(String id) {
        DataBase dataBase = dataBaseService.getById(id);
        Assert.notNull(dataBase, "数据源不存在");

        JdbcTemplate jdbcTemplate = buildJdbcTemplate(dataBase);
        return jdbcTemplate.query(TABLE_SQL_TEMPLATE, BeanPropertyRowMapper.newInstance(TableRef.class), dataBase.getDbName());
    }

    @Override
    public List<ColumnRef> getColumns(String id, String tableName) {
        DataBase dataBase = dataBaseService.getById(id);
        // No null check here; the overload below asserts, so an unknown id still fails with the
        // same message.
        return getColumns(dataBase, tableName);
    }

    @Override
    public List<ColumnRef> getColumns(DataBase dataBase, String tableName) {
        Assert.notNull(dataBase, "数据源不存在");

        JdbcTemplate jdbcTemplate = buildJdbcTemplate(dataBase);
        return jdbcTemplate.query(COLUMN_SQL_TEMPLATE, BeanPropertyRowMapper.newInstance(ColumnRef.class), dataBase.getDbName(), tableName);
    }

    /**
     * A new template and data source are built on every call, so edits to a stored row take effect
     * on the next request.
     */
    private JdbcTemplate buildJdbcTemplate(DataBase dataBase) {
        DriverManagerDataSource driverManagerDataSource = buildDriverManagerDataSource(dataBase);
        JdbcTemplate jdbcTemplate = new JdbcTemplate();
        jdbcTemplate.setDataSource(driverManagerDataSource);
        return jdbcTemplate;
    }

    /**
     * DriverManagerDataSource opens a new connection for each getConnection and keeps none open
     * between calls.
     */
    private DriverManagerDataSource buildDriverManagerDataSource(DataBase dataBase) {
        DriverManagerDataSource driverManagerDataSource = new DriverManagerDataSource();
        driverManagerDataSource.setUrl(dataBase.getUrl());
        driverManagerDataSource.setUsername(dataBase.getUsername());
        driverManagerDataSource.setPassword(dataBase.getPassword());
        driverManagerDataSource.setDriverClassName(dataBase.getDriverClassName());
        return driverManagerDataSource;
    }

}
