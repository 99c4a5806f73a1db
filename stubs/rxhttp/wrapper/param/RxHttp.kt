// Stand-in for RxHttp 2.x (com.github.liujingxing.rxhttp), JitPack only, not served: builds the request from the
// added params (query for get, JSON body for postJson, form body for postForm); RxHttpPlugins sends it over OkHttp.
package rxhttp.wrapper.param

import com.fenlavia.moyan.net.NetUrl
import com.fenlavia.moyan.net.ResponseParser
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.IAwait
import rxhttp.toParser

class RxHttp private constructor(private val method: String, private val path: String) {
    private val params = LinkedHashMap<String, Any?>()
    private var roomDomain = false

    fun add(key: String, value: Any?) = apply { params[key] = value }
    fun addAll(map: Map<out String?, *>?) = apply { map?.forEach { (k, v) -> if (k != null) params[k] = v } }
    fun addAll(json: String) = apply { JsonParser.parseString(json).asJsonObject.entrySet().forEach { params[it.key] = it.value } }
    fun addAll(bean: Any?) = apply { bean?.let { addAll(Gson().toJson(it)) } }
    fun addJsonElement(key: String, json: String) = add(key, JsonParser.parseString(json))
    fun setDomainToBaseUrlRoomIfAbsent() = apply { roomDomain = true }

    internal fun buildRequest(): Request {
        val url = if (path.startsWith("http")) path else (if (roomDomain) NetUrl.BASE_URL_ROOM else NetUrl.BASE_URL) + path
        fun text(v: Any) = (v as? JsonPrimitive)?.asString ?: v.toString()
        return when (method) {
            "GET" -> Request.Builder().url(url.toHttpUrl().newBuilder().apply {
                params.forEach { (k, v) -> if (v != null) addQueryParameter(k, text(v)) }
            }.build())
            "JSON" -> Request.Builder().url(url).post(Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType()))
            else -> Request.Builder().url(url).post(FormBody.Builder().apply {
                params.forEach { (k, v) -> if (v != null) add(k, text(v)) }
            }.build())
        }.build()
    }

    companion object {
        private fun format(url: String, args: Array<out Any?>) = if (args.isEmpty()) url else url.format(*args)
        @JvmStatic fun get(url: String, vararg formatArgs: Any?) = RxHttp("GET", format(url, formatArgs))
        @JvmStatic fun postJson(url: String, vararg formatArgs: Any?) = RxHttp("JSON", format(url, formatArgs))
        @JvmStatic fun postForm(url: String, vararg formatArgs: Any?) = RxHttp("FORM", format(url, formatArgs))
    }
}

/** The shortcut RxHttp generates for the app's @Parser ResponseParser: reads the {code,message,data} envelope. */
inline fun <reified T> RxHttp.toResponse(): IAwait<T> = toParser(object : ResponseParser<T>() {})
