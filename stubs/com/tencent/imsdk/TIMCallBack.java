// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): old-API result callback.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);
    void onSuccess();
}
