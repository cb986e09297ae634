/*
 * Entry activity for notification taps. It reads the launch payload from the intent's data URI or,
 * when that is empty, from the "JMessageExtra" extra. The payload is parsed as JSON into a
 * JPushLaunchBean and attached under the key "push" to an intent for MainActivity, which is
 * started before this activity finishes.
 */
package com.tordatec;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ym.base.tools.CheckUtils;
import com.ym.base.tools.LogUtil;
import com.ym.base.tools.json.JsonUtil;
import com.ym.base.tools.optional.RCFunction;
import com.ym.base.tools.optional.RCOptional;
import com.tordatec.bean.JPushLaunchBean;
import com.ym.base.MainActivity;

public class PushNotificationRouteActivity extends Activity {

    private static final String TAG = "push";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e(TAG,"PushNotificationRouteActivity#onCreate");
        // data is used only for logging; a missing or empty URI logs an empty string.
        String data = RCOptional.ofNullable(getIntent().getData()).filter(it->!CheckUtils.isEmpty(it)).map(new RCFunction<Uri, String>() {
            @Override
            public String apply(Uri uri) {
                return uri.toString();
            }
        }).orElse("");
        Log.e(TAG,data);

        String jData = null;
        if (getIntent().getData() != null) {
            jData = getIntent().getData().toString();//跳转的内容
        }

        // The extras are read only when the URI gave nothing, so a URI payload wins over
        // "JMessageExtra".
        if(TextUtils.isEmpty(jData) && getIntent().getExtras()!=null){
            jData = getIntent().getExtras().getString("JMessageExtra");
            LogUtil.e(TAG,"PushNotificationRouteActivity#onCreate::extras:"+ JsonUtil.toJsonString(getIntent().getExtras()));
        }

        //启动应用
        Intent mainIntent = new Intent(this,MainActivity.class);
        if(!TextUtils.isEmpty(jData)){
            JPushLaunchBean launchBean = JsonUtil.parse(jData,JPushLaunchBean.class);
            // If parsing yields null, MainActivity still starts, just without the "push" extra.
            if(launchBean!=null){
                mainIntent.putExtra("push",launchBean);
            }
        }
        startActivity(mainIntent);
        // Finishing right away keeps this routing screen out of the back stack.
        finish();
    }


}
