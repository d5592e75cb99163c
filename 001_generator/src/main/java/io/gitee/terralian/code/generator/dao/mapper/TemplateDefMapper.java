package io.gitee.terralian.code.generator.dao.mapper;

import com.mybatisflex.core.BaseMapper;

import io.gitee.terralian.code.generator.dao.entity.TemplateDef;

/**
 * <p>
 * 模板定义 映射层。
 * </p>
 *
 */
public interface TemplateDefMapper extends BaseMapper<TemplateDef> {

}
