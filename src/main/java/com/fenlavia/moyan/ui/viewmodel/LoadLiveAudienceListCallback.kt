/*
 * Audience list callback that receives one page response of users and does nothing with it.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.live.LiveUserBasic

/**
 * 请求 直播间 观众列表
 */
object LoadLiveAudienceListCallback : (BasePageResponse<LiveUserBasic>) -> Unit {
    override fun invoke(it: BasePageResponse<LiveUserBasic>) {

    }
}
