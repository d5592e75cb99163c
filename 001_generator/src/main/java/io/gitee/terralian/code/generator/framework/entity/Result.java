/*
 * Response wrapper for operations that report success or failure with a message instead of
 * throwing.
 */
package io.gitee.terralian.code.generator.framework.entity;

import lombok.Data;

/**
 * 接口调用结果
 *
 * @param <T> 数据类型
 */
@Data
public class Result<T> {

    /**
     * 是否成功
     */
    private boolean success;

    /**
     * 提示信息
     */
    private String msg;

    /**
     * 数据
     */
    private T data;

    public static <T> Result<T> successMsg(String msg) {
        return of(true, msg);
    }

    public static <T> Result<T> failMsg(String msg) {
        return of(false, msg);
    }

    /**
     * Both factories go through here, so data always stays null; callers that need a payload must
     * set it afterwards.
     */
    private static <T> Result<T> of(boolean success, String msg) {
        Result<T> result = new Result<>();
        result.setSuccess(success);
        result.setMsg(msg);
        return result;
    }
}
