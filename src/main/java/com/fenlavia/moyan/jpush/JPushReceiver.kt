/*
 * Receives JPush SDK callbacks and reacts to them. Most callbacks only log their payload through
 * loge under one tag. Opening a notification starts SplashActivity, carrying the notification
 * title and text as extras under JPush key names. Notification button clicks are sorted by an
 * action extra string. Tag, alias and mobile-number results go to the TagAliasOperatorHelper
 * singleton before the base class handles them.
 */
package com.fenlavia.moyan.jpush

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.ui.activity.splash.SplashActivity

class JPushReceiver:JPushMessageReceiver() {
    /**
     * Log tag shared by every callback in this receiver.
     */
    private val TAG = "PushMessageReceiver"

    private fun processCustomMessage(context: Context, customMessage: CustomMessage){
    }
    /**
     * Logs the custom message, then passes it on to processCustomMessage with the same context.
     */
    override fun onMessage(context: Context, customMessage: CustomMessage) {
        loge(TAG, "[onMessage] $customMessage")
        processCustomMessage(context, customMessage)
    }

    /**
     * Builds an intent to SplashActivity with the tapped notification's title and content in a
     * bundle; anything thrown while doing so is caught, so a failed launch leaves the tap with no
     * effect.
     */
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        loge(TAG, "[onNotifyMessageOpened] $message")
        try {
            val msgIntent: Intent = Intent(context, SplashActivity::class.java)//打开某个Activity
            val bundle = Bundle()
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle)
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent)
            msgIntent.putExtras(bundle)
            // The receiver's context is not an Activity, so NEW_TASK is needed to start one;
            // CLEAR_TOP closes any activities above an existing SplashActivity in that task so it
            // comes to the front.
            msgIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(msgIntent)
        } catch (throwable: Throwable) {
        }
    }

    override fun onMultiActionClicked(context: Context, intent: Intent) {
        loge(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮")
        // Assumes the intent carries extras; only the action string inside them may be missing,
        // which the null check below handles by logging and returning.
        val nActionExtra: String? =
            intent.extras!!.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null")
            return
        }
        // Matches the action string against three known values; any other string falls through to
        // the undefined-button log.
        if (nActionExtra == "my_extra1") {
            loge(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一")
        } else if (nActionExtra == "my_extra2") {
            loge(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二")
        } else if (nActionExtra == "my_extra3") {
            loge(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三")
        } else {
            loge(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义")
        }
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        loge(TAG, "[onNotifyMessageArrived] $message")
    }

    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {
        loge(TAG, "[onNotifyMessageDismiss] $message")
    }

    override fun onRegister(context: Context, registrationId: String) {
        loge(TAG, "[onRegister] $registrationId")
    }

    override fun onConnected(context: Context, isConnected: Boolean) {
        loge(TAG, "[onConnected] $isConnected")
    }

    override fun onCommandResult(context: Context, cmdMessage: CmdMessage) {
        loge(TAG, "[onCommandResult] $cmdMessage")
    }

    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        // Gives the result to the shared helper first, then lets the base receiver process it; the
        // three result callbacks below keep the same order.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage)
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage)
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage)
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage)
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    override fun onNotificationSettingsCheck(context: Context, isOn: Boolean, source: Int) {
        // Unlike the callbacks above, the base class runs first and the state is logged afterward.
        super.onNotificationSettingsCheck(context, isOn, source)
        loge(TAG, "[onNotificationSettingsCheck] isOn:$isOn,source:$source")
    }
}
