package io.gitee.terralian.code.generator.controller.request;

import io.gitee.terralian.code.generator.service.db.entity.TableRef;
import io.gitee.terralian.code.generator.service.template.entity.GenerateConfig;
import lombok.Data;

import java.util.List;

/**
 * 模版生成请求
 */
@Data
public class TemplateGenerateRequest {

	/**
	 * 生成配置
	 */
	private GenerateConfig config;

	/**
	 * 要连接的数据库标识
	 */
	private String dbId;

	/**
	 * 需要生成代码的表信息集合
	 */
	private List<TableRef> tableRefs;

	/**
	 * 选择的模版类型
	 */
	private String templateType;

	/**
	 * 选择的模版 ID
	 */
	private List<String> templateIds;
}
