/*
 * Wraps the JiGuang share SDK; the object's init block initializes JShareInterface with the app
 * instance on first access, so both calls below always run after initialization.
 */
package com.fenlavia.moyan.jpush

import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.ShareParams
import com.fenlavia.moyan.App

/**
 * 极光分享：platform 为 QQ.Name、QZone.Name、Wechat.Name、WechatMoments.Name
 */
object JShareUtil {

    init {
        JShareInterface.init(App.instance)
    }

    /**
     * 对应客户端是否已安装
     */
    fun isClientValid(platform: String) = JShareInterface.isClientValid(platform)

    /**
     * 分享，结果回调到 listener
     */
    fun share(platform: String, params: ShareParams, listener: PlatActionListener) =
        JShareInterface.share(platform, params, listener)
}
