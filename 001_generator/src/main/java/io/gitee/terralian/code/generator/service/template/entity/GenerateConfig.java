package io.gitee.terralian.code.generator.service.template.entity;

import lombok.Data;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 模板生成配置.
 *
 */
@Data
public class GenerateConfig {

    /**
     * 变量集合.
     */
    private Map<String, Object> variables = new LinkedHashMap<>();
    /**
     * 原表名替换识别关键字.
     */
    private String tableNameReplaceIdentifier;
    /**
     * 需导入包名称集合.
     */
    private Set<String> autoImports = new LinkedHashSet<>();

    /**
     * 设置变量.
     *
     * @param key   key.
     * @param value value.
     */
    public void setVariable(String key, Object value) {
        variables.put(key, value);
    }

    /**
     * 获取变量.
     *
     * @param key key.
     * @return value.
     */
    public <T> T getVariable(String key) {
        return (T) variables.get(key);
    }

    /**
     * 获取字符串类型实例,若无则返回空字符串.
     *
     * @param key key.
     * @return 字符串.
     */
    public String getStringEmpty(String key) {
        //noinspection DataFlowIssue
        return Objects.isNull(variables.get(key)) ? "" : variables.get(key).toString();
    }

    /**
     * 添加导包名称.
     *
     * @param packageImport 包名称.
     */
    public void addPackageImport(String packageImport) {
        autoImports.add(packageImport);
    }
}
