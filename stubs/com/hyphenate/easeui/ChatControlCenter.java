// Stand-in for Hyphenate EaseUI's com.hyphenate.easeui.ChatControlCenter: starts the IM client.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

public class ChatControlCenter {

    public static void init(Context context, boolean debug) {
        EMClient.getInstance().init(context, new EMOptions());
        EMClient.getInstance().setDebugMode(debug);
    }
}
