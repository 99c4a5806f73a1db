/*
 * Exposes the JPush SMS SDK singleton through one object. init sets debug mode and starts the SDK
 * on the application instance. Every other method passes its arguments straight to the same
 * singleton for text or voice codes, code checks and the resend interval.
 */
package com.fenlavia.moyan.jpush

import cn.jpush.sms.SMSSDK
import cn.jpush.sms.listener.SmscheckListener
import cn.jpush.sms.listener.SmscodeListener
import com.fenlavia.moyan.App

object JSMSUtil {


    fun init(isDebug: Boolean) {
        SMSSDK.getInstance().setDebugMode(isDebug)
        SMSSDK.getInstance().initSdk(App.instance)
    }

    fun getSmsCodeAsyn(phone: String, tempId: String, listener: SmscodeListener) {
        SMSSDK.getInstance().getSmsCodeAsyn(phone,tempId,listener)
    }

    fun checkSmsCode(phone: String, tempId: String, listener: SmscheckListener) {
        SMSSDK.getInstance().checkSmsCode(phone,tempId,listener)
    }

    fun getVoiceCode(phone: String, listener: SmscodeListener) {
        SMSSDK.getInstance().getVoiceCode(phone,listener)
    }

    /**
     * language is passed through unchanged; its accepted values are set by the SMS SDK.
     */
    fun getVoiceCode(phone: String, language: Int, listener: SmscodeListener) {
        SMSSDK.getInstance().getVoiceCode(phone,language,listener)
    }

    fun setIntervalTime(intervalTime: Long) {
        SMSSDK.getInstance().setIntervalTime(intervalTime)
    }

    fun getIntervalTime(): Long = SMSSDK.getInstance().getIntervalTime()




}
