/*
 * Exercises preview and generation end to end. The test saves a data source and one entity
 * template, then requests code for the two MariaDB test tables. It compares the exact generated
 * texts and paths, and for /generate the files written under a temporary directory.
 */
package io.gitee.terralian.code.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.gitee.terralian.code.generator.controller.request.PreviewGenerateRequest;
import io.gitee.terralian.code.generator.dao.entity.TemplateDef;
import io.gitee.terralian.code.generator.service.db.entity.TableRef;
import io.gitee.terralian.code.generator.service.preview.entity.Preview;
import io.gitee.terralian.code.generator.service.preview.entity.PreviewData;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.http.HttpStatus;

/**
 * 两张表, 一个模版的预览与生成.
 */
class PreviewControllerTest extends HttpTestBase {

    /**
     * Text-block indentation is stripped. The list directives are placed so that each import and
     * each field ends its own line, and the closing brace follows the last field directly.
     */
    private static final String TEMPLATE = """
            package ${packageName};
            <#list autoImports as i>import ${i};
            </#list>
            public class ${EntityName} {
            <#list columns as c>    private ${c.javaType} ${c.nameCamelCase};
            </#list>}
            """;

    /**
     * Expected output for mscg_it_user. bigint gives Long and varchar gives String, both without
     * imports. datetime gives LocalDateTime, which adds the single import java.time.LocalDateTime.
     */
    private static final String USER = """
            package com.demo.entity;
            import java.time.LocalDateTime;
            public class User {
                private Long id;
                private String userName;
                private LocalDateTime createdAt;
            }
            """;

    /**
     * For mscg_it_order, decimal maps to BigDecimal, the only type here needing an import.
     */
    private static final String ORDER = """
            package com.demo.entity;
            import java.math.BigDecimal;
            public class Order {
                private Long id;
                private BigDecimal amount;
            }
            """;

    /**
     * Preview only; /out is never created, since nothing is written to disk.
     */
    @Test
    void previewsTwoTables() throws Exception {
        Preview preview = rest.postForObject("/preview/call", request("/out"), Preview.class);

        List<PreviewData> data = preview.getData();
        assertEquals(2, data.size());
        // One template and two tables give two entries, in the order the tables were requested.
        assertEquals(List.of(USER, ORDER), data.stream().map(PreviewData::getData).toList());
        assertEquals(List.of("User.java", "Order.java"), data.stream().map(PreviewData::getFileName).toList());
        assertEquals("src/main/java", data.get(0).getCodeBaseUrl());
        assertEquals("com/demo/entity", data.get(0).getPackageUrl());
        // The expected path joins baseUrl, the normalized code base, the package path and the file
        // name: /out, src/main/java, com/demo/entity and User.java.
        assertEquals("/out/src/main/java/com/demo/entity/User.java", data.get(0).getAbsoluteUrl());
        assertEquals("/out/src/main/java/com/demo/entity/Order.java", data.get(1).getAbsoluteUrl());
    }

    /**
     * Uses a temporary directory as baseUrl so the written files can be read back and are removed
     * afterwards.
     */
    @Test
    void generateWritesTheFiles(@TempDir Path dir) throws Exception {
        assertEquals(HttpStatus.OK, rest.postForEntity("/preview/generate", request(dir.toString()), Void.class).getStatusCode());

        // The directories are expected to be created by generation, since nothing creates them
        // beforehand.
        Path entity = dir.resolve("src/main/java/com/demo/entity");
        assertEquals(USER, Files.readString(entity.resolve("User.java"), StandardCharsets.UTF_8));
        assertEquals(ORDER, Files.readString(entity.resolve("Order.java"), StandardCharsets.UTF_8));
    }

    /**
     * 保存数据源与模版, 返回对两张测试表的请求.
     */
    private PreviewGenerateRequest request(String baseUrl) throws Exception {
        TemplateDef templateDef = new TemplateDef();
        templateDef.setData(TEMPLATE);
        templateDef.setFileNameTemp("${EntityName}.java");
        // The mixed backslash and double slash are deliberate; the expected codeBaseUrl of
        // src/main/java shows they come back normalized.
        templateDef.setCodeBaseUrlTemp("src\\main//java");
        // With params project=com.demo this gives the package name com.demo.entity and the package
        // path com/demo/entity.
        templateDef.setPackageNameTemp("${project}.entity");

        PreviewGenerateRequest request = new PreviewGenerateRequest();
        request.setDbId(saveDataBase().getId());
        request.setTemplateFileIds(List.of(rest.postForObject("/template", templateDef, TemplateDef.class).getId()));
        request.setBaseUrl(baseUrl);
        // The expected outputs show this prefix removed from table names: mscg_it_user becomes
        // User and mscg_it_order becomes Order.
        request.setTableNameReplaceIdentifier("mscg_it_");
        // Only table names are set; comments are not needed for the request.
        request.setTableRefs(List.of(tableRef("mscg_it_user"), tableRef("mscg_it_order")));
        request.setParams(Map.of("project", "com.demo"));
        return request;
    }

    private static TableRef tableRef(String tableName) {
        TableRef tableRef = new TableRef();
        tableRef.setTableName(tableName);
        return tableRef;
    }
}
