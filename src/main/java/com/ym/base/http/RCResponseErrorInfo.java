package com.ym.base.http;

/**
 * Why a request failed: the refusing envelope's code, the HTTP status, or -1 when no answer came.
 */
public class RCResponseErrorInfo {
    public static final int NO_RESPONSE = -1;

    private final int errorCode;
    private final String errorMsg;

    public RCResponseErrorInfo(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
