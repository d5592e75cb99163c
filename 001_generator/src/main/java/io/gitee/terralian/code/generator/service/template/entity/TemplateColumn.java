package io.gitee.terralian.code.generator.service.template.entity;

import lombok.Data;

/**
 * 模板中的字段信息.
 *
 */
@Data
public class TemplateColumn {

    /**
     * 字段名.
     */
    private String name;
    /**
     * 小驼峰字段名.
     */
    private String nameCamelCase;
    /**
     * 大驼峰字段名.
     */
    private String namePascal;
    /**
     * 数据库字段类型.
     */
    private String sqlType;
    /**
     * Java 类型.
     */
    private String javaType;
    /**
     * 是否可为空.
     */
    private Boolean isNullable;
    /**
     * 是否主键.
     */
    private Boolean isPrimaryKey;
    /**
     * 字段序号.
     */
    private Integer ordinalPosition;
    /**
     * 字段注释.
     */
    private String comment;
}
