/*
 * Declares the Retrofit calls for the signed-in user's own data: paged diary, like and video
 * lists, the content tags with their like flags and saving that set, and the users a given user
 * follows. Paged calls send page and per_page as query parameters, and PersonalModelManager wraps
 * the three list calls.
 */
package com.tordatec.http

import com.tordatec.bean.ContentTagBean
import com.tordatec.bean.DiaryBean
import com.tordatec.bean.FeedBean
import com.ym.base.bean.RCOtherUserInfo
import com.ym.base.http.BaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PersonalApiService {
    @GET("user/diary")
    fun getMyDiary(@Query("page") page: Int, @Query("per_page") per_page: Int): Call<BaseBean<MutableList<DiaryBean>>>

    @GET("user/like")
    fun getMyLike(@Query("page") page: Int, @Query("per_page") per_page: Int): Call<BaseBean<MutableList<FeedBean>>>

    @GET("user/video")
    fun getMyVideo(@Query("page") page: Int, @Query("per_page") per_page: Int): Call<BaseBean<MutableList<FeedBean>>>

    @GET("user/tags")
    fun getContentTags(): Call<BaseBean<MutableList<ContentTagBean>>>

    /** tag_ids: comma-joined; replaces the liked set ("" likes none). */
    @FormUrlEncoded
    @POST("user/tags/save")
    fun saveContentTags(@Field("tag_ids") tag_ids: String): Call<BaseBean<String>>

    /**
     * user_id may be null, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("user/attention")
    fun getAttentionList(@Query("user_id") user_id: String?, @Query("page") page: Int,
                         @Query("per_page") per_page: Int): Call<BaseBean<MutableList<RCOtherUserInfo>>>
}
