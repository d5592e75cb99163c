/*
 * Accepts a PreviewGenerateRequest to run generation; the method returns no value.
 */
package io.gitee.terralian.code.generator.service.preview;

import io.gitee.terralian.code.generator.controller.request.PreviewGenerateRequest;

public interface GenerateService {
    void generate(PreviewGenerateRequest previewGenerateRequest);
}
