/*
 * Handles a tap on the actions popup by passing the chosen item's id to handlePermissionClick with
 * false.
 */
package com.fenlavia.moyan.ui.activity.room

import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.showCenterToast

class DoMoreItemClickCallback(
    private val partyActivity: PartyRoomActivity,
    private val itemList: MutableList<ItemBean>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Rapid repeat taps only get a toast.
        if (isFastClick()) {
            showCenterToast("您的操作过于频繁，请稍后尝试")
            return
        }
        val itemBean = itemList[position]
        partyActivity.handlePermissionClick(itemBean.id, false)
    }
}
