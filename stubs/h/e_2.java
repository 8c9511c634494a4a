// Stand-in for RxHttp (rxhttp.RxHttpPlugins): cache set-up of the shared OkHttpClient.
package h;

import java.io.File;

import h.f.b.b;
import h.f.i.r;
import okhttp3.Cache;

public final class e_2 {
    private e_2() {
    }

    /** Gives the stored client an okhttp3.Cache of maxSize bytes in dir; OkHttp's own rules decide its use, not mode. */
    public static synchronized void h(File dir, long maxSize, b mode) {
        r.n(r.getOkHttpClient().newBuilder().cache(new Cache(dir, maxSize)).build());
    }

    /** Query keys to leave out of cache keys: OkHttp keys its cache by the whole URL, so they are not kept. */
    public static void j(String... keys) {
    }
}
