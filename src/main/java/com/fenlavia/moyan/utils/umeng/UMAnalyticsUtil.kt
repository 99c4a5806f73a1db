package com.fenlavia.moyan.utils.umeng

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.kt.getChannelId

object UMAnalyticsUtil {

    fun init(isDebug: Boolean) {
        // The app key comes from resources and the channel from getChannelId(), so builds for each
        // channel report separately. Run this before any other method here.
        UMConfigure.init(
            App.context,
            App.context.getString(R.string.um_appid),
            getChannelId(),
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        // SDK logging follows the debug flag, so release builds stay quiet.
        UMConfigure.setLogEnabled(isDebug)
        // 数据分析的时候，是否加密传输
        UMConfigure.setEncryptEnabled(true)
        //是否收集异常
        MobclickAgent.setCatchUncaughtExceptions(true)
        //开启自动页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    fun setFirstLaunchEvent(eventIdList: List<String>) {
        MobclickAgent.setFirstLaunchEvent(App.context, eventIdList)
    }

    /**
     * 自定义事件
     * @param eventID 当前事件
     */
    fun onEvent(eventID: String) {
        MobclickAgent.onEvent(App.context, eventID)
    }

    /**
     * @param eventID 当前事件
     * @param eventLabel 事件标签
     */
    fun onEvent(eventID: String, eventLabel: String) {
        MobclickAgent.onEvent(App.context, eventID, eventLabel)
    }

    /**
     * 使用 Map 集合封装参数
     * @param map 要统计的参数，不支持嵌套的 Map
     * @param eventID 当前事件
     */
    fun onEvent(eventID: String, map: Map<String, String>) {
        MobclickAgent.onEvent(App.context, eventID, map)
    }

    /**
     * 通过统计带时长的事件为用户提供应用使用中各种行为和页面访问时长等信息的统计报表。
     * @param eventID 当前事件
     * @param map 要统计的参数，不支持嵌套的 Map
     * @param du 事件时长
     */
    fun onEventValue(eventID: String, map: Map<String, String>, du: Int) {
        // du is passed on unchanged as the event duration, and map values must be flat strings.
        MobclickAgent.onEventValue(App.context, eventID, map, du)
    }

    /**
     * 使用 Map 集合封装参数
     * @param map 要统计的参数，不支持嵌套的 Map
     * @param eventID 当前事件
     */
    fun onEventObject(eventID: String, map: Map<String, Any>) {
        MobclickAgent.onEventObject(App.context, eventID, map)
    }

    /**
     * 页面开始
     * @param pageName 自定义页面名
     */
    fun onPageStart(pageName: String) {
        MobclickAgent.onPageStart(pageName)
    }

    /**
     *
     *
     * 此函数调用意味着结束上一个页面的统计，开始新的页面的统计。
     * 此函数必须在 onResume() 中调用。
     *
     * 页面时长统计和 Activity 的周期不对应，页面时长的统计是以此函数的调用来开始， 并以本次调用和上次页面调用的间隔作为上一个页面的页面停留时间。
     * 本次调用传入当前的页面名称，将同时作为下次调用的上一个页面名。
     * @param context
     */
    fun onResume(context: Context) {
        // Pair every call with onPause for the same screen, or page timing is skewed.
        MobclickAgent.onResume(context)
    }

    /**
     * 页面结束
     * @param pageName 自定义页面名
     */
    fun onPageEnd(pageName: String) {
        MobclickAgent.onPageEnd(pageName)
    }

    /**
     *
     *
     * 此函数调用意味着结束上一个页面的统计。
     * 此函数需要在 onPause() （或者其他合适的地方，需要保证和相应的 onResume() 配对调用）中调用。
     * 页面时长统计的结束并不是以此次调用作为结束，页面时长是以本次调用和上次 onPageStart() 调用的间隔作为上一个页面的页面停留时间。
     * 本次调用传入当前的页面名称，将同时作为下次 onPageStart() 调用时的上一个页面名。
     *
     * 建议将此函数、onPageStart 与 onResume() 和 onPause() 函数一样，在每一个 Activity 中都调用。
     * @param context
     */
    fun onPause(context: Context) {
        MobclickAgent.onPause(context)
    }

    /**
     * 上报自定义错误
     * @param error 错误
     */
    fun reportError(error: Throwable) {
        // Uses the application context, so callers need not hold an Activity.
        MobclickAgent.reportError(App.context, error)
    }
    /**
     * 上报自定义错误
     * @param error 错误说明文字
     */
    fun reportError(error: String) {
        MobclickAgent.reportError(App.context, error)
    }

    /**
     * kill进程后,立即保存计数器数据
     */
    fun onKillProcess() {
        // Call right before the process is killed; otherwise counters not yet saved are lost.
        MobclickAgent.onKillProcess(App.context)
    }
}
