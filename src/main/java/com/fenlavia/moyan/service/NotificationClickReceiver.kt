/*
 * Handles notification-click broadcasts by bringing the app's top activity forward, mapping the
 * integer TYPE extra to a screen class, and starting the same intent aimed at that screen.
 */
package com.fenlavia.moyan.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.fenlavia.moyan.App
import com.fenlavia.moyan.kt.setTopApp
import com.fenlavia.moyan.ui.activity.chat.ChatSingleActivity
import com.fenlavia.moyan.ui.activity.chat.SystemMsgActivity
import com.fenlavia.moyan.ui.activity.chat.family.ChatFamilyActivity
import com.fenlavia.moyan.ui.activity.chat.group.ChatSquareActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.activity.videotalk.VideoTalkActivity
import com.fenlavia.moyan.ui.activity.voicetalk.VoiceTalkActivity

import com.blankj.utilcode.util.ActivityUtils

/**
 * 接收通知点击事件广播
 */
class NotificationClickReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Runs before routing and does nothing when there is no top activity.
        App.instance.getTopActivity()?.also { setTopApp(it) }
        // A missing extra reads as 0 and opens MainActivity; a null intent gives a null type,
        // which matches no branch.
        val type = intent?.getIntExtra(TYPE, 0)
        val clazz: Class<*>? = when (type) {
            0 -> MainActivity::class.java
            1 -> SystemMsgActivity::class.java
            2 -> ChatSingleActivity::class.java
            3 -> ChatFamilyActivity::class.java
            4 -> ChatSquareActivity::class.java
            5 -> VideoTalkActivity::class.java
            6 -> VoiceTalkActivity::class.java
            else -> null
        }
        if (null != intent && null != clazz) {
            // The received intent is retargeted in place, so all its extras travel to the opened
            // activity; unknown types such as 7 open nothing.
            intent.setClass(context, clazz)
            ActivityUtils.startActivity(intent)
        }
    }

    companion object {
        /**
         * Extra key holding the notification type; only values 0 to 6 map to a screen.
         */
        const val TYPE = "EXTRA_NOTIFICATION_TYPE"
    }

}
