/*
 * Announces a user as admin: shows a toast, sets state to true and sends the user as a JSON custom
 * message tagged 901.
 */
package com.fenlavia.moyan.ui.activity.room

import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.kt.showCenterToast

import com.blankj.utilcode.util.GsonUtils

class AddUserAdminCallback(private val partyActivity: PartyRoomActivity) : (UserBasic) -> Unit {
    override fun invoke(userInfo: UserBasic) {
        showCenterToast("${userInfo.name}已被设置为管理员")
        // State is set before serializing so the message carries the new value.
        userInfo.state = true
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
