package com.tordatec.ui.user;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.ym.base.ui.BaseActivity;
import com.tordatec.R;

/**
 * Tab and pager host. mTabLayout and mViewPager are injected by UserFlowListActivity_ViewBinding
 * from the layout returned by getLayout.
 */
public class UserFlowListActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;

    @BindView(R.id.vp_group)
    ViewPager mViewPager;
    private UserAttentionUserFragment mAttentionFragment;
    private String mUserId;

    @Override
    protected int getLayout() {
        return R.layout.rc_app_activity_user_flow_lis;
    }

    @Override
    protected void initData(Bundle bundle) {

    }
}
