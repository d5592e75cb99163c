/*
 * Turns a generate request into files on disk. It runs the same preview that /preview/call returns
 * and writes each generated text to that entry's absoluteUrl.
 */
package io.gitee.terralian.code.generator.service.preview.impl;

import cn.hutool.core.io.FileUtil;

import io.gitee.terralian.code.generator.controller.request.PreviewGenerateRequest;
import io.gitee.terralian.code.generator.service.preview.GenerateService;
import io.gitee.terralian.code.generator.service.preview.PreviewService;
import io.gitee.terralian.code.generator.service.preview.entity.PreviewData;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class GenerateServiceImpl implements GenerateService {

    private final PreviewService previewService;

    @Override
    public void generate(PreviewGenerateRequest previewGenerateRequest) {
        // 预览的每个文件以 UTF-8 写入其完整路径, 父文件夹不存在时创建
        for(PreviewData previewData : previewService.call(previewGenerateRequest).getData()) {
            // Files are written one at a time in preview order, and an existing file at the same
            // path is overwritten. If a write fails, the exception stops the loop, and files
            // written before it stay in place.
            FileUtil.writeUtf8String(previewData.getData(), previewData.getAbsoluteUrl());
        }
    }
}
