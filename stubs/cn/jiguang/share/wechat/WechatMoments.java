// Stand-in for JShare (cn.jiguang.share), not served on Maven Central: the WechatMoments platform.
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
