package io.gitee.terralian.code.generator.service.util;

/**
 * 路径工具.
 *
 */
public abstract class UrlHelper {

    /**
     * 统一路径分隔符为 /, 且不出现连续的 /.
     *
     * @param path 路径.
     * @return 格式化后的路径.
     */
    public static String format(String path) {
        return path.replace('\\', '/').replaceAll("/{2,}", "/");
    }

    /**
     * 包名转为路径.
     *
     * @param packageName 包名, 如 a.b.c.
     * @return 路径, 如 a/b/c.
     */
    public static String toUrl(String packageName) {
        return packageName.replace('.', '/');
    }
}
