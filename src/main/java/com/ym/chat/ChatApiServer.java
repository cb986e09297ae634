/*
 * Retrofit endpoints for chat: a GET that looks up several peers' user infos in one call from a
 * comma-joined id list, and a form POST that claims a coupon by its id.
 */
package com.ym.chat;

import com.ym.base.bean.RCOtherUserInfo;
import com.ym.base.http.BaseBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatApiServer {
    /**
     * ids: comma-joined user ids; answers the users found among them.
     */
    @GET("chat/toId")
    Call<BaseBean<List<RCOtherUserInfo>>> getToId(@Query("ids") String ids);

    @FormUrlEncoded
    @POST("chat/coupon/receive")
    Call<BaseBean<String>> receiveCoupon(@Field("id") String id);
}
