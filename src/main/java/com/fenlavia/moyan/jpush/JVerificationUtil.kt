/*
 * Wraps JVerificationInterface in one object for one-tap phone login and SMS codes, with most
 * methods forwarding their arguments unchanged. The auth page look can be set two ways.
 * setCustomUIWithConfig applies a caller-built config. addCustomView, addNavControlView and
 * setDialogTheme instead each add to one shared JVerifyUIConfig.Builder and apply a fresh build of
 * it, so settings from earlier calls carry into later ones.
 */
package com.fenlavia.moyan.jpush

import android.content.Context
import android.view.View
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PreLoginListener
import cn.jiguang.verifysdk.api.RequestCallback
import cn.jiguang.verifysdk.api.VerifyListener
import com.fenlavia.moyan.App

object JVerificationUtil {
    // One builder for the auth page, so each call below adds to what earlier calls set.
    private val builder = JVerifyUIConfig.Builder()

    /**
     * Uses the application instance, so it can run before any Activity exists; debug mode is set
     * first so init runs with it.
     */
    fun init(isDebug: Boolean) {
        JVerificationInterface.setDebugMode(isDebug)
        JVerificationInterface.init(App.instance)
    }

    /**
     * Reports the init outcome to callback instead of leaving it to be polled through
     * isInitSuccess.
     */
    fun init(context: Context, callback: RequestCallback<String>) {
        JVerificationInterface.init(context, callback)
    }

    fun init(context: Context, timeOut: Int, callback: RequestCallback<String>) {
        JVerificationInterface.init(context, timeOut, callback)
    }

    fun isInitSuccess(): Boolean {
        return JVerificationInterface.isInitSuccess()
    }

    fun checkVerifyEnable(context: Context): Boolean {
        return JVerificationInterface.checkVerifyEnable(context)
    }

    fun getToken(context: Context, timeOut: Int, listener: VerifyListener) {
        JVerificationInterface.getToken(context, timeOut, listener)
    }

    fun preLogin(context: Context, timeOut: Int, listener: PreLoginListener) {
        JVerificationInterface.preLogin(context, timeOut, listener)
    }

    fun clearPreLoginCache() {
        JVerificationInterface.clearPreLoginCache()
    }

    fun loginAuth(context: Context, settings: LoginSettings, listener: VerifyListener) {
        JVerificationInterface.loginAuth(context, settings, listener)
    }

    fun loginAuth(
        context: Context,
        autoFinish: Boolean,
        listener: VerifyListener,
        authPageEventListener: AuthPageEventListener
    ) {
        JVerificationInterface.loginAuth(context, autoFinish, listener, authPageEventListener)
    }

    fun loginAuth(context: Context, autoFinish: Boolean, listener: VerifyListener) {
        JVerificationInterface.loginAuth(context, autoFinish, listener)
    }

    fun dismissLoginAuthActivity(
        needCloseAnim: Boolean,
        callback: RequestCallback<String>
    ) {
        JVerificationInterface.dismissLoginAuthActivity(needCloseAnim, callback)
    }

    fun dismissLoginAuthActivity() {
        JVerificationInterface.dismissLoginAuthActivity()
    }

    /**
     * Does not touch the shared builder, so a later builder-based call applies the builder's
     * settings in place of this config.
     */
    fun setCustomUIWithConfig(uiConfig: JVerifyUIConfig) {
        JVerificationInterface.setCustomUIWithConfig(uiConfig)
    }

    /**
     * Views accumulate: calling this twice leaves both views in the builder, and since the object
     * lives for the process, they are part of every later builder-based config.
     */
    fun addCustomView(view: View, finishFlag: Boolean, callback: JVerifyUIClickCallback) {
        builder.addCustomView(view, finishFlag, callback)
        JVerificationInterface.setCustomUIWithConfig(builder.build())
    }

    fun addNavControlView(view: View, callback: JVerifyUIClickCallback) {
        builder.addNavControlView(view, callback)
        JVerificationInterface.setCustomUIWithConfig(builder.build())
    }

    fun getSmsCode(
        context: Context,
        phoneNum: String,
        signId: String,
        tempId: String,
        listener: RequestCallback<String>
    ) {
        JVerificationInterface.getSmsCode(context, phoneNum, signId, tempId, listener)
    }

    fun setSmsIntervalTime(intervalTime: Long) {
        JVerificationInterface.setSmsIntervalTime(intervalTime)
    }

    fun setDialogTheme(
        dialogWidth: Int,
        dialogHeight: Int,
        offsetX: Int,
        offsetY: Int,
        isBottom: Boolean
    ) {
        // Dialog size, offset and bottom placement stay in the shared builder, so they also appear
        // in the config applied by later addCustomView or addNavControlView calls.
        builder.setDialogTheme(dialogWidth, dialogHeight, offsetX, offsetY, isBottom)
        JVerificationInterface.setCustomUIWithConfig(builder.build())
    }

    /**
     * ********* 设置竖屏和横屏样式 **********
     */
    fun setCustomUIWithConfig(
        uiConfigPortrait: JVerifyUIConfig,
        uiConfigLandscape: JVerifyUIConfig
    ) {
        // Gives portrait and landscape separate configs; like the one-config overload, it bypasses
        // the shared builder.
        JVerificationInterface.setCustomUIWithConfig(uiConfigPortrait, uiConfigLandscape)
    }
}
