/*
 * Declares the Retrofit calls for home ads: fetching the ad at a position key, and posting a show
 * or click event for one ad. Answers come in the BaseBean envelope.
 */
package com.tordatec.http;

import com.tordatec.bean.HomeBannerBean;
import com.ym.base.http.BaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeApiService {
    /**
     * HomeModuleManager caches the answer for the splash key for the next launch.
     */
    @GET("home/banner")
    Call<BaseBean<HomeBannerBean>> getBanner(@Query("position_key") String position_key);

    /**
     * type is "show" or "click"; the answer is the ad's count for that type.
     */
    @FormUrlEncoded
    @POST("ad/statistics")
    Call<BaseBean<Integer>> adStatistics(@Field("type") String type, @Field("position_key") String position_key,
                                         @Field("position_value") String position_value, @Field("ad_id") String ad_id);
}
