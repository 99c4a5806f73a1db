/*
 * Singleton that accepts a LiveInfo result; its invoke performs no action with it.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveInfo

private object OpenLiveSuccessHandler : (LiveInfo) -> Unit {
    override fun invoke(liveInfo: LiveInfo) {

    }

}
