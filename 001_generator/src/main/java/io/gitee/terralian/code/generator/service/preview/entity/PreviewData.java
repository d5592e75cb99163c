package io.gitee.terralian.code.generator.service.preview.entity;

import lombok.Data;

/**
 * 一个模板对一张表生成的代码
 */
@Data
public class PreviewData {

    /**
     * 生成的代码内容
     */
    private String data;

    /**
     * 代码根路径
     */
    private String codeBaseUrl;

    /**
     * 包名称
     */
    private String packageName;

    /**
     * 包路径
     */
    private String packageUrl;

    /**
     * 文件名
     */
    private String fileName;

    /**
     * 文件所在文件夹的完整路径
     */
    private String parentBaseUrl;

    /**
     * 文件的完整路径
     */
    private String absoluteUrl;
}
