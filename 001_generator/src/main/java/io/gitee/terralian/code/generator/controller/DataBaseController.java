/*
 * Exposes REST endpoints under /database to store data-source rows and to inspect the remote
 * databases they point to. Saving goes through DataBaseService, while connection tests and table
 * or column listings go to RemoteDBService. Each of those accepts a stored id, except one
 * connection test, which takes an unsaved body.
 */
package io.gitee.terralian.code.generator.controller;

import cn.hutool.core.util.StrUtil;

import io.gitee.terralian.code.generator.dao.entity.DataBase;
import io.gitee.terralian.code.generator.dao.service.DataBaseService;
import io.gitee.terralian.code.generator.framework.IdWorker;
import io.gitee.terralian.code.generator.framework.entity.Result;
import io.gitee.terralian.code.generator.service.db.RemoteDBService;
import io.gitee.terralian.code.generator.service.db.entity.ColumnRef;
import io.gitee.terralian.code.generator.service.db.entity.TableRef;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 数据源接口: 数据源的保存与查询, 连接测试, 读取其表与字段
 */
@RestController
@RequestMapping("/database")
@AllArgsConstructor
public class DataBaseController {

	private final DataBaseService dataBaseService;

	private final RemoteDBService remoteDBService;

	/**
	 * 保存或更新数据源, 无 ID 时生成
	 */
	@PostMapping
	public DataBase save(@RequestBody DataBase dataBase) {
		// A null or empty id means insert with a newly generated id; any other id updates the
		// existing row.
		if (StrUtil.isEmpty(dataBase.getId())) {
			dataBase.setId(IdWorker.nextId());
			dataBaseService.save(dataBase);
		} else {
			dataBaseService.updateById(dataBase);
		}
		// The response is read back from the store rather than echoing the body, so it shows the
		// row as persisted.
		return dataBaseService.getById(dataBase.getId());
	}

	@GetMapping
	public List<DataBase> list() {
		return dataBaseService.list();
	}

	/**
	 * 测试未保存的数据源能否连接
	 */
	@PostMapping("/connect-test")
	public Result<String> connectTest(@RequestBody DataBase dataBase) {
		// Uses the credentials in the body directly without looking anything up, so a form can be
		// checked before saving.
		return remoteDBService.connectTest(dataBase);
	}

	@GetMapping("/{id}/connect-test")
	public Result<String> connectTest(@PathVariable String id) {
		// Looks up the stored row by id before connecting; an unknown id fails inside the service.
		return remoteDBService.connectTest(id);
	}

	@GetMapping("/{id}/tables")
	public List<TableRef> tables(@PathVariable String id) {
		return remoteDBService.getTables(id);
	}

	@GetMapping("/{id}/tables/{tableName}/columns")
	public List<ColumnRef> columns(@PathVariable String id, @PathVariable String tableName) {
		// tableName is passed as a query parameter to INFORMATION_SCHEMA, limited to the data
		// source's dbName.
		return remoteDBService.getColumns(id, tableName);
	}

}
