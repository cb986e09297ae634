/*
 * Lists the user's videos by reusing HomeWaterfallActivity and changing only the data source,
 * getMyVideo, and the title. Each LiveData hook returns a fresh instance.
 */
package com.tordatec.ui.personal

import androidx.lifecycle.MutableLiveData
import com.ym.base.http.ArrayHttpRequestFailCall
import com.ym.base.http.ArrayHttpRequestSuccessCall
import com.tordatec.bean.FeedBean
import com.tordatec.ui.HomeWaterfallActivity

class MyVideoActivity : HomeWaterfallActivity() {
    override fun initSuccessLiveData(): MutableLiveData<ArrayHttpRequestSuccessCall<FeedBean>> {
        return MutableLiveData()
    }

    override fun initFailLiveData(): MutableLiveData<ArrayHttpRequestFailCall> {
        return MutableLiveData()
    }

    override fun onLoadData(success: MutableLiveData<ArrayHttpRequestSuccessCall<FeedBean>>,
                            fail: MutableLiveData<ArrayHttpRequestFailCall>,
                            page: Int,
                            pageSize: Int) {
        PersonalModelManager.get().getMyVideo(success,fail,page,pageSize)

    }

    /**
     * The title is a fixed Chinese literal ("My videos"), not a string resource.
     */
    override fun initTitle() = "我的视频"

}
