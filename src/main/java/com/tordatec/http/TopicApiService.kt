/*
 * Declares the Retrofit calls for topics: a paged search by name, creating a topic by name, and
 * the "more topics" list, whose query parameters are passed as one map. Each answer comes in the
 * BaseBean envelope.
 */
package com.tordatec.http

import com.tordatec.bean.TopicBean
import com.tordatec.bean.topic.MoreTopicBean
import com.ym.base.http.BaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TopicApiService {
    @GET("topic/search")
    fun getTopicList(@Query("topic_name") topic_name: String, @Query("page") page: Int): Call<BaseBean<MutableList<TopicBean>>>

    @FormUrlEncoded
    @POST("topic/create")
    fun createTopic(@Field("topic_name") topic_name: String): Call<BaseBean<TopicBean>>

    @GET("topic/more")
    fun getMoreTopic(@QueryMap params: Map<String, String>): Call<BaseBean<MutableList<MoreTopicBean>>>
}
