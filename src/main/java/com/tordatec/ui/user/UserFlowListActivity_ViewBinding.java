/*
 * Binds the activity's tab layout and view pager from its window and clears both fields again when
 * unbind is called.
 */
package com.tordatec.ui.user;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.tordatec.R;

public class UserFlowListActivity_ViewBinding implements Unbinder {
    private UserFlowListActivity target;

    public UserFlowListActivity_ViewBinding(UserFlowListActivity target) {
        // Uses the window's decor view as the root, so both views must be in the layout that is
        // already set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public UserFlowListActivity_ViewBinding(UserFlowListActivity target, View source) {
        this.target = target;

        // Each lookup throws if no view of the expected type has that id.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_group, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        UserFlowListActivity target = this.target;
        // unbind can run only once, and a repeat call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
