// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified source module that is not in the project): the user info UserInfoUtil fills from a profile.
package com.tencent.qcloud.tim.uikit.config;

public class TIMUserInfo {
    private String name, age, avatar, userId, bg, frame, vipIcon;
    private int gender, vipLevel;
    private boolean verified, bubble;

    public void setName(String name) { this.name = name; }
    public void setAge(String age) { this.age = age; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public void setGender(int gender) { this.gender = gender; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setVerified(boolean verified) { this.verified = verified; }
    public void setBg(String bg) { this.bg = bg; }
    public void setBubble(boolean bubble) { this.bubble = bubble; }
    public void setFrame(String frame) { this.frame = frame; }
    public void setVipIcon(String vipIcon) { this.vipIcon = vipIcon; }
    public void setVipLevel(int vipLevel) { this.vipLevel = vipLevel; }
}
