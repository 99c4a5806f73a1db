/*
 * Holds the key names for custom profile fields read by UserInfoUtil, plus one integer code for
 * chat.
 */
package com.tencent.qcloud.tim.uikit.utils;

/**
 * 文件名：TIMConstant<br>
 * 功能描述：im常量<br>
 */
public class TIMConstant {

    /**
     * The key strings must match the keys in the profile's custom info map exactly, or lookups
     * return null.
     */
    public static final String KEY_AGE = "Age";
    public static final String KEY_VERIFIED = "Verified";
    public static final String KEY_FRAME = "Frame";
    public static final String KEY_BG = "Bg";
    public static final String KEY_VIPNAME = "VipName";
    public static final String KEY_VIPICON = "VipUrl";
    public static final String KEY_CARNAME = "CarName";
    public static final String KEY_CARANIM = "CarAnim";
    public static final String KEY_BUBBLE  = "Bubble";

    public static final int IM_CHAT_INTERCEPT = 121009;



}
