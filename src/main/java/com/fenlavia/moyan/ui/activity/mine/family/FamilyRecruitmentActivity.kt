/*
 * Shows a paged list of family recruitment red packets. Paging counts from zero, as in the other
 * BaseListActivity screens: page mPage + 1 is requested, and page 0 replaces the list. Each row
 * can open the family's detail page or claim the packet. Claiming opens RecruitRedPacketPopup, and
 * its callback resets mPage to 0 and reloads the list from the start.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.FamilyRecruitmentAdapter
import com.fenlavia.moyan.base.BaseListActivity
import com.fenlavia.moyan.bean.chat.RecruitRedPacket
import com.fenlavia.moyan.bean.family.FamilyRecruitmentInfo
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.popup.RecruitRedPacketPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.RedPacketDetailViewModel
import com.fenlavia.moyan.widget.CommonItemDecoration

/**
 * 家族招募红包：可领取的招募红包列表，领取后刷新
 */
class FamilyRecruitmentActivity : BaseListActivity<FamilyRecruitmentInfo, RedPacketDetailViewModel>() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, FamilyRecruitmentActivity::class.java))
        }
    }

    override fun getPageName() = "家族招募"

    override fun viewModelClass() = RedPacketDetailViewModel::class.java

    override fun loadAdapter(): BaseQuickAdapter<FamilyRecruitmentInfo, BaseViewHolder> = FamilyRecruitmentAdapter()

    override fun layoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    override fun itemDecoration(): RecyclerView.ItemDecoration = CommonItemDecoration(0)

    override fun loadData() {
        // Requests page mPage + 1, so page 1 when mPage is 0.
        mViewModel.loadRecruitRedPacket(mPage + 1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage++
            loadData()
        }
        // Handles the two buttons inside each row.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                R.id.action_goto_detail -> FamilyDetailActivity.actionStart(this, item.familyId)
                R.id.action_receive -> {
                    // A packet with zero or negative leftTime is reported as expired, and no popup
                    // opens.
                    if (item.leftTime <= 0) {
                        showCenterToast("红包已失效")
                        return@setOnItemChildClickListener
                    }
                    RecruitRedPacketPopup(
                        this, RecruitRedPacket(item.redPacketId, item.senderId, item.senderName, item.name, item.avatar)
                    ) { _, _ ->
                        mPage = 0
                        // mPage was set to 0 just above, so this reload replaces the whole list
                        // instead of appending.
                        loadData()
                    }.showPopup(this)
                }
            }
        }
        // Requests page mPage + 1; the response fills the list through recruitRedPacketListData.
        loadData()
    }

    override fun initObserver() {
        mViewModel.defUI.refreshFinish.observe(this) { finishRefresh() }
        mViewModel.recruitRedPacketListData.observe(this) {
            // Page 0 replaces the list; any later page is appended.
            if (mPage == 0) mAdapter.setList(it.records) else mAdapter.addData(it.records)
            mAdapter.loadMoreModule.loadMoreComplete()
            // Once hasMore is false the load-more footer is ended and hidden.
            if (!it.hasMore) mAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }
}
