/*
 * Every read parses the stored JSON again, and every write commits at once, so no copy is kept in
 * memory. login and logout store or clear the user and then call each registered observer in the
 * order it was added; no method here removes an observer. HttpClient asks getToken on each
 * request, so a new login takes effect on the next call.
 */
package com.ym.base.user;

import android.text.TextUtils;

import com.ym.base.bean.RCLogin;
import com.ym.base.bean.RCUserDetail;
import com.ym.base.http.BaseBean;
import com.ym.base.http.HttpCallback;
import com.ym.base.http.HttpClient;
import com.ym.base.http.RCResponse;
import com.ym.base.tools.json.JsonUtil;
import com.ym.base.tools.sp.SPManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signed-in user, kept in SP "user" (key "login", the RCLogin JSON) across restarts.
 */
public class RCUserClient {
    private static final String SP_NAME = "user";
    private static final String KEY_LOGIN = "login";
    /**
     * CopyOnWriteArrayList lets an observer register another one while login or logout is looping;
     * the new one is not called in that round.
     */
    private static final List<SimpleUserLoginStateLifecycle> sObservers = new CopyOnWriteArrayList<>();

    private static RCLogin readLogin() {
        String json = SPManager.Companion.get(SP_NAME).getString(KEY_LOGIN, "");
        // Empty text means nobody is signed in; stored text that does not parse also gives null.
        return TextUtils.isEmpty(json) ? null : JsonUtil.parse(json, RCLogin.class);
    }

    /**
     * A null login stores "" instead of removing the key, and readLogin treats that as no user.
     */
    private static void saveLogin(RCLogin login) {
        SPManager.Companion.get(SP_NAME).editor()
                .putString(KEY_LOGIN, login == null ? "" : JsonUtil.toJsonString(login)).commit();
    }

    /**
     * Null when nobody is signed in.
     */
    public static RCUserInfo getUserInfo() {
        // The returned object is parsed fresh on each call, so changes made to it are not saved.
        return readLogin();
    }

    /**
     * "" when nobody is signed in.
     */
    public static String getUserId() {
        RCLogin login = readLogin();
        return login == null || login.getUser_id() == null ? "" : login.getUser_id();
    }

    public static String getToken() {
        RCLogin login = readLogin();
        return login == null ? null : login.getToken();
    }

    public static void login(RCLogin user) {
        // The login is saved before the observers run, so getToken and getUserInfo already see it
        // inside a callback.
        saveLogin(user);
        for (SimpleUserLoginStateLifecycle observer : sObservers) {
            observer.loginSuccess(user);
        }
    }

    public static void logout() {
        saveLogin(null);
        for (SimpleUserLoginStateLifecycle observer : sObservers) {
            observer.logout();
        }
    }

    public static void registerUserStateChangeObserver(SimpleUserLoginStateLifecycle observer) {
        sObservers.add(observer);
    }

    /**
     * Saves the sex on the server; the stored user takes it once the server accepted it.
     */
    public static void alertSex(String sex) {
        // Only onSuccess touches the stored user, so a failed request leaves the stored sex as it
        // was.
        HttpClient.create(UserApiService.class).alertSex(sex).enqueue(new HttpCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> response, RCResponse rcResponse) {
                // The user is read again when the answer arrives, so if a logout came in between,
                // nothing is written back.
                RCLogin login = readLogin();
                if (login != null) {
                    // The stored sex becomes the server's data, not the sex argument.
                    login.setSex(response.getData());
                    saveLogin(login);
                }
            }
        });
    }

    public static void asyncImUserInfo(String userId, HttpCallback<RCUserDetail> callback) {
        // The answer goes straight to callback, and nothing is stored here.
        HttpClient.create(UserApiService.class).getUserDetail(userId).enqueue(callback);
    }
}
