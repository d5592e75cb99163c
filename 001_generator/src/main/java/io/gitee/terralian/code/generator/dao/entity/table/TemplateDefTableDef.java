/*
 * Maps the template_def table's columns to QueryColumn objects for MyBatis-Flex query building.
 * Each column refers back to this definition through the this argument.
 */
package io.gitee.terralian.code.generator.dao.entity.table;

import com.mybatisflex.core.query.QueryColumn;
import com.mybatisflex.core.table.TableDef;

public class TemplateDefTableDef extends TableDef {
    
    public TemplateDefTableDef() {
        // The empty first argument leaves the schema unset, and the table name is template_def.
        super("", "template_def");
    }

    /**
     * 模版 ID
     */
    public final QueryColumn id = new QueryColumn(this, "id");

    /**
     * 模版数据
     */
    public final QueryColumn data = new QueryColumn(this, "data");

    /**
     * 生成的代码文件名模版
     */
    public final QueryColumn fileNameTemp = new QueryColumn(this, "file_name_temp");

    /**
     * 生成的代码路径模版
     */
    public final QueryColumn codeBaseUrlTemp = new QueryColumn(this, "code_base_url_temp");

    /**
     * 生成的代码包路径模版
     */
    public final QueryColumn packageNameTemp = new QueryColumn(this, "package_name_temp");

    /**
     * The * column selects every column, including any not listed in defaultColumns.
     */
    public final QueryColumn allColumns = new QueryColumn(this, "*");

    /**
     * This array holds the five named columns in order. It must follow their declarations, because
     * field initializers run top to bottom.
     */
    public final QueryColumn[] defaultColumns = new QueryColumn[]{id, data, fileNameTemp, codeBaseUrlTemp, packageNameTemp};

}
