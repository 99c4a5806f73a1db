// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): a user's full profile, taken from the profile kept by IMServer.
package com.tencent.imsdk.v2;

import java.util.HashMap;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    int gender, level;
    final HashMap<String, byte[]> customInfo = new HashMap<>();

    public int getGender() { return gender; }
    public int getLevel() { return level; }
    public HashMap<String, byte[]> getCustomInfo() { return customInfo; }
}
