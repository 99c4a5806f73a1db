// Stand-in for RxHttp 2.x's CacheMode (com.github.liujingxing.rxhttp, package spelled "cahce"), not served.
package rxhttp.wrapper.cahce

enum class CacheMode {
    /** Send the request; when the network fails, answer from a cached response that is still valid. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
