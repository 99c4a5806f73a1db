/*
 * Forwards analytics and crash-reporting calls to JAnalyticsInterface, supplying App.instance as
 * the context wherever the caller does not pass one. init is the entry point: it sets debug mode
 * before initializing the SDK, then turns on crash capture and tags reporting with channelId. Each
 * of the three onCountEvent overloads builds a CountEvent and sends it through onEvent: a bare
 * event, one with a single key/value pair, or one with a whole map. identifyAccount and
 * detachAccount bind and release a user account, and their results go to the given callback.
 */
package com.fenlavia.moyan.jpush

import android.annotation.SuppressLint
import android.content.Context

import cn.jiguang.analytics.android.api.Account
import cn.jiguang.analytics.android.api.AccountCallback
import cn.jiguang.analytics.android.api.JAnalyticsInterface

import com.fenlavia.moyan.App
import com.fenlavia.moyan.kt.channelId

object JAnalyticsUtil {

    /**
     * Debug mode is set before init so it is in effect from the first SDK call; App.instance is
     * read here, so this has to run after the application instance exists.
     */
    fun init(isDebug: Boolean) {
        JAnalyticsInterface.setDebugMode(isDebug)
        JAnalyticsInterface.init(App.instance)
        initCrashHandler(App.instance)
        setChannel(App.instance, channelId)
    }

    /**
     * 初始化数据统计异常
     */
    fun initCrashHandler(context: Context) {
        JAnalyticsInterface.initCrashHandler(context)
    }

    /**
     * 停止异常捕获
     */
    fun stopCrashHandler(context: Context) {
        JAnalyticsInterface.stopCrashHandler(context)
    }

    /**
     * 设置渠道
     */
    fun setChannel(context: Context, channel: String) {
        JAnalyticsInterface.setChannel(context, channel)
    }

    /**
     * 统计页面-开始
     */
    fun onPageStart(context: Context, pageName: String) {
        JAnalyticsInterface.onPageStart(context, pageName)
    }

    /**
     * 统计页面-结束
     */
    fun onPageEnd(context: Context, pageName: String) {
        JAnalyticsInterface.onPageEnd(context, pageName)
    }

    /**
     * Shared sink for every onCountEvent overload; it accepts any Event type, not only count
     * events.
     */
    fun onEvent(context: Context, event: cn.jiguang.analytics.android.api.Event) {
        JAnalyticsInterface.onEvent(context, event)
    }

    /**
     * 统计事件-次数
     */
    fun onCountEvent(eventID: String) {
        val countEvent: cn.jiguang.analytics.android.api.CountEvent =
                cn.jiguang.analytics.android.api.CountEvent(eventID)
        onEvent(App.instance, countEvent)
    }

    /**
     * 统计事件-ID
     */
    fun onCountEvent(eventID: String, eventKey: String, eventValue: String) {
        // addKeyValue is chained on the new event, so one count is sent carrying that single pair,
        // e.g. onCountEvent("share", "type", "wx") counts share with type=wx.
        val countEvent: cn.jiguang.analytics.android.api.CountEvent =
                cn.jiguang.analytics.android.api.CountEvent(eventID).addKeyValue(
                        eventKey,
                        eventValue
                )
        onEvent(App.instance, countEvent)
    }

    /**
     * 统计事件-ID 自定义Map集合
     */
    fun onCountEvent(eventID: String, eventMap: Map<String, String>) {
        val countEvent: cn.jiguang.analytics.android.api.CountEvent =
                cn.jiguang.analytics.android.api.CountEvent(eventID).setExtMap(eventMap)
        onEvent(App.instance, countEvent)
    }

    /**
     * 设置统计数据上报的间隔
     */
    fun setAnalyticsReportPeriod(period: Int) {
        JAnalyticsInterface.setAnalyticsReportPeriod(App.instance, period)
    }

    /**
     * 登录时-绑定用户
     */
    @SuppressLint("MissingPermission")
    fun identifyAccount(account: Account, callback: AccountCallback) {
        JAnalyticsInterface.identifyAccount(App.instance, account, callback)
    }

    /**
     * 登出时候-调注销用户
     */
    @SuppressLint("MissingPermission")
    fun detachAccount(callback: AccountCallback) {
        JAnalyticsInterface.detachAccount(App.instance, callback)
    }

}
