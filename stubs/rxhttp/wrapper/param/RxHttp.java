// Stand-in for RxHttp (rxhttp.wrapper.param.RxHttp): holds the OkHttpClient.
package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

public final class RxHttp {
    private static OkHttpClient client;

    private RxHttp() {
    }

    /** Stores client as the one to use. */
    public static synchronized void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Debug-log flags: this stand-in writes no request log, so it keeps none. */
    public static void setDebug(boolean debugLog, boolean segmentPrintLog) {
    }

    /** The stored client (a default one when none was stored). */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
