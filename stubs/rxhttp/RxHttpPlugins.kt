// Stand-in for RxHttp 2.x's RxHttpPlugins (com.github.liujingxing.rxhttp), not served: holds the OkHttpClient,
// sends requests with it, logs when debug is on, and keeps the REQUEST_NETWORK_FAILED_READ_CACHE file cache.
package rxhttp

import android.util.Log
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.parse.TypeParser
import java.io.File
import java.io.IOException

object RxHttpPlugins {
    private var client: OkHttpClient? = null
    private var debug = false
    private var cacheDir: File? = null
    private var cacheMaxSize = 0L
    private var cacheValidTime = 0L

    @JvmStatic
    fun init(okHttpClient: OkHttpClient) = apply { client = okHttpClient }

    /**
     * segmentPrint is ignored here, while RxHttp uses it to split long log output into parts.
     */
    fun setDebug(debug: Boolean, segmentPrint: Boolean = false) = apply { this.debug = debug }

    /**
     * The cache mode is ignored, and every request behaves as REQUEST_NETWORK_FAILED_READ_CACHE.
     * RxHttp follows the mode given, such as using only the network or reading the cache first.
     */
    fun setCache(directory: File, maxSize: Long, cacheMode: CacheMode, cacheValidTime: Long) = apply {
        cacheDir = directory
        cacheMaxSize = maxSize
        this.cacheValidTime = cacheValidTime
    }

    internal suspend fun <T> execute(request: Request, parser: TypeParser<T>): T = suspendCancellableCoroutine { cont ->
        val call = (client ?: OkHttpClient().also { client = it }).newCall(request)
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resumeWith(runCatching { parser.onParse(readCache(request) ?: throw e) })
            }

            override fun onResponse(call: Call, response: Response) {
                cont.resumeWith(runCatching { parser.onParse(store(request, response)) })
            }
        })
    }

    private fun cacheFile(request: Request) = cacheDir?.let {
        val body = Buffer().also { b -> request.body?.writeTo(b) }.readUtf8()
        File(it, Buffer().writeUtf8(request.method + request.url + body).md5().hex())
    }

    private fun store(request: Request, response: Response): Response {
        val type = response.body?.contentType()
        val bytes = response.body?.bytes() ?: ByteArray(0)
        if (debug) Log.d("RxHttp", "${request.method} ${request.url} -> ${response.code} ${String(bytes)}")
        if (response.isSuccessful) cacheFile(request)?.let { file ->
            file.parentFile?.mkdirs()
            file.writeBytes(bytes)
            var sum = 0L
            // other requests write here meanwhile: sort on each file's time read once, not re-read while sorting
            file.parentFile?.listFiles()?.map { it to it.lastModified() }?.sortedByDescending { it.second }
                ?.forEach { (f, _) -> sum += f.length(); if (sum > cacheMaxSize) f.delete() }
        }
        return response.newBuilder().body(bytes.toResponseBody(type)).build()
    }

    private fun readCache(request: Request): Response? = cacheFile(request)
        ?.takeIf { it.exists() && System.currentTimeMillis() - it.lastModified() <= cacheValidTime }
        ?.let {
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(it.readBytes().toResponseBody()).build()
        }
}
