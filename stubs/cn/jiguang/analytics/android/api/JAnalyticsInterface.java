// Stand-in for JAnalytics (cn.jiguang.analytics.android.api), not served on Maven Central. There is no analytics server: events and pages are dropped, and account calls succeed at once.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JAnalyticsInterface {
    public static void setDebugMode(boolean debug) {}

    public static void init(Context context) {}

    public static void initCrashHandler(Context context) {}

    public static void stopCrashHandler(Context context) {}

    public static void setChannel(Context context, String channel) {}

    public static void onPageStart(Context context, String pageName) {}

    public static void onPageEnd(Context context, String pageName) {}

    public static void onEvent(Context context, Event event) {}

    public static void setAnalyticsReportPeriod(Context context, int period) {}

    public static void identifyAccount(Context context, Account account, AccountCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.callback(0, "success"));
    }

    public static void detachAccount(Context context, AccountCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.callback(0, "success"));
    }
}
