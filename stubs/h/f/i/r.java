// Stand-in for RxHttp (rxhttp.wrapper.param / RxHttpPlugins): holds the OkHttpClient.
package h.f.i;

import okhttp3.OkHttpClient;

public final class r {
    private static OkHttpClient client;

    private r() {
    }

    /** Stores client as the one to use. */
    public static synchronized void n(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Debug-log flags: this stand-in writes no request log, so it keeps none. */
    public static void q(boolean debugLog, boolean segmentPrintLog) {
    }

    /** The stored client (a default one when none was stored). */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
