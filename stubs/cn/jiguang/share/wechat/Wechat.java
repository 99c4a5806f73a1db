// Stand-in for JShare (cn.jiguang.share), not served on Maven Central: the Wechat platform.
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
