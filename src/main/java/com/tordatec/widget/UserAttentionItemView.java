/*
 * A LinearLayout built only through its XML constructor that binds a followed user into its child
 * views. setUpWith looks its children up by id on every call, so it works only once the layout's
 * children exist.
 */
package com.tordatec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ym.base.bean.RCOtherUserInfo;
import com.ym.base.tools.imageloader.RCImageLoader;
import com.tordatec.R;

/**
 * A followed user's row: avatar and name, from the children of rc_app_adapter_user_attention_user_item.
 */
public class UserAttentionItemView extends LinearLayout {

    public UserAttentionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpWith(RCOtherUserInfo user) {
        ((TextView) findViewById(R.id.tvName)).setText(user.getUser_name());
        // The photo URL goes to the loader as is, even when it is null.
        RCImageLoader.loadNormal(findViewById(R.id.ivAvatar), user.getUser_photo());
    }
}
