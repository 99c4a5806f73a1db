// Stand-in for JShare (cn.jiguang.share), not served on Maven Central: the QQ platform.
package cn.jiguang.share.qqmodel;

public class QQ {
    public static final String Name = "QQ";
}
