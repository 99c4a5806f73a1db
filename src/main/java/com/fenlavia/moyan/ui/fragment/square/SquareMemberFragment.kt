/*
 * Shows one gender's members of a square group as a paged, pull-to-refresh list and runs the
 * actions a user can take on a member. Paging state (mPage, mCurrentTime) is advanced by loadData
 * and read back by the two member observers, which use it to decide between replacing the list and
 * appending to it. Tapping a member saves that member and its mute state, then asks the view model
 * for a menu. The menu observer shows a bottom popup, and handleVipItemEvent carries out the
 * chosen item. Sending a gift stores it in mCurrentGiftData first, so the gift observer can
 * forward it to the group once the server replies.
 */
package com.fenlavia.moyan.ui.fragment.square

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.SquareMemberAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.bean.chat.ChatInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.group.GroupMemberInfo
import com.fenlavia.moyan.bean.chat.ChatSealTipInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.FragmentBaseListBinding
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.kt.showAccostAnim
import com.fenlavia.moyan.kt.showBaseBottomPopup
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.chat.ChatSingleActivity
import com.fenlavia.moyan.ui.activity.chat.group.ChatSquareActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.setting.ComplaintActivity
import com.fenlavia.moyan.ui.fragment.gift.GiftDialogFragment
import com.fenlavia.moyan.ui.viewmodel.GroupMemberViewModel

class SquareMemberFragment : BaseFragment<GroupMemberViewModel>() {

    /**
     * Page most recently requested. loadData increments it before the request, so 0 means nothing
     * is loaded yet and the first request asks for page 1.
     */
    private var mPage = 0
    private lateinit var mAdapter: SquareMemberAdapter

    private var isBoy = true
    private var mImId = "0"
    private var mIsMute = false
    /**
     * Timestamp sent with every page request. It only changes on refresh, so all pages of one pass
     * share the same reference time.
     */
    private var mCurrentTime = System.currentTimeMillis()
    /**
     * Gift picked in the gift dialog, kept until the group-gift request answers so that
     * observerSendGroupGift can send it.
     */
    private var mCurrentGiftData: GiftData? = null
    override fun getLayoutId() = R.layout.fragment_base_list
    private val binding by binding<FragmentBaseListBinding>()
    /**
     * Member last tapped in the list. The menu popup acts on it, and nothing happens if no member
     * has been tapped yet.
     */
    private var v2TIMGroupMemberFullInfo: GroupMemberInfo? = null

    override fun viewModelClass() = GroupMemberViewModel::class.java
    override fun getPageName() = "广场成员"

    companion object {
        private const val EXTRA_TYPE_BOY = "extra_type_boy"
        private const val EXTRA_IMID_ID = "extra_imid_id"
        fun newInstance(imId: String, isBoy: Boolean): SquareMemberFragment =
            SquareMemberFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_TYPE_BOY, isBoy)
                    putString(EXTRA_IMID_ID, imId)
                }
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments fall back to the boy list and an id of "0".
        isBoy = arguments?.getBoolean(EXTRA_TYPE_BOY) ?: true
        mImId = arguments?.getString(EXTRA_IMID_ID) ?: "0"

        initRecycler()

        binding.refreshList.setOnRefreshListener {
            // Resetting the time and the page before loadData makes this request page 1, which the
            // member observers treat as a full replacement.
            mCurrentTime = System.currentTimeMillis()
            mPage = 0
            loadData()
        }

    }

    override fun initObserver() {
        observerSendMsg()
        observerSendGroupGift()
        observerSquareMenu()
        observerGroupBoyMember()
        observerGroupGirlMember()
    }

    override fun lazyLoad() {
        loadData()
    }

    private fun loadData() {
        // Incrementing first means the request and the observers see the same page number; the
        // gender flag sent with it is 1 for boys and 0 for girls.
        mPage++
        mViewModel.loadGroupMember(mPage, mImId, if (isBoy) 1 else 0, 0, mCurrentTime)
    }

    private fun initRecycler() {
        mAdapter = SquareMemberAdapter()
        binding.recyclerList.apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mAdapter
        }

        // Each load-more event requests the next page, and the observers finish it with
        // loadMoreComplete or loadMoreEnd.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }

        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (isFastClick()) return@setOnItemClickListener
            val data = (adapter.data[position] as GroupMemberInfo)
            // Saved here so that the menu chosen later knows which member it targets.
            v2TIMGroupMemberFullInfo = data
            val userId = data.userId
            // Tapping oneself opens one's own profile with the stored user id and skips the menu.
            if (isSelf(userId)) {
                PersonalCenterActivity.actionStart(mActivity, userId = MMKVUtils.userId)
                return@setOnItemClickListener
            }
            TencentManager.loadGroupMembersInfo(mImId, userId.toString()) { muteUntil ->
                val tempMuteUntil = muteUntil - System.currentTimeMillis() / 1000
                mIsMute = tempMuteUntil > 0
                // The mute flag is set before the menu loads, so the menu observer can label the
                // mute item from it. When this callback gets 1012, the member's profile is opened.
                mViewModel.loadSquareAvatarMenu {
                    if (it == 1012)
                        PersonalCenterActivity.actionStart(mActivity, userId = userId)
                }
            }
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_accost_container -> {
                    if (isFastClick()) return@setOnItemChildClickListener
                    val data = (adapter.data[position] as GroupMemberInfo)

                    val receiver = data.userId

                    val btnAccostState = view.findViewById<ImageView>(R.id.iv_accost_state)
                    // The accost icon is disabled at once, before the send, so repeated taps on it
                    // do nothing.
                    btnAccostState.isEnabled = false
                    // Accosting oneself sends nothing. Other members get a type 301 greeting
                    // through sendMsg, and its reply is handled in observerSendMsg.
                    if (!isSelf(receiver)) {
                        mViewModel.sendMsg(
                            hashMapOf<String, Any>(
                                "receivers" to receiver,
                                "type" to 301,
                                "msg" to "你好~☺️"
                            )
                        )
                    }
                }
            }
        }
    }


    private fun observerSendGroupGift() {
        mViewModel.sendGroupGiftLiveData.observe(this) {
            // The request result itself is not read; the stored gift is what goes to the group,
            // and nothing is sent if no gift was picked.
            mCurrentGiftData?.let { gift ->
                TencentManager.sendGroupPresentMessage(gift)
            }
        }
    }

    private fun observerSendMsg() {
        mViewModel.sendMsgLiveData.observe(this) { messages ->
            for (message in messages) {
                // Type 302 entries carry a gift as JSON in msg and go out as a group present. If
                // the JSON does not parse, the entry is skipped.
                if (message.type == 302) {
                    message.msg.translateJson(GiftData::class.java)?.let { gift ->
                        TencentManager.sendGroupPresentMessage(gift)
                    }
                    continue
                }

                // Every other type is wrapped together with its type and sent as JSON to that
                // message's single receiver.
                val parentData = CustomMessageInfo(message.type, message)
                val json = GsonUtils.toJson(parentData)

                sendChatMessage(
                    mToUserId = message.receiver,
                    data = json
                ) { isSuccess ->
                    if (!isSuccess) return@sendChatMessage
                    // Only after a successful send do types 300, 301 and 303 play the accost
                    // animation on the message's rightNotice.
                    when (message.type) {
                        300,
                        301,
                        303 -> {
                            message.rightNotice.showAccostAnim()
                        }
                    }
                }
            }
        }
    }

    private fun observerGroupBoyMember() {

        mViewModel.groupMemberBoyLiveData.observe(this) {

            // loadMoreEnd runs after the records are added, in place of loadMoreComplete, so the
            // last page both appends its records and stops further loading.

            if (mPage == 1) {
                // Page 1 comes from the first load or a refresh. The empty view is set, the
                // refresh spinner is stopped, and the list is replaced rather than appended.
                mAdapter.setEmptyView(R.layout.layout_empty_view)
                binding.refreshList.finishRefresh()

                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records)
            }

            if (!it.hasMore) mAdapter.loadMoreModule.loadMoreEnd(true) else mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun observerGroupGirlMember() {

        // Handles girl pages the same way observerGroupBoyMember handles boy pages, sharing the
        // same mPage and adapter.
        mViewModel.groupMemberGirlLiveData.observe(this) {

            if (mPage == 1) {
                mAdapter.setEmptyView(R.layout.layout_empty_view)
                binding.refreshList.finishRefresh()
                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records)
            }

            if (!it.hasMore) mAdapter.loadMoreModule.loadMoreEnd(true) else mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun observerSquareMenu() {
        mViewModel.squareMenuLiveData.observe(this) {

            // Menu entries come from the server list. The mute entry is relabelled to the unmute
            // text when the last tapped member is muted, and its id stays the same.
            val itemList = ArrayList<ItemBean>()
            it.forEach { menu ->
                if (menu.name == "禁言") {
                    var showMute = "禁言"
                    if (mIsMute) showMute = "解除禁言"
                    itemList.add(ItemBean(0, showMute, menu.id))
                }else {
                    itemList.add(ItemBean(0, menu.name, menu.id))
                }
            }

            showBaseBottomPopup(mActivity, itemList) {
                if (isFastClick()) {
                    showCenterToast("您的操作过于频繁，请稍后尝试")
                    return@showBaseBottomPopup
                }

                // The popup returns an index into itemList, but the action is chosen by the item's
                // id, so the order of the server's menu does not change which action runs.
                val itemBean = itemList[it]

                v2TIMGroupMemberFullInfo?.let { memberInfo ->
                    handleVipItemEvent(itemBean.id, memberInfo)
                }
            }

        }
    }

    /**
     * position here holds the menu item id, not a list position. Ids 1 to 7 select an action on
     * groupMemberData, and any other id does nothing.
     */
    private fun handleVipItemEvent(position:Int, groupMemberData: GroupMemberInfo) {
        when (position) {
            1 -> {
                // The gift callback fills in the recipient and group, stores the gift in
                // mCurrentGiftData before the request, and sends the gift quantity and backpack
                // flag. The seal callback sends a type 2005 tip message to the sealed member.
                GiftDialogFragment.newInstance()
                    .show(this@SquareMemberFragment.childFragmentManager, 2, mImId, callBack = { gift ->
                        gift.toUserId = groupMemberData.userId.toString()
                        gift.groupId = mImId
                        gift.toUserName = groupMemberData.name
                        mCurrentGiftData = gift
                        mViewModel.sendGroupPresentMutil(
                            true,
                            hashMapOf<String, Any>(
                                "toUserIds" to gift.toUserId,
                                "giftId" to gift.giftId,
                                "warehouseId" to gift.warehouseId,
                                "qty" to gift.giftNum,
                                "imId" to mImId,
                                "have" to gift.backpack
                            ))
                    }, sealCallBack = { sealSuccessInfo ->
                        val tipStr = "${LitePalUtils.getUserDao().name}给 ${sealSuccessInfo.sealedName} 盖了${sealSuccessInfo.sealName}勋章"
                        val data = ChatSealTipInfo(
                            sealSuccessInfo.sealedName,
                            sealSuccessInfo.sealName,
                            tipStr
                        )
                        val parentData = CustomMessageInfo(2005, data)

                        sendChatMessage(
                            mToUserId = groupMemberData.userId.toString(),
                            data = GsonUtils.toJson(parentData)
                        )
                    })
            }
            2 -> PersonalCenterActivity.actionStart(mActivity, userId = groupMemberData.userId, avatar = groupMemberData.avatar)
            3 -> {
                val intent = Intent(mActivity, ChatSquareActivity::class.java)
                intent.putExtra("extra_member_name", groupMemberData.name)
                intent.putExtra("extra_member_id", groupMemberData.userId.toString())
                // Result code 1124, carrying the member's name and id, goes back to the host
                // activity, which is then closed.
                mActivity.setResult(1124, intent)
                mActivity.finish()
            }
            4 -> {
                // Passing !mIsMute toggles the state: a muted member is unmuted and the reverse,
                // matching the label shown in the menu.
                mViewModel.muteMember(
                    mImId,
                    groupMemberData.userId.toString(),
                    groupMemberData.name,
                    !mIsMute
                )
            }
            5 -> {
                // The server kick runs first, and the TencentManager kick runs only in its
                // callback. The row is removed from the list only after both have called back.
                mViewModel.kickOutGroup(mImId, groupMemberData.userId.toString()) {
                    TencentManager.kickGroupMember(
                        mImId,
                        groupMemberData.userId.toString()
                    ) {
                        mAdapter.remove(groupMemberData)
                    }
                }
            }
            6 -> {
                // Builds the chat target from the member's name, id and avatar to open a
                // one-to-one chat.
                ChatInfo().apply {
                    chatName = groupMemberData.name
                    id = groupMemberData.userId.toString()
                    avatar = groupMemberData.avatar
                }.run {
                    ChatSingleActivity.actionStart(mActivity, this)
                }
            }
            7 -> {
                // Opens a complaint against the member, using the LETTER source.
                ComplaintActivity.actionStart(mActivity,source = ComplaintActivity.Companion.ComplaintSource.LETTER.source,userId = groupMemberData.userId)
            }
        }
    }
}
