/*
 * Sets JPush debug mode first, then starts the SDK with the application instance.
 */
package com.fenlavia.moyan.jpush

import cn.jpush.android.api.JPushInterface
import com.fenlavia.moyan.App

object JPushUtil {
    fun init(isDebug: Boolean) {
        JPushInterface.setDebugMode(isDebug)
        JPushInterface.init(App.instance)
    }
}
