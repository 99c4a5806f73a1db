package com.fenlavia.moyan.common

/**
 * 会话常量
 */
object TalkConstant{
    const val APP_HOME = 0//APP首页
    /**
     * Codes overlap across groups. VOICE and VIDEO_CALL are both 2, and VIDEO_DATING and
     * WATCHING_LIVE are both 5, so a value means something only together with its field.
     */
    const val VOICE = 2//语音匹配
    const val VOICE_CALL = 1//语音通话
    const val VIDEO = 1//视频匹配
    const val VIDEO_CALL = 2//视频通话
    const val VIDEO_DATING = 5//视频相亲
    const val CALL_AUTH = 3//呼叫预授权
    const val IN_LIVE = 4//直播中
    const val WATCHING_LIVE = 5//正在观看直播

    const val PK_NOT_STARTED = 0//PK状态--未开始
    const val PK_STARTED = 1//PK状态--已开始
    const val PK_COUNT_DOWN = 2//PK状态--倒计时
    const val PK_FINE = 3//PK状态--惩罚
    const val PK_OVER = 4//PK状态--结束

    //直播会话状态
    const val LIVE_SINGLE_ROOM = 1;//直播间
    const val LIVE_CONNECT_ROOM = 2;//连麦
    const val LIVE_PK_ROOM = 3;//pk
    const val LIVE_VOICE_ROOM = 4;//语音房

    //PK结果：0 平局，1 赢家，2 输家
    const val PK_RESULT_DRAW = 0
    const val PK_RESULT_WINNER = 1
    const val PK_RESULT_LOSE = 2

    const val IN_VOICE_CHAT = 6//语音房中
    const val VIDEO_MATCH_STR = "videoMatch"
    const val VOICE_MATCH_STR = "voiceMatch"
    const val VOICE_MATCH = 4//语音匹配
    const val VIDEO_MATCH = 3//视频匹配
}
