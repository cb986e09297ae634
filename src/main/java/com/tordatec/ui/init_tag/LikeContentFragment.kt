/*
 * Two LiveData fields carry network results to the view. tags passes the loaded list into the grid
 * adapter. saveResult carries either null, which closes the activity, or a message shown as a
 * toast, and a failed load uses it too. A tap flips is_like on the adapter's own items, and save
 * reads the liked ids back from the adapter, so the selection lives only there. Observers follow
 * the view lifecycle.
 */
package com.tordatec.ui.init_tag

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ym.base.http.BaseBean
import com.ym.base.http.HttpCallback
import com.ym.base.http.HttpClient
import com.ym.base.http.RCResponse
import com.ym.base.http.RCResponseErrorInfo
import com.ym.base.ui.BaseFragment
import com.tordatec.R
import com.tordatec.bean.ContentTagBean
import com.tordatec.http.PersonalApiService

/**
 * The content tags from the server with the user's liked ones marked; a tap toggles a tag, save
 * sends the liked set (replacing the stored one) and closes the screen.
 */
class LikeContentFragment : BaseFragment() {

    /**
     * Set only by a successful load. While it is still null, save refuses to send. An answer with
     * no data becomes an empty list, which counts as loaded, so saving then sends "" and likes
     * none.
     */
    private val tags = MutableLiveData<MutableList<ContentTagBean>>()
    // null once saved, else a message for the user.
    private val saveResult = MutableLiveData<String>()

    /**
     * A tag is drawn selected, in the selected color, only when is_like is exactly 1. Any other
     * value draws as unselected.
     */
    private val tagAdapter = object : BaseQuickAdapter<ContentTagBean, BaseViewHolder>(R.layout.rc_app_adapter_init_tag) {
        override fun convert(helper: BaseViewHolder, item: ContentTagBean) {
            val tv = helper.getView<TextView>(R.id.tvTag)
            tv.text = item.tag_name
            tv.isSelected = item.is_like == 1
            tv.setTextColor(ContextCompat.getColor(tv.context, if (tv.isSelected) R.color.rcColorTagSelected else R.color.rcColorHint))
        }
    }

    override fun getLayout() = R.layout.fragment_init_tag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvTag).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = tagAdapter
        }
        // Flips the flag in place, where 1 - 0 = 1 and 1 - 1 = 0. Only the tapped row is redrawn.
        tagAdapter.setOnItemClickListener { _, _, i ->
            tagAdapter.data[i].is_like = 1 - tagAdapter.data[i].is_like
            tagAdapter.notifyItemChanged(i)
        }
        view.findViewById<View>(R.id.tvSave).setOnClickListener { save() }
        // Tied to viewLifecycleOwner, so no update reaches a destroyed view.
        tags.observe(viewLifecycleOwner) { tagAdapter.setNewData(it) }
        saveResult.observe(viewLifecycleOwner) {
            // Null means the save went through and the hosting activity closes. Any message shows
            // as a toast, and the screen stays open.
            if (it == null) activity?.finish() else Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        // The load runs each time the view is created. If it fails, its message goes through
        // saveResult, so it shows as a toast and does not close the screen.
        HttpClient.create(PersonalApiService::class.java).getContentTags()
            .enqueue(object : HttpCallback<MutableList<ContentTagBean>>() {
                override fun onSuccess(entity: BaseBean<MutableList<ContentTagBean>>?, response: RCResponse?) {
                    tags.postValue(entity?.data ?: mutableListOf())
                }

                override fun onFail(info: RCResponseErrorInfo?) {
                    super.onFail(info)
                    // The server's or transport's message, or a fixed fallback text when there is
                    // none.
                    saveResult.postValue(info?.errorMsg ?: "加载失败")
                }
            })
    }

    private fun save() {
        // Nothing is saved from a list that never loaded: it would wipe the stored tags.
        if (tags.value == null) {
            saveResult.value = "标签未加载，无法保存"
            return
        }
        // Joins the liked ids in list order. For example, tags a(1), b(0), c(1) give "a,c", and
        // none liked gives "".
        val ids = tagAdapter.data.filter { it.is_like == 1 }.joinToString(",") { it.tag_id }
        HttpClient.create(PersonalApiService::class.java).saveContentTags(ids)
            .enqueue(object : HttpCallback<String>() {
                override fun onSuccess(entity: BaseBean<String>?, response: RCResponse?) {
                    // A null value makes the saveResult observer finish the activity.
                    saveResult.postValue(null)
                }

                override fun onFail(info: RCResponseErrorInfo?) {
                    super.onFail(info)
                    saveResult.postValue(info?.errorMsg ?: "保存失败")
                }
            })
    }
}
