package com.fenlavia.moyan.common

/**
 * 通知页面类型常量
 */
object NotificationConstant{
    //type值定义
    const val TYPE_MAIN = 0   //首页
    /**
     * These type codes are unrelated to RtcScenesConstant: TYPE_VIDEO is 5, while
     * SCENES_VIDEO_CALL is 1.
     */
    const val TYPE_SYSTEM = 1 //系统活动页面
    const val TYPE_CHAT = 2  //私聊
    const val TYPE_FAMILY = 3 //家族
    const val TYPE_SQUARE = 4  //广场
    const val TYPE_VIDEO = 5   //视频
    const val TYPE_VOICE = 6  //语音
}
