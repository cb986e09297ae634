/*
 * Retrofit endpoints for the user: alertSex posts the new sex as a form field, and getUserDetail
 * fetches one user's detail by id as a query parameter, both wrapped in BaseBean.
 */
package com.ym.base.user;

import com.ym.base.bean.RCUserDetail;
import com.ym.base.http.BaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApiService {
    @FormUrlEncoded
    @POST("user/alertSex")
    Call<BaseBean<String>> alertSex(@Field("sex") String sex);

    @GET("user/detail")
    Call<BaseBean<RCUserDetail>> getUserDetail(@Query("user_id") String user_id);
}
