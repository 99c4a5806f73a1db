// Stand-in for Umeng share (com.umeng.socialize), not served on Maven Central: sign-in options.
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) { return this; }
}
