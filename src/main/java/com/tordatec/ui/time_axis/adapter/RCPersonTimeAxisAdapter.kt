/*
 * Binds each time-axis entry into a row that shows a month/day date, a masked head image and a
 * play icon for video entries.
 */
package com.tordatec.ui.time_axis.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ym.base.tools.SimpleDateFormatUtil
import com.ym.base.tools.imageloader.RCImageLoader
import com.ym.base.widget.MaskImage
import com.ym.base.route.RCRouter
import com.tordatec.R
import com.tordatec.ui.time_axis.model.TimeAxisListBean

class RCPersonTimeAxisAdapter: BaseQuickAdapter<TimeAxisListBean.ListBean, BaseViewHolder>(R.layout.rc_app_adapter_person_time_axis){

    override fun convert(helper: BaseViewHolder, item: TimeAxisListBean.ListBean?) {

        item?.run {

            helper.setText(R.id.tv_person_time, SimpleDateFormatUtil.parse(
                SimpleDateFormatUtil.parseServiceTime(this.created_at), "MM/dd"))

            RCImageLoader.loadMark(helper.getView<MaskImage>(R.id.iv_head_person), this.image, R.drawable.rc_app_icon_person_mask)
            // Shows the play icon only when vid is non-null. A tap on the row opens the time axis
            // for this entry's user_id.
            helper.setGone(R.id.iv_play, this.vid != null)

            helper.itemView.setOnClickListener { RCRouter.startTimeAxis(user_id) }

        }

    }

}
