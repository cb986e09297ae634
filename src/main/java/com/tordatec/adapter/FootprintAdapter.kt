/*
 * Shows a list of footprint groups. Each row holds a date in tv_date and a nested RecyclerView of
 * products, diaries, feeds, doctors or hospitals. The constructor's type is read whenever a view
 * holder is created. FootprintViewHolder then uses getLayoutManager, getItemDecoration and
 * setAdapter to set up the nested list once, and convert later only swaps that list's data. Types
 * 1 to 3 get a two-column staggered grid and types 4 and 5 a vertical linear list, while the bind
 * methods do the same set-up lazily and skip any part already present.
 */
package com.tordatec.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.ym.base.adapter.RCBaseQuickAdapter
import com.ym.base.tools.SimpleDateFormatUtil
import com.ym.base.widget.item_decoration.LinearListItemDecoration
import com.ym.base.widget.item_decoration.StaggeredGridSpaceItemDecoration
import com.tordatec.R
import com.tordatec.adapter.store_recommend.RecommendDoctorAdapter
import com.tordatec.adapter.store_recommend.RecommendHospitalAdapter
import com.tordatec.adapter.store_recommend.RecommendProductAdapter2
import com.tordatec.bean.DiaryBean
import com.tordatec.bean.DoctorBean
import com.tordatec.bean.FeedBean
import com.tordatec.bean.HospitalBean
import com.tordatec.bean.ProductBean
import com.tordatec.bean.footprint.FootprintItemBean

/**
 * type picks the nested list kind for every view holder created after it is set; holders already
 * built keep the set-up chosen when they were made. Any value other than 1 to 5 makes holder
 * creation throw a RuntimeException.
 */
class FootprintAdapter(var type: Int) : RCBaseQuickAdapter<FootprintItemBean, BaseViewHolder>(R.layout.item_footprint) {

    /**
     * Replaces the default holder creation so every row is a FootprintViewHolder built with the
     * current type. viewType is ignored, so all rows inflate item_footprint and get the same
     * nested set-up.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val view = getItemView(R.layout.item_footprint, parent)
        return FootprintViewHolder(view, type)
    }

    override fun convert(helper: BaseViewHolder, item: FootprintItemBean?) {

        item?.let {

            // behaviorDate is passed to the formatter together with the pattern it is read in and
            // the pattern shown in tv_date.
            helper.setText(R.id.tv_date, SimpleDateFormatUtil.format(it.behaviorDate, "yyyy-MM-dd", "M月d日"))

            val recyclerView = helper.getView<RecyclerView>(R.id.recycler_item)

            // The view holder has already attached the matching adapter; only the data is replaced here
            when (it.type) {
                // Each branch casts to the adapter that setAdapter attached for the same number,
                // so item.type must equal the type the holder was built with, or the cast throws
                // ClassCastException. Each FootprintItemBean entry in dataList is mapped to the
                // one bean field for that type. A type outside 1 to 5 matches no branch, so a
                // recycled row keeps showing the data it was last given.
                1 -> (recyclerView.adapter as RecommendProductAdapter2).setNewData(it.dataList.map { bean -> bean.productBean })
                2 -> (recyclerView.adapter as StoreRecommendCaseAdapter).setNewData(it.dataList.map { bean -> bean.diaryBean })
                3 -> (recyclerView.adapter as HomeWaterfallFlowAdapterV2).setNewData(it.dataList.map { bean -> bean.feedBean })
                // Hospital is 5 and doctor is 4 here, the same numbers setAdapter and
                // getLayoutManager use.
                5 -> (recyclerView.adapter as RecommendHospitalAdapter).setNewData(it.dataList.map { bean -> bean.hospitalBean })
                4 -> (recyclerView.adapter as RecommendDoctorAdapter).setNewData(it.dataList.map { bean -> bean.doctorBean })
            }

        }

    }

    /**
     * Both managers return false from canScrollVertically, so the nested list does not scroll
     * itself and vertical scrolling is left to the outer list.
     */
    private fun getLayoutManager(type: Int): RecyclerView.LayoutManager {
        return when (type) {
            1, 2, 3 ->
                object : StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
                    override fun canScrollVertically(): Boolean = false
                }
            5, 4 ->
                object : LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    override fun canScrollVertically(): Boolean = false
                }
            else -> throw RuntimeException("找不到足迹对应类型的LayoutManager")
        }
    }

    /**
     * The grid decoration is built for two columns to match the two-span manager from
     * getLayoutManager. Since this runs once per holder, decorations do not pile up when rows are
     * recycled.
     */
    private fun getItemDecoration(type: Int): RecyclerView.ItemDecoration {
        return when (type) {
            1, 2, 3 ->
                StaggeredGridSpaceItemDecoration.Builder()
                        .column(2)
                        .top(15)
                        .space(5)
                        .bounds(10)
                        .build()

            5, 4 ->
                LinearListItemDecoration(0, 1)
            else -> throw RuntimeException("找不到足迹对应类型的ItemDecoration")
        }
    }

    /**
     * Every anonymous subclass returns false from enableNoMoreView. For types 4 and 5 the apply
     * block runs on the new adapter but only clears the nested RecyclerView's background, which
     * grid types keep.
     */
    private fun setAdapter(recyclerView: RecyclerView, type: Int) {
        recyclerView.adapter = when (type) {
            1 -> object : RecommendProductAdapter2() {
                override fun enableNoMoreView(): Boolean {
                    return false
                }
            }
            2 -> object : StoreRecommendCaseAdapter() {
                override fun enableNoMoreView(): Boolean {
                    return false
                }
            }
            3 -> object : HomeWaterfallFlowAdapterV2() {
                override fun enableNoMoreView(): Boolean {
                    return false
                }
            }
            5 -> object : RecommendHospitalAdapter() {
                override fun enableNoMoreView(): Boolean {
                    return false
                }
            }.apply { recyclerView.background = null }
            4 -> object : RecommendDoctorAdapter() {
                override fun enableNoMoreView(): Boolean {
                    return false
                }
            }.apply { recyclerView.background = null }

            else -> throw RuntimeException("找不到足迹对应类型的Adapter")
        }
    }


    /**
     * Lazy set-up for product data. Each check leaves an existing layout manager, decoration or
     * adapter in place, so repeated calls on the same view only replace the data. The
     * decoration-count check keeps spacing from being added again on each call, which would widen
     * the gaps every time.
     */
    private fun bindProduct(recyclerView: RecyclerView, data: List<ProductBean>) {

        //设置布局管理器
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = object : StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
                override fun canScrollVertically(): Boolean = false
            }
        }

        //设置分隔线
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                    StaggeredGridSpaceItemDecoration.Builder()
                            .column(2)
                            .top(15)
                            .space(5)
                            .bounds(10)
                            .build()
            )
        }

        //设置Adapter
        if (recyclerView.adapter == null) {
            // bindToRecyclerView attaches this adapter to recyclerView, which lets the cast below
            // succeed even on the first call.
            object : RecommendProductAdapter2() {
                override fun enableNoMoreView(): Boolean {
                    return false
                }
            }.bindToRecyclerView(recyclerView)
        }

        (recyclerView.adapter as RecommendProductAdapter2).setNewData(data)
    }

    /**
     * Same steps as bindProduct, but with StoreRecommendCaseAdapter and DiaryBean data. The cast
     * at the end assumes that any adapter already attached is of that class.
     */
    private fun bindDiary(recyclerView: RecyclerView, data: List<DiaryBean>) {

        //设置布局管理器
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = object : StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
                override fun canScrollVertically(): Boolean = false
            }
        }

        //设置分隔线
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                    StaggeredGridSpaceItemDecoration.Builder()
                            .column(2)
                            .top(15)
                            .space(5)
                            .bounds(10)
                            .build()
            )
        }

        if (recyclerView.adapter == null) {
            object : StoreRecommendCaseAdapter() {
                override fun enableNoMoreView(): Boolean {
                    return false
                }
            }.bindToRecyclerView(recyclerView)
        }

        (recyclerView.adapter as StoreRecommendCaseAdapter).setNewData(data)
    }


    /**
     * Same steps for FeedBean data in HomeWaterfallFlowAdapterV2, using the two-column grid and
     * spacing shared with types 1 and 2.
     */
    private fun bindContent(recyclerView: RecyclerView, data: List<FeedBean>) {

        //设置布局管理器
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = object : StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
                override fun canScrollVertically(): Boolean = false
            }
        }

        //设置分隔线
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                    StaggeredGridSpaceItemDecoration.Builder()
                            .column(2)
                            .top(15)
                            .space(5)
                            .bounds(10)
                            .build()
            )
        }

        if (recyclerView.adapter == null) {
            object : HomeWaterfallFlowAdapterV2() {
                override fun enableNoMoreView(): Boolean {
                    return false
                }
            }.bindToRecyclerView(recyclerView)
        }

        (recyclerView.adapter as HomeWaterfallFlowAdapterV2).setNewData(data)
    }

    /**
     * Linear set-up for hospitals, matching the type 5 holder path except that the nested view's
     * background is not cleared. Decoration and adapter are only added when absent.
     */
    private fun bindHospital(recyclerView: RecyclerView, data: List<HospitalBean>) {
        //设置布局管理器
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = object : LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        }

        if (recyclerView.itemDecorationCount == 0)
            recyclerView.addItemDecoration(LinearListItemDecoration(0, 1))

        if (recyclerView.adapter == null) {
            object : RecommendHospitalAdapter() {
                override fun enableNoMoreView(): Boolean {
                    return false
                }
            }.bindToRecyclerView(recyclerView)
        }

        (recyclerView.adapter as RecommendHospitalAdapter).setNewData(data)
    }


    /**
     * Doctor counterpart of bindHospital, matching the type 4 holder set-up but without clearing
     * the background.
     */
    private fun bindDoctor(recyclerView: RecyclerView, data: List<DoctorBean>) {
        //设置布局管理器
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = object : LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        }

        if (recyclerView.itemDecorationCount == 0)
            recyclerView.addItemDecoration(LinearListItemDecoration(0, 1))

        if (recyclerView.adapter == null) {
            object : RecommendDoctorAdapter() {
                override fun enableNoMoreView(): Boolean {
                    return false
                }
            }.bindToRecyclerView(recyclerView)
        }

        (recyclerView.adapter as RecommendDoctorAdapter).setNewData(data)
    }

    /**
     * Built once per created row by onCreateDefViewHolder. The layout manager, decoration and
     * adapter set here stay attached while the row is recycled, which convert relies on when it
     * casts the adapter and replaces its data.
     */
    inner class FootprintViewHolder(view: View, type: Int) : BaseViewHolder(view) {
        init {
            val recyclerView = getView<RecyclerView>(R.id.recycler_item)
            recyclerView.layoutManager = getLayoutManager(type)
            recyclerView.addItemDecoration(getItemDecoration(type))
            setAdapter(recyclerView, type)
        }

    }

}
