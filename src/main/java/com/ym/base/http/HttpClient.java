package com.ym.base.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ym.base.user.RCUserClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services against the API. The server's address is the run-time setting
 * {@link #BASE_URL_KEY} (a JVM system property), by default {@link #DEFAULT_BASE_URL}; a changed
 * setting takes effect on the next create. A signed-in user's token goes along as header "token".
 * Callbacks are delivered on the main looper, as Retrofit does on a device.
 */
public class HttpClient {
    public static final String BASE_URL_KEY = "rc.api.base_url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8089/";

    private static Retrofit sRetrofit;

    public static synchronized <T> T create(Class<T> service) {
        String baseUrl = System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL);
        if (sRetrofit == null || !sRetrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        String token = RCUserClient.getToken();
                        if (!TextUtils.isEmpty(token)) {
                            request.header("token", token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return sRetrofit.create(service);
    }
}
