// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served on Maven Central: pre-login result.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
