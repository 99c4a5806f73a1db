/*
 * Shows the notices on the user's posts with pull-to-refresh and load-more. mPage ties the two
 * together. A refresh sets it back to 1, load-more raises it before loading, and the observer
 * reads it when a reply arrives to choose between replacing and appending. Tapping a row's detail
 * action first loads the post; its detail page opens only when dynamicDetailData delivers it.
 */
package com.fenlavia.moyan.ui.activity.dynamic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.DynamicMessageAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.DynamicViewModel
import com.fenlavia.moyan.widget.EmptyView
import com.fenlavia.moyan.widget.TitleBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus

/**
 * 动态消息：别人对我的动态的评论和点赞；读过后通知(1021)刷新未读数
 */
class DynamicMessageActivity : BaseActivity<DynamicViewModel>() {

    private val mAdapter = DynamicMessageAdapter()

    /**
     * Holds the page of the latest request, counted from 1. The observer reads it when the reply
     * arrives to tell a first page from a later one.
     */
    private var mPage = 1

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TitleBarLayout>(R.id.title_bar_dynamic_message).setTitle("动态消息")
        findViewById<SmartRefreshLayout>(R.id.refresh_list).setOnRefreshListener {
            mPage = 1
            mViewModel.loadDynamicNotice(mPage)
        }
        findViewById<RecyclerView>(R.id.recycler_list).apply {
            layoutManager = LinearLayoutManager(this@DynamicMessageActivity)
            adapter = mAdapter
        }
        // The page is raised before the call, so the first load-more after page 1 asks for page 2.
        mAdapter.loadMoreModule.setOnLoadMoreListener { mViewModel.loadDynamicNotice(++mPage) }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                // Only the post id is sent here. The detail page is opened by the
                // dynamicDetailData observer.
                R.id.action_goto_detail -> mViewModel.loadDynamicDetail(item.postId)
                R.id.civ_user_avatar -> PersonalCenterActivity.actionStart(this, item.userBasic.userId, item.userBasic.avatar)
            }
        }
        mViewModel.loadDynamicNotice(mPage)
    }

    override fun initObserver() {
        mViewModel.dynamicNoticeData.observe(this) {
            if (mPage == 1) {
                mAdapter.setList(it)
                // The empty view is set only when a first page comes back empty. The page-1 event
                // is posted for every first page, including each refresh.
                if (it.isEmpty()) mAdapter.setEmptyView(EmptyView(this))
                EventBus.getDefault().post(RefreshPageEvent(1021))
            } else mAdapter.addData(it)
            // A page with fewer than 20 items ends load-more: for example, 7 items stop paging,
            // while 20 items allow another load.
            if (it.size < 20) mAdapter.loadMoreModule.loadMoreEnd() else mAdapter.loadMoreModule.loadMoreComplete()
        }
        // refreshFinish, from the ViewModel's shared UI state, stops the pull animation.
        mViewModel.defUI.refreshFinish.observe(this) { findViewById<SmartRefreshLayout>(R.id.refresh_list).finishRefresh() }
        mViewModel.dynamicDetailData.observe(this) { DynamicDetailActivity.actionStart(this, it) }
    }

    override fun darkMode(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_dynamic_message

    override fun getPageName(): String = "动态消息"

    override fun viewModelClass(): Class<DynamicViewModel> = DynamicViewModel::class.java

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, DynamicMessageActivity::class.java))
        }
    }
}
