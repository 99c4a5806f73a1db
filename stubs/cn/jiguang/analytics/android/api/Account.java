// Stand-in for JAnalytics (cn.jiguang.analytics.android.api), not served on Maven Central: the signed-in account.
package cn.jiguang.analytics.android.api;

public class Account {}
