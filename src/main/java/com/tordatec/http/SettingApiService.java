/*
 * Declares the form-encoded Retrofit posts for shipping addresses. Create and edit take their form
 * fields as a free map and answer with the address. Delete takes only the address id and answers
 * with a string.
 */
package com.tordatec.http;

import com.tordatec.bean.order.OrderShippingAddressBean;
import com.ym.base.http.BaseBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SettingApiService {
    @FormUrlEncoded
    @POST("setting/address/create")
    Call<BaseBean<OrderShippingAddressBean>> createShippingAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("setting/address/edit")
    Call<BaseBean<OrderShippingAddressBean>> editShippingAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("setting/address/delete")
    Call<BaseBean<String>> deleteShippingAddress(@Field("address_id") String address_id);
}
