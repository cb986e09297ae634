package com.tordatec.ui.home;

import com.tordatec.bean.HomeBannerBean;
import com.tordatec.http.HomeApiService;
import com.ym.base.http.BaseBean;
import com.ym.base.http.HttpCallback;
import com.ym.base.http.HttpClient;
import com.ym.base.http.RCResponse;
import com.ym.base.tools.json.JsonUtil;
import com.ym.base.tools.sp.SPManager;

public class HomeModuleManager {
    public static final String START_UP_SPLASH = "start_up_splash";
    private static final HomeModuleManager INSTANCE = new HomeModuleManager();

    public static HomeModuleManager get() {
        return INSTANCE;
    }

    /**
     * Fetches the ad at position key. The splash ad is cached as "banner_splash" in SP "common" for
     * the next launch; no ad clears the cache, a failed fetch keeps it.
     */
    public void getBanner(final String key) {
        HttpClient.create(HomeApiService.class).getBanner(key).enqueue(new HttpCallback<HomeBannerBean>() {
            @Override
            public void onSuccess(BaseBean<HomeBannerBean> response, RCResponse rcResponse) {
                if (START_UP_SPLASH.equals(key)) {
                    HomeBannerBean banner = response.getData();
                    SPManager.Companion.get("common").editor()
                            .putString("banner_splash", banner == null ? "" : JsonUtil.toJsonString(banner)).commit();
                }
            }
        });
    }
}
