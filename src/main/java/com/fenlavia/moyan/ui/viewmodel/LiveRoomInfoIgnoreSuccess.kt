/*
 * Success handler that does nothing with the LiveInfo it receives.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveInfo

private object LiveRoomInfoIgnoreSuccess : (LiveInfo) -> Unit {
    override fun invoke(liveInfo: LiveInfo) {
    }
}
