/*
 * Sends shipping-address create, edit and delete requests through a SettingApiService built by
 * HttpClient, and reports each result through a MutableLiveData the caller passes in. Each request
 * is enqueued, so the method returns at once and the result arrives later via postValue. On
 * success the value is the whole BaseBean wrapper, and on failure it is null. Callers observe the
 * LiveData and must treat null as failure. The manager keeps no per-request state, only the single
 * shared instance reached through get().
 */
package com.tordatec.ui.personal.setting;

import androidx.lifecycle.MutableLiveData;

import com.ym.base.http.BaseBean;
import com.ym.base.http.HttpCallback;
import com.ym.base.http.HttpClient;
import com.ym.base.http.RCResponse;
import com.ym.base.http.RCResponseErrorInfo;
import com.tordatec.bean.order.OrderShippingAddressBean;
import com.tordatec.http.SettingApiService;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 设置
 */
public class SettingModelManager {
    /**
     * Returns the one shared instance. The JVM initialises the nested Holder class on first
     * access, so the instance is created lazily on the first get() call.
     */
    public static SettingModelManager get() {
        return SettingModelManager.Holder.INSTANCE;
    }

    //创建收货地址
    public void createShippingAddress(String user_name, String user_phone,
                                      String user_area, String user_address, int is_default,
                                      final MutableLiveData success) {
        // Form fields keyed by the server's parameter names. The edit request sends the same keys
        // plus address_id.
        Map<String, String> params = new WeakHashMap<>();
        params.put("user_name", user_name);
        params.put("user_phone", user_phone);
        params.put("user_area", user_area);
        params.put("user_address", user_address);
        // The flag is sent as a string, so 1 becomes "1" and 0 becomes "0".
        params.put("is_default", is_default + "");
        HttpClient.create(SettingApiService.class)
                .createShippingAddress(params)
                .enqueue(new HttpCallback<OrderShippingAddressBean>() {
                    @Override
                    public void onSuccess(BaseBean<OrderShippingAddressBean> response, RCResponse rcResponse) {
                        // postValue accepts the update from whichever thread runs the callback.
                        // Observers receive the full response, not just the unwrapped bean.
                        success.postValue(response);
                    }

                    @Override
                    public void onFail(RCResponseErrorInfo info) {
                        super.onFail(info);
                        // Null is the failure signal. super.onFail runs first with the error info.
                        success.postValue(null);
                    }
                });
    }


    //编辑收货地址
    public void editShippingAddress(String address_id, String user_name, String user_phone,
                                    String user_area, String user_address, int is_default,
                                    final MutableLiveData success) {
        Map<String, String> params = new WeakHashMap<>();
        params.put("address_id", address_id);
        params.put("user_name", user_name);
        params.put("user_phone", user_phone);
        params.put("user_area", user_area);
        params.put("user_address", user_address);
        params.put("is_default", is_default + "");
        HttpClient.create(SettingApiService.class)
                .editShippingAddress(params)
                .enqueue(new HttpCallback<OrderShippingAddressBean>() {
                    @Override
                    public void onSuccess(BaseBean<OrderShippingAddressBean> response, RCResponse rcResponse) {
                        success.postValue(response);
                    }

                    @Override
                    public void onFail(RCResponseErrorInfo info) {
                        super.onFail(info);
                        success.postValue(null);
                    }
                });
    }


    //删除收货地址
    public void deleteShippingAddress(String address_id, final MutableLiveData success) {
        // Unlike create and edit, only the id is sent, and the response body type is String.
        HttpClient.create(SettingApiService.class)
                .deleteShippingAddress(address_id)
                .enqueue(new HttpCallback<String>() {
                    @Override
                    public void onSuccess(BaseBean<String> response, RCResponse rcResponse) {
                        success.postValue(response);
                    }

                    @Override
                    public void onFail(RCResponseErrorInfo info) {
                        super.onFail(info);
                        success.postValue(null);
                    }
                });
    }

    private static class Holder {
        private static SettingModelManager INSTANCE = new SettingModelManager();
    }
}
