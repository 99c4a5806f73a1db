/*
 * Binds group members into item_member rows, filling each row from a user profile looked up by the
 * member's userID rather than from the member object itself. Each bind tags the row with that
 * userID, and the profile callback only writes to the row if the tag still matches.
 */
package com.fenlavia.moyan.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.fenlavia.moyan.R
import com.fenlavia.moyan.kt.queryTIMUserProfile
import com.fenlavia.moyan.kt.setUserGenderStyle
import com.fenlavia.moyan.utils.ImageLoaderUtil

class MemberAdapter : BaseQuickAdapter<V2TIMGroupMemberFullInfo, BaseViewHolder>(R.layout.item_member) {

    override fun convert(holder: BaseViewHolder, item: V2TIMGroupMemberFullInfo) {
        // The tag records which member this row was last bound to, so a later profile callback can
        // tell whether the row still belongs to the same member.
        holder.itemView.setTag(R.id.tv_member_name, item.userID)
        queryTIMUserProfile(item.userID) {
            // If the row has been recycled and rebound to another member before the callback runs,
            // that result is dropped so it can't overwrite the newer member's row.
            if (holder.itemView.getTag(R.id.tv_member_name) != item.userID) return@queryTIMUserProfile
            // When the profile is null, nothing is set and the row keeps whatever it showed
            // before.
            it?.apply {
                holder.setText(R.id.tv_member_name, name)
                setUserGenderStyle(holder.getView(R.id.tv_member_gender), gender, age)
                // The avatar comes from the member's faceUrl, while the other fields come from the
                // queried profile.
                ImageLoaderUtil.loadAvatar(holder.getView<ImageView>(R.id.civ_member_avatar), item.faceUrl)
                holder.setVisible(R.id.iv_member_verified, verified)
                ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_member_glamour), vipIcon)
                holder.setGone(R.id.iv_member_glamour, TextUtils.isEmpty(vipIcon))
            }
        }

    }
}
