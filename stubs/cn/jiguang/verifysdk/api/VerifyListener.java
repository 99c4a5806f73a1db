// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served on Maven Central: one-key sign-in result.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
