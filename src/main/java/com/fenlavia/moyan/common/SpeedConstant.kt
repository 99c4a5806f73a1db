/*
 * Match-mode codes: video match, voice match, and one for no matching.
 */
package com.fenlavia.moyan.common

object SpeedConstant {
    const val VIDEO_MATCH = 101

    const val VOICE_MATCH = 102

    //    非接入（未进行匹配）
    const val NO_MATCH = 103
}
