/*
 * Builds the bottom popup of room actions from the authority list by appending one item per entry
 * to itemList. Clicks go to DoMoreItemClickCallback with that same list, so popup positions index
 * into it.
 */
package com.fenlavia.moyan.ui.activity.room

import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.bean.room.RoomAuthorityInfo
import com.fenlavia.moyan.kt.showBaseBottomPopup

class DoMoreCallback(
    private val authorityList: List<RoomAuthorityInfo>,
    private val partyActivity: PartyRoomActivity,
    private val itemList: MutableList<ItemBean>
) : (Boolean, Long) -> Unit {
    override fun invoke(mute: Boolean, timeSecond: Long) {
        for (power in authorityList) {
            // Ids 11 and 12 both become a toggle: mute true gives id 12 and false gives 11, so
            // [11, 5] with mute true yields [12, 5].
            if (power.functionId == 11 || power.functionId == 12) {
                val itemBean = ItemBean(
                    title = if (mute) "解除禁言" else "禁言",
                    id = if (mute) 12 else 11
                )
                itemList.add(itemBean)
            } else {
                val itemBean = ItemBean(
                    title = power.functionText, id = power.functionId
                )
                itemList.add(itemBean)
            }
        }
        showBaseBottomPopup(
            partyActivity, itemList,
            callBack = DoMoreItemClickCallback(partyActivity, itemList)
        )
    }
}
