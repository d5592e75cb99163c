package io.gitee.terralian.code.generator.dao.service;

import com.mybatisflex.spring.service.impl.ServiceImpl;

import io.gitee.terralian.code.generator.dao.entity.TemplateDef;
import io.gitee.terralian.code.generator.dao.mapper.TemplateDefMapper;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 模板定义 服务层实现。
 * </p>
 *
 */
@Service
public class TemplateDefService extends ServiceImpl<TemplateDefMapper, TemplateDef> {

}
