/*
 * Holds one shared static instance of each table definition, created when the class loads. Every
 * query therefore reuses the same column objects.
 */
package io.gitee.terralian.code.generator.dao.entity.table;

/**
 * 表的定义类入口
 */
public class Tables {

    /**
     * The private constructor stops instantiation, so only the static fields are used.
     */
    private Tables() {
    }
    
    /**
     * 模版文件节点表
     */
    public static final TemplateFileTableDef templateFile = new TemplateFileTableDef();
    
    /**
     * 模版信息定义表
     */
    public static final TemplateDefTableDef templateDef = new TemplateDefTableDef();
    
    /**
     * 数据库信息定义表
     */
    public static final DataBaseTableDef dataBase = new DataBaseTableDef();
}
