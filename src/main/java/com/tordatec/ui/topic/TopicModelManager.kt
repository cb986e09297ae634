/*
 * Runs topic requests through TopicApiService and hands their results to MutableLiveData objects
 * supplied by the caller, such as the fields of TopicViewModel. Each method builds the service
 * with HttpClient.create, enqueues the call, and in the callback either wraps or unwraps the
 * response before calling postValue. postValue delivers on the main thread, so observers can
 * update views directly. Success and failure always go to separate LiveData. The paged list
 * request first copies the caller's parameters and adds the paging keys, and on page 1 it tags the
 * leading items before posting.
 */
package com.tordatec.ui.topic

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData

import com.ym.base.http.ArrayHttpRequestCallback
import com.ym.base.http.ArrayHttpRequestFailCall
import com.ym.base.http.ArrayHttpRequestSuccessCall
import com.ym.base.http.BaseBean
import com.ym.base.http.HttpCallback
import com.ym.base.http.HttpClient
import com.ym.base.http.RCResponse
import com.ym.base.http.RCResponseErrorInfo
import com.ym.base.tools.CheckUtils
import com.ym.base.tools.LogUtil
import com.ym.base.tools.json.JsonUtil
import com.tordatec.bean.TopicBean
import com.tordatec.bean.topic.MoreTopicBean
import com.tordatec.http.TopicApiService

class TopicModelManager {
    /**
     * The service call takes topic_name first and page second, the reverse of this method's order.
     * On success the whole BaseBean, not just its data, becomes the wrapper's base.
     */
    fun getSearchTopicList(
        page: Int,
        topic_name: String,
        searchTopicListLiveDataSuc: MutableLiveData<ArrayHttpRequestSuccessCall<TopicBean>>,
        searchTopicListLiveDataFailed: MutableLiveData<ArrayHttpRequestFailCall>
    ) {
        HttpClient.create(TopicApiService::class.java).getTopicList(topic_name, page)
            .enqueue(object : HttpCallback<MutableList<TopicBean>>() {
                override fun onSuccess(
                    entity: BaseBean<MutableList<TopicBean>>?,
                    response: RCResponse?
                ) {
                    val successCall: ArrayHttpRequestSuccessCall<TopicBean> =
                        ArrayHttpRequestSuccessCall()
                    successCall.base = entity
                    searchTopicListLiveDataSuc.postValue(successCall)
                }

                override fun onFail(info: RCResponseErrorInfo?) {
                    // The base handling in HttpCallback runs before the failure wrapper is posted.
                    super.onFail(info)
                    val failCall: ArrayHttpRequestFailCall =
                        ArrayHttpRequestFailCall()
                    failCall.errorInfo = info

                    searchTopicListLiveDataFailed.postValue(failCall)
                }
            })
    }

    /**
     * Only the entity's data is posted. The dialog is dismissed only on success, so it stays open
     * after either failure path.
     */
    fun createTopic(
        createTopicLiveDataSuc: MutableLiveData<TopicBean>,
        createTopicLiveFailed: MutableLiveData<String>,
        inputContent: String,
        dialog: DialogFragment?
    ) {
        HttpClient.create(TopicApiService::class.java).createTopic(inputContent)
            .enqueue(object : HttpCallback<TopicBean>() {
                override fun onSuccess(entity: BaseBean<TopicBean>?, response: RCResponse?) {
                    createTopicLiveDataSuc.postValue(entity!!.data)
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                }

                override fun onFail(info: RCResponseErrorInfo?) {
                    super.onFail(info)
                    // Transport failures post errorMsg and server-side errors post the response
                    // message, both into the same String LiveData.
                    createTopicLiveFailed.postValue(info!!.errorMsg)
                }

                override fun onServiceError(
                    entity: BaseBean<TopicBean>?,
                    response: RCResponse?
                ) {
                    super.onServiceError(entity, response)
                    createTopicLiveFailed.postValue(response!!.message)
                }
            })
    }

    fun getMoreTopic(
        success: MutableLiveData<ArrayHttpRequestSuccessCall<MoreTopicBean>>,
        fail: MutableLiveData<ArrayHttpRequestFailCall>,
        param: Map<String, String>?,
        pageNumber: Int,
        pageCount: Int
    ) {
        // Copying into a new HashMap keeps the caller's map free of the page keys added next.
        val map : HashMap<String, String> = HashMap(param!!)
        setPageNumberAndPageCount(map,pageNumber,pageCount)
        LogUtil.e("参数",JsonUtil.toJsonString(map))
        HttpClient.create(TopicApiService::class.java).getMoreTopic(map)
            .enqueue(object : ArrayHttpRequestCallback<MoreTopicBean>(
                pageNumber, pageCount
            ) {
                override fun onArraySuccess(result: ArrayHttpRequestSuccessCall<MoreTopicBean>) {
                    // Only the first page's items are retagged; later pages are posted unchanged.
                    if (pageNumber == 1) {
                        val data = result.base.data
                        // The loop bound comes from CheckUtils.maxLimit with a limit of 3.
                        val count = CheckUtils.maxLimit(data, 3)
                        for (i in 0 until count) {
                            // Null entries are skipped by the safe call. The others get item_type
                            // 1.
                            data[i]?.item_type = 1
                        }
                    }
                    success.postValue(result)
                }

                override fun onArrayFail(result: ArrayHttpRequestFailCall) {
                    super.onArrayFail(result)
                    fail.postValue(result)
                }
            })
    }

    /**
     * 设置当前页码
     */
    fun setPageNumberAndPageCount(map: MutableMap<String, String>?, pageNumber: Int, pageCount: Int) {
        // A null map is ignored. Otherwise any existing keys are overwritten, so pageNumber 2 and
        // pageCount 20 give page "2" and per_page "20".
        if (map != null){
            map["page"] = pageNumber.toString()
            map["per_page"] = pageCount.toString()
        }
    }


}
