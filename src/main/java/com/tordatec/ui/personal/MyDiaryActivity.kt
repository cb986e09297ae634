/*
 * Lists diary entries in a two-column staggered grid with a black status bar. It fills the hooks
 * its list base class uses: the adapter, the layout manager, the spacing decoration and loadData,
 * which passes the success and fail LiveData and the paging values to
 * PersonalModelManager.getMyDiary. initView and initRecyclerView each call super before adding
 * their own setup.
 */
package com.tordatec.ui.personal

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ym.base.http.ArrayHttpRequestFailCall
import com.ym.base.http.ArrayHttpRequestSuccessCall
import com.ym.base.route.RCRouter
import com.ym.base.theme.BlackStateBarLifecycle
import com.ym.base.ui.BaseListActivity
import com.ym.base.widget.item_decoration.StaggeredGridSpaceItemDecoration
import com.tordatec.R
import com.tordatec.adapter.StoreRecommendCaseAdapter
import com.tordatec.bean.DiaryBean

class MyDiaryActivity : BaseListActivity<DiaryBean>() {

    override fun getTitleContent() = resources.getString(R.string.my_diary)

    override fun getAdapter(): BaseQuickAdapter<DiaryBean, out BaseViewHolder> {
        return  StoreRecommendCaseAdapter().apply {
            // The adapter shares the activity's empty view, so an empty result shows it instead of
            // a blank grid.
            this.emptyView = this@MyDiaryActivity.emptyView
            setOnItemClickListener { adapter, view, i ->
                val item = adapter.data[i] as DiaryBean

                // The detail screen is opened by diary_group_id, and the second argument is always
                // empty here.
                RCRouter.startDiaryDetail(this@MyDiaryActivity,item.diary_group_id,"")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        lifecycle.addObserver(BlackStateBarLifecycle(this))
    }

    override fun initRecyclerView(view: RecyclerView) {
        super.initRecyclerView(view)
        // Column count 2 must match the span count in getLayoutManager, or the spacing will not
        // fit the columns.
        val decoration = StaggeredGridSpaceItemDecoration.Builder()
                .column(2)
                .bounds(14)
                .space(5)
                .top(5)
                .build()
        view.addItemDecoration(decoration)
    }

    override fun loadData(success: MutableLiveData<ArrayHttpRequestSuccessCall<DiaryBean>>,
                          fail: MutableLiveData<ArrayHttpRequestFailCall>,
                          pageNum: Int, pageSize: Int) {
        PersonalModelManager.get().getMyDiary(success,fail,pageNum,pageSize)
    }

    /**
     * A new LiveData is returned on each call, and this class keeps no reference to it.
     */
    override fun getSuccessCallback(): MutableLiveData<ArrayHttpRequestSuccessCall<DiaryBean>> {
        return MutableLiveData()
    }

    override fun getFailCallback(): MutableLiveData<ArrayHttpRequestFailCall> {
        return MutableLiveData()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }
}
