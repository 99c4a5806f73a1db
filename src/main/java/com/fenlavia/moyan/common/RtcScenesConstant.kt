package com.fenlavia.moyan.common

/**
 * rtc业务类型常量，1v1语音，1v1视频，直播，语音房
 */
object RtcScenesConstant{
    /**
     * -1 lies outside the 0 to 7 scene range, so it never matches an active scene.
     */
    const val SCENES_NONE = -1   //通话已挂断/默认值
    const val SCENES_VOICE_CALL = 0   //语音通话
    const val SCENES_VIDEO_CALL = 1   //视频通话
    const val SCENES_LIVE = 2   //直播
    const val SCENES_VOICE_CHAT_ROOM = 3   //语音房
    const val SCENES_VIDEO_DATING = 4   //视频相亲房
    const val SCENES_LIVE_AUDIENCE = 5//观众端观看直播
    const val SCENES_VOICE_SPEED_MATCH = 6//语音速配
    const val SCENES_VIDEO_SPEED_MATCH = 7//视频速配
}
