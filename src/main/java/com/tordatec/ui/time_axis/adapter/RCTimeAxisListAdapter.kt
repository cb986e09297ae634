/*
 * Binds time-axis entries into rows that switch between a top layout and a bottom layout, each
 * with its own image, date, star toggle and play icon. Star toggles are passed to a TimeAxisEvent
 * listener set through bindEvent. A row tap opens a preview activity for the entry's video or
 * image. The star view field is shared and reassigned on every bind, so it refers only to the row
 * bound most recently.
 */
package com.tordatec.ui.time_axis.adapter

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ym.base.bean.RCImagePreviewBean
import com.ym.base.tools.SimpleDateFormatUtil
import com.ym.base.tools.imageloader.RCImageLoader
import com.ym.base.widget.RCSelectTextView
import com.tordatec.R
import com.tordatec.ui.time_axis.TimeAxisExpendPicturePreviewActivity
import com.tordatec.ui.time_axis.model.TimeAxisListBean

class RCTimeAxisListAdapter: BaseQuickAdapter<TimeAxisListBean.ListBean, BaseViewHolder>(R.layout.rc_app_adapter_time_axis_list) {

    companion object{

        /**
         * Callback for star toggles. It receives the new state, the row position at tap time and
         * the entry.
         */
        interface TimeAxisEvent {

            fun onStar(isStar: Boolean, position: Int, data: TimeAxisListBean.ListBean)

        }

    }

    private var mStarView: RCSelectTextView? = null

    private var mTimeAxisEvent: TimeAxisEvent? = null

    override fun convert(helper: BaseViewHolder, item: TimeAxisListBean.ListBean?) {

        item?.run {

            // Items alternate between the top and the bottom layout
            if (helper.adapterPosition % 2 == 0){
                // Even positions such as 0 and 2 fill the top views and use the top star. Odd
                // positions such as 1 and 3 fill the bottom views.
                RCImageLoader.loadNormal(helper.getView(R.id.iv_head_top), this.image)
                helper.setText(R.id.tv_top_time, SimpleDateFormatUtil.serviceTimeSplitSaveYMD(this.created_at))
                (helper.getView(R.id.top_layout) as View).visibility = View.VISIBLE
                (helper.getView(R.id.bottom_layout) as View).visibility = View.GONE
                mStarView = helper.getView<RCSelectTextView>(R.id.tv_star_top)
                helper.setGone(R.id.iv_top_play, this.vid != null)
            } else {
                RCImageLoader.loadNormal(helper.getView(R.id.iv_head_bottom), this.image)
                helper.setText(R.id.tv_bottom_time, SimpleDateFormatUtil.serviceTimeSplitSaveYMD(this.created_at))
                (helper.getView(R.id.top_layout) as View).visibility = View.GONE
                (helper.getView(R.id.bottom_layout) as View).visibility = View.VISIBLE
                mStarView = helper.getView<RCSelectTextView>(R.id.tv_star_bottom)
                helper.setGone(R.id.iv_bottom_play, this.vid != null)
            }

            helper.addOnClickListener(R.id.tv_has_more)

            // A non-zero is_star shows the star as selected. The listener reads adapterPosition
            // only when tapped, so it reports the row's current position.
            mStarView?.setSelect(this.is_star != 0)
            mStarView?.bindSelect(object : RCSelectTextView.Companion.OnSelect{
                override fun select(isSelect: Boolean) {
                    mTimeAxisEvent?.onStar(isSelect, helper.adapterPosition, this@run)
                }

            })

            // The more link appears only on the last row, for example position 4 of 5 items. Its
            // clicks go to the adapter's child-click listener registered above.
            helper.setGone(R.id.tv_has_more, helper.adapterPosition == mData.lastIndex)

            helper.itemView.setOnClickListener {

                val list = ArrayList<RCImagePreviewBean>()
                val previewBean = RCImagePreviewBean()
                // Video entries preview play_url, or a fixed text if video is null. Other entries
                // preview image.
                previewBean.path = if (this.vid != null){
                    this.video?.play_url ?: "无效视频"
                } else {
                    this.image
                }
                previewBean.isVideo = this.vid != null

                list.add(previewBean)

                TimeAxisExpendPicturePreviewActivity.startWithShare(mContext as Activity, list, 0, this, this.axis_id)

            }


        }

    }

    /**
     * Until this is called, star taps do nothing because the callback is null.
     */
    fun bindEvent(event: TimeAxisEvent){
        mTimeAxisEvent = event
    }

}
