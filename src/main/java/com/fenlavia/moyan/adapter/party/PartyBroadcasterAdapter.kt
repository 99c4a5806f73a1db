/*
 * Renders one row per seat, numbered from its list position, and chooses its look from
 * numberStatus: 3 and 0 get fixed empty-seat icons and labels, and any other value depends on
 * whether mikeStatus is 3. The lookup helpers scan the same data list, so the indices they return
 * are adapter positions, one less than the shown seat number.
 */
package com.fenlavia.moyan.adapter.party

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.kt.isSelf

class PartyBroadcasterAdapter : BaseQuickAdapter<RoomMemberInfo, BaseViewHolder> {

    constructor() : super (R.layout.item_user_room) {
        // Taps on the seat action view reach the adapter's child click listener.
        addChildClickViewIds(R.id.action_seat)
    }

    override fun convert(holder: BaseViewHolder, item: RoomMemberInfo) {
        //当前显示座位坐标
        val currentPos = holder.absoluteAdapterPosition + 1
        // Example: the row at position 0 is labeled "1".
        holder.setText(R.id.tv_seat_number, "${currentPos}")
        when (item.numberStatus) {
            3 -> {
                //是否为封锁状态
                holder.setGone(R.id.ll_room_no_user, false)
                holder.setGone(R.id.rl_room_has_user, true)
                holder.setImageResource(R.id.iv_seat_status, R.mipmap.img_room_locked)
                holder.setText(R.id.tv_seat_status, "已封锁")
            }
            0 -> {
                //等待连麦状态
                holder.setGone(R.id.ll_room_no_user, false)
                holder.setGone(R.id.rl_room_has_user, true)
                holder.setImageResource(R.id.iv_seat_status, R.mipmap.icon_wait_talk_room)
                holder.setText(R.id.tv_seat_status, "等待连麦")
            }
            else -> {
                //是否有用户
                val hasUser = item.mikeStatus == 3
                holder.setGone(R.id.ll_room_no_user, hasUser)
                holder.setGone(R.id.rl_room_has_user, !hasUser)
                // With no partyUserBasic, 0 is passed to isSelf.
                holder.setGone(R.id.tv_room_myself, !(item.partyUserBasic?.userId ?: 0).isSelf())
                if (hasUser) {
                    //显示昵称和魅力值
                    holder.setText(R.id.tv_user_name, item.partyUserBasic?.name)
                    holder.setText(R.id.tv_rose_num, "${item.charmValue}")
                }
                //麦位是否被禁麦
                holder.setImageResource(
                    R.id.iv_seat_mike,
                    if (item.numberStatus == 2) R.mipmap.img_room_mike_forbid else R.mipmap.icon_room_voice_owner
                )
            }
        }

    }

    /**
     * Returns the first occupied index (mikeStatus 3) held by userId, or -1; seats not at
     * mikeStatus 3 are skipped even if they still carry that id.
     */
    fun loadPosition(userId: Int): Int {//获取当前用户所在麦位
        data.forEachIndexed { index, info ->
            if (info.mikeStatus == 3) {
                if (info.partyUserBasic?.userId == userId) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * Returns the first index whose mikeStatus is not 3, or -1 when every seat is occupied or the
     * list is empty.
     */
    fun loadOfflinePosition(): Int {//获取空闲麦位
        data.forEachIndexed { index, info ->
            if (info.mikeStatus != 3) {
                return index
            }
        }
        return -1
    }

    fun loadOnlineData(): MutableList<RoomMemberInfo> {//在线位置
        return data.filter { it.mikeStatus == 3 }.toMutableList()
    }

}
