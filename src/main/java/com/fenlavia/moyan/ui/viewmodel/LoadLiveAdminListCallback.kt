/*
 * Admin list callback that takes the list and does nothing with it.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveUserBasic

/**
 * 请求 直播间 管理列表
 */
object LoadLiveAdminListCallback : (List<LiveUserBasic>) -> Unit {
    override fun invoke(it: List<LiveUserBasic>) {

    }
}
