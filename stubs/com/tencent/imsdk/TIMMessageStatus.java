// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): old-API message status; HasRevoked matches V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED.
package com.tencent.imsdk;

public enum TIMMessageStatus {
    HasRevoked(6);

    private final int status;

    TIMMessageStatus(int status) { this.status = status; }

    public int getStatus() { return status; }
}
