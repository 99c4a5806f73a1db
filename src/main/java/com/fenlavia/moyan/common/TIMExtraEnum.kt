/*
 * String keys for extra user attributes. Each constant holds its key, which differs from the
 * constant's name in casing, and for VIPICON also in wording.
 */
package com.fenlavia.moyan.common

enum class TIMExtraEnum(val value:String) {
    /**
     * 年龄
     */
    AGE("Age"),

    /**
     * 头像框
     */
    FRAME("Frame"),

    /**
     * 座驾名字
     */
    CARNAME("CarName"),

    /**
     * 座驾动画
     */
    CARANIM("CarAnim"),

    /**
     * vip名字
     */
    VIPNAME("VipName"),

    /**
     * 认证
     */
    VERIFIED("Verified"),
    /**
     * vip图标
     */
    VIPICON("VipUrl"),

    /**
     * 背景
     */
    BG("Bg"),

    /**
     * 气泡
     */
    Bubble("Bubble"),
}
