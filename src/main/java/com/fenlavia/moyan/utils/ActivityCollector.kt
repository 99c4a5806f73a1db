/*
 * Keeps a process-wide list of live activities so other code can finish groups of them at once or
 * find the main screen. Each activity must be registered with addActivity and dropped with
 * removeActivity, because finishAll and finishExceptLogin only call finish and never remove
 * entries themselves.
 */
package com.fenlavia.moyan.utils

import android.app.Activity
import com.fenlavia.moyan.App
import com.fenlavia.moyan.ui.activity.login.LoginActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity

/**
 * activity 收集器
 */
object ActivityCollector {
    
    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        if (activities.contains(activity)) {
            activities.remove(activity)
        }
    }

    fun finishAll(exceptMain: Boolean = false) {
        val activityList = if (exceptMain) {
            // With exceptMain set, every MainActivity instance is skipped. filter builds a copy;
            // otherwise the loop walks the live list.
            activities.filter { it !is MainActivity }
        } else {
            activities
        }
        for (activity in activityList) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    fun finishExceptLogin() {
        activities.filter { it !is LoginActivity }.forEach {
            if (!it.isFinishing) {
                it.finish()
            }
        }
    }

    /**
     * Returns the first registered MainActivity. If none is registered, it falls back to
     * App.instance.topActivity, which need not be a MainActivity.
     */
    fun getMainActivity(): Activity? {
        activities.forEach {
            if (it is MainActivity) {
                return it
            }
        }
        return App.instance.topActivity
    }
}
