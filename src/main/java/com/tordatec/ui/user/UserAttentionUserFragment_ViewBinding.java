/*
 * Binds the fragment's refresh list from its root view and releases it again when unbind is
 * called.
 */
package com.tordatec.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ym.base.widget.refresh.PullToRefreshRecyclerView;
import com.tordatec.R;

public class UserAttentionUserFragment_ViewBinding implements Unbinder {
    private UserAttentionUserFragment target;

    public UserAttentionUserFragment_ViewBinding(UserAttentionUserFragment target, View source) {
        this.target = target;

        // Throws if the layout has no PullToRefreshRecyclerView with id refreshView.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'mRefreshView'", PullToRefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        UserAttentionUserFragment target = this.target;
        // A second call to unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshView = null;
    }
}
