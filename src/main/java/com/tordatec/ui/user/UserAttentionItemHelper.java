/*
 * Builds list rows for followed users: it supplies the row layout, finds the row view, and fills
 * that view from a user record.
 */
package com.tordatec.ui.user;

import android.view.View;

import com.ym.base.bean.RCOtherUserInfo;
import com.tordatec.R;
import com.tordatec.widget.UserAttentionItemView;

public class UserAttentionItemHelper{
    public void covert(RCOtherUserInfo item, UserAttentionItemView itemView) {
        itemView.setUpWith(item);
    }

    /**
     * The layout passed in must contain a UserAttentionItemView with id item; otherwise
     * findViewById returns null.
     */
    public UserAttentionItemView getView(View view) {
        return view.findViewById(R.id.item);
    }


    public int getLayoutId() {
        return R.layout.rc_app_adapter_user_attention_user_item;
    }
}
