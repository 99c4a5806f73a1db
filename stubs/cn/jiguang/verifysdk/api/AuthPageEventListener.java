// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served on Maven Central: events of the sign-in page.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
