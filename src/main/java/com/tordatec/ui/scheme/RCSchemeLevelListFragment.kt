/*
 * Shows one scheme's level list on top of the base detail-list fragment's paging. The base calls
 * onRealLoad with page, city and sort, and results come back through the LiveData that
 * getSuccessCallback and getFailCallback take from RCSchemeListVM. initView attaches the adapter
 * and a divider, starts the recommended-quotes request into RCSchemeViewModel.mChat, wires the row
 * buttons and hides the filter. A chat tap requires login and then shows the chat dialog whenever
 * mChat emits. A get-price tap posts a request bean to the activity-scoped RCSchemeViewModel's
 * getPrice for other observers to handle.
 */
package com.tordatec.ui.scheme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ym.base.bean.RCSortBean
import com.ym.base.http.ArrayHttpRequestFailCall
import com.ym.base.http.ArrayHttpRequestSuccessCall
import com.ym.base.http.IRCHttpFuture
import com.ym.base.route.RCRouter
import com.ym.base.tools.getDimesFloat
import com.ym.base.tools.SingleInstanceProvider
import com.ym.base.user.RCUserClient
import com.ym.base.widget.item_decoration.RCDividerItemDecoration
import com.ym.base.widget.recycler_view.RCRecyclerView
import com.tordatec.R
import com.tordatec.bean.scheme.LevelBean

class RCSchemeLevelListFragment : RCBaseSchemeDetailListFragment<LevelBean>() {

    /**
     * Created with the fragment, so initView, getAdapter and the click wiring all share this one
     * instance.
     */
    private val mAdapter = RCSchemeLevelAdapter()

    override fun initView() {
        super.initView()
        // All setup runs only while the fragment has a context; without one the list gets no
        // adapter, divider or listeners.
        context?.apply {
            requireView().findViewById<RCRecyclerView>(R.id.recycler_view).apply {
                adapter = mAdapter
            }

            requireView().findViewById<RCRecyclerView>(R.id.recycler_view).addItemDecoration(
                RCDividerItemDecoration.Factory.createHorizontalMarginCusColorAndRadii(
                    this,
                    R.dimen.dp_15,
                    R.dimen.dp_5,
                    0xFFF7F8FF.toInt(),
                    getDimesFloat(this, R.dimen.dp_3)
                )
            )

            // This RCSchemeViewModel is scoped to the fragment, not the activity, so its mChat is
            // a different instance from the RCSchemeViewModel that onGetPriceClick obtains through
            // the activity.
            val vm = ViewModelProviders.of(this@RCSchemeLevelListFragment)
                .get(RCSchemeViewModel::class.java)

            // Fired on each initView, before any tap, so the quotes may already be in mChat when
            // the user taps chat; a missing scheme id is sent as an empty string.
            SingleInstanceProvider.get(RCSchemeModelManager::class.java).getRecommendQuotesV3(
                vm.mChat, RCSchemeViewModel.RCChatBean(
                    RCSchemeViewModel.ChatType.SCHEME_DETAIL, schemeId()
                        ?: "", null, null, null, null
                )
            )

            mAdapter.setChatClickListener {
                onChatClick(it, vm.mChat)
            }

            mAdapter.setGetPriceListener {
                onGetPriceClick(it)
            }

            hideFilter()


        }
    }

    /**
     * The list offers only the default sort, so it has a single ordering.
     */
    override fun getSort(): MutableList<RCSortBean> {
        return mutableListOf(RCSortBean.DEFAULT)
    }

    /**
     * The paging arguments pass straight through, and schemeId() limits the results to this
     * scheme.
     */
    override fun onRealLoad(
        success: MutableLiveData<ArrayHttpRequestSuccessCall<LevelBean>>?,
        fail: MutableLiveData<ArrayHttpRequestFailCall>?,
        pageNumber: Int,
        pageCount: Int,
        city: String?,
        sort: String?
    ): IRCHttpFuture {
        return SingleInstanceProvider.get(RCSchemeModelManager::class.java).getLevels(
            success,
            fail, pageNumber, pageCount, city, sort, schemeId()
        )
    }

    override fun getAdapter(): BaseQuickAdapter<LevelBean, out BaseViewHolder> {
        return mAdapter
    }

    /**
     * Both callbacks come from the same fragment-scoped RCSchemeListVM, so the load request and
     * its observers use the same LiveData instances.
     */
    override fun getSuccessCallback(): MutableLiveData<ArrayHttpRequestSuccessCall<LevelBean>>? {
        return ViewModelProviders.of(this).get(RCSchemeListVM::class.java).getLevelSuccessLD()
    }

    override fun getFailCallback(): MutableLiveData<ArrayHttpRequestFailCall>? {
        return ViewModelProviders.of(this).get(RCSchemeListVM::class.java).getFailLD()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * 对话点击事件
     */
    private fun onChatClick(bean: LevelBean, vmChat: MutableLiveData<RCSchemeViewModel.RCChatBean>) {
        activity?.let {
            // When the user is not logged in, this opens login and returns without observing;
            // after logging in, another tap is needed to show the dialog.
            if (!RCUserClient.isLogin()) {
                RCRouter.startLogin()
                return
            }
            // The activity is the lifecycle owner here; an earlier tap's observer is removed first,
            // so one dialog shows. If mChat already holds the quotes, LiveData delivers them at
            // once and the dialog shows right away.
            vmChat.removeObservers(it)
            vmChat.observe(it, Observer {
                onShowChatDialog(it)
            })
        }


    }

    /**
     * 获取报价点击事件
     */
    private fun onGetPriceClick(bean: LevelBean) {
        activity?.apply {
            // Reaches the activity-scoped RCSchemeViewModel, so the activity or sibling fragments
            // observing getPrice see the request; postValue delivers it later on the main thread.
            // The bean carries the scheme id and the "level" source tag.
            ViewModelProviders.of(this)
                .get(RCSchemeViewModel::class.java).getPrice.postValue(
                RCSchemeViewModel.RCGetPriceBean(schemeId(), "level",null,null))
        }

    }




}
