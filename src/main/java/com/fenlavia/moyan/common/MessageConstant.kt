package com.fenlavia.moyan.common

/**
 * Codes are grouped by feature, not by value, so the list is unsorted. Bands include 100s, 300s,
 * 900s, 1000s, 2000s, 3000s and 60001 to 60003, but some codes sit outside their section's band,
 * such as 151, 102 and 200. Search the whole object before adding a code, since a repeated value
 * cannot be told apart from the first. -1 lies below every other code here.
 */
object MessageConstant {
    //未知
    const val MESSAGE_TYPE_UNKNOWN = -1
    //API MSG
    //聊天记录消息
    const val TALK_RECORD = 100
    //纯文本消息
    const val TIP_NORMAL = 108
    //红包消息
    const val TIP_RED_PACKET = 111
    //首次发起聊天
    const val TIP_FIRST_CHAT = 112

    //1v1 IM
    //单聊消息
    const val V108_PM_NORMAL = 300
    //聊天会话置顶
    const val MESSAGE_TOP = 151
    //聊天消息
    const val V108_CHAT_UP = 301
    //礼物消息
    const val V108_GIFT = 302
    //大冒险消息
    const val V108_TRUTH = 303
    //Cupid消息
    const val V108_CUPID = 304
    //赠送礼物红包消息
    const val V20_RED_ENVELOPE = 308

    //房间 IM
    //派对房进入消息
    const val PARTY_WELCOME_MSG = 900
    //派对房系统消息
    const val PARTY_ADMIN_MSG = 901
    //派对房礼物消息
    const val PARTY_GIFT_MSG = 902
    //语音直播
    //直播房间信息定义消息
    const val LIVE_DEFINE_MSG = 903

    //密令
    const val LIVE_SEAL_MSG = 904
    //直播礼物消息
    const val LIVE_GIFT_MSG = 905
    //直播@消息
    const val LIVE_AT_MSG = 906

    //语音直播聊天室 IM
    //语音直播聊天室房间信息定义消息
    const val VOICE_CHAT_ROOM_DEFINE_MSG = 3001
    //语音直播聊天室密令
    const val VOICE_CHAT_ROOM_SEAL_MSG = 3002
    //语音直播聊天室礼物消息
    const val VOICE_CHAT_ROOM_GIFT_MSG = 3003
    //语音直播聊天室@消息
    const val VOICE_CHAT_ROOM_AT_MSG = 3004

    //插件返回IM消息
    const val V108_GROUP_MARK = 601
    //语音直播聊天室邀请消息
    const val V108_VOICE_CHAT_ROOM_INVITE = 60002
    //新搭讪功能广播消息
    const val ACCOST_SYSTEM = 200
    //后台新搭讪资源位置配置信息
    const val NEW_ACCOST_PRESENT_MESSAGE = 202
    //群采访
    const val V201_GROUP_GUESSING_MSG = 2000
    //每日一潘
    const val V201_GROUP_POINT_MSG = 2001
    //弹幕采集图片消息
    const val V201_GROUP_COLLECT_FACE = 2004
    //群聊礼物
    const val GROUP_GIFT_MESSAGE = 204
    //真心话广播消息
    const val V202_REAL_MESSAGE = 2005
    //直播间开启消息
    const val TYPE_LIVE_OPEN = 2006

    //1V1 潘多拉
    //新表白消息
    const val V201_NEW_DYNAMIC = 1005
    //1v1 采访
    const val V201_GUESSING_MSG = 1000
    //1v1 每日一潘
    const val V201_POINT_MSG = 1001
    //1v1 公会聊天收拢
    const val V201_COLLECT_FACE = 1004
    //1v1 招募红包
    const val V201_RECRUIT_RED_PACKET = 1002
    //1v1 专属红包
    const val V201_EXCLUSIVE_RED_PACKET = 1003
    //群红包消息
    const val GROUP_RED_PACKET = 102
    //邀请加入家族系统消息
    const val V108_FAMILY_INVITE = 351
    //创建家族消息
    const val V201_FAMILY_CREATE = 352
    //进群欢迎语
    const val V108_GROUP_WELCOME = 350
    //直播邀请消息
    const val V108_LIVE_INVITE = 60001
    //群聊语音直播聊天室邀请消息
    const val V108_GROUP_VOICE_CHAT_ROOM_INVITE = 60003
}
