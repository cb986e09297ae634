/*
 * A single shared instance, reached through get(), turns each list call into a PersonalApiService
 * request. pageCallback wraps each answer with the page and page size that were asked for.
 * Successes and failures are posted to the LiveData pair the caller passed, so a screen such as
 * HomeWaterfallActivity observes the same pair it hands in. No state is kept between calls.
 */
package com.tordatec.ui.personal

import androidx.lifecycle.MutableLiveData
import com.tordatec.bean.DiaryBean
import com.tordatec.bean.FeedBean
import com.tordatec.http.PersonalApiService
import com.ym.base.http.ArrayHttpRequestCallback
import com.ym.base.http.ArrayHttpRequestFailCall
import com.ym.base.http.ArrayHttpRequestSuccessCall
import com.ym.base.http.HttpClient

/**
 * The signed-in user's own lists, a page at a time, onto the caller's LiveData pair.
 */
class PersonalModelManager {
    companion object {
        /**
         * Created when the companion loads, and get() always returns it.
         */
        private val INSTANCE = PersonalModelManager()

        @JvmStatic
        fun get() = INSTANCE
    }

    /**
     * Asks HttpClient for the service on each request, and nothing is cached here.
     */
    private fun api() = HttpClient.create(PersonalApiService::class.java)

    fun getMyDiary(success: MutableLiveData<ArrayHttpRequestSuccessCall<DiaryBean>>,
                   fail: MutableLiveData<ArrayHttpRequestFailCall>, page: Int, pageSize: Int) {
        api().getMyDiary(page, pageSize).enqueue(pageCallback(success, fail, page, pageSize))
    }

    fun getMyLike(success: MutableLiveData<ArrayHttpRequestSuccessCall<FeedBean>>,
                  fail: MutableLiveData<ArrayHttpRequestFailCall>, page: Int, pageSize: Int) {
        api().getMyLike(page, pageSize).enqueue(pageCallback(success, fail, page, pageSize))
    }

    fun getMyVideo(success: MutableLiveData<ArrayHttpRequestSuccessCall<FeedBean>>,
                   fail: MutableLiveData<ArrayHttpRequestFailCall>, page: Int, pageSize: Int) {
        api().getMyVideo(page, pageSize).enqueue(pageCallback(success, fail, page, pageSize))
    }

    /**
     * Carries page and pageSize into the result so an observer can tell which page came back, such
     * as page 2 of size 20. postValue works from any thread, but when several values are posted
     * before delivery, only the last one arrives.
     */
    private fun <T> pageCallback(success: MutableLiveData<ArrayHttpRequestSuccessCall<T>>,
                                 fail: MutableLiveData<ArrayHttpRequestFailCall>, page: Int, pageSize: Int) =
        object : ArrayHttpRequestCallback<T>(page, pageSize) {
            override fun onArraySuccess(result: ArrayHttpRequestSuccessCall<T>) = success.postValue(result)

            override fun onArrayFail(result: ArrayHttpRequestFailCall) = fail.postValue(result)
        }
}
