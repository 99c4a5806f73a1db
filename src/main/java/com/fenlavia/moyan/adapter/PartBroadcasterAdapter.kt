/*
 * Renders a ranked list of broadcaster slots, each either online with an anchor or empty. Online
 * slots show the anchor's name and rose count, and offline slots show a placeholder layout. The
 * two lookup helpers scan the adapter data in order and return -1 when nothing matches.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.room.BroadcasterInfo

class PartBroadcasterAdapter : BaseQuickAdapter<BroadcasterInfo, BaseViewHolder>(R.layout.item_user_room) {

    override fun convert(holder: BaseViewHolder, item: BroadcasterInfo) {
        // The online flag picks between two layouts: online hides the no-user layout, and offline
        // hides the has-user layout.
        holder.setGone(R.id.ll_room_no_user, item.online)
        holder.setGone(R.id.rl_room_has_user, !item.online)
        // The rank comes from the list position, so the row at position 0 shows "1".
        holder.setText(R.id.tv_room_rank, (holder.adapterPosition + 1).toString())
        if (item.online) {
            holder.setText(R.id.tv_room_nickName, item.anchorInfo?.name)
            holder.setText(R.id.tv_rose_num, item.anchorInfo?.roseNum.toString())
        }
    }

    /**
     * Returns the index of the first offline slot, or -1 when every slot is online or the list is
     * empty.
     */
    fun loadOnlinePosition(): Int {
        data.forEachIndexed { index, broadcasterInfo ->
            if (!broadcasterInfo.online) {
                return index
            }
        }
        return -1
    }

    /**
     * Matches only online slots, so an offline slot whose anchor has the same uid is skipped.
     */
    fun loadPosition(uid: Int): Int {
        data.forEachIndexed { index, broadcasterInfo ->
            if (broadcasterInfo.online && broadcasterInfo.anchorInfo?.uid == uid) {
                return index
            }
        }
        return -1
    }
}
