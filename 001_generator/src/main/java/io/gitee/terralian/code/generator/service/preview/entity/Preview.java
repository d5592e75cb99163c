package io.gitee.terralian.code.generator.service.preview.entity;

import java.util.List;

import lombok.Data;

/**
 * 代码预览结果
 */
@Data
public class Preview {

    /**
     * 生成的根路径
     */
    private String baseUrl;

    /**
     * 每张表每个模板生成的代码
     */
    private List<PreviewData> data;
}
