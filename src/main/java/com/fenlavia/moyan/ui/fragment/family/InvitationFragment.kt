/*
 * Shows one tab of a share-invitation picker and sends a share payload to whichever contact or
 * group the user taps. The tab index picks the data source: paged friend, follow or fan lists come
 * back through FriendViewModel LiveData, while the default tab builds its rows once from the chat
 * conversation list. `mPage` is shared between the load-more listener, pull-to-refresh and the
 * observers, which replace the list on page 1 and append on later pages. Tapping a row's action
 * sends the JSON payload given at creation, either as a chat message directly or through a server
 * request whose reply is relayed to chat.
 */
package com.fenlavia.moyan.ui.fragment.family

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dylanc.viewbinding.binding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.FamilyInvitationAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.FollowData
import com.fenlavia.moyan.databinding.FragmentBaseListBinding
import com.fenlavia.moyan.kt.isInt
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.FriendViewModel
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.blankj.utilcode.util.GsonUtils

/**
 * Also serves as the pull-to-refresh listener, so a pull restarts paging from page 1.
 */
class InvitationFragment : BaseFragment<FriendViewModel>(), OnRefreshListener {

    private val binding: FragmentBaseListBinding by binding()
    /**
     * Created in initRecycler, so nothing may touch it before initView has run.
     */
    private lateinit var mAdapter: FamilyInvitationAdapter

    /**
     * Tab index from the arguments: 1, 2 and 3 pick friends, follows and fans, and any other value
     * uses recent conversations.
     */
    private var position = 0
    /**
     * Share type that decides how a tap is delivered in the click listener.
     */
    private var shareType = 0
    /**
     * Next page to request; 1 means the observers replace the list instead of appending to it.
     */
    private var mPage = 1

    /**
     * Share payload JSON passed unchanged as the message body for every receiver.
     */
    private var dataJson = ""
    /**
     * Adapter index of the last tapped row, -1 until the first tap.
     */
    private var mOperationPosition = -1

    companion object {
        private const val EXTRA_POSITION = "extra_position"
        private const val EXTRA_SHARE_TYPE = "extra_share_type"
        private const val EXTRA_SHARE_INFO = "extra_share_info"

        /**
         * Keep this as the way to create the fragment: initView reads the share info and type with
         * non-null assertions.
         */
        fun newInstance(position: Int, type: Int, dataJson: String): InvitationFragment {
            val args = Bundle()
            args.putInt(EXTRA_POSITION, position)
            args.putString(EXTRA_SHARE_INFO, dataJson)
            args.putInt(EXTRA_SHARE_TYPE, type)
            val fragment = InvitationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getPageName(): String {
        // Reads the tab index from the arguments again rather than from `position`, so it also
        // works before initView has run; a missing bundle falls into the default name.
        return when (arguments?.getInt(EXTRA_POSITION)) {
            1 -> "密友"
            2 -> "关注"
            3 -> "粉丝"
            else -> "最近"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_list
    }

    override fun viewModelClass(): Class<FriendViewModel> {
        return FriendViewModel::class.java
    }

    override fun initView(bundle: Bundle?) {
        position = arguments?.getInt(EXTRA_POSITION) ?: 0
        dataJson = arguments?.getString(EXTRA_SHARE_INFO)!!
        shareType = arguments?.getInt(EXTRA_SHARE_TYPE)!!
        initRecycler()
    }

    private fun initRecycler() {
        mAdapter = FamilyInvitationAdapter()
        binding.run {
            refreshList.setOnRefreshListener(this@InvitationFragment)
            recyclerList.run {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(mActivity)
                adapter = mAdapter
            }
        }
        mAdapter.run {
            // Shown while the adapter holds no rows, before the first result and after an empty
            // one.
            setEmptyView(R.layout.layout_empty_view)
            adapterAnimation = AlphaInAnimation(0f)
            // Advances the page before loading; the tab's observer then appends because `mPage` is
            // no longer 1.
            loadMoreModule.setOnLoadMoreListener {
                mPage++
                initData()
            }
            setOnItemChildClickListener { _, view, position ->
                mOperationPosition = position
                // Looks the row up by the clicked index in the adapter's current data.
                val data = mAdapter.data[mOperationPosition]
                when (view.id) {
                    R.id.iv_friends_avatar -> {
                        PersonalCenterActivity.actionStart(
                            mActivity,
                            data.userBasic.userId,
                            data.userBasic.avatar
                        )
                    }

                    R.id.action_goto_detail -> {
                        val info = data.userBasic
                        when (shareType) {
                            // voice chat room invite: sent as a group or private chat message
                            60002 -> {
                                // A row built from a group conversation carries a groupId, so it
                                // goes to the group as type 60003; a contact row has no groupId
                                // and gets a private type 60002 message.
                                if (!TextUtils.isEmpty(info.groupId)) {
                                    sendChatMessage(
                                        mToUserId = info.groupId!!,
                                        data = GsonUtils.toJson(
                                            CustomMessageInfo(
                                                60003,
                                                dataJson
                                            )
                                        ),
                                        isGroup = true
                                    ) { }
                                    // Returning ends the click handling once the message has been
                                    // handed off; the completion callback is ignored.
                                    return@setOnItemChildClickListener
                                } else {
                                    sendChatMessage(
                                        mToUserId = info.userId.toString(),
                                        data = GsonUtils.toJson(
                                            CustomMessageInfo(
                                                60002,
                                                dataJson
                                            )
                                        )
                                    ) { }
                                    return@setOnItemChildClickListener
                                }
                            }

                            // These types go through the server: receivers, message and type are
                            // posted, and the reply is turned into chat messages in
                            // observerSendMsg. Types with no matching branch do nothing on tap.
                            351, 60001 -> {
                                val map = hashMapOf<String, Any>()
                                map["receivers"] = info.userId.toString()
                                map["msg"] = dataJson
                                map["type"] = shareType
                                mViewModel.sendMsg(map)
                                return@setOnItemChildClickListener
                            }
                        }
                    }
                }
            }
        }
    }

    override fun lazyLoad() {}

    override fun initData() {
        // Same tab mapping as getPageName and initObserver: 1 friends, 2 follows, 3 fans,
        // otherwise conversations, which ignore `mPage`.
        when (position) {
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

    /**
     * Builds the whole list in a single call from the chat SDK's conversations, so there is only
     * one page.
     */
    private fun loadConversationList() {
        TencentManager.loadConversationList {
            // This path stops the refresh spinner itself, as it does not go through the view
            // model's refreshFinish signal.
            binding.refreshList.finishRefresh()
            if (it.isNullOrEmpty()) {
                setEmptyView()
                return@loadConversationList
            }
            val list = mutableListOf<FollowData>()
            // Group conversations are offered only for the 60002 share type, and only when groupID
            // is numeric. Every other type lists one-to-one chats only, skipping a blank, "0" or
            // non-numeric userID. Both lists are ordered by orderKey, highest first.
            if (shareType == 60002) {
                // Example: a group with groupID "123" and a chat with userID "88" both pass; a
                // chat with userID "abc" or "0" is dropped.
                it.filter { conversation ->
                    (conversation.type == 2 && conversation.groupID.isInt())
                            || (conversation.type == 1 && !conversation.userID.isNullOrEmpty()
                            && conversation.userID != "0" && conversation.userID.toIntOrNull() != null)
                }.sortedByDescending { conversation ->
                    conversation.orderKey
                }.forEach {
                    if (it.type == 2) {
                        val info = UserBasic(
                            groupId = it.groupID,
                            avatar = it.faceUrl,
                            name = it.showName
                        )
                        list.add(FollowData(userBasic = info))
                    } else if (it.type == 1) {
                        val info = UserBasic(
                            userId = if (!TextUtils.isEmpty(it.userID)) it.userID.toInt() else 0,
                            avatar = it.faceUrl,
                            name = it.showName
                        )
                        list.add(FollowData(userBasic = info))
                    }
                }
            } else {
                // Only type 1 conversations pass this filter.
                it.filter { conversation ->
                    conversation.type == 1 && !conversation.userID.isNullOrEmpty()
                            && conversation.userID != "0" && conversation.userID.toIntOrNull() != null
                }.sortedByDescending { conversation ->
                    conversation.orderKey
                }.forEach {
                    if (it.type == 2) {
                        val info = UserBasic(
                            groupId = it.groupID,
                            avatar = it.faceUrl,
                            name = it.showName
                        )
                        list.add(FollowData(userBasic = info))
                    } else if (it.type == 1) {
                        val info = UserBasic(
                            userId = if (!TextUtils.isEmpty(it.userID)) it.userID.toInt() else 0,
                            avatar = it.faceUrl,
                            name = it.showName
                        )
                        list.add(FollowData(userBasic = info))
                    }
                }
            }
            mAdapter.setList(list)
            // A complete list has no further page, so load-more is ended right after the rows are
            // set.
            mAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    override fun initObserver() {
        // Registers one list observer for the tab, plus the refresh and send observers every tab
        // needs.
        when (position) {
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
                observerFollow()
            }
        }
        observerRefresh()
        observerSendMsg()
    }

    @SuppressLint("SetTextI18n")
    private fun observerFans() {
        mViewModel.fansData.observe(this) {
            // On page 1 the rows replace the list, so a refresh does not repeat them; on later
            // pages they are appended.
            if (mPage == 1) mAdapter.setList(it.records) else mAdapter.addData(
                it.records
            )
            // Clears the loading state first so the next scroll can trigger another page.
            mAdapter.loadMoreModule.loadMoreComplete()
            // Example: page 2 returns 10 records with hasMore false, so they are appended and
            // load-more is ended.
            if (it.records.isNullOrEmpty() || !it.hasMore) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observerFollow() {
        mViewModel.followListData.observe(this) {
            // Same paging rules as observerFans, applied to follow data.
            if (mPage == 1) mAdapter.setList(it.records) else mAdapter.addData(
                it.records
            )
            mAdapter.loadMoreModule.loadMoreComplete()
            if (it.records.isNullOrEmpty() || !it.hasMore) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    private fun observerFriends() {
        mViewModel.friendData.observe(this) {
            // Same paging rules as observerFans, applied to friend data.
            if (mPage == 1) mAdapter.setList(it.records) else mAdapter.addData(
                it.records
            )
            mAdapter.loadMoreModule.loadMoreComplete()
            if (it.records.isNullOrEmpty() || !it.hasMore) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the next result replace the list instead of being appended.
        mPage = 1
        initData()
    }

    private fun observerRefresh() {
        // Stops the pull-to-refresh spinner when the view model reports a load has finished.
        mViewModel.defUI.refreshFinish.observe(this) {
            binding.refreshList.finishRefresh()
        }
    }

    private fun observerSendMsg() {
        // Each returned item is sent to its own receiver under its own type, so one request can
        // fan out to several chats.
        // The pager gives this page a new view when it comes back: observe once, as one more
        // observer would send each reply once more.
        if (mViewModel.sendMsgLiveData.hasObservers()) return
        mViewModel.sendMsgLiveData.observe(this) {
            // The whole returned item is wrapped as the custom message body, tagged with that
            // item's type.
            it.forEach { info ->
                sendChatMessage(
                    data = GsonUtils.toJson(CustomMessageInfo(info.type, info)),
                    mToUserId = info.receiver
                ) { }
            }
        }
    }

    /**
     * Ends load-more first so the footer cannot trigger a request for a page that would also be
     * empty.
     */
    private fun setEmptyView() {
        mAdapter.loadMoreModule.loadMoreEnd(true)
        mAdapter.setEmptyView(R.layout.layout_empty_view)
    }

}
