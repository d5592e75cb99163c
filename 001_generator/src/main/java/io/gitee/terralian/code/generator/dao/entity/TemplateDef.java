package io.gitee.terralian.code.generator.dao.entity;

import com.mybatisflex.annotation.Id;
import com.mybatisflex.annotation.Table;

import lombok.Data;

/**
 * 模版定义
 */
@Data
@Table("template_def")
public class TemplateDef {

	/**
	 * 模版 ID
	 */
	@Id
	private String id;

	/**
	 * 模版数据
	 */
	private String data;

	/**
	 * 生成的代码文件名模版
	 */
	private String fileNameTemp;

	/**
	 * 生成的代码路径模版
	 */
	private String codeBaseUrlTemp;

	/**
	 * 生成的代码包路径模版
	 */
	private String packageNameTemp;
}
