/*
 * Shows one "关注" tab backed by a single follow-list fragment inside a ViewPager. The user_id taken
 * from the launching intent is passed to the fragment through its arguments. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible fragment reaches the resumed state.
 */
package com.tordatec.ui.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.ym.base.ui.BaseActivity;
import com.tordatec.R;

import java.util.ArrayList;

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
        mUserId = getIntent().getStringExtra("user_id");
        Bundle args = new Bundle();
        args.putString("user_id", mUserId);
        mAttentionFragment = new UserAttentionUserFragment();
        // The arguments must be set before the fragment is attached, because the fragment reads
        // user_id from them in initArgument.
        mAttentionFragment.setArguments(args);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "关注";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        mTabLayout.setTabData(tabs);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Every position returns the same instance. FragmentPagerAdapter calls getItem
                // only when the manager holds no fragment for that position yet.
                return mAttentionFragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }
}
