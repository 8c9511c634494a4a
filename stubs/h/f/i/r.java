// Stand-in for RxHttp (rxhttp.wrapper.param / RxHttpPlugins): holds the OkHttpClient and debug flags.
package h.f.i;

import okhttp3.OkHttpClient;

public final class r {
    private static OkHttpClient client;
    private static boolean debug;
    private static boolean segmentPrint;

    private r() {
    }

    /** Stores client as the one to use. */
    public static synchronized void n(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Stores the debug-log flags. */
    public static synchronized void q(boolean debugLog, boolean segmentPrintLog) {
        debug = debugLog;
        segmentPrint = segmentPrintLog;
    }

    /** The stored client (a default one when none was stored). */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
