// Stand-in for RxHttp (rxhttp.RxHttpPlugins): cache set-up of the shared OkHttpClient.
package h;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import h.f.b.b;
import h.f.i.r;
import okhttp3.Cache;

public final class e_2 {
    private static b cacheMode;
    private static Set<String> excludedCacheKeys = Collections.emptySet();

    private e_2() {
    }

    /** Gives the stored client an okhttp3.Cache of maxSize bytes in dir, and stores mode. */
    public static synchronized void h(File dir, long maxSize, b mode) {
        r.n(r.getOkHttpClient().newBuilder().cache(new Cache(dir, maxSize)).build());
        cacheMode = mode;
    }

    /** Stores the query keys left out of cache keys. */
    public static synchronized void j(String... keys) {
        excludedCacheKeys = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(keys)));
    }
}
