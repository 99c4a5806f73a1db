// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): old-API result callback with a value.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);
    void onSuccess(T t);
}
