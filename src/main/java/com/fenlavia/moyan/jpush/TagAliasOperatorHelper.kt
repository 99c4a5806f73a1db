/*
 * Handles JPush tag, tag-check, alias and mobile-number operation results by logging them only:
 * each handler passes its action label and the message to log, which writes sequence, errorCode
 * and 成功 or 失败.
 */
package com.fenlavia.moyan.jpush

import android.content.Context
import cn.jpush.android.api.JPushMessage
import com.fenlavia.moyan.kt.loge

/**
 * 标签、别名、手机号操作结果，由 JPushReceiver 转交；errorCode 0 为成功
 */
class TagAliasOperatorHelper private constructor() {

    fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) = log("tag", jPushMessage)

    fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) = log("checkTag", jPushMessage)

    fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) = log("alias", jPushMessage)

    fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) = log("mobileNumber", jPushMessage)

    private fun log(action: String, message: JPushMessage) {
        loge(TAG, "[$action] sequence=${message.sequence} errorCode=${message.errorCode} ${if (message.errorCode == 0) "成功" else "失败"}")
    }

    companion object {
        private const val TAG = "TagAliasOperatorHelper"
        /**
         * One instance, created lazily on the first getInstance call; lazy's default mode makes
         * that creation thread-safe.
         */
        private val sInstance by lazy { TagAliasOperatorHelper() }

        @JvmStatic
        fun getInstance() = sInstance
    }
}
