package io.gitee.terralian.code.generator.service.db.entity;

import lombok.Data;

/**
 * 字段信息 (INFORMATION_SCHEMA.COLUMNS)
 */
@Data
public class ColumnRef {

    /**
     * 字段名
     */
    private String columnName;

    /**
     * 字段类型, 如 varchar
     */
    private String dataType;

    /**
     * 是否可为空, YES 或 NO
     */
    private String isNullable;

    /**
     * 键类型, 主键为 PRI
     */
    private String columnKey;

    /**
     * 字段序号, 从 1 开始
     */
    private Integer ordinalPosition;

    /**
     * 字段注释
     */
    private String columnComment;
}
