package io.gitee.terralian.code.generator.service.template;

import io.gitee.terralian.code.generator.service.template.entity.GenerateConfig;

import java.io.Writer;

/**
 * 模板引擎.
 *
 */
public interface TemplateEngine {

    /**
     * 模板解析.
     *
     * @param config           配置实例.
     * @param templateFileName 模板文件名.
     * @param writer           输出至.
     */
    void parse(GenerateConfig config, String templateFileName, Writer writer);

    /**
     * 模板解析.
     *
     * @param config           配置实例.
     * @param templateFileName 模板文件名.
     * @return 解析后的模板内容.
     */
    String parse(GenerateConfig config, String templateFileName);
}
