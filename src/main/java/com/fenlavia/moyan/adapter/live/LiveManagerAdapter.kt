/*
 * Binds a row in the live-room manager list, showing one LiveUserBasic with a fixed revoke-manager
 * action label, its name, avatar and optional badges.
 */
package com.fenlavia.moyan.adapter.live

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.utils.ImageLoaderUtil

@SuppressLint("SetTextI18n")
class LiveManagerAdapter : BaseQuickAdapter<LiveUserBasic,BaseViewHolder>(R.layout.item_live_manager){

    override fun convert(holder: BaseViewHolder, item: LiveUserBasic) {
        // Each row gets the same label, which means "revoke administrator".
        holder.setText(R.id.action_cancel,"撤销管理员")
        holder.setText(R.id.tv_user_name, item.name)
        // The name is restyled according to vipLevel through the showRedName extension.
        holder.getView<TextView>(R.id.tv_user_name).showRedName(item.vipLevel)
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_user_avatar), item.avatar)
        // Each badge is removed when its data is absent: unverified users get no certificate, and
        // an empty icon URL removes that icon before any load is tried on it.
        holder.setGone(R.id.iv_user_certificate, !item.verified)
        holder.setGone(R.id.iv_vip_icon, TextUtils.isEmpty(item.vipIcon))
        holder.setGone(R.id.iv_rich_icon, TextUtils.isEmpty(item.richLevelIcon))
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_vip_icon), item.vipIcon)
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_rich_icon), item.richLevelIcon)
    }

}
