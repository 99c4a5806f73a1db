package com.fenlavia.moyan.utils

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/** SVGA helpers: an animation is an assets file name ("x.svga") or an http(s) URL. */
object SvgUtil {

    /** Plays source on view, loops times (0 = for ever); callBack runs when it has finished. */
    fun loadSvg(source: String?, view: SVGAImageView, loops: Int = 0, callBack: () -> Unit = {}) {
        loadSvgVideoEntity(source, view, loops, onFinished = callBack)
    }

    fun decodeFromAssets(name: String, view: SVGAImageView) = loadSvg(name, view)

    /**
     * Loads source and hands the entity to callBack, which by default plays it on view;
     * svgaCallback (or else onFinished) gets the playback events.
     */
    fun loadSvgVideoEntity(
        source: String?,
        view: SVGAImageView,
        loops: Int = 0,
        callBack: (SVGAVideoEntity) -> Unit = {
            view.setVideoItem(it)
            view.startAnimation()
        },
        svgaCallback: SVGACallback? = null,
        onFinished: () -> Unit = {}
    ) {
        if (source.isNullOrEmpty()) return
        view.loops = loops
        view.callback = svgaCallback ?: object : SimpleSvgViewCallback() {
            override fun onFinished() = onFinished()
        }
        val completion = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) = callBack(videoItem)
            override fun onError() {
                if (svgaCallback != null) svgaCallback.onFinished() else onFinished()
            }
        }
        if (source.startsWith("http")) SVGAParser.shareParser().decodeFromURL(URL(source), completion)
        else SVGAParser.shareParser().decodeFromAssets(source, completion)
    }

    /** SVGACallback with no-op methods; override what is needed. */
    open class SimpleSvgViewCallback : SVGACallback {
        override fun onPause() {}
        override fun onFinished() {}
        override fun onRepeat() {}
        override fun onStep(frame: Int, percentage: Double) {}
    }
}
