/*
 * Turns an IM SDK user profile into a TIMUserInfo. Standard fields are copied directly, and custom
 * fields are read as raw byte arrays from the profile's custom info map, with a default used when
 * a key is missing.
 */
package com.tencent.qcloud.tim.uikit.utils;

import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.config.TIMUserInfo;

import java.util.Map;

public class UserInfoUtil {
    public static TIMUserInfo loadUserInfo(TIMUserProfile profile){
        // Map values are raw bytes; each new String(...) below decodes them with the platform
        // default charset.
        Map<String, byte[]> map = profile.getCustomInfo();
        byte[] bytesAge = map.get(TIMConstant.KEY_AGE);
        byte[] bytesVerified = map.get(TIMConstant.KEY_VERIFIED);
        byte[] bytesFrame = map.get(TIMConstant.KEY_FRAME);
        byte[] bytesVipIcon = map.get(TIMConstant.KEY_VIPICON);
        byte[] bytesBg = map.get(TIMConstant.KEY_BG);
        byte[] bytesBubble = map.get(TIMConstant.KEY_BUBBLE);

        TIMUserInfo userInfo = new TIMUserInfo();
        userInfo.setName(profile.getNickName());
        // A missing age becomes "0", and a missing background, frame or VIP icon becomes "".
        userInfo.setAge(bytesAge == null ? "0" : new String(bytesAge));
        userInfo.setAvatar(profile.getFaceUrl());
        userInfo.setGender(profile.getGender());
        userInfo.setUserId(profile.getIdentifier());
        // parseBoolean is true only for "true" in any letter case, so "1" or "yes" gives false, as
        // does a missing key.
        userInfo.setVerified(bytesVerified != null && Boolean.parseBoolean(new String(bytesVerified)));
        userInfo.setBg(bytesBg == null ? "" :new String(bytesBg));
        userInfo.setBubble(bytesBubble != null && Boolean.parseBoolean(new String(bytesBubble)));
        userInfo.setFrame(bytesFrame == null ? "" : new String(bytesFrame));
        userInfo.setVipIcon(bytesVipIcon == null ? "" : new String(bytesVipIcon));
        // The cast to int keeps only the low 32 bits of the level.
        userInfo.setVipLevel((int) profile.getLevel());
        return userInfo;
    }
}
