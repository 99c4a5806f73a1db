// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only): playback events of SVGAImageView.
package com.opensource.svgaplayer

interface SVGACallback {
    fun onPause()
    fun onFinished()
    fun onRepeat()
    fun onStep(frame: Int, percentage: Double)
}
