package com.fenlavia.moyan.bean.chat

/**
 * The record of a finished call (custom message 100); duration in ms, initiative when I called.
 */
data class TalkRecordInfo(
    var content: String = "",
    var duration: Long = 0,
    var video: Boolean = false,
    var initiative: Boolean = false
) {
    fun isVideo() = video
}
