// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): old-API friend entry (its remark).
package com.tencent.imsdk.friendship;

public class TIMFriend {
    private final String remark;

    public TIMFriend(String remark) { this.remark = remark; }

    public String getRemark() { return remark; }
}
