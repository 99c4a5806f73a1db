// Stand-in for JAnalytics (cn.jiguang.analytics.android.api), not served on Maven Central: base of the events.
package cn.jiguang.analytics.android.api;

public abstract class Event {}
