package io.gitee.terralian.code.generator.controller.request;

/**
 * 生成代码请求: 预览的结果同时写入磁盘
 */
public class PreviewGenerateRequest extends PreviewCallRequest {

}
