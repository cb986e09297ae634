package com.ym.base.http;

/**
 * What the server answered besides the data: the envelope's code and message.
 */
public class RCResponse {
    private final int code;
    private final String message;

    public RCResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
