package com.ym.base.http;

import com.ym.base.tools.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splits an answer three ways: onSuccess when the envelope's code is 200, onServiceError when the
 * server refused (another code), onFail when no usable answer came (transport, HTTP status or
 * parse failure). A service error not handled by an override ends in onFail too. HttpClient
 * delivers them on the main thread.
 */
public abstract class HttpCallback<T> implements Callback<BaseBean<T>> {
    private static final String TAG = "http";

    public abstract void onSuccess(BaseBean<T> response, RCResponse rcResponse);

    public void onServiceError(BaseBean<T> response, RCResponse rcResponse) {
        onFail(new RCResponseErrorInfo(rcResponse.getCode(), rcResponse.getMessage()));
    }

    public void onFail(RCResponseErrorInfo info) {
        LogUtil.e(TAG, "request failed: " + info.getErrorCode() + " " + info.getErrorMsg());
    }

    @Override
    public void onResponse(Call<BaseBean<T>> call, Response<BaseBean<T>> response) {
        BaseBean<T> body = response.body();
        if (!response.isSuccessful() || body == null) {
            onFail(new RCResponseErrorInfo(response.code(), "HTTP " + response.code() + " " + response.message()));
            return;
        }
        RCResponse rcResponse = new RCResponse(body.getCode(), body.getMsg());
        if (body.isSuccess()) {
            onSuccess(body, rcResponse);
        } else {
            onServiceError(body, rcResponse);
        }
    }

    @Override
    public void onFailure(Call<BaseBean<T>> call, Throwable t) {
        onFail(new RCResponseErrorInfo(RCResponseErrorInfo.NO_RESPONSE, String.valueOf(t.getMessage())));
    }
}
