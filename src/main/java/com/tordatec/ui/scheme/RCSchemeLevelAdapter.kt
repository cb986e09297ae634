/*
 * Binds each LevelBean into a scheme-level list row: title, share percentage, a price range, and a
 * two-colour guide-price line built with SpannableHelper. The nested ViewHolder registers the chat
 * and get-price views for child clicks. The adapter's init routes those clicks by view id to the
 * listeners a host sets through setChatClickListener and setGetPriceListener. A tap anywhere else
 * on the row opens the scheme detail screen through RCRouter. If a listener is never set, its
 * button does nothing.
 */
package com.tordatec.ui.scheme

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ym.base.adapter.RCBaseQuickAdapter
import com.ym.base.route.RCRouter
import com.ym.base.tools.SpannableHelper
import com.tordatec.R
import com.tordatec.bean.scheme.LevelBean
import com.tordatec.bean.trimZeros
import org.jetbrains.anko.sdk27.coroutines.onClick

class RCSchemeLevelAdapter : RCBaseQuickAdapter<LevelBean, RCSchemeLevelAdapter.ViewHolder>(R.layout.rc_scheme_level) {

    private var mChatClickListener: ((LevelBean) -> Unit)? = null

    private var mGetPriceClickListener: ((LevelBean) -> Unit)? = null

    private var mSelectGuidePosition = 0

    init {
        // Child clicks reach this callback only for view ids the ViewHolder registered with
        // addOnClickListener; a null item at the position is ignored.
        setOnItemChildClickListener { _, view, i ->
            getItem(i)?.let {
                when (view.id) {
                    R.id.tv_chat -> mChatClickListener?.invoke(it)
                    R.id.tv_get_price -> mGetPriceClickListener?.invoke(it)
                }
            }
        }

    }

    override fun convert(
        helper: ViewHolder,
        item: LevelBean?
    ) {
        item?.apply {
            helper.setText(R.id.tv_title, this.scheme_name)
            helper.setText(R.id.tv_scale, "${this.num}%人的选择")
            setGuideView(helper, this)

            // Two styled segments: a grey label, then the wiki price in a darker grey, or "暂无"
            // when either wiki or its price is null.
            helper.getView<TextView>(R.id.tv_price).text = SpannableHelper.Builder().text("指导价：")
                .color("#BDBDBD")
                .text(if (this.wiki?.price == null) "暂无" else this.wiki?.price)
                .color("#858585").build()


            // The row click is reassigned on every bind, so a recycled row opens the scheme it
            // currently shows.
            helper.itemView.onClick {
                RCRouter.startSchemeDetailTwo(mContext, scheme_id, scheme_name)
            }
        }
    }


    private fun setGuideView(
        helper: ViewHolder,
        item: LevelBean?
    ) {

        // On success the text is "¥min-max", with both bounds passed through trimZeros; any
        // exception, such as the !! on a null item or min_price, falls back to the "no quote"
        // text.
        try {
            val minPrice = item?.min_price!!.trimZeros()
            val maxPrice = item.max_price.trimZeros()
            helper.setText(R.id.tv_real_price, "¥$minPrice-$maxPrice")
        } catch (e: Exception) {
            helper.setText(R.id.tv_real_price, "暂无报价")
        }

    }

    /**
     * 对话点击事件
     */
    fun setChatClickListener(listener: (LevelBean) -> Unit) {
        mChatClickListener = listener
    }

    /**
     * 获取报价点击事件
     */
    fun setGetPriceListener(listener: (LevelBean) -> Unit) {
        mGetPriceClickListener = listener
    }

    /**
     * Registering these ids here is what lets the adapter's item-child listener fire for tv_chat
     * and tv_get_price.
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        init {
            addOnClickListener(R.id.tv_chat)
            addOnClickListener(R.id.tv_get_price)
        }
    }
}
