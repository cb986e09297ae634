/*
 * Binds each DiaryBean into the same waterfall card layout the feed uses, filling the title, the
 * author name and the cover image.
 */
package com.tordatec.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ym.base.tools.imageloader.RCImageLoader
import com.tordatec.R
import com.tordatec.bean.DiaryBean

/**
 * Diary cards: cover, title and author.
 */
open class StoreRecommendCaseAdapter :
    BaseQuickAdapter<DiaryBean, BaseViewHolder>(R.layout.rc_app_adapter_waterfall_item) {
    override fun convert(helper: BaseViewHolder, item: DiaryBean) {
        helper.setText(R.id.tvTitle, item.title)
        // The author name goes in as is, with no like count and no default for null.
        helper.setText(R.id.tvSub, item.user_name)
        RCImageLoader.loadNormal(helper.getView(R.id.ivCover), item.cover)
    }
}
