/*
 * Call kinds, each pairing a numeric code with a camel-case string key.
 */
package com.fenlavia.moyan.common

enum class TalkEnum(var type:Int,var content: String) {

    // 视频
    VIDEO(1,"video"),

    // 语音
    VOICE(2,"voice"),

    //视频速配
    VIDEO_MATCH(3,"videoMatch"),

    // 语音速配
    VOICE_MATCH(4,"voiceMatch"),
}
