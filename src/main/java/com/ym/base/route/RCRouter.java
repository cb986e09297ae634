package com.ym.base.route;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ym.base.BaseControlCenter;
import com.ym.base.tools.LogUtil;

/**
 * Opens rcat:// routes: each one is handed on as an ACTION_VIEW intent, and the manifest decides
 * which screen takes it. A route no screen takes is logged and dropped.
 */
public class RCRouter {

    private static final String TAG = "RCRouter";

    public static void start(String uri) {
        start(BaseControlCenter.getContext(), uri);
    }

    public static void start(Context context, String uri) {
        if (context == null || TextUtils.isEmpty(uri)) {
            LogUtil.e(TAG, "nothing to route: " + uri);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, "no screen for " + uri);
        }
    }

    /**
     * rcat://DiaryDetail?diary_group_id=..., with &diary_id=... when diaryId is not empty.
     */
    public static void startDiaryDetail(Context context, String diaryGroupId, String diaryId) {
        Uri.Builder builder = Uri.parse("rcat://DiaryDetail").buildUpon()
                .appendQueryParameter("diary_group_id", diaryGroupId);
        if (!TextUtils.isEmpty(diaryId)) {
            builder.appendQueryParameter("diary_id", diaryId);
        }
        start(context, builder.build().toString());
    }
}
