package io.gitee.terralian.code.generator.dao.mapper;

import com.mybatisflex.core.BaseMapper;

import io.gitee.terralian.code.generator.dao.entity.TemplateFile;

/**
 * <p>
 * 模板文件 映射层。
 * </p>
 *
 */
public interface TemplateFileMapper extends BaseMapper<TemplateFile> {

}
