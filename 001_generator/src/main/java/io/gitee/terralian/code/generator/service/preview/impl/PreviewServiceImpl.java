/*
 * Builds an in-memory preview of generated code. For a request it loads the chosen template
 * definitions and the data source, then fills one shared GenerateConfig with the request
 * parameters, the base directory and the current date-time parts. For each requested table it
 * reads the columns from the remote database, derives entity names and column metadata, and
 * renders every template against that config. Each rendered template becomes one PreviewData
 * holding its text, package, file name and computed paths; nothing is written to disk here.
 */
package io.gitee.terralian.code.generator.service.preview.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;

import io.gitee.terralian.code.generator.conf.StaticGlobalConf;
import io.gitee.terralian.code.generator.controller.request.PreviewCallRequest;
import io.gitee.terralian.code.generator.dao.entity.DataBase;
import io.gitee.terralian.code.generator.dao.entity.TemplateDef;
import io.gitee.terralian.code.generator.dao.service.DataBaseService;
import io.gitee.terralian.code.generator.dao.service.TemplateDefService;
import io.gitee.terralian.code.generator.service.db.RemoteDBService;
import io.gitee.terralian.code.generator.service.db.entity.ColumnRef;
import io.gitee.terralian.code.generator.service.db.entity.TableRef;
import io.gitee.terralian.code.generator.service.preview.PreviewService;
import io.gitee.terralian.code.generator.service.preview.entity.Preview;
import io.gitee.terralian.code.generator.service.preview.entity.PreviewData;
import io.gitee.terralian.code.generator.service.template.TemplateEngine;
import io.gitee.terralian.code.generator.service.template.entity.DefinedEnum;
import io.gitee.terralian.code.generator.service.template.entity.GenerateConfig;
import io.gitee.terralian.code.generator.service.template.entity.TemplateColumn;
import io.gitee.terralian.code.generator.service.util.UrlHelper;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class PreviewServiceImpl implements PreviewService {

    private final DataBaseService dataBaseService;

    private final RemoteDBService remoteDBService;

    private final TemplateDefService templateDefService;

    private final TemplateEngine templateEngine;


    /**
     * Returns the base directory and a flat list of rendered files; the request's template ids
     * select TemplateDef rows, and dbId picks the data source whose tables are read.
     */
    @Override
    public Preview call(PreviewCallRequest previewCallRequest) {
        Preview preview = new Preview();
        preview.setBaseUrl(previewCallRequest.getBaseUrl());
        // Falls back to the application's web root when the request gives no base directory, so
        // the baseUrl variable and the paths built in setDataExtra start from a concrete
        // directory.
        setBaseUrlIfNull(preview);

        // 获取模板
        List<TemplateDef> templateDefs = templateDefService.listByIds(previewCallRequest.getTemplateFileIds());

        // 获取数据源
        DataBase dataBase = dataBaseService.getById(previewCallRequest.getDbId());

        // 定义通用模板参数
        GenerateConfig conf = new GenerateConfig();
        // Request parameters go in first; every built-in variable set after this line uses a
        // DefinedEnum name and is computed here rather than read from the request.
        conf.setVariables(previewCallRequest.getParams());

        conf.setVariable(DefinedEnum.baseUrl.name(), preview.getBaseUrl());

        // 替换表名
        conf.setTableNameReplaceIdentifier(previewCallRequest.getTableNameReplaceIdentifier());

        // 时间变量
        LocalDateTime now = LocalDateTime.now();
        // date is one formatted string, while year through second below are plain integers with no
        // zero padding, so March gives month 3, not 03.
        conf.setVariable(DefinedEnum.date.name(), DateUtil.format(now, "yyyy-MM-dd HH:mm:ss"));
        conf.setVariable(DefinedEnum.year.name(), now.getYear());
        conf.setVariable(DefinedEnum.month.name(), now.getMonthValue());
        conf.setVariable(DefinedEnum.dayOfMonth.name(), now.getDayOfMonth());
        conf.setVariable(DefinedEnum.hour.name(), now.getHour());
        conf.setVariable(DefinedEnum.minute.name(), now.getMinute());
        conf.setVariable(DefinedEnum.second.name(), now.getSecond());

        // 调用具体的解析逻辑
        List<PreviewData> data = call(conf, templateDefs, dataBase, previewCallRequest.getTableRefs());

        preview.setData(data);

        return preview;
    }

    /**
     * Output is ordered table by table, with each table taking the templates in the order
     * listByIds returned them, so 2 tables and 3 templates give 6 entries. The same conf is
     * reused, so per-table variables are overwritten on each pass.
     */
    private List<PreviewData> call(GenerateConfig conf, List<TemplateDef> templateDefs, DataBase dataBase, List<TableRef> tableRefs) {
        List<PreviewData> dataList = new ArrayList<>();
        for(TableRef tableRef : tableRefs) {
            // Drops the imports collected for the previous table, so autoImports lists only the
            // types that this table's own columns need.
            conf.getAutoImports().clear();

            List<ColumnRef> columnRefs = remoteDBService.getColumns(dataBase, tableRef.getTableName());

            String replacedTableName = replaceTableName(tableRef.getTableName(), conf.getTableNameReplaceIdentifier());

            // With table t_user_info and identifier t_, the fragment is removed to give user_info,
            // toCamelCase turns that into userInfo, and upperFirst gives UserInfo for EntityName.
            String entityName = StrUtil.toCamelCase(replacedTableName);

            String EntityName = StrUtil.upperFirst(entityName);

            // 解析具体的数据表
            conf.setVariable(DefinedEnum.tableName.name(), tableRef.getTableName());
            conf.setVariable(DefinedEnum.tableComment.name(), tableRef.getTableComment());
            conf.setVariable(DefinedEnum.entityName.name(), entityName);
            conf.setVariable(DefinedEnum.EntityName.name(), EntityName);

            // Must run before autoImports is published, because parsing each column adds the
            // package import its Java type needs to conf.
            List<TemplateColumn> columns = parseTemplateColumns(conf, columnRefs);
            conf.setVariable(DefinedEnum.columns.name(), columns);
            conf.setVariable(DefinedEnum.autoImports.name(), conf.getAutoImports());

            for(TemplateDef templateDef : templateDefs) {
                PreviewData data = generateData(conf, templateDef);

                dataList.add(data);
            }
        }

        return dataList;
    }

    /**
     * Renders one template in a fixed order, and each step stores its result as a variable before
     * the next parse: codeBaseUrl, then packageName and packageUrl, then fileName, and last the
     * body. This lets the body use all of them and lets later path templates use earlier ones.
     */
    private PreviewData generateData(GenerateConfig conf, TemplateDef templateDef) {
        // codeBaseUrl
        String codeBaseUrl = UrlHelper.format(templateEngine.parse(conf, templateDef.getCodeBaseUrlTemp()));
        conf.setVariable(DefinedEnum.codeBaseUrl.name(), codeBaseUrl);

        // packageName
        String packageName = templateEngine.parse(conf, templateDef.getPackageNameTemp());
        String packageUrl = UrlHelper.toUrl(packageName);
        conf.setVariable(DefinedEnum.packageUrl.name(), packageUrl);
        conf.setVariable(DefinedEnum.packageName.name(), packageName);

        // fileName
        String fileName = templateEngine.parse(conf, StrUtil.blankToDefault(templateDef.getFileNameTemp(), "${EntityName}"));
        conf.setVariable(DefinedEnum.fileName.name(), fileName);

        // data
        String data = templateEngine.parse(conf, templateDef.getData());

        // previewData
        PreviewData previewData = new PreviewData();
        previewData.setData(data);
        previewData.setCodeBaseUrl(codeBaseUrl);
        previewData.setPackageName(packageName);
        previewData.setPackageUrl(packageUrl);
        previewData.setFileName(fileName);

        // Relies on conf already holding this template's codeBaseUrl, packageUrl and fileName,
        // which the steps above have just set.
        setDataExtra(previewData, conf);

        return previewData;
    }

    private List<TemplateColumn> parseTemplateColumns(GenerateConfig config, List<ColumnRef> columnRefs) {
        List<TemplateColumn> columns = new ArrayList<>(columnRefs.size());
        for(ColumnRef columnRef : columnRefs) {
            TemplateColumn column = parseTemplateColumn(config, columnRef);
            columns.add(column);
        }

        return columns;
    }

    /**
     * YES marks a column nullable and PRI marks it as a primary key, both compared
     * case-insensitively; any other value, null included, gives false.
     */
    private TemplateColumn parseTemplateColumn(GenerateConfig config, ColumnRef columnRef) {
        Map<String, String> javaTypeMap = StaticGlobalConf.javaTypeMap;

        TemplateColumn column = new TemplateColumn();
        column.setName(columnRef.getColumnName());
        // Column names are lowercased before camel casing, so USER_NAME becomes user_name, then
        // userName, and upperFirst gives UserName.
        column.setNameCamelCase(StrUtil.toCamelCase(columnRef.getColumnName().toLowerCase()));
        column.setNamePascal(StrUtil.upperFirst(column.getNameCamelCase()));
        column.setSqlType(columnRef.getDataType());
        // javaType stays null when the SQL type has no entry in javaTypeMap.
        column.setJavaType(javaTypeMap.get(column.getSqlType()));
        column.setIsNullable("YES".equalsIgnoreCase(columnRef.getIsNullable()));
        column.setIsPrimaryKey("PRI".equalsIgnoreCase(columnRef.getColumnKey()));
        column.setOrdinalPosition(columnRef.getOrdinalPosition());
        column.setComment(columnRef.getColumnComment());

        String packageImport = StaticGlobalConf.javaTypePackageMap.get(column.getJavaType());
        // Only Java types listed in javaTypePackageMap add an import; types that need none are
        // skipped.
        if(packageImport != null) {
            config.addPackageImport(packageImport);
        }

        return column;
    }


    /**
     * An empty or null identifier list leaves the name unchanged. Otherwise the list is split on
     * commas without trimming, so "t_, sys_" also tries " sys_" with its leading space. Every
     * listed fragment is removed wherever it occurs, not only as a prefix.
     */
    private String replaceTableName(String tableName, String tableNameReplaceIdentifier) {
        if(StrUtil.isEmpty(tableNameReplaceIdentifier)) {
            return tableName;
        }

        String[] identifiers = tableNameReplaceIdentifier.split(",");

        return StrUtil.removeAny(tableName, identifiers);
    }

    private void setBaseUrlIfNull(Preview preview) {
        if(StrUtil.isEmpty(preview.getBaseUrl())) {
            String baseUrl = FileUtil.getWebRoot().getPath();
            // The first pattern is a regex for one backslash, turning C:\work\app into
            // C:/work/app; the second collapses doubled slashes in a single pass.
            baseUrl = baseUrl.replaceAll("\\\\", "/");
            baseUrl = baseUrl.replaceAll("//", "/");
            preview.setBaseUrl(baseUrl);
        }
    }

    /**
     * Joins baseUrl, codeBaseUrl and packageUrl with slashes: /work, src/main/java and com/demo
     * give /work/src/main/java/com/demo as parentBaseUrl. An empty part or a trailing slash
     * produces //, which is collapsed to one slash.
     */
    private void setDataExtra(PreviewData previewData, GenerateConfig conf) {
        StringJoiner builder = new StringJoiner("/");
        builder.add(conf.getStringEmpty(DefinedEnum.baseUrl.name()));
        builder.add(conf.getStringEmpty(DefinedEnum.codeBaseUrl.name()));
        builder.add(conf.getStringEmpty(DefinedEnum.packageUrl.name()));

        previewData.setParentBaseUrl(builder.toString().replaceAll("//", "/"));

        // StringJoiner keeps its content after toString, so adding fileName extends the same path,
        // and /work/src/main/java/com/demo/UserInfo becomes absoluteUrl.
        builder.add(conf.getStringEmpty(DefinedEnum.fileName.name()));

        previewData.setAbsoluteUrl(builder.toString().replaceAll("//", "/"));
    }



}
