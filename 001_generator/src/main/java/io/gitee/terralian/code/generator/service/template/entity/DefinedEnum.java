package io.gitee.terralian.code.generator.service.template.entity;

/**
 * 预置的变量名称.
 *
 */
public enum DefinedEnum {

    /**
     * rootUrl.
     */
    baseUrl,
    /**
     * 代码根路径.
     */
    codeBaseUrl,
    /**
     * 包路径.
     */
    packageUrl,
    /**
     * 包名称.
     */
    packageName,
    /**
     * 模板生成的文件名设置前缀.
     */
    fileName,
    /**
     * 需导入包名称集合.
     */
    autoImports,
    /**
     * 表名.
     */
    tableName,
    /**
     * 表注解.
     */
    tableComment,
    /**
     * 首字母大写的实体名.
     */
    EntityName,
    /**
     * 首字母小写的实体名.
     */
    entityName,
    /**
     * 全部字段信息.
     */
    columns,
    /**
     * 日期.
     */
    date,
    /**
     * 年份.
     */
    year,
    /**
     * 月份.
     */
    month,
    /**
     * 日.
     */
    dayOfMonth,
    /**
     * 时.
     */
    hour,
    /**
     * 分.
     */
    minute,
    /**
     * 秒.
     */
    second
}
