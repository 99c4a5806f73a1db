/*
 * Lists mic-seat entries for management, numbering each row by its position and filling in a name,
 * avatar and badges; avatar and detail taps are forwarded as child clicks.
 */
package com.fenlavia.moyan.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.room.RoomMikeInfo
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.utils.ImageLoaderUtil

class RoomMikeManageListAdapter :
    BaseQuickAdapter<RoomMikeInfo, BaseViewHolder>(R.layout.item_room_mike_manage_list) {

    init {
        addChildClickViewIds(R.id.civ_friends_avatar, R.id.action_goto_detail)
    }

    override fun convert(holder: BaseViewHolder, item: RoomMikeInfo) {
        // The seat number is the adapter position plus one, so the first row reads 1 and the
        // fourth reads 4.
        holder.setText(R.id.tv_mike_number, "${holder.adapterPosition + 1}")

        val userName = "皮城女警"
        // The name and the level 4 given to showRedName are literal values rather than fields of
        // item.
        holder.setText(R.id.tv_friends_name, userName)
        holder.getView<TextView>(R.id.tv_friends_name).showRedName(4)

        ImageLoaderUtil.loadAvatar(context, holder.getView(R.id.civ_friends_avatar), "", 1)
        // The certificate badge is made visible on every row.
        holder.setVisible(R.id.iv_user_certificate, true)
        ImageLoaderUtil.loadImgNoPlace(context, holder.getView(R.id.iv_noble_level), "")
        ImageLoaderUtil.loadImgNoPlace(context, holder.getView(R.id.iv_user_glamour), "")
    }
}
