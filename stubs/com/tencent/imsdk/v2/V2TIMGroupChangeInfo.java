// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): group info change of a group tips element (the stand-in reports none).
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_NAME = 1, V2TIM_GROUP_INFO_CHANGE_TYPE_INTRODUCTION = 2,
            V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION = 3, V2TIM_GROUP_INFO_CHANGE_TYPE_FACE_URL = 4, V2TIM_GROUP_INFO_CHANGE_TYPE_OWNER = 5;
    public int getType() { return 0; }
    public String getValue() { return null; }
}
