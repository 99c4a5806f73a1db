// Stand-in for JAnalytics (cn.jiguang.analytics.android.api), not served on Maven Central: result of binding or detaching an account.
package cn.jiguang.analytics.android.api;

public interface AccountCallback {
    void callback(int code, String msg);
}
