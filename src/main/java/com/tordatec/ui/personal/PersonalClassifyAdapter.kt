/*
 * Binds each PersonalClassifyBean to one rc_app_adapter_profile_classify row, showing its count
 * and its label.
 */
package com.tordatec.ui.personal

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tordatec.R
import com.tordatec.bean.personal.PersonalClassifyBean

class PersonalClassifyAdapter(data: MutableList<PersonalClassifyBean>) :
    BaseQuickAdapter<PersonalClassifyBean, BaseViewHolder>(
        R.layout.rc_app_adapter_profile_classify, data
    ) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: PersonalClassifyBean?) {
        // A null item is skipped, so a recycled row keeps the text from its previous binding.
        item?.run {
            // The string template turns the count into text, because TextView.text takes a
            // CharSequence.
            helper.itemView.findViewById<TextView>(R.id.tvCount).text = "$classifyCount"
            helper.itemView.findViewById<TextView>(R.id.tvLable).text = classifyLabel
        }
    }
}
