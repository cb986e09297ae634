package com.ym.chat;

import android.os.Handler;
import android.os.Looper;

import com.ym.base.tools.SingleInstanceProvider;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user info that chat shows. An id not cached yet is asked of the provider once; the answer
 * comes back through updateUserInfo or dispatchFail, and observers hear of it on the main thread.
 */
public class RCIMUserInfoManager {

    public interface RCIMUserInfoProvider {
        void asyncUserInfo(String userId);
    }

    public interface Observer {
        /**
         * info is null when fetching this user failed.
         */
        void onUserInfo(String userId, RCIMUserInfo info);
    }

    private final Map<String, RCIMUserInfo> cache = new ConcurrentHashMap<>();
    private final Set<String> loading = ConcurrentHashMap.newKeySet();
    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile RCIMUserInfoProvider provider;

    public static RCIMUserInfoManager getInstance() {
        return SingleInstanceProvider.get(RCIMUserInfoManager.class);
    }

    public void setProvider(RCIMUserInfoProvider provider) {
        this.provider = provider;
    }

    /**
     * The cached info, or null while it is being fetched.
     */
    public RCIMUserInfo getUserInfo(String userId) {
        RCIMUserInfo info = cache.get(userId);
        RCIMUserInfoProvider p = provider;
        if (info == null && p != null && loading.add(userId)) {
            p.asyncUserInfo(userId);
        }
        return info;
    }

    public void updateUserInfo(String userId, String photo, String name) {
        RCIMUserInfo info = new RCIMUserInfo();
        info.setId(userId);
        info.setAvatar(photo);
        info.setName(name);
        updateUserInfo(Collections.singletonList(info));
    }

    public void updateUserInfo(List<RCIMUserInfo> infos) {
        for (RCIMUserInfo it : infos) {
            cache.put(it.getId(), it);
            loading.remove(it.getId());
            dispatch(it.getId(), it);
        }
    }

    /**
     * The fetch of this user failed; a later getUserInfo asks again.
     */
    public void dispatchFail(String userId) {
        loading.remove(userId);
        dispatch(userId, null);
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    private void dispatch(String userId, RCIMUserInfo info) {
        main.post(() -> {
            for (Observer it : observers) {
                it.onUserInfo(userId, info);
            }
        });
    }
}
