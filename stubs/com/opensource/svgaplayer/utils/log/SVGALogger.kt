// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only): switches the player's own error log.
package com.opensource.svgaplayer.utils.log

object SVGALogger {
    private var enabled = true

    fun setLogEnabled(logEnabled: Boolean): SVGALogger {
        enabled = logEnabled
        return this
    }

    fun isLogEnabled() = enabled
}
