// Stand-in for JPush's cn.jiguang.api.utils.JCollectionAuth: keeps the user's collection consent
// in the app's SharedPreferences file "jcollection_auth" (key "auth").
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences("jcollection_auth", Context.MODE_PRIVATE).edit().putBoolean("auth", auth).commit();
    }
}
