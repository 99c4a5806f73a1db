/*
 * Checks and requests permission to draw over other apps. requestOverlayPermission opens a
 * settings screen under REQUEST_CODE. The host activity must forward its result to
 * onActivityResult, which reads the permission again and reports it through the callback. Below
 * API 23 the permission counts as granted and no screen is opened.
 */
package com.fenlavia.moyan.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.fenlavia.moyan.App
import com.blankj.utilcode.util.RomUtils

class WindowPermissionCheck {

    companion object {
        const val REQUEST_CODE: Int = 8888

        val newInstance: WindowPermissionCheck by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WindowPermissionCheck()
        }
    }

    fun checkPermission(): Boolean {
        var result = true
        if (Build.VERSION.SDK_INT >= 23) {
            // Settings.canDrawOverlays exists only from API 23, hence the guard; older versions
            // get true.
            if (!Settings.canDrawOverlays(App.context))
                result = false
        }
        return result
    }

    fun onActivityResult(activity: Activity, requestCode: Int, back: (result: Boolean) -> Unit) {
        // Results with any other request code are ignored, and the callback is not invoked.
        if (requestCode == REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(activity)) {
                    back.invoke(false)
                } else {
                    back.invoke(true)
                }
            } else {
                back.invoke(true);
            }
        }
    }

    fun requestOverlayPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            // When RomUtils.isMeizu() is true, a device-specific security screen is started instead of the
            // platform overlay settings. Both use REQUEST_CODE so onActivityResult handles either.
            if (RomUtils.isMeizu()) {
                val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
                intent.putExtra("packageName", activity.packageName)
                activity.startActivityForResult(intent, REQUEST_CODE)
            } else {
                activity.startActivityForResult(
                        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + activity.packageName)), REQUEST_CODE)
            }
        }
    }

}
