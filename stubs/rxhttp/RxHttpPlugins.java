// Stand-in for RxHttp (rxhttp.RxHttpPlugins): cache set-up of the shared OkHttpClient.
package rxhttp;

import java.io.File;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.RxHttp;
import okhttp3.Cache;

public final class RxHttpPlugins {
    private RxHttpPlugins() {
    }

    /** Gives the stored client an okhttp3.Cache of maxSize bytes in dir; OkHttp's own rules decide its use, not mode. */
    public static synchronized void setCache(File dir, long maxSize, CacheMode mode) {
        RxHttp.init(RxHttp.getOkHttpClient().newBuilder().cache(new Cache(dir, maxSize)).build());
    }

    /** Query keys to leave out of cache keys: OkHttp keys its cache by the whole URL, so they are not kept. */
    public static void setExcludeCacheKeys(String... keys) {
    }
}
