/*
 * Lists a family's members as anchors, paged through BaseListActivity with FamilyModel. The page
 * counter is zero-based: loadData requests mPage + 1, load-more increments mPage first, and the
 * observer replaces the list when mPage is 0 and appends otherwise. Tapping a row opens that
 * member's personal page, passing the member's avatar along. Finishing a refresh is signalled by
 * the view model's refreshFinish.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseListActivity
import com.fenlavia.moyan.bean.family.FamilyMemberInfo
import com.fenlavia.moyan.kt.setUserGenderStyle
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.FamilyModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.CommonItemDecoration

/**
 * 家族主播
 */
class AnchorMembersActivity : BaseListActivity<FamilyMemberInfo, FamilyModel>() {

    companion object {
        private const val EXTRA_FAMILY_ID = "extra_family_id"
        private const val EXTRA_MY_ROLE = "extra_my_role"

        fun actionStart(context: Context, familyId: Int, myRole: Int) {
            context.startActivity(Intent(context, AnchorMembersActivity::class.java).apply {
                putExtra(EXTRA_FAMILY_ID, familyId)
                putExtra(EXTRA_MY_ROLE, myRole)
            })
        }
    }

    override fun getPageName() = "家族主播"

    override fun viewModelClass() = FamilyModel::class.java

    override fun loadAdapter(): BaseQuickAdapter<FamilyMemberInfo, BaseViewHolder> = AnchorAdapter()

    override fun layoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    override fun itemDecoration(): RecyclerView.ItemDecoration = CommonItemDecoration(0)

    override fun loadData() {
        // The family id falls back to 0 when missing. The page sent is one more than mPage, so
        // mPage 2 requests page 3.
        mViewModel.loadFamilyMemberList(intent.getIntExtra(EXTRA_FAMILY_ID, 0), mPage + 1, true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Increments before loading, so loadData, which adds one again, requests the following
        // page.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage++
            loadData()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // The avatar is passed so the personal page can show it as the gallery picture while
            // the member's gallery is empty.
            PersonalCenterActivity.actionStart(this, item.userId, item.avatar)
        }
        loadData()
    }

    override fun initObserver() {
        mViewModel.defUI.refreshFinish.observe(this) { finishRefresh() }
        mViewModel.familyMemberListData.observe(this) {
            // mPage 0 is the first page and replaces the list; any later page appends.
            if (mPage == 0) mAdapter.setList(it.records) else mAdapter.addData(it.records)
            // Complete is called before the end check, so on the last page load-more is first
            // completed and then closed.
            mAdapter.loadMoreModule.loadMoreComplete()
            if (!it.hasMore) mAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    private class AnchorAdapter : BaseQuickAdapter<FamilyMemberInfo, BaseViewHolder>(R.layout.item_anchor_member_list),
        LoadMoreModule {
        /**
         * Binds one member row. The name is styled by vipLevel through showRedName, the
         * certification and VIP icons are hidden when the member is unverified or has no icon url,
         * and the anchor value is shown after its label.
         */
        override fun convert(holder: BaseViewHolder, item: FamilyMemberInfo) {
            ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_user_avatar), item.avatar)
            holder.setText(R.id.tv_user_name, item.nickName)
            holder.getView<TextView>(R.id.tv_user_name).showRedName(item.vipLevel)
            setUserGenderStyle(holder.getView(R.id.tv_user_gender_age), item.gender, item.age)
            holder.setGone(R.id.iv_user_certificate, !item.verified)
            holder.setGone(R.id.iv_vip_icon, item.vipIcon.isEmpty())
            ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_vip_icon), item.vipIcon)
            holder.setText(R.id.tv_anchor_value, "主播值：${item.anchorValue}")
        }
    }
}
