package io.gitee.terralian.code.generator.conf;

/**
 * 公共配置属性的 Key
 *
 */
public enum CommonKey {

	/**
	 * 项目名称
	 */
	project,

	/**
	 * 作者
	 */
	author,

	/**
	 * <p>包名</p>
	 * <p>java 项目仅用于生成时的基础包名使用</p>
	 */
	packageName

}
