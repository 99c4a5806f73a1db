// Stand-in for JShare (cn.jiguang.share), not served on Maven Central: a share target, known by its name (QQ.Name, Wechat.Name, ...).
package cn.jiguang.share.android.api;

public class Platform {
    private final String name;

    public Platform(String name) { this.name = name; }

    public String getName() { return name; }
}
