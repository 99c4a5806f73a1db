// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): a user profile (nick, face, gender 1 male / 2 female, level, custom fields).
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMUserProfile {
    private String identifier, nickName = "", faceUrl = "";
    private int gender;
    private long level;
    private final Map<String, byte[]> customInfo = new HashMap<>();

    public TIMUserProfile() {
    }

    TIMUserProfile(TIMUserProfile p) {
        identifier = p.identifier; nickName = p.nickName; faceUrl = p.faceUrl; gender = p.gender; level = p.level;
        customInfo.putAll(p.customInfo);
    }

    public String getIdentifier() { return identifier; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }
    public String getNickName() { return nickName; }
    public String getFaceUrl() { return faceUrl; }
    public int getGender() { return gender; }
    public long getLevel() { return level; }
    public Map<String, byte[]> getCustomInfo() { return customInfo; }

    // Keys as in modifySelfProfile: Tag_Profile_IM_Nick/Image/Gender/Level and Tag_Profile_Custom_<name>. Public for IMServer.
    public void set(String key, Object value) {
        String s = String.valueOf(value);
        switch (key) {
            case "Tag_Profile_IM_Nick": nickName = s; break;
            case "Tag_Profile_IM_Image": faceUrl = s; break;
            case "Tag_Profile_IM_Gender": gender = Integer.parseInt(s); break;
            case "Tag_Profile_IM_Level": level = Long.parseLong(s); break;
            default:
                if (key.startsWith("Tag_Profile_Custom_")) customInfo.put(key.substring(19), s.getBytes());
        }
    }
}
