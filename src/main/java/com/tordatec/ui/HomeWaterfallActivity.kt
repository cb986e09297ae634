/*
 * Base for screens that show paged FeedBean lists in a two-column staggered grid. BaseListActivity
 * drives the paging, and this class forwards each of its hooks to an abstract method that a
 * subclass supplies: the LiveData pair that receives pages, the loader for one page, and the
 * title. Rows are bound by HomeWaterfallFlowAdapterV2, which shares the activity's empty view.
 */
package com.tordatec.ui

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ym.base.http.ArrayHttpRequestFailCall
import com.ym.base.http.ArrayHttpRequestSuccessCall
import com.ym.base.ui.BaseListActivity
import com.tordatec.adapter.HomeWaterfallFlowAdapterV2
import com.tordatec.bean.FeedBean

/**
 * Feeds in a two-column waterfall, paged like BaseListActivity; subclasses give the LiveData pair,
 * the data source and the title.
 */
abstract class HomeWaterfallActivity : BaseListActivity<FeedBean>() {

    abstract fun initSuccessLiveData(): MutableLiveData<ArrayHttpRequestSuccessCall<FeedBean>>

    abstract fun initFailLiveData(): MutableLiveData<ArrayHttpRequestFailCall>

    abstract fun onLoadData(success: MutableLiveData<ArrayHttpRequestSuccessCall<FeedBean>>,
                            fail: MutableLiveData<ArrayHttpRequestFailCall>,
                            page: Int,
                            pageSize: Int)

    abstract fun initTitle(): String

    override fun getTitleContent() = initTitle()

    /**
     * Builds a new adapter on each call and gives it the activity's own empty view.
     */
    override fun getAdapter(): BaseQuickAdapter<FeedBean, out BaseViewHolder> =
        HomeWaterfallFlowAdapterV2().apply { emptyView = this@HomeWaterfallActivity.emptyView }

    override fun getSuccessCallback() = initSuccessLiveData()

    override fun getFailCallback() = initFailLiveData()

    /**
     * Forwards the page request unchanged. PersonalModelManager.getMyLike and getMyVideo match
     * this signature and post their answers to the pair they are handed.
     */
    override fun loadData(success: MutableLiveData<ArrayHttpRequestSuccessCall<FeedBean>>,
                          fail: MutableLiveData<ArrayHttpRequestFailCall>,
                          pageNum: Int, pageSize: Int) = onLoadData(success, fail, pageNum, pageSize)

    /**
     * Two vertical columns, so cards of uneven height pack into a waterfall.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager =
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
}
