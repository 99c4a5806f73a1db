/*
 * Lists the blocked users page by page through BaseListActivity. The tapped row is kept in
 * mRemovePosition while the removal request runs, and it leaves the list only when
 * removeBlacklistData reports success. loadData raises mPage before each request, and the list
 * observer reads mPage to decide between replacing and appending.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseListActivity
import com.fenlavia.moyan.bean.BlackListInfo
import com.fenlavia.moyan.kt.setUserGenderStyle
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.SettingViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.CommonItemDecoration

/** 黑名单: the blocked users; "移除" takes one off the list. */
class BlackListActivity : BaseListActivity<BlackListInfo, SettingViewModel>() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, BlackListActivity::class.java))
        }
    }

    /**
     * Stays -1 until a removal starts. Only the last tapped row is kept, so a second tap before
     * the first reply replaces the first position.
     */
    private var mRemovePosition = -1

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadData() }
        // tv_remove_black is the only registered child click view, so every child click here
        // starts a removal.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            mRemovePosition = position
            mViewModel.removeBlacklist(mAdapter.getItem(position).userBasic.userId)
        }
        loadData()
    }

    override fun initObserver() {
        mViewModel.blacklistData.observe(this) {
            // Page 1 replaces the rows; later pages are appended.
            if (mPage == 1) mAdapter.setList(it.records) else mAdapter.addData(it.records)
            // hasMore decides whether paging goes on or load-more is ended.
            if (it.hasMore) mAdapter.loadMoreModule.loadMoreComplete() else mAdapter.loadMoreModule.loadMoreEnd(true)
        }
        mViewModel.removeBlacklistData.observe(this) {
            showCenterToast("移除成功")
            // The kept position is checked against the current rows. If it is no longer a valid
            // row, nothing is removed; otherwise that single row is taken out without a reload.
            if (mRemovePosition in mAdapter.data.indices) mAdapter.removeAt(mRemovePosition)
        }
        mViewModel.defUI.refreshFinish.observe(this) { finishRefresh() }
    }

    /**
     * mPage is raised before the request, so each request asks for the page after the last one
     * loaded.
     */
    override fun loadData() = mViewModel.loadBlacklist(++mPage)

    override fun loadAdapter(): BaseQuickAdapter<BlackListInfo, BaseViewHolder> = BlackListAdapter()

    override fun itemDecoration() = CommonItemDecoration(1)

    override fun layoutManager() = LinearLayoutManager(this)

    override fun viewModelClass() = SettingViewModel::class.java

    override fun getPageName() = "黑名单"

    private class BlackListAdapter : BaseQuickAdapter<BlackListInfo, BaseViewHolder>(R.layout.item_black_list), LoadMoreModule {
        init {
            // Registering this id is what routes the remove button's taps to the child click
            // listener.
            addChildClickViewIds(R.id.tv_remove_black)
        }

        override fun convert(holder: BaseViewHolder, item: BlackListInfo) {
            holder.setText(R.id.tv_black_name, item.userBasic.name)
            setUserGenderStyle(holder.getView(R.id.tv_black_gender), item.userBasic.gender, item.userBasic.age)
            ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_user_avatar), item.userBasic.avatar)
            ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_black_charm), item.glamourIcon)
        }
    }
}
