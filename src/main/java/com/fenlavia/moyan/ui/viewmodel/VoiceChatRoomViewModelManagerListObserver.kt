/*
 * A no-op callback for manager-list results that discards whatever list it receives.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.voiceroom.RoomManagerListEntity

//管理员列表（空回调）
object VoiceChatRoomViewModelManagerListObserver : (List<RoomManagerListEntity>) -> Unit {
    override fun invoke(list: List<RoomManagerListEntity>) {
    }
}
