// Stand-in for JShare (cn.jiguang.share), not served on Maven Central: the QZone platform.
package cn.jiguang.share.qqmodel;

public class QZone {
    public static final String Name = "QZone";
}
