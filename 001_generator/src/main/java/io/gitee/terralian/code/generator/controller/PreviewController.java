/*
 * Exposes preview endpoints that share one request shape. /call returns the generated texts and
 * their paths without touching disk. /generate accepts a PreviewGenerateRequest and hands it to
 * GenerateService, which writes those same files.
 */
package io.gitee.terralian.code.generator.controller;

import io.gitee.terralian.code.generator.controller.request.PreviewCallRequest;
import io.gitee.terralian.code.generator.controller.request.PreviewGenerateRequest;
import io.gitee.terralian.code.generator.service.preview.GenerateService;
import io.gitee.terralian.code.generator.service.preview.PreviewService;
import io.gitee.terralian.code.generator.service.preview.entity.Preview;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 代码预览与生成接口
 */
@RestController
@RequestMapping("/preview")
@AllArgsConstructor
public class PreviewController {

	private final PreviewService previewService;

	private final GenerateService generateService;

	@PostMapping("/call")
	public Preview call(@RequestBody PreviewCallRequest previewCallRequest) {
		// Returns the Preview built by PreviewService as JSON; nothing is written to disk.
		return previewService.call(previewCallRequest);
	}

	/**
	 * 预览并将生成的代码写入磁盘
	 */
	@PostMapping("/generate")
	public void generate(@RequestBody PreviewGenerateRequest previewGenerateRequest) {
		// Returns no body, so success is an empty 200 response; files are written before the
		// response is sent.
		generateService.generate(previewGenerateRequest);
	}

}
