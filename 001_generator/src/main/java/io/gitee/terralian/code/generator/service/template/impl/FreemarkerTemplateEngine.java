/*
 * Renders template text against the variable map of a GenerateConfig using one shared FreeMarker
 * Configuration. The parameter named templateFileName carries the template source itself, which is
 * parsed anew on every call under the fixed name "template". The String overload renders into a
 * StringWriter and returns its content.
 */
package io.gitee.terralian.code.generator.service.template.impl;

import cn.hutool.core.util.StrUtil;

import freemarker.template.Configuration;
import freemarker.template.Template;

import io.gitee.terralian.code.generator.service.template.TemplateEngine;
import io.gitee.terralian.code.generator.service.template.entity.GenerateConfig;

import java.io.StringWriter;
import java.io.Writer;

import org.springframework.stereotype.Service;

/**
 * FreeMarker 模板引擎, 模板参数即模板内容本身.
 *
 */
@Service
public class FreemarkerTemplateEngine implements TemplateEngine {

    /**
     * The version constant fixes which FreeMarker behaviour level templates are parsed and
     * rendered with; changing it can change output.
     */
    private final Configuration configuration = new Configuration(Configuration.VERSION_2_3_34);

    public FreemarkerTemplateEngine() {
        // 数字按代码格式输出, 如 2024 而非 2,024
        configuration.setNumberFormat("computer");
    }

    @Override
    public void parse(GenerateConfig config, String templateFileName, Writer writer) {
        try {
            // Null source becomes an empty template, which renders to empty output instead of
            // failing.
            Template template = new Template("template", StrUtil.nullToEmpty(templateFileName), configuration);
            template.process(config.getVariables(), writer);
        } catch (Exception e) {
            // Syntax errors and rendering errors alike surface as IllegalArgumentException with
            // FreeMarker's message and the original cause.
            throw new IllegalArgumentException("模板解析失败: " + e.getMessage(), e);
        }
    }

    @Override
    public String parse(GenerateConfig config, String templateFileName) {
        StringWriter writer = new StringWriter();
        parse(config, templateFileName, writer);
        return writer.toString();
    }
}
