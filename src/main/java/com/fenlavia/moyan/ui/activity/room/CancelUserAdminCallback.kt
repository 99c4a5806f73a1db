/*
 * Revokes a user's admin role: shows a toast, sets state to false and sends the user as a JSON
 * custom message tagged 901.
 */
package com.fenlavia.moyan.ui.activity.room

import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.kt.showCenterToast

import com.blankj.utilcode.util.GsonUtils

class CancelUserAdminCallback(private val partyActivity: PartyRoomActivity) : (UserBasic) -> Unit {
    override fun invoke(userInfo: UserBasic) {
        showCenterToast("${userInfo.name}已被撤销管理员")
        // Only state differs from the grant message, which uses the same tag.
        userInfo.state = false
        partyActivity.sendCustomMsg(
            GsonUtils.toJson(
                CustomMessageInfo(
                    901,
                    userInfo
                )
            )
        )
    }
}
