/*
 * Shows a paged list of posts of one type, for one user, from DynamicViewModel. onRefresh loads
 * page 1 and load-more raises mPage first; the observer replaces the list on page 1 and appends
 * otherwise. A child click stores its post in mOperation and starts a like, greeting, follow,
 * report or delete. The delete and follow observers then apply their results to whatever
 * mOperation holds. An EventBus event 1022 carries a post that replaces the same one in the list.
 */
package com.fenlavia.moyan.ui.fragment.dynamic

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.DynamicAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.dynamic.Dynamic
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.FragmentBaseListBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.kt.showBaseBottomPopup
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.dynamic.DynamicDetailActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.setting.ComplaintActivity
import com.fenlavia.moyan.ui.popup.DeleteDynamicDialog
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.DynamicViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 动态列表，type 见 DynamicViewModel.loadDynamicList；3 为自己的动态(可删除)
 */
class CommonDynamicFragment : BaseFragment<DynamicViewModel>(), OnRefreshListener {

    private val binding by binding<FragmentBaseListBinding>()

    private lateinit var mAdapter: DynamicAdapter

    private var mType = 0

    private var mUserId = 0

    private var mPage = 1

    /** 最近一次点赞、删除、关注所操作的动态 */
    private var mOperation: Dynamic? = null

    override fun initView(savedInstanceState: Bundle?) {
        mType = arguments?.getInt(EXTRA_TYPE) ?: 0
        // getInt returns 0 for a missing key, so the current user's id is used only when arguments
        // are null. newInstance always sets both keys.
        mUserId = arguments?.getInt(EXTRA_USER_ID) ?: MMKVUtils.userId
        mAdapter = DynamicAdapter(mType == 3)
        // Pre-increment: the request asks for the next page, and the observer sees mPage > 1, so
        // it appends.
        mAdapter.loadMoreModule.setOnLoadMoreListener { mViewModel.loadDynamicList(mType, ++mPage, mUserId) }
        mAdapter.setOnItemClickListener { _, _, position -> DynamicDetailActivity.actionStart(mActivity, mAdapter.getItem(position)) }
        mAdapter.setOnItemChildClickListener { _, view, position -> onItemChildClick(view, mAdapter.getItem(position)) }
        binding.refreshList.setOnRefreshListener(this)
        binding.recyclerList.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerList.adapter = mAdapter
    }

    private fun onItemChildClick(view: View, item: Dynamic) {
        // Set on every child click, so a delete or follow result that arrives later applies to the
        // post clicked most recently.
        mOperation = item
        when (view.id) {
            R.id.civ_user_avatar -> PersonalCenterActivity.actionStart(mActivity, item.userBasic.userId, item.userBasic.avatar)
            R.id.fl_video_container -> DynamicDetailActivity.actionStart(mActivity, item)
            R.id.ll_like_container ->
                if (item.selfLiked) showCenterToast("你已经赞过啦(*╹▽╹*)") else mViewModel.operationDynamicLike(item.postId)
            R.id.ll_accost_container -> {
                // The greeting is marked and the row redrawn at once, before the send's result.
                // The message then goes to the author with type 301 and a fixed text.
                item.accost = true
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(item))
                mViewModel.sendMsg(hashMapOf("receivers" to item.userBasic.userId.toString(), "type" to 301, "msg" to "你好~☺️"))
            }
            // Item 0 toggles following by selfFollowed as it was when the popup opened; item 1
            // opens a complaint about the author.
            R.id.iv_dynamic_more -> showBaseBottomPopup(mActivity, arrayListOf(
                ItemBean(R.mipmap.img_dynamic_following, if (item.selfFollowed) "取消关注" else "关注"),
                ItemBean(R.mipmap.img_dynamic_complaint, "投诉")
            ), 16) {
                when (it) {
                    0 -> if (item.selfFollowed) mViewModel.unFollow(item.userBasic.userId) else mViewModel.follow(item.userBasic.userId)
                    1 -> ComplaintActivity.actionStart(mActivity, ComplaintActivity.Companion.ComplaintSource.DYNAMIC.source, item.userBasic.userId)
                }
            }
            R.id.tv_delete_dynamic ->
                DeleteDynamicDialog(mActivity, listOf(ItemBean(title = "删除"))) { mViewModel.deleteDynamic(item.postId) }.showPopup(mActivity, view)
        }
    }

    /**
     * The first show goes through the same page-1 load as a pull to refresh.
     */
    override fun lazyLoad() = onRefresh(binding.refreshList)

    override fun useEventBus() = true

    override fun initObserver() {
        mViewModel.dynamicData.observe(this) {
            if (mPage == 1) mAdapter.setList(it) else mAdapter.addData(it)
            // 20 is taken as the page size: an answer of 13 ends load-more, while exactly 20
            // allows one more request, whose shorter answer then ends it.
            if (it.size < 20) mAdapter.loadMoreModule.loadMoreEnd() else mAdapter.loadMoreModule.loadMoreComplete()
        }
        mViewModel.defUI.refreshFinish.observe(this) { binding.refreshList.finishRefresh() }
        mViewModel.likeData.observe(this) { updateDynamic(it.postBriefItor) }
        // Removes the last-operated post; with mOperation null nothing happens.
        mViewModel.deleteDynamicData.observe(this) { mOperation?.let { mAdapter.remove(it) } }
        mViewModel.followData.observe(this) { updateFollow(true) }
        mViewModel.unFollowData.observe(this) { updateFollow(false) }
        mViewModel.sendMsgLiveData.observe(this) { list ->
            list.forEach { sendChatMessage(0, it.receiver, GsonUtils.toJson(CustomMessageInfo(it.type, it))) }
        }
    }

    private fun updateFollow(followed: Boolean) {
        showCenterToast(if (followed) "关注成功" else "已取消")
        // A follow is per user, so every post by the same author gets the new flag, not only the
        // one clicked.
        mAdapter.data.filter { it.userBasic.userId == mOperation?.userBasic?.userId }.forEach { it.selfFollowed = followed }
    }

    /** 用服务端或详情页的动态替换列表中的同一条 */
    private fun updateDynamic(dynamic: Dynamic) {
        // Matched by postId; a post that is not in the list is ignored.
        val position = mAdapter.data.indexOfFirst { it.postId == dynamic.postId }
        if (position >= 0) mAdapter.setData(position, dynamic)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPageEvent(event: RefreshPageEvent) {
        // Other event types, and data that is not a Dynamic, are ignored.
        if (event.type == 1022) (event.data as? Dynamic)?.let { updateDynamic(it) }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The page is reset before loading, so the observer replaces the list instead of appending
        // to it.
        mPage = 1
        mViewModel.loadDynamicList(mType, mPage, mUserId)
    }

    override fun getLayoutId(): Int = R.layout.fragment_base_list

    override fun getPageName(): String = "动态列表"

    override fun viewModelClass(): Class<DynamicViewModel> = DynamicViewModel::class.java

    companion object {
        private const val EXTRA_TYPE = "extra_type"
        private const val EXTRA_USER_ID = "extra_user_id"

        fun newInstance(type: Int, userId: Int = MMKVUtils.userId) = CommonDynamicFragment().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_TYPE, type)
                putInt(EXTRA_USER_ID, userId)
            }
        }
    }
}
