package com.tordatec.tools;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ym.base.bean.RCOtherUserInfo;
import com.ym.base.route.RCRouter;

public class RCAppRouter {

    /**
     * Opens that user's profile; an unknown user (null or no id) opens nothing.
     */
    public static void toOtherUserDetail(Context context, RCOtherUserInfo userInfo) {
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUser_id())) {
            return;
        }
        RCRouter.start(context, "rcat://OtherUserDetail?user_id=" + Uri.encode(userInfo.getUser_id()));
    }
}
