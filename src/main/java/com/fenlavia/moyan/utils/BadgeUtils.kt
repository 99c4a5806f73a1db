package com.fenlavia.moyan.utils

import android.content.Context
import android.content.Intent

/**
 * Unread count on the launcher icon, through the badge broadcast that launchers supporting it
 * listen to.
 */
object BadgeUtils {
    fun setCount(count: Int, context: Context) {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        context.sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE")
            .putExtra("badge_count", count)
            .putExtra("badge_count_package_name", context.packageName)
            .putExtra("badge_count_class_name", launcher.className))
    }
}
