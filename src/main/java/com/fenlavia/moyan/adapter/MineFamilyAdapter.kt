/*
 * Pages through my families with two view types: a create page for the placeholder entry and a
 * family page for each real one. Each family page builds its own member strip when bound, with an
 * invitation cell whose click calls clickInvitationFamily; other clicks reach the host as child
 * clicks.
 */
package com.fenlavia.moyan.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.bean.family.FamilyMemberInfo
import com.fenlavia.moyan.kt.formatCoin
import com.fenlavia.moyan.kt.isFamilyOwner
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 家族大厅顶部“我的家族”翻页：每个家族一页，成员头像后跟一个邀请格子（点击回调 clickInvitationFamily）；
 * familyId 为 0 的是“创建家族”页
 */
class MineFamilyAdapter(private val clickInvitationFamily: (FamilyInfo) -> Unit = {}) :
    BaseQuickAdapter<FamilyInfo, BaseViewHolder>(R.layout.layout_mine_family) {

    init {
        // These ids reach the host's child-click listener for either page type.
        addChildClickViewIds(R.id.action_create_family, R.id.action_enter_family, R.id.cl_family_container)
    }

    // familyId 0 maps to type 1, the create page; every other id maps to type 0.
    override fun getDefItemViewType(position: Int) = if (data[position].familyId == 0) 1 else 0

    // The constructor's layout is only a default; this chooses the layout for each type.
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, if (viewType == 1) R.layout.layout_family_create else R.layout.layout_mine_family)

    override fun convert(holder: BaseViewHolder, item: FamilyInfo) {
        // The create layout has none of the family views below, so it returns after its one text;
        // canCreateCount 2 shows "您还可以创建或加入2个家族".
        if (item.familyId == 0) {
            holder.setText(R.id.tv_family_create_des, "您还可以创建或加入${item.canCreateCount}个家族")
            return
        }
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_family_avatar), item.avatar)
        ImageLoaderUtil.loadImgBlurAndSuffix(holder.getView(R.id.iv_family_bg), item.avatar)
        holder.setText(R.id.tv_family_name, item.name)
        holder.setText(R.id.tv_family_notice, "家族公告：${item.notice}")
        holder.setText(R.id.tv_family_member_num, "${item.currentMember}/${item.totalMember}")
        holder.setText(R.id.tv_family_prestige, item.contributionMember.formatCoin())
        holder.setGone(R.id.iv_family_headwear, !item.role.isFamilyOwner())
        // The status text is hidden when status is 1 and shown for any other status.
        holder.setGone(R.id.tv_family_status, item.status == 1)
        holder.setText(R.id.tv_family_status, item.statusText)
        holder.setGone(R.id.iv_family_level, item.icon.isEmpty())
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_family_level), item.icon)
        holder.setGone(R.id.iv_family_good_number, item.familyNumberIcon.isEmpty())
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_family_good_number), item.familyNumberIcon)
        val memberAdapter = FamilyMemberAdapter()
        // At most three members are shown, then a FamilyMemberInfo with role -1 as the invitation
        // cell; five members give four cells, and none gives just the invitation.
        memberAdapter.setList(item.familyMemberList.take(3) + FamilyMemberInfo(role = -1))
        // Only the role -1 cell calls back; member cells ignore the click.
        memberAdapter.setOnItemClickListener { _, _, position ->
            if (memberAdapter.getItem(position).role == -1) clickInvitationFamily(item)
        }
        holder.getView<RecyclerView>(R.id.ry_family_member_container).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = memberAdapter
        }
    }
}
