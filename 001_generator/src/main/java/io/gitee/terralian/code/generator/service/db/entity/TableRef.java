package io.gitee.terralian.code.generator.service.db.entity;

import lombok.Data;

/**
 * 数据表信息 (INFORMATION_SCHEMA.TABLES)
 */
@Data
public class TableRef {

    /**
     * 表名
     */
    private String tableName;

    /**
     * 表注释
     */
    private String tableComment;
}
