/*
 * Configures the shared RxHttp client once, given the Application, with persisted cookies,
 * ten-second timeouts and a disk response cache under the app's external cache directory.
 */
package com.zenreria.zdzq.util;

import android.app.Application;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.ssl.HttpsUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpSetup {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void initHttp(Application application) {
        File cookieDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        HttpsUtils.SSLParams sslConfig = HttpsUtils.getSslSocketFactory();
        // Cookies are kept in files under RxHttpCookie so they survive restarts.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieDir))
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .sslSocketFactory(sslConfig.sSLSocketFactory, sslConfig.trustManager)
                .build();
        RxHttp.init(client);
        RxHttp.setDebug(true, true);
        // The cache is capped at 100000 bytes. The network is tried first, and the cached copy is
        // read only when the request fails.
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"),
                100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // A "time" parameter is left out of the cache key, so requests that differ only in it
        // share one entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
