package com.zenreria.zdzq.util;

import android.app.Application;

import h.e_2;
import h.f.b.b;
import h.f.i.r;
import h.f.l.a;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpSetup {
    static {
        new OkHttpClient.Builder().build();
    }

    /**
     * Call this once at startup before any request. Cookies go to RxHttpCookie and the response
     * cache to RxHttpCache, both under the external cache directory.
     */
    public static void initHttp(Application application) {
        File cookieDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        a.c sslConfig = a.c();
        // The connect, read and write timeouts are each 10 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new h.f.e.a(cookieDir))
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .sslSocketFactory(sslConfig.a, sslConfig.b)
                .build();
        r.n(client);
        r.q(true, true);
        e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"),
                100000L, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");
    }
}
