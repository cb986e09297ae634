/*
 * Subclasses supply the title, adapter, layout manager, the two LiveData and loadData; the
 * pull-to-refresh view chooses which page to ask for. initView wires everything together, then
 * initData starts the first request. An answer is shown according to the page asked for last, not
 * according to the page it was for.
 */
package com.ym.base.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tordatec.R
import com.ym.base.http.ArrayHttpRequestFailCall
import com.ym.base.http.ArrayHttpRequestSuccessCall
import com.ym.base.tools.DensityUtil
import com.ym.base.widget.RCTitleView
import com.ym.base.widget.refresh.OnPullToRefreshListener
import com.ym.base.widget.refresh.PullToRefreshRecyclerView

/**
 * A titled, paged list. Pages come through [loadData] on the LiveData pair: page 1 replaces the
 * list, later pages are appended, and an empty or failed first page shows [emptyView].
 */
abstract class BaseListActivity<T> : BaseActivity() {

    /** Shown by the adapter (set as its emptyView) when the first page brings nothing. */
    val emptyView: View by lazy {
        TextView(this).apply {
            setText(R.string.rc_base_empty)
            gravity = Gravity.CENTER
            setPadding(0, DensityUtil.dp2Px(80f), 0, DensityUtil.dp2Px(80f))
        }
    }

    /**
     * Set in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    protected lateinit var refreshView: PullToRefreshRecyclerView
    private lateinit var listAdapter: BaseQuickAdapter<T, out BaseViewHolder>
    /** Page asked for last. */
    private var page = 1

    override fun getLayout() = R.layout.rc_base_activity_list

    protected abstract fun getTitleContent(): String
    protected abstract fun getAdapter(): BaseQuickAdapter<T, out BaseViewHolder>
    /**
     * loadData has to post its result to success or fail. The observers in initView are what
     * update the list and call finishLoad, so a call that posts to neither leaves the refresh
     * unfinished.
     */
    protected abstract fun loadData(success: MutableLiveData<ArrayHttpRequestSuccessCall<T>>,
                                    fail: MutableLiveData<ArrayHttpRequestFailCall>,
                                    pageNum: Int, pageSize: Int)
    /**
     * Read once in initView; those same objects are observed and passed to every loadData call.
     */
    protected abstract fun getSuccessCallback(): MutableLiveData<ArrayHttpRequestSuccessCall<T>>
    protected abstract fun getFailCallback(): MutableLiveData<ArrayHttpRequestFailCall>
    protected abstract fun getLayoutManager(): RecyclerView.LayoutManager

    /**
     * Open so that subclasses can add their own setup; an override that skips super has to set the
     * layout manager itself.
     */
    protected open fun initRecyclerView(view: RecyclerView) {
        view.layoutManager = getLayoutManager()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<RCTitleView>(R.id.title).setTitle(getTitleContent())
        refreshView = findViewById(R.id.refreshView)
        initRecyclerView(refreshView.recyclerView)
        listAdapter = getAdapter()
        // The empty view waits for the first answer, so it does not flash while page 1 loads.
        listAdapter.isUseEmpty(false)
        refreshView.recyclerView.adapter = listAdapter

        val success = getSuccessCallback()
        val fail = getFailCallback()
        // With this activity as the owner, answers arrive only while it is at least started, and
        // the observers are removed when it is destroyed.
        success.observe(this) { call ->
            val list = call?.base?.data ?: emptyList()
            // Page 1 is a refresh, so the list is replaced with a mutable copy of the answer. For
            // any later page, such as 3, the items are added after those already shown.
            if (page == 1) listAdapter.setNewData(list.toMutableList()) else listAdapter.addData(list)
            // From the first answer on, the empty view may appear, so a first page with no items
            // shows emptyView.
            listAdapter.isUseEmpty(true)
            refreshView.finishLoad(true, list.size)
        }
        fail.observe(this) {
            // A failure also enables the empty view, so a failed first load with nothing shown
            // displays emptyView. finishLoad(false, 0) ends the refresh or load-more state.
            listAdapter.isUseEmpty(true)
            refreshView.finishLoad(false, 0)
        }
        refreshView.setRefreshLoadMoreListener(object : OnPullToRefreshListener {
            // Refresh and load-more both go through request, which records the page before
            // loading.
            override fun onRefresh(page: Int, pageSize: Int) = request(success, fail, page, pageSize)
            override fun onLoadMore(page: Int, pageSize: Int) = request(success, fail, page, pageSize)
        })
    }

    private fun request(success: MutableLiveData<ArrayHttpRequestSuccessCall<T>>,
                        fail: MutableLiveData<ArrayHttpRequestFailCall>, pageNum: Int, pageSize: Int) {
        // page is set before loadData runs, so the observers read it when the answer arrives; if
        // requests overlap, every answer is treated as belonging to the page asked for last.
        page = pageNum
        loadData(success, fail, pageNum, pageSize)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // BaseActivity calls this after initView, so the listener and observers are already in
        // place when the first refresh starts.
        refreshView.autoRefresh()
    }
}
