// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only): loads an animation file from the assets or
// a URL on a worker thread (URL files go through SVGACache) and hands back an SVGAVideoEntity on the main
// thread; a file that cannot be read gives onError.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.opensource.svgaplayer.utils.log.SVGALogger
import java.net.URL
import java.util.concurrent.Executors

class SVGAParser private constructor() {
    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    private var context: Context? = null

    fun init(context: Context, cacheDir: String?) {
        this.context = context.applicationContext
        SVGACache.onCreate(context, SVGACache.Type.DEFAULT, cacheDir)
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion?) = load(name, callback) {
        context!!.assets.open(name).use { it.readBytes() }
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?) = load(url.toString(), callback) {
        val cached = SVGACache.cacheFile(url.toString())
        if (cached != null && cached.isFile) cached.readBytes()
        else url.openStream().use { it.readBytes() }.also { cached?.writeBytes(it) }
    }

    fun parse(assetsName: String, callback: ParseCompletion?) = decodeFromAssets(assetsName, callback)

    fun parse(url: URL, callback: ParseCompletion?) = decodeFromURL(url, callback)

    private fun load(source: String, callback: ParseCompletion?, read: () -> ByteArray) {
        worker.execute {
            val item = try {
                if (read().isEmpty()) null else SVGAVideoEntity(source)
            } catch (e: Exception) {
                if (SVGALogger.isLogEnabled()) Log.e("SVGAParser", "cannot load $source", e)
                null
            }
            main.post { if (item != null) callback?.onComplete(item) else callback?.onError() }
        }
    }

    companion object {
        private val worker = Executors.newCachedThreadPool { Thread(it, "svga-parser").apply { isDaemon = true } }
        private val main = Handler(Looper.getMainLooper())
        private val shared = SVGAParser()

        fun shareParser() = shared
    }
}
