// Stand-in for RxHttp 2.x's coroutine API (com.github.liujingxing.rxhttp), not served: each await() sends a
// fresh request; retry, startDelay, async and tryAwait wrap it.
package rxhttp

import com.fenlavia.moyan.net.ResponseParser
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import okhttp3.Response
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.TypeParser
import java.io.IOException

class IAwait<T>(private val block: suspend () -> T) {
    suspend fun await(): T = block()
}

fun <T> RxHttp.toParser(parser: TypeParser<T>): IAwait<T> = IAwait { RxHttpPlugins.execute(buildRequest(), parser) }

inline fun <reified T> RxHttp.toResponse(): IAwait<T> = toParser(object : ResponseParser<T>() {})

/** Reads the whole body as T, without the envelope. */
inline fun <reified T> RxHttp.toClass(): IAwait<T> = toParser(object : TypeParser<T>() {
    override fun onParse(response: Response): T {
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.message}")
        return Gson().fromJson(response.body!!.string(), type)
    }
})

suspend inline fun <reified T> RxHttp.await(): T = toClass<T>().await()

/** Tries again up to [times] more times, [period] ms apart, while [test] (if given) accepts the error. */
fun <T> IAwait<T>.retry(times: Long = Long.MAX_VALUE, period: Long = 0, test: (suspend (Throwable) -> Boolean)? = null) =
    IAwait { awaitRetrying(times, period, test) }

private suspend fun <T> IAwait<T>.awaitRetrying(left: Long, period: Long, test: (suspend (Throwable) -> Boolean)?): T =
    try {
        await()
    } catch (e: Throwable) {
        if (e is CancellationException || left <= 0 || test?.invoke(e) == false) throw e
        delay(period)
        awaitRetrying(left - 1, period, test)
    }

fun <T> IAwait<T>.startDelay(ms: Long) = IAwait { delay(ms); await() }

fun <T> IAwait<T>.async(scope: CoroutineScope): Deferred<T> = scope.async(SupervisorJob(scope.coroutineContext[Job])) { await() }

/** Null instead of an error. */
suspend fun <T> IAwait<T>.tryAwait(): T? = try {
    await()
} catch (e: Exception) {
    if (e is CancellationException) throw e
    null
}
