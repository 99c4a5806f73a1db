/*
 * Lists users who can be sent a family invitation and sends it. The position argument decides
 * which list is loaded and observed, while paging, pull-to-refresh and sending are shared by every
 * tab. initData fetches page mPage through FriendViewModel or, for recent chats, from
 * TencentManager. The list observers replace the list on page 1, append on later pages and end
 * load-more when a page is empty or hasMore is false. Tapping the invite control posts a request
 * through sendMsg, and the sendMsgLiveData observer sends each returned entry as a chat message
 * and toasts the outcome.
 */
package com.fenlavia.moyan.ui.fragment.family

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.FamilyInvitationAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.FamilyInviteData
import com.fenlavia.moyan.bean.chat.FollowData
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.bean.family.FamilyShareInfo
import com.fenlavia.moyan.kt.queryUserFullInfo
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.kt.showAccostAnim
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.FriendViewModel
import com.fenlavia.moyan.utils.OtherAffairManager

import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.blankj.utilcode.util.GsonUtils

/**
 * One tab of the invitation list. The position argument picks the source: 1 friends, 2 follow, 3
 * fans, anything else recent C2C conversations. onRefresh is the override required by OnRefreshListener.
 */
class FamilyInvitationFragment : BaseFragment<FriendViewModel>(), OnRefreshListener {

    companion object {

        /**
         * Argument keys written by newInstance and read back in initRecycler and getPageName.
         */
        private const val EXTRA_POSITION = "extra_position"
        private const val EXTRA_FAMILY_SHARE_INFO = "extra_family_share_info"
        private const val EXTRA_FAMILY_INFO = "extra_family_info"

        @JvmStatic
        fun newInstance(shareInfo: FamilyShareInfo, familyInfo: FamilyInfo, position: Int): FamilyInvitationFragment {
            val fragment = FamilyInvitationFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_POSITION, position)
            bundle.putSerializable(EXTRA_FAMILY_SHARE_INFO, shareInfo)
            bundle.putSerializable(EXTRA_FAMILY_INFO, familyInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mAdapter: FamilyInvitationAdapter

    /**
     * Next page to request. Refresh resets it to 1, load-more increments it, and the observers
     * compare it with 1 to choose between replacing and appending.
     */
    private var mPage = 1

    /**
     * Adapter index of the row whose child view was last tapped; set by the child click listener.
     */
    private var mOperationPosition = -1

    /**
     * Stays 0 until initRecycler reads the arguments, and 0 selects the recent-conversation
     * branch.
     */
    private var mPosition = 0

    /**
     * Assigned only when arguments are present; the invite click reads both this and mFamilyInfo.
     */
    private lateinit var mShareInfo: FamilyShareInfo

    private lateinit var mFamilyInfo: FamilyInfo

    /**
     * initRecycler has to run first, because it copies the arguments into mPosition and the
     * lateinit fields that the later calls read.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
        initRefresh()
    }

    override fun lazyLoad() {}

    /**
     * Also called by load-more and refresh after they change mPage, so each call fetches exactly
     * the page mPage names.
     */
    override fun initData() {
        when (mPosition) {
            1 -> {
                mViewModel.loadFriendsData(mPage)
            }
            2 -> {
                mViewModel.loadFollowData(mPage)
            }
            3 -> {
                mViewModel.loadFansData(mPage)
            }
            else -> {
                loadConversationList()
            }
        }
    }

    override fun initObserver() {
        when (mPosition) {
            1 -> {
                observerFriends()
            }
            2 -> {
                observerFollow()
            }
            3 -> {
                observerFans()
            }
            else -> {
                // The recent tab reuses the follow observer, but its rows come from
                // loadConversationList rather than followListData.
                observerFollow()
            }
        }

        observerRefresh()
        observerSendMsg()
    }

    override fun viewModelClass(): Class<FriendViewModel> {
        return FriendViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_list
    }

    private fun initRecycler() {
        arguments?.run {
            mPosition = getInt(EXTRA_POSITION)
            // Both casts throw if the argument is missing or has another type.
            mShareInfo = getSerializable(EXTRA_FAMILY_SHARE_INFO) as FamilyShareInfo
            mFamilyInfo = getSerializable(EXTRA_FAMILY_INFO) as FamilyInfo
        }

        mAdapter = FamilyInvitationAdapter()

        requireView().findViewById<RecyclerView>(R.id.recycler_list).run {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mAdapter

            mAdapter.setEmptyView(R.layout.layout_empty_view)
            mAdapter.adapterAnimation = AlphaInAnimation()
            // Each load-more advances the page and reloads. The recent tab fetches its whole list
            // at once and ends load-more itself.
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                mPage += 1
                initData()
            }

            mAdapter.setOnItemChildClickListener { _, view, position ->
                mOperationPosition = position

                val itemData = mAdapter.data[mOperationPosition]
                when (view.id) {
                    // Tapping the avatar opens that user's profile; the invite control sends the
                    // invitation instead.
                    R.id.iv_friends_avatar -> {
                        PersonalCenterActivity.actionStart(mActivity, itemData.userBasic.userId, itemData.userBasic.avatar)
                    }

                    R.id.action_goto_detail -> {
                        val target = itemData.userBasic

                        val map = HashMap<String, Any>()
                        // The receiver id is sent as a string.
                        map["receivers"] = target.userId.toString()
                        // family invitation message type
                        map["type"] = 351
                        // The message body is FamilyInviteData serialised to JSON: the family
                        // name, the family id and the share text.
                        map["msg"] = GsonUtils.toJson(FamilyInviteData(mFamilyInfo.name, mFamilyInfo.familyId, mShareInfo.text))
                        mViewModel.sendMsg(map)
                    }
                }
            }
        }
    }

    private fun initRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_list).setOnRefreshListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull-to-refresh always restarts from page 1, so the observers replace the list instead
        // of appending to it.
        mPage = 1
        initData()
    }

    private fun loadConversationList() {
        TencentManager.loadC2CConversationList(0, Int.MAX_VALUE) { c2CconversationList ->
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_list).finishRefresh()
            if (c2CconversationList.isNullOrEmpty()) {
                setEmptyView()
                return@loadC2CConversationList
            }

            // Conversations whose userID is the string "0" are dropped before any user lookup.
            val list = c2CconversationList.filter { conversation ->
                conversation.userID != "0"
            }

            val mappingList = arrayListOf<FollowData>()
            for (conversation in list) {
                val userId = conversation.userID
                // Each row is built from the user info that queryUserFullInfo hands to its
                // callback, with fixed values for the other FollowData fields.
                queryUserFullInfo(userId) { basic ->
                    mappingList.add(FollowData(basic, "0", 0, 0, true))
                }
            }

            mAdapter.setList(mappingList)
            // The conversation list has no further pages, so load-more is closed right after the
            // list is set.
            mAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observerFans() {
        // Page 1 replaces the list and later pages append. After two load-more calls mPage is 3,
        // so those records go at the end. loadMoreComplete runs before the end check so that
        // loadMoreEnd can then close paging.
        mViewModel.fansData.observe(this) { resp ->
            if (mPage == 1) {
                mAdapter.setList(resp.records)
            } else {
                mAdapter.addData(resp.records)
            }

            mAdapter.loadMoreModule.loadMoreComplete()
            if (resp.records.isNullOrEmpty() || !resp.hasMore) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observerFollow() {
        mViewModel.followListData.observe(this) { resp ->
            if (mPage == 1) {
                mAdapter.setList(resp.records)
            } else {
                mAdapter.addData(resp.records)
            }

            mAdapter.loadMoreModule.loadMoreComplete()
            if (resp.records.isNullOrEmpty() || !resp.hasMore) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    private fun observerFriends() {
        mViewModel.friendData.observe(this) { resp ->
            if (mPage == 1) {
                mAdapter.setList(resp.records)
            } else {
                mAdapter.addData(resp.records)
            }
            mAdapter.loadMoreModule.loadMoreComplete()
            if (resp.records.isNullOrEmpty() || !resp.hasMore) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    private fun observerRefresh() {
        // Stops the spinner for the tabs that load through the view model; the recent tab stops it
        // in its own callback.
        mViewModel.defUI.refreshFinish.observe(this) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_list).finishRefresh()
        }
    }

    private fun observerSendMsg() {
        // The pager gives this page a new view when it comes back: observe once, as one more
        // observer would send each reply once more.
        if (mViewModel.sendMsgLiveData.hasObservers()) return
        mViewModel.sendMsgLiveData.observe(this) { resp ->
            for (info in resp) {
                val msgJson = GsonUtils.toJson(CustomMessageInfo(info.type, info))
                // Each entry is sent to its own receiver, and a toast reports success or failure
                // for that single message.
                sendChatMessage(mToUserId = info.receiver, data = msgJson) { isSuccess ->
                    showCenterToast(if (isSuccess) "邀请成功" else "邀请失败")

                    if (isSuccess) {
                        // Types 300 to 303 animate the entry's rightNotice. Type 302 first parses
                        // msg as GiftData and passes its giftAnim to OtherAffairManager. Any other
                        // type gets only the toast.
                        when (info.type) {
                            300 -> {
                                info.rightNotice.showAccostAnim()
                            }
                            301 -> {
                                info.rightNotice.showAccostAnim()
                            }
                            302 -> {
                                OtherAffairManager.INSTANCE.handleAffair(info.msg.translateJson(GiftData::class.java)!!.giftAnim)
                                info.rightNotice.showAccostAnim()
                            }
                            303 -> {
                                info.rightNotice.showAccostAnim()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setEmptyView() {
        // Ending load-more here stops an empty list from asking for more pages.
        mAdapter.loadMoreModule.loadMoreEnd(true)
        mAdapter.setEmptyView(R.layout.layout_empty_view)
    }

    override fun getPageName(): String {
        // Reads the arguments directly instead of mPosition, so the title is correct even before
        // initRecycler has run.
        return when (arguments?.getInt(EXTRA_POSITION)) {
            1 -> {
                "密友"
            }
            2 -> {
                "关注"
            }
            3 -> {
                "粉丝"
            }
            else -> {
                "最近"
            }
        }
    }
}
