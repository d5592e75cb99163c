package io.gitee.terralian.code.generator.controller.request;

import io.gitee.terralian.code.generator.service.db.entity.TableRef;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 预览接口调用请求
 */
@Data
public class PreviewCallRequest {

	/**
	 * 要连接的数据库标识
	 */
	private String dbId;

	/**
	 * 需要生成代码的表信息集合
	 */
	private List<TableRef> tableRefs;

	/**
	 * 选择的模版 ID
	 */
	private List<String> templateFileIds;

	/**
	 * 要请求的基础地址
	 */
	private String baseUrl;

	/**
	 * 表名替换标识
	 */
	private String tableNameReplaceIdentifier;

	/**
	 * 更多的参数
	 */
	private Map<String, Object> params;
}
