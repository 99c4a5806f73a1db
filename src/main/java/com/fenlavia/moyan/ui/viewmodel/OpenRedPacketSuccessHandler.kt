/*
 * Singleton that takes the decoded LiveOpenRedPacketData; its invoke performs no action with it.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveOpenRedPacketData

private object OpenRedPacketSuccessHandler : (LiveOpenRedPacketData) -> Unit {
    override fun invoke(info: LiveOpenRedPacketData) {

    }

}
