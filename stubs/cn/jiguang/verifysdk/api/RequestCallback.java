// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served on Maven Central: generic result callback.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
