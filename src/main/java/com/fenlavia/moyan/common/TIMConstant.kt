package com.fenlavia.moyan.common

/**
 * 腾讯IM常量
 */
object TIMConstant{
    /**
     * The mute state is the string "1" or "0", not a Boolean or an Int.
     */
    const val IM_OPEN_DISTURB = "1"//开启IM消息免打扰
    const val IM_CLOSE_DISTURB = "0"//关闭IM消息免打扰
    const val IM_CHAT_INTERCEPT = 121009//聊天拦截异常码

    //用户扩展字段KEY
    const val KEY_FRAME = "Frame"//头像框
    const val KEY_BUBBLE = "Bubble"//气泡
    /**
     * Fields are identified by the string value, such as "IntroBg", not by the constant's name.
     */
    const val KEY_PROFILE_BG = "IntroBg"//资料页面背景
    const val KEY_STAMP = "Seal"//印章
    const val KEY_CARNAME = "CarName"//座驾
    const val KEY_CARANIM = "CarAnim"//座驾动画

    const val KEY_VERIFIED = "Verified"//是否验证真实用户
    const val KEY_VIPICON = "VipUrl"//用户会员头像
    const val KEY_VIPNAME = "VipName"//用户会员名字

    const val KEY_BG = "Bg"//背景
    const val KEY_AGE = "Age"//年龄
    const val KEY_LOCATION = "Location"//地址
}
