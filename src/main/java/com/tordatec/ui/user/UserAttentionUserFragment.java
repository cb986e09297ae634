/*
 * Shows the users followed by one user in a pull-to-refresh list with loading more turned off. The
 * user id comes from the fragment arguments. initView wires the adapter and the refresh listener,
 * then starts a refresh. Each refresh calls loadData, which requests one page and puts its rows
 * into the adapter.
 */
package com.tordatec.ui.user;

import android.os.Bundle;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ym.base.bean.RCOtherUserInfo;
import com.ym.base.http.ArrayHttpRequestCallback;
import com.ym.base.http.ArrayHttpRequestFailCall;
import com.ym.base.http.ArrayHttpRequestSuccessCall;
import com.ym.base.http.HttpClient;
import com.ym.base.ui.BaseFragment;
import com.ym.base.widget.refresh.OnPullToRefreshListener;
import com.ym.base.widget.refresh.PullToRefreshRecyclerView;
import com.tordatec.R;
import com.tordatec.http.PersonalApiService;

public class UserAttentionUserFragment extends BaseFragment {
    @BindView(R.id.refreshView)
    PullToRefreshRecyclerView mRefreshView;
    private String mUserId;
    private final UserAttentionItemHelper mItemHelper = new UserAttentionItemHelper();
    /**
     * The adapter is built with the fragment and gets its row layout from the helper; convert
     * hands each row's view and item to the helper.
     */
    private final BaseQuickAdapter<RCOtherUserInfo, BaseViewHolder> mAdapter = new BaseQuickAdapter<RCOtherUserInfo, BaseViewHolder>(mItemHelper.getLayoutId()) {
        @Override
        protected void convert(BaseViewHolder helper, RCOtherUserInfo item) {
            mItemHelper.covert(item, mItemHelper.getView(helper.itemView));
        }
    };

    @Override
    protected void initArgument(Bundle bundle) {
        super.initArgument(bundle);
        // Bundle.getString returns null when the key is absent, and that null is then sent as the
        // user id in every request.
        mUserId = bundle.getString("user_id");
    }

    @Override
    protected void initView() {
        super.initView();

        //禁止上拉加载
        mRefreshView.setLoadMoreEnable(false);
        // The adapter and listener are set before autoRefresh, because the refresh calls onRefresh
        // and needs somewhere to put the rows.
        mRefreshView.setAdapter(mAdapter);

        //设置监听
        mRefreshView.setRefreshLoadMoreListener(new OnPullToRefreshListener() {
            @Override
            public void onRefresh(int page, int pageSize) {
                loadData(page, pageSize);
            }
            @Override
            public void onLoadMore(int page, int pageSize) {

            }
        });

        mRefreshView.setPageCount(20);
        //自动加载数据
        mRefreshView.autoRefresh();
    }

    private void loadData(int page, int pageSize) {
        HttpClient.create(PersonalApiService.class).getAttentionList(mUserId, page, pageSize).enqueue(new ArrayHttpRequestCallback<RCOtherUserInfo>(page, pageSize) {
            // Answers arrive on the main thread; a view already destroyed takes none.
            @Override
            public void onArraySuccess(ArrayHttpRequestSuccessCall<RCOtherUserInfo> result) {
                if (mRefreshView == null) return;
                // setNewData replaces the whole list, so after each refresh only the rows of the
                // page just received are shown.
                mAdapter.setNewData(result.base.getData());
                mRefreshView.finishRefresh();
            }

            @Override
            public void onArrayFail(ArrayHttpRequestFailCall result) {
                // A failed request still ends the refresh animation, which finishLoad does with a
                // false flag and zero.
                if (mRefreshView != null) mRefreshView.finishLoad(false, 0);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.rc_app_fragment_root_pullto_refresh_recycler_view;
    }
}
