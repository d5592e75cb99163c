/*
 * Drives the /database and /template endpoints over HTTP against the running service. Each
 * data-source test first rebuilds two MariaDB tables and saves a fresh data source through
 * HttpTestBase, then checks the saved row, connection tests, table and column listings, and the
 * error for unknown ids. The SQLite store file persists between tests and runs, so rows accumulate
 * and lookups filter by the id just saved.
 */
package io.gitee.terralian.code.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.gitee.terralian.code.generator.dao.entity.DataBase;
import io.gitee.terralian.code.generator.dao.entity.TemplateDef;
import io.gitee.terralian.code.generator.framework.entity.Result;
import io.gitee.terralian.code.generator.service.db.entity.ColumnRef;
import io.gitee.terralian.code.generator.service.db.entity.TableRef;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * 数据源, 其表与字段, 以及模版的接口.
 */
class DataBaseControllerTest extends HttpTestBase {

    /**
     * Covers insert, partial update and listing in one flow.
     */
    @Test
    void savesUpdatesAndListsDataBase() throws Exception {
        DataBase saved = saveDataBase();
        assertNotNull(saved.getId());
        assertEquals(URL, saved.getUrl());

        // The update body carries only id and name; the assertions below expect the stored url to
        // survive, so fields left null are expected to be kept.
        DataBase rename = new DataBase();
        rename.setId(saved.getId());
        rename.setName("renamed");
        DataBase updated = rest.postForObject("/database", rename, DataBase.class);
        assertEquals("renamed", updated.getName());
        assertEquals(URL, updated.getUrl());

        // The list holds rows from other tests too, so it is searched by id; orElseThrow fails the
        // test if the row is missing.
        DataBase listed = Arrays.stream(rest.getForObject("/database", DataBase[].class))
                .filter(dataBase -> dataBase.getId().equals(saved.getId())).findFirst().orElseThrow();
        assertEquals("renamed", listed.getName());
    }

    /**
     * Checks both connection-test variants: by stored id, and by an unsaved body.
     */
    @Test
    void connectTestOfGoodAndWrongPassword() throws Exception {
        DataBase saved = saveDataBase();
        Result<?> good = rest.getForObject("/database/" + saved.getId() + "/connect-test", Result.class);
        assertTrue(good.isSuccess());

        // Changing the password only on the local copy and posting it to /database/connect-test
        // tests the body as sent, without updating the stored row.
        saved.setPassword(PASSWORD + "-wrong");
        Result<?> bad = rest.postForObject("/database/connect-test", saved, Result.class);
        assertFalse(bad.isSuccess());
        // The message comes from the MariaDB driver and is passed through unchanged; it is
        // included in the assertion for diagnosis.
        assertTrue(bad.getMsg().contains("Access denied"), bad.getMsg());
    }

    /**
     * The schema may hold other tables, so the test checks that each expected table is present
     * rather than comparing the whole list.
     */
    @Test
    void tablesWithComments() throws Exception {
        DataBase saved = saveDataBase();
        List<TableRef> tables = Arrays.asList(rest.getForObject("/database/" + saved.getId() + "/tables", TableRef[].class));
        // contains relies on the value equality that Lombok's @Data gives TableRef, so name and
        // comment must both match.
        assertTrue(tables.contains(tableRef("mscg_it_user", "用户表")), tables.toString());
        assertTrue(tables.contains(tableRef("mscg_it_order", "订单")), tables.toString());
    }

    /**
     * Checks the column metadata of mscg_it_user as created in HttpTestBase.createTables.
     */
    @Test
    void columnsInOrdinalOrder() throws Exception {
        DataBase saved = saveDataBase();
        ColumnRef[] columns = rest.getForObject("/database/" + saved.getId() + "/tables/mscg_it_user/columns", ColumnRef[].class);
        assertEquals(List.of("id", "user_name", "created_at"), Arrays.stream(columns).map(ColumnRef::getColumnName).toList());
        assertEquals(List.of(1, 2, 3), Arrays.stream(columns).map(ColumnRef::getOrdinalPosition).toList());
        // The primary key reports PRI and the other columns an empty key.
        assertEquals(List.of("PRI", "", ""), Arrays.stream(columns).map(ColumnRef::getColumnKey).toList());
        // id and user_name are NOT NULL, while created_at was declared NULL.
        assertEquals(List.of("NO", "NO", "YES"), Arrays.stream(columns).map(ColumnRef::getIsNullable).toList());
        assertEquals(List.of("主键", "用户名", "创建时间"), Arrays.stream(columns).map(ColumnRef::getColumnComment).toList());
        // Types arrive lowercase, the form the keys of StaticGlobalConf.javaTypeMap use.
        assertEquals(List.of("bigint", "varchar", "datetime"), Arrays.stream(columns).map(ColumnRef::getDataType).toList());
    }

    /**
     * Each id-based endpoint should reject an unknown id with the service's message.
     */
    @Test
    void unknownIdIsAnsweredWithItsMessage() {
        for (String path : List.of("/connect-test", "/tables", "/tables/mscg_it_user/columns")) {
            ResponseEntity<Map> response = rest.getForEntity("/database/unknown" + path, Map.class);
            assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, response.getStatusCode());
            // The test expects a 500 whose error body carries the IllegalArgumentException message
            // under "message".
            assertEquals("数据源不存在", response.getBody().get("message"));
        }
    }

    /**
     * Templates are stored verbatim; the ${EntityName} placeholder is not rendered on save.
     */
    @Test
    void savesAndListsTemplate() {
        TemplateDef templateDef = new TemplateDef();
        templateDef.setData("class ${EntityName} {}");
        TemplateDef saved = rest.postForObject("/template", templateDef, TemplateDef.class);
        assertNotNull(saved.getId());

        TemplateDef listed = Arrays.stream(rest.getForObject("/template", TemplateDef[].class))
                .filter(template -> template.getId().equals(saved.getId())).findFirst().orElseThrow();
        assertEquals("class ${EntityName} {}", listed.getData());
    }

    /**
     * Builds an expected TableRef with both fields set, for comparison by equality.
     */
    private static TableRef tableRef(String tableName, String tableComment) {
        TableRef tableRef = new TableRef();
        tableRef.setTableName(tableName);
        tableRef.setTableComment(tableComment);
        return tableRef;
    }
}
