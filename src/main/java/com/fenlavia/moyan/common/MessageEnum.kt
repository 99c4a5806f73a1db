package com.fenlavia.moyan.common

/**
 * Match on type, not ordinal: codes skip 101, 107 and 109, so ordinals do not line up with them.
 */
enum class MessageEnum(val type: Int) {
    //对话页面
    //100普通
    TALK_RECORD(100),

    //102红包
    RED_PACKET(102),

    //103真心话
    TRUTH(103),

    //104真心话选项
    TRUTH_OPTIONS(104),

    //105问候
    GREET(105),

    //106礼物
    GIFT(106),

    //108普通提示
    TIP_NORMAL(108),

    //110礼物提示
    TIP_GIFT(110),

    //111红包提示
    TIP_RED_PACKET(111),

    //112首次聊天提示
    TIP_FIRST_CHAT(112),

    //113主动搭讪
    ACCOST_USER(113),

    //114主动搭讪打开聊天室产生的消息
    ACCOST_USER_CONTENT(114),

    //151置顶
    MESSAGE_TOP(151),

    //200一键搭讪消息，系统返回的
    ACCOST_SYSTEM(200),

    //201一键搭讪之后的第一条消息内容，系统返回的
    ACCOST_CONTENT_SYSTEM(201),
}
