// Stand-in for Umeng share (com.umeng.socialize), not served on Maven Central: app keys of the platforms, unused without their SDKs.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {}

    public static void setWXFileProvider(String authority) {}

    public static void setQQZone(String appId, String appKey) {}

    public static void setQQFileProvider(String authority) {}
}
