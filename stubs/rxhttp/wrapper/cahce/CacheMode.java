// Stand-in for RxHttp (rxhttp.wrapper.cahce.CacheMode): cache modes.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Ask the network; read the cache only when the network request fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
