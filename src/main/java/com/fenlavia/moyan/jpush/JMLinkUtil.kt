/*
 * Wraps the JMLinkAPI singleton. It reads the JPush AppKey from the application's manifest
 * metadata, sets debug mode and initialises the SDK with the app context, registers a response
 * handler, routes an incoming Uri, and reads back deep-link parameters. Every method delegates to
 * the same JMLinkAPI.getInstance() object.
 */
package com.fenlavia.moyan.jpush

import android.net.Uri
import cn.jiguang.jmlinksdk.api.JMLinkAPI
import cn.jiguang.jmlinksdk.api.JMLinkResponse
import com.fenlavia.moyan.App

/**
 *@description: 极光Link工具
 */
object JMLinkUtil {

    /**
     * @description 获取极光 AppKey
     */
    fun getJPushAppKey(): String {
        // Any exception raised while reading the application info or its metadata is printed and
        // turned into an empty string instead of propagating.
        return try {
            val applicationInfo = App.instance.applicationInfo
            "${applicationInfo.metaData.getString("JPUSH_APPKEY")}"
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun init(debug: Boolean) {
        //调试模式
        JMLinkAPI.getInstance().setDebugMode(debug)
        // 初始化SDK
        JMLinkAPI.getInstance().init(App.context)
    }

    fun register(response: JMLinkResponse?) {
        JMLinkAPI.getInstance().register(response)
    }

    fun routerV2(uri: Uri?) {
        //获取跳转的动作
        JMLinkAPI.getInstance().routerV2(uri)
    }

    /**
     * 获取当前深度链接带回来的所有参数
     */
    fun getParams(): Map<String, String>? {
        return JMLinkAPI.getInstance().params
    }

    /**
     * 获取深度链接带回来的对应参数
     */
    fun getParam(key: String): String? {
        return JMLinkAPI.getInstance().getParam(key)
    }
}
