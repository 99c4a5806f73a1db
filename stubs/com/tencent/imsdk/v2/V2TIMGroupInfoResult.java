// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): result of a group info query.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfoResult {
    private final int resultCode;
    private final V2TIMGroupInfo groupInfo;

    V2TIMGroupInfoResult(int resultCode, V2TIMGroupInfo groupInfo) { this.resultCode = resultCode; this.groupInfo = groupInfo; }

    public int getResultCode() { return resultCode; }
    public V2TIMGroupInfo getGroupInfo() { return groupInfo; }
}
