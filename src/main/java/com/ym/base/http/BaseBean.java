/*
 * Holds one parsed server answer. HttpCallback calls isSuccess to choose between onSuccess and
 * onServiceError, and callers read data.
 */
package com.ym.base.http;

/**
 * The server's envelope: {"code":200,"msg":"...","data":...}. Only code 200 means success.
 */
public class BaseBean<T> {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
