/*
 * Holds paired success and failure LiveData for the topic search and topic creation requests.
 * TopicModelManager posts into these fields, and the UI observes them.
 */
package com.tordatec.ui.topic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ym.base.http.ArrayHttpRequestFailCall
import com.ym.base.http.ArrayHttpRequestSuccessCall
import com.tordatec.bean.TopicBean

class TopicViewModel  : ViewModel() {

    //【话题】模糊搜索
    val searchTopicListLiveDataSuc: MutableLiveData<ArrayHttpRequestSuccessCall<TopicBean>> by lazy {
        MutableLiveData<ArrayHttpRequestSuccessCall<TopicBean>>()
    }
    /**
     * by lazy creates each LiveData on first access and then keeps returning that same instance to
     * observers and the manager.
     */
    val searchTopicListLiveDataFailed: MutableLiveData<ArrayHttpRequestFailCall> by lazy {
        MutableLiveData<ArrayHttpRequestFailCall>()
    }

    //【话题】创建话题
    val createTopicLiveDataSuc: MutableLiveData<TopicBean> by lazy {
        MutableLiveData<TopicBean>()
    }
    val createTopicLiveFailed: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

}
