/*
 * Speed-match kinds, each pairing a numeric type code with a display label.
 */
package com.fenlavia.moyan.common

enum class SpeedEnum(var type: Int, var content: String) {
    VIDEO_MATCH(101, "视频速配"),
    VOICE_MATCH(102, "语音速配"),
    NO_MATCH(103, "未速配")
}
