// Stand-in for the Tencent IM SDK (com.tencent.imsdk, needs native libraries that cannot load on the JVM): base of the message elements.
package com.tencent.imsdk.v2;

public class V2TIMElem {
    public static class V2ProgressInfo {
    }
}
