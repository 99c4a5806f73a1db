/*
 * Shows group members as rows that can be ticked, in a list that can load more pages. The map
 * checkMap, keyed by user id, holds whether each member is ticked. Each row reads its tick from
 * checkMap when it is bound, and loadCheckSize counts the ticked members.
 */
package com.fenlavia.moyan.adapter

import android.text.TextUtils
import android.widget.CheckBox
import android.widget.TextView
import androidx.collection.ArrayMap
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.group.GroupMemberInfo
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.setUserGenderStyle
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 *<p>描述：选择成员</p>
 */
class SelectMemberAdapter : BaseQuickAdapter<GroupMemberInfo, BaseViewHolder>(R.layout.item_select_member),
    LoadMoreModule {

    /**
     * Counts only the entries whose value is true, so an id that is set back to false still sits
     * in the map but is not counted: {5: true, 7: false} gives 1.
     */
    fun loadCheckSize(): Int {
        return checkMap.filter {
            it.value
        }.size
    }

    /**
     * An id that is not in the map is shown as unticked.
     */
    var checkMap = ArrayMap<Int, Boolean>()

    override fun convert(holder: BaseViewHolder, item: GroupMemberInfo) {
        holder.setGone(R.id.tv_self_state, !item.userId.isSelf())
            .setText(R.id.tv_member_name, item.name)
            .getView<CheckBox>(R.id.cb_select_present).isChecked = checkMap[item.userId] ?: false
        setUserGenderStyle(holder.getView(R.id.tv_member_gender), item.gender, item.age)

        // 头像
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_member_avatar), item.avatar)
        holder.setGone(R.id.iv_member_verified, !item.verified)
        // 会员等级
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_member_glamour), item.vipIcon)
        // TextUtils.isEmpty is true for both null and "", so members without a VIP icon have the
        // view hidden.
        holder.setGone(R.id.iv_member_glamour, TextUtils.isEmpty(item.vipIcon))
    }
}
