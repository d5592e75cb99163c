package io.gitee.terralian.code.generator.dao.service;

import com.mybatisflex.spring.service.impl.ServiceImpl;

import io.gitee.terralian.code.generator.dao.entity.DataBase;
import io.gitee.terralian.code.generator.dao.mapper.DataBaseMapper;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 数据源配置 服务层实现。
 * </p>
 *
 */
@Service
public class DataBaseService extends ServiceImpl<DataBaseMapper, DataBase> {

}
