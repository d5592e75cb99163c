/*
 * Stores and lists template definitions through TemplateDefService under /template, using the same
 * insert-or-update rule as the data-source endpoint.
 */
package io.gitee.terralian.code.generator.controller;

import cn.hutool.core.util.StrUtil;

import io.gitee.terralian.code.generator.dao.entity.TemplateDef;
import io.gitee.terralian.code.generator.dao.service.TemplateDefService;
import io.gitee.terralian.code.generator.framework.IdWorker;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 模版定义接口
 */
@RestController
@RequestMapping("/template")
@AllArgsConstructor
public class TemplateDefController {

	private final TemplateDefService templateDefService;

	/**
	 * 保存或更新模版, 无 ID 时生成
	 */
	@PostMapping
	public TemplateDef save(@RequestBody TemplateDef templateDef) {
		// A null or empty id leads to an insert under a fresh id; otherwise the row with that id
		// is updated.
		if (StrUtil.isEmpty(templateDef.getId())) {
			templateDef.setId(IdWorker.nextId());
			templateDefService.save(templateDef);
		} else {
			templateDefService.updateById(templateDef);
		}
		// Reads the row back so the caller gets the stored state, including the generated id.
		return templateDefService.getById(templateDef.getId());
	}

	@GetMapping
	public List<TemplateDef> list() {
		return templateDefService.list();
	}

}
