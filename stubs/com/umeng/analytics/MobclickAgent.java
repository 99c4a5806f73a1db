// Stand-in for Umeng analytics (com.umeng.analytics): there is no analytics server here, so events,
// pages and errors are dropped.
package com.umeng.analytics;

import android.content.Context;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO }

    /**
     * Umeng installs its own crash handler when this is enabled, but this stub does nothing, so
     * uncaught exceptions reach whatever handler is already set.
     */
    public static void setCatchUncaughtExceptions(boolean enabled) {}

    public static void setPageCollectionMode(PageMode mode) {}

    public static void setFirstLaunchEvent(Context context, List<String> eventIds) {}

    public static void onEvent(Context context, String eventId) {}

    public static void onEvent(Context context, String eventId, String label) {}

    public static void onEvent(Context context, String eventId, Map<String, String> map) {}

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int du) {}

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {}

    public static void onPageStart(String pageName) {}

    public static void onPageEnd(String pageName) {}

    public static void onResume(Context context) {}

    public static void onPause(Context context) {}

    public static void reportError(Context context, Throwable error) {}

    public static void reportError(Context context, String error) {}

    public static void onKillProcess(Context context) {}
}
