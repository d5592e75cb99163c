package io.gitee.terralian.code.generator.dao.mapper;

import com.mybatisflex.core.BaseMapper;

import io.gitee.terralian.code.generator.dao.entity.DataBase;

/**
 * <p>
 * 数据源配置 映射层。
 * </p>
 *
 */
public interface DataBaseMapper extends BaseMapper<DataBase> {

}
