/*
 * Binds each FeedBean into one waterfall card, filling the title, an author line with the like
 * count, and the cover image loaded through RCImageLoader.
 */
package com.tordatec.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ym.base.tools.imageloader.RCImageLoader
import com.tordatec.R
import com.tordatec.bean.FeedBean

/**
 * Feed cards for the waterfall: cover, title, author and like count.
 */
open class HomeWaterfallFlowAdapterV2 :
    BaseQuickAdapter<FeedBean, BaseViewHolder>(R.layout.rc_app_adapter_waterfall_item) {
    override fun convert(helper: BaseViewHolder, item: FeedBean) {
        helper.setText(R.id.tvTitle, item.title)
        // A null user_name becomes an empty string, so no name and 12 likes gives "  ♥12".
        helper.setText(R.id.tvSub, "${item.user_name.orEmpty()}  ♥${item.like_count}")
        RCImageLoader.loadNormal(helper.getView(R.id.ivCover), item.cover)
    }
}
