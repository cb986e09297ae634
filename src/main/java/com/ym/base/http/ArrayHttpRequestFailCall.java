package com.ym.base.http;

/**
 * A page that failed, with the reason and the page asked for.
 */
public class ArrayHttpRequestFailCall {
    public RCResponseErrorInfo errorInfo;
    public int page;
    public int pageSize;
}
