package io.gitee.terralian.code.generator.dao.entity;

import com.mybatisflex.annotation.Id;
import com.mybatisflex.annotation.Table;

import lombok.Data;

/**
 * 模版文件
 */
@Data
@Table("template_file")
public class TemplateFile {

	/**
	 * 模版文件 ID
	 */
	@Id
	private String id;

	/**
	 * 模版文件备份路径
	 */
	private String path;

	/**
	 * 文件层级
	 */
	private Integer level;

	/**
	 * 文件名
	 */
	private String fileName;

	/**
	 * 父 ID
	 */
	private String parentId;

	/**
	 * 父文件夹路径
	 */
	private String directory;
}
