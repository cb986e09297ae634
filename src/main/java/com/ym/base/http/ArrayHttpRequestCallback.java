/*
 * Sits between HttpCallback and list screens. It fixes the page and size at construction and
 * copies them into every result, next to the envelope on success or the error info on failure.
 * Subclasses must supply onArraySuccess, while onArrayFail does nothing unless overridden.
 */
package com.ym.base.http;

import java.util.List;

/**
 * Wraps a page answer into ArrayHttpRequestSuccessCall / ArrayHttpRequestFailCall for the page
 * given at construction. Service errors and failures both end in onArrayFail.
 */
public abstract class ArrayHttpRequestCallback<T> extends HttpCallback<List<T>> {
    private final int page;
    private final int pageSize;

    public ArrayHttpRequestCallback(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    public abstract void onArraySuccess(ArrayHttpRequestSuccessCall<T> result);

    public void onArrayFail(ArrayHttpRequestFailCall result) {
    }

    @Override
    public void onSuccess(BaseBean<List<T>> response, RCResponse rcResponse) {
        ArrayHttpRequestSuccessCall<T> result = new ArrayHttpRequestSuccessCall<>();
        // Keeps the whole envelope, not only the list, so code and msg stay readable.
        result.base = response;
        result.page = page;
        result.pageSize = pageSize;
        onArraySuccess(result);
    }

    @Override
    public void onFail(RCResponseErrorInfo info) {
        // super logs the failure before the wrapped result is handed on.
        super.onFail(info);
        ArrayHttpRequestFailCall result = new ArrayHttpRequestFailCall();
        result.errorInfo = info;
        result.page = page;
        result.pageSize = pageSize;
        onArrayFail(result);
    }
}
