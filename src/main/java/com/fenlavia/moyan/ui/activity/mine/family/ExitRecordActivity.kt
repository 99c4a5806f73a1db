/*
 * Shows a paged list of exit records for the family id that actionStart passes in. Here mPage
 * counts from zero: loadData asks for page mPage + 1, and the observer replaces the list when
 * mPage is 0 and appends to it otherwise. Load-more raises mPage before loading. The footer is
 * ended once the server reports no more pages.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.adapter.FamilyExitAdapter
import com.fenlavia.moyan.base.BaseListActivity
import com.fenlavia.moyan.bean.family.FamilyExitInfo
import com.fenlavia.moyan.ui.viewmodel.FamilyModel
import com.fenlavia.moyan.widget.CommonItemDecoration

/**
 * 家族退出记录
 */
class ExitRecordActivity : BaseListActivity<FamilyExitInfo, FamilyModel>() {

    companion object {
        private const val EXTRA_FAMILY_ID = "extra_family_id"

        fun actionStart(context: Context, familyId: Int) {
            context.startActivity(Intent(context, ExitRecordActivity::class.java).putExtra(EXTRA_FAMILY_ID, familyId))
        }
    }

    override fun getPageName() = "退出记录"

    override fun viewModelClass() = FamilyModel::class.java

    override fun loadAdapter(): BaseQuickAdapter<FamilyExitInfo, BaseViewHolder> = FamilyExitAdapter()

    override fun layoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    override fun itemDecoration(): RecyclerView.ItemDecoration = CommonItemDecoration(0)

    override fun loadData() {
        // If the family id extra is missing, 0 is sent.
        mViewModel.loadFamilyExitList(intent.getIntExtra(EXTRA_FAMILY_ID, 0), mPage + 1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage++
            loadData()
        }
        // Requests page mPage + 1 right away; the observer fills the list when the response
        // arrives.
        loadData()
    }

    override fun initObserver() {
        mViewModel.defUI.refreshFinish.observe(this) { finishRefresh() }
        mViewModel.familyExitListData.observe(this) {
            // A response for page 0 replaces the list, and any later page is appended, so
            // resetting mPage to 0 before loading acts as a refresh.
            if (mPage == 0) mAdapter.setList(it.records) else mAdapter.addData(it.records)
            mAdapter.loadMoreModule.loadMoreComplete()
            // Passing true to loadMoreEnd hides the end footer once hasMore is false.
            if (!it.hasMore) mAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }
}
