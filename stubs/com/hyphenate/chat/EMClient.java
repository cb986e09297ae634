// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMClient (the served SDK needs native
// libraries): one account signed in at a time; an account's password is the one it first signed in
// with. Callbacks and deliveries run on the main thread.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    private static final int GENERAL_ERROR = 1;
    private static final int INVALID_USER_NAME = 101;
    private static final int USER_ALREADY_LOGIN = 200;
    private static final int USER_AUTHENTICATION_FAILED = 202;
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final Map<String, String> passwords = new HashMap<>();
    private Context context;
    private boolean debug;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * The options are ignored here, unlike the Hyphenate SDK, which sets up the client, its app
     * key included, from them.
     */
    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
    }

    public void setDebugMode(boolean debug) {
        this.debug = debug;
    }

    public synchronized void login(String userName, String password, EMCallBack callback) {
        int error = 0;
        if (context == null) {
            error = GENERAL_ERROR;
        } else if (TextUtils.isEmpty(userName)) {
            error = INVALID_USER_NAME;
        } else if (currentUser != null) {
            error = USER_ALREADY_LOGIN;
        } else if (TextUtils.isEmpty(password) || !password.equals(passwords.getOrDefault(userName, password))) {
            error = USER_AUTHENTICATION_FAILED;
        }
        if (error != 0) {
            int code = error;
            post(() -> callback.onError(code, "login refused: " + code));
            return;
        }
        passwords.put(userName, password);
        currentUser = userName;
        log("login " + userName);
        post(() -> {
            callback.onSuccess();
            chatManager.deliver(userName);
        });
    }

    /**
     * unbindToken is ignored in this stub. The Hyphenate SDK uses it to decide whether to unbind
     * the device's push token on logout.
     */
    public synchronized int logout(boolean unbindToken) {
        if (currentUser == null) {
            return EMChatManager.USER_NOT_LOGIN;
        }
        log("logout " + currentUser);
        currentUser = null;
        return 0;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    void log(String message) {
        if (debug) {
            Log.d("EMClient", message);
        }
    }
}
