/*
 * Groups three compile-time string constants, each a distinct lowercase word used as a tag.
 */
package com.fenlavia.moyan.utils.player

object Tag {
    /**
     * 小窗口tag
     */
    const val PIP = "pip"

    /**
     * 列表tag
     */
    const val LIST = "list"


    /**
     * 无缝播放tag
     */
    const val SEAMLESS = "seamless"
}
