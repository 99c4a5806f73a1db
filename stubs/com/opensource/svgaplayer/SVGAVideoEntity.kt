// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only): a loaded animation file, played as a
// fixed number of frames at a fixed frame rate (the file's own format is not parsed).
package com.opensource.svgaplayer

class SVGAVideoEntity internal constructor(val source: String) {
    val FPS = 20
    val frames = 40
}
