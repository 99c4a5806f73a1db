package com.fenlavia.moyan.common

/**
 * content is display text, and entries holding %s are format templates needing one argument. A
 * type code of 3 or 13 has no entry here.
 */
enum class NoticeEnum(val type: Int, val content: String) {
    // 礼物通知全部
    NOTICE_ALL_GIFT(1, "礼物通知全部"),

    // VIP等级提升通知全部
    NOTICE_ALL_VIP(2, "VIP等级提升通知全部"),

    //-------------- 通用通知 -------------
    //通用通知
    NOTICE_ALL_SYSTEM_REPAIR(4, "通用通知"),

    //-------------- 群通知 -------------
    //群欢迎通知
    NOTICE_GROUP_WELCOME(10, "群欢迎通知"),

    //群礼物通知
    NOTICE_GROUP_GIFT(11, "群礼物通知"),

    //群消息置顶通知
    NOTICE_GROUP_TOP(12, "群消息置顶通知"),

    //群红包通知
    NOTICE_GROUP_RED_PACKET(14, "群红包通知"),

    //-------------- 私信通知 -------------
    //匹配成功通知
    NOTICE_MATCH(20, "匹配成功通知"),

    //任务完成通知
    NOTICE_TASK_DONE(21, "任务完成通知"),

    //提醒签到通知
    NOTICE_SIGN(22, "提醒签到通知"),

    //通话时间不足XX分钟通知
    NOTICE_SHUTDOWN_CALL(24, "通话时间不足%s分钟通知"),

    //余额变动通知
    NOTICE_BALANCE_CHANGE(25, "余额变动通知"),

    //亲密度的通知
    NOTICE_INTIMACY_CHANGE(26, "亲密度的通知"),

    //座驾变更通知
    NOTICE_CAR_BARN_USE_CHANGE(27, "座驾变更通知"),

    //-------------- 其他 -------------
    //账号被封禁
    NOTICE_ACCOUNT_BANNED(28, "账号被封禁"),
    // 进入房间
    NOTICE_ENTER_ROOM(29, "%s")
}
