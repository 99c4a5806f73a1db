/*
 * initView reads the LiveInfo argument, sets the controls for anchor or viewer, adds an IM
 * listener and joins the room's group. Each IM message passes through handleMessage, which adds
 * the room's barrage types to the list and reposts event codes on EventBus. onRefreshEvent then
 * reacts to some of those codes. Server calls go through the shared LiveModel with small handler
 * objects that feed results back into public methods here. The gift, combo and PK code share
 * mComboGift, mCanComboNext, mHitNum and mPkMixtureData. onDestroyView removes the listener and
 * ends both countdowns.
 */
package com.fenlavia.moyan.ui.fragment.live

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.NavigationAdapter
import com.fenlavia.moyan.adapter.live.LiveContributionUserAdapter
import com.fenlavia.moyan.adapter.party.RoomBarrageAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.chat.AckGiftCombo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.LiveInviteData
import com.fenlavia.moyan.bean.chat.hit.SendGiftBean
import com.fenlavia.moyan.bean.chat.group.NoticeGroup
import com.fenlavia.moyan.bean.live.LiveInfo
import com.fenlavia.moyan.bean.live.LiveMsgInfo
import com.fenlavia.moyan.bean.live.PersonalUserInfo
import com.fenlavia.moyan.bean.live.VipRecommendHot
import com.fenlavia.moyan.bean.pk.PkMixtureData
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.FragmentLiveApplyListBinding
import com.fenlavia.moyan.databinding.FragmentLiveBarrageBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.isAnchor
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.queryUserMuteState
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showGiftPlayTaskQueen
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.listener.IMEventListener
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.live.LiveActivity
import com.fenlavia.moyan.ui.activity.live.LiveAudienceActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.fragment.gift.GiftDialogFragment
import com.fenlavia.moyan.bean.SelectPresenterInfo
import com.fenlavia.moyan.common.EventTypeEnum
import com.fenlavia.moyan.ui.popup.LiveFollowPopup
import com.fenlavia.moyan.ui.popup.LiveSettingItem
import com.fenlavia.moyan.ui.popup.LiveSettingPopup
import com.fenlavia.moyan.ui.popup.ShareCommonPopup
import com.fenlavia.moyan.ui.popup.pk.LiveContributionDialog
import com.fenlavia.moyan.ui.popup.pk.PkChallengePopup
import com.fenlavia.moyan.ui.popup.pk.PkContributePopup
import com.fenlavia.moyan.ui.popup.pk.showPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.fenlavia.moyan.ui.viewmodel.LiveModel.LiveAuthorityType
import com.fenlavia.moyan.ui.viewmodel.ShareViewModel
import com.fenlavia.moyan.utils.AnimUtils
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.TimeUtil
import com.fenlavia.moyan.utils.present.NumAnim
import com.fenlavia.moyan.utils.queue.OrderFuncUtils
import com.fenlavia.moyan.widget.CustomImageView
import com.fenlavia.moyan.widget.rewardlayout.RewardLayout
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import io.reactivex.rxjava3.disposables.Disposable
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The live room's layer over the video, for the anchor and the viewers: anchor card, follow,
 * audience and contribution, the barrage of the room's IM group, gifts, settings, and the PK panel.
 * Room notices that come as custom IM messages with an event code (70000000 and up) go on the
 * EventBus as RefreshPageEvent(code, data) for the live pages.
 */
class LiveBarrageFragment : BaseFragment<LiveModel>(), View.OnClickListener {

    val binding by binding<FragmentLiveBarrageBinding>()

    /**
     * Null until initView reads the argument; most methods return early while it is null.
     */
    var mLiveInfo: LiveInfo? = null
    /**
     * Last PK state seen. showPkMode reads its PKing before replacing it, to tell whether a PK has
     * just begun.
     */
    var mPkMixtureData: PkMixtureData? = null
    /**
     * Hit count used as a single gift's banner count and in the combo bar's "x" label.
     */
    var mHitNum = 0
    /**
     * Cleared when a gift send starts; the combo bar only resends while it is true.
     */
    var mCanComboNext = true
    /**
     * The gift the combo bar resends; set each time a combo gift is played.
     */
    private var mComboGift: GiftData? = null
    val mAtNameList = mutableListOf<String>()

    private val mBarrageAdapter = RoomBarrageAdapter()
    private val mContributionAdapter = LiveContributionUserAdapter()
    /**
     * Timers for the mute and the PK. Each new countdown disposes the previous one first, and
     * onDestroyView disposes both.
     */
    private var mMuteCountDown: Disposable? = null
    private var mPkCountDown: Disposable? = null

    private val mIMEventListener = object : IMEventListener() {
        override fun onNewMessage(msg: V2TIMMessage) {
            // Every message goes to handleMessage, which drops messages from other groups.
            handleMessage(msg)
        }

        override fun onMemberKicked(groupID: String, opUser: V2TIMGroupMemberInfo, memberList: List<V2TIMGroupMemberInfo>) {
            // Only a kick in this room's group that lists the current user posts the kicked-out
            // event with its text.
            if (groupID == mLiveInfo?.liveRoom?.imId && memberList.any { it.userID == MMKVUtils.userId.toString() })
                EventBus.getDefault().post(RefreshPageEvent(70000106, "您已被踢出直播间"))
        }
    }

    companion object {
        private const val EXTRA_LIVE_INFO = "extra_live_info"

        fun newInstance(liveInfo: LiveInfo) = LiveBarrageFragment().apply {
            arguments = bundleOf(EXTRA_LIVE_INFO to liveInfo)
        }
    }

    override fun getLayoutId() = R.layout.fragment_live_barrage

    override fun getPageName() = "直播间"

    override fun viewModelClass() = LiveModel::class.java

    override fun isShareVM() = true

    override fun useEventBus() = true

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or non-LiveInfo argument stops setup here, so no clicks, IM listener or group
        // join are set up and mLiveInfo stays null.
        val info = arguments?.getSerializable(EXTRA_LIVE_INFO) as? LiveInfo ?: return
        mLiveInfo = info
        val anchor = info.isAnchor()
        binding.tvLiveName.text = info.user.name
        ImageLoaderUtil.loadAvatar(binding.civAnchorAvatar, info.user.avatar)
        // The follow button is set gone for the anchor and for a viewer who already follows.
        binding.actionFollow.setGone(anchor || info.focus)
        binding.actionBeautySetting.setGone(!anchor)
        binding.actionLiveAuthority.setGone(!anchor)
        binding.actionLiveRecommend.setGone(!anchor)
        binding.actionLiveGift.setGone(anchor)
        binding.tvMikeManager.text = if (anchor) "连麦/PK申请" else "连麦"
        // The input row starts hidden; action_talk_edit shows it.
        binding.rlInputBarrageContainer.setGone(true)
        // The PK panel starts hidden until a PkMixtureData that passes showPkMode arrives.
        showPkPanel(false)
        binding.recyclerLiveBarrage.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerLiveBarrage.adapter = mBarrageAdapter
        mBarrageAdapter.setOnItemClickListener { _, _, position -> onBarrageClick(mBarrageAdapter.getItem(position)) }
        binding.rvLiveUser.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvLiveUser.adapter = mContributionAdapter
        // A tap on any contributor opens the ranking dialog for the room, whichever row was
        // tapped.
        mContributionAdapter.setOnItemClickListener { _, _, _ -> LiveContributionDialog.show(childFragmentManager, info.liveRoom.roomId) }
        listOf(
            binding.civAnchorAvatar, binding.actionFollow, binding.actionLiveUserNumber, binding.tvStarLight,
            binding.actionTalkEdit, binding.actionSendBarrage, binding.actionLiveGift, binding.actionLiveShare,
            binding.actionLiveSetting, binding.actionLiveRecommend, binding.actionLiveAuthority, binding.actionBeautySetting,
            binding.tvMikeManager, binding.llPkAnchorNameFollow, binding.llRedPopularContainer, binding.llBluePopularContainer
        ).forEach { it.setOnClickListener(this) }
        initRewardLayout()
        // the combo bar sends the last combo gift again until its time runs out
        binding.progressDoubleHit.setOnClickListener { mComboGift?.takeIf { mCanComboNext }?.let { sendGift(it, ComboHitHandler(this, it)) } }
        // The bar is hidden only when the progress equals exactly 100.
        binding.progressDoubleHit.setOnProgressChangeListener { if (it == 100f) binding.clDoubleHit.setGone(true) }
        TencentManager.addIMEventListener(mIMEventListener)
        // An empty group id skips the join, but the IM listener is still registered; the join's
        // result is ignored.
        if (info.liveRoom.imId.isNotEmpty()) TencentManager.joinGroup(info.liveRoom.imId) { _, _ -> }
        loadRoomUsers()
    }

    override fun initObserver() {
        mViewModel.livePkModeLiveData.observe(viewLifecycleOwner) { showPkMode(it) }
        mViewModel.sendMsgLiveData.observe(viewLifecycleOwner, SendMsgObserver())
    }

    override fun onDestroyView() {
        // Without this, IM messages would keep calling handleMessage after the view is gone.
        TencentManager.removeIMEventListener(mIMEventListener)
        mMuteCountDown?.dispose()
        mPkCountDown?.dispose()
        binding.rewardLiveLayout.onDestroy()
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        // While there is no LiveInfo every click is ignored.
        val info = mLiveInfo ?: return
        val roomId = info.liveRoom.roomId
        when (v?.id) {
            // A viewer who does not follow gets the follow popup. The anchor, or a viewer who
            // already follows, gets the anchor's user card.
            R.id.civ_anchor_avatar -> if (!info.isAnchor() && !info.focus) {
                LiveFollowPopup(mActivity, info.user, FollowAction(this, info)).showPopup(mActivity)
            } else handleTIMBarrageItem(info.user.userId.toString())
            R.id.action_follow -> follow(info.user.userId)
            R.id.action_live_user_number -> LiveAudienceListFragment.newInstance().let {
                it.show(childFragmentManager, info, AudienceClickHandler(it, this))
            }
            R.id.tv_star_light -> LiveListDialog.newInstance(roomId, true).show(childFragmentManager, "live_contribution")
            R.id.action_talk_edit -> binding.rlInputBarrageContainer.setGone(false)
            R.id.action_send_barrage -> {
                val text = binding.edInputBarrage.text.toString().trim()
                // Empty text sends nothing and leaves the input open.
                if (text.isEmpty()) return
                sendLiveMsg(text)
                // The input is cleared and hidden at once, before the server answers.
                binding.edInputBarrage.setText("")
                binding.rlInputBarrageContainer.setGone(true)
            }
            R.id.action_live_gift -> GiftDialogFragment.newInstance().show(childFragmentManager, currentSealUserInfo = SelectPresenterInfo(userId = info.user.userId.toString()), callBack = { sendGift(it) })
            R.id.action_live_share -> mViewModel.getLiveShareInfo(hashMapOf("roomId" to roomId, "type" to ShareViewModel.ShareType.LIVE.type), {
                // [0] fills the invitation, [1] the share popup, as a voice room's share does
                val invite = LiveInviteData(info.liveRoom.title ?: "${info.user.name}的直播间", roomId, it[0].text, it[0].timestamp, it[0].id)
                ShareCommonPopup(mActivity, it[1], false, ShareToUserAction(this, invite), ShareMessageAction(this), OpenInvitationListAction(this, invite)).showPopup(mActivity)
            }, ShareErrorHandler)
            R.id.action_live_setting -> showSettingPopup(info)
            R.id.action_live_recommend -> RecommendAction(this).invoke()
            R.id.action_live_authority -> PkChallengePopup(mActivity, PkInviteAction(this)).showPopup(mActivity)
            R.id.action_beauty_setting -> (mActivity as? LiveActivity)?.showBeautySetting()
            // The anchor gets the application list; a viewer gets the connect-waiting dialog.
            R.id.tv_mike_manager -> if (info.isAnchor()) LiveListDialog.newInstance(roomId, false).show(childFragmentManager, "pk_apply")
            else LiveConnectWaitFragment.newInstance().show(childFragmentManager, roomId)
            R.id.ll_pk_anchor_name_follow -> mPkMixtureData?.let { follow(it.live.targetUser.userId) }
            R.id.ll_red_popular_container, R.id.ll_blue_popular_container -> mPkMixtureData?.let {
                // Red is always this room's side and blue the opponent's, so the blue container
                // opens the contribution popup for the opponent's room.
                val blue = v.id == R.id.ll_blue_popular_container
                val (self, other) = pkSides(it)
                PkContributePopup(mActivity, blue, (if (blue) other else self).roomId, it.live.pkId).showPopup(mActivity)
            }
        }
    }

    private fun showSettingPopup(info: LiveInfo) {
        // Indices 0 and 1 exist for everyone; 2 (admin list) and 3 (blacklist) are added only for
        // the anchor.
        val items = mutableListOf(
            LiveSettingItem(name = "礼物特效"),
            LiveSettingItem(name = "入场特效")
        )
        if (info.isAnchor()) {
            items.add(LiveSettingItem(R.mipmap.icon_live_admin, "房管列表"))
            items.add(LiveSettingItem(name = "黑名单"))
        }
        LiveSettingPopup(mActivity, items) {
            when (it) {
                0, 1 -> CloseEffectPopupAction(it)
                2 -> LiveAdminListFragment.newInstance().show(childFragmentManager, info.liveRoom.roomId, LiveSettingAdminAction(this))
                3 -> LiveBlackListFragment.newInstance().show(childFragmentManager, info.liveRoom.roomId, LiveSettingBlacklistAction(this))
            }
        }.showPopup(mActivity)
    }

    /** Top contributors and the audience count of the room. */
    private fun loadRoomUsers() {
        val roomId = mLiveInfo?.liveRoom?.roomId ?: return
        // Only the first three of page 1 of the reward ranking are shown.
        mViewModel.loadLiveRewardRankList(roomId, 1) { mContributionAdapter.setList(it.records.take(3)) }
        mViewModel.loadLiveAudienceList(roomId, 1) {
            // The total is also copied to mTotalWatches when the host is a LiveActivity.
            binding.actionLiveUserNumber.text = it.totalRecord.toString()
            (mActivity as? LiveActivity)?.mTotalWatches = it.totalRecord.toString()
        }
    }

    private fun onBarrageClick(message: V2TIMMessage) {
        // A non-custom message opens its sender's card. A custom one is parsed twice,
        // CustomMessageInfo then LiveMsgInfo, to find the user; a failure at either step does
        // nothing.
        if (message.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return handleTIMBarrageItem(message.sender)
        String(message.customElem.data).translateJson(CustomMessageInfo::class.java)?.data
            ?.translateJson(LiveMsgInfo::class.java)?.let { handleTIMBarrageItem(it.liveUserBasic.userId.toString()) }
    }

    private fun handleMessage(msg: V2TIMMessage) {
        val info = mLiveInfo ?: return
        // Messages from another group are dropped; messages without a group id pass on.
        if (msg.groupID != null && msg.groupID != info.liveRoom.imId) return
        // Group tips only reload the contributors and the audience count.
        if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) return loadRoomUsers()
        if (msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return
        val custom = String(msg.customElem.data).translateJson(CustomMessageInfo::class.java) ?: return
        when {
            // Barrage types 903 to 906 are shown only when they come through a group; one-to-one
            // messages of these types are ignored.
            custom.type in 903..906 && msg.groupID != null -> {
                addBarrage(msg)
                // A gift line during a PK reloads the scores, and PKing is forced true before
                // showPkMode so the panel stays open.
                if (custom.type == 904 && mPkMixtureData?.PKing == true) {
                    mViewModel.loadPkMixtureInfo(info.liveRoom.roomId) { it.PKing = true; showPkMode(it) }
                }
            }
            // Codes 71000004 and 71000009 carry a NoticeGroup parsed from the data; every other
            // code carries the raw data string. Custom types below 70000000 outside 903 to 906 are
            // ignored.
            custom.type >= 70000000 -> EventBus.getDefault().post(
                RefreshPageEvent(custom.type, if (custom.type == 71000004 || custom.type == 71000009) custom.data?.translateJson(NoticeGroup::class.java) else custom.data)
            )
        }
    }

    private fun addBarrage(msg: V2TIMMessage) {
        mBarrageAdapter.addData(msg)
        // Scrolls to the last row so the newest line stays visible.
        binding.recyclerLiveBarrage.scrollToPosition(mBarrageAdapter.itemCount - 1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshPageEvent) {
        when (event.type) {
            // An entry notice shows who came in and reloads the room users.
            71000009 -> (event.data as? NoticeGroup)?.let {
                binding.tvUserJoinLeaveStatus.setGone(false)
                binding.tvUserJoinLeaveStatus.text = "${it.userName} 进入了直播间"
                loadRoomUsers()
            }
            70000101 -> loadRoomUsers()
            // VIP recommendation animations are queued through OrderFuncUtils rather than started
            // directly.
            70000108 -> event.data?.translateJson(VipRecommendHot::class.java)?.let { OrderFuncUtils.addFunc(RefreshVipAnimAction(it)) }
            710000020 -> showPkPanel(false)
        }
    }

    /** Opens the card of a user of the room with what the current user may do to them. */
    fun handleTIMBarrageItem(roomMember: String) {
        val info = mLiveInfo ?: return
        // An id that is not a number opens no card.
        val userId = roomMember.toIntOrNull() ?: return
        mViewModel.getLiveRoomAuthority(info.liveRoom.roomId, userId, 1, LivePermissionDataListCallback(info, userId, this), LivePermissionErrorHandler)
    }

    /** Does what was picked on a user card (id is a LiveAuthorityType). */
    fun doLiveAuthority(userInfo: PersonalUserInfo, userId: Int, id: Int) {
        val info = mLiveInfo ?: return
        val imId = info.liveRoom.imId
        when (id) {
            LiveAuthorityType.LIVE_MSG.id -> {
                // The @name goes both into mAtNameList and into the input box with a trailing
                // space, and the input is shown.
                mAtNameList.add("@${userInfo.name}")
                binding.rlInputBarrageContainer.setGone(false)
                binding.edInputBarrage.append("@${userInfo.name} ")
            }
            LiveAuthorityType.LIVE_SET_ADMIN.id -> setOrCancelAdmin(userId, true)
            LiveAuthorityType.LIVE_CANCEL_ADMIN.id -> setOrCancelAdmin(userId, false)
            // The server kick runs first; only on its success is the member also removed from the
            // IM group.
            LiveAuthorityType.LIVE_KICK_OUT.id -> mViewModel.liveKickOut(hashMapOf("roomId" to info.liveRoom.roomId, "userId" to userId), {
                TencentManager.kickGroupMember(imId, userId.toString())
                KickOutQueryCallback(userId, this).invoke(it)
            }, KickOutErrorHandler)
            LiveAuthorityType.LIVE_ADD_BLACKLIST.id -> addOrRemove2Blacklist(userId, true)
            LiveAuthorityType.LIVE_REMOVE_BLACKLIST.id -> addOrRemove2Blacklist(userId, false)
            LiveAuthorityType.LIVE_PERSONAL_CENTER.id -> PersonalCenterActivity.actionStart(mActivity, userId, userInfo.avatar)
            LiveAuthorityType.LIVE_MUTE.id, LiveAuthorityType.LIVE_CANCEL_MUTE.id -> {
                val mute = id == LiveAuthorityType.LIVE_MUTE.id
                mViewModel.liveMute(hashMapOf("roomId" to info.liveRoom.roomId, "userId" to userId, "mute" to mute), {
                    // A mute passes 600 to the IM group and lifting it passes 0, after the server
                    // call succeeds.
                    TencentManager.muteGroupMember(imId, userId.toString(), if (mute) 600 else 0)
                    MuteQueryCallback(mute, userId, this).invoke(it)
                })
            }
            LiveAuthorityType.LIVE_FOLLOW_USER.id -> follow(userId)
            LiveAuthorityType.LIVE_UNFOLLOW_USER.id -> mViewModel.unFollow(userId, UnFollowToast)
        }
    }

    fun follow(userId: Int) {
        mViewModel.follow(userId, FollowResultHandler(userId, this))
    }

    fun setOrCancelAdmin(userId: Int, admin: Boolean) {
        mViewModel.setOrCancelAdmin(userId, admin, SetAdminAction(admin, userId, this)) { showCenterToast("操作失败") }
    }

    fun addOrRemove2Blacklist(userId: Int, block: Boolean) {
        val roomId = mLiveInfo?.liveRoom?.roomId ?: return
        mViewModel.addOrRemove2Blacklist(roomId, userId, block, BlacklistResultHandler(block))
    }

    /**
     * Sends a barrage line through the server (which filters it) to the room's group. A notice about
     * another user names them (handleName, handleUserId) and goes as type 905; a plain line is 903,
     * a gift 904 and a line with @names 906.
     */
    fun sendLiveMsg(content: String, handleName: String = "", handleUserId: Int = 0, showLabel: Boolean = true, type: Int = if (handleUserId == 0) 903 else 905) {
        val info = mLiveInfo ?: return
        mViewModel.sendLiveMsg(info.liveRoom.roomId, content) {
            SendLiveMsgAction(handleName, handleUserId, showLabel, this, info, type, content).invoke(it)
            // Cleared only after the send action has run with the same content, so that action
            // still sees the @names.
            mAtNameList.clear()
        }
    }

    fun sendCustomMsg(data: String) {
        val imId = mLiveInfo?.liveRoom?.imId ?: return
        val message = V2TIMManager.getMessageManager().createCustomMessage(data.toByteArray())
        // Sent to the room's group with no user receiver, default priority, not limited to online
        // users and without offline push info. The line is shown only after the send succeeds.
        V2TIMManager.getMessageManager().sendMessage(message, null, imId, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(v2TIMMessage: V2TIMMessage) {
                    addBarrage(v2TIMMessage)
                }

                override fun onError(code: Int, desc: String?) {
                    when (code) {
                        // Code 80001 shows the sensitive-words toast and 10017 queries the user's
                        // mute state; any other code shows a generic retry toast.
                        80001 -> "消息发送失败,内容包含敏感词".showCenterToast()
                        10017 -> queryUserMuteState(imId, MMKVUtils.userId.toString(), CustomMsgErrorAction(this@LiveBarrageFragment))
                        else -> "消息发送失败,请重试".showCenterToast()
                    }
                }

                override fun onProgress(progress: Int) {}
            })
    }

    /** Locks the barrage input for the seconds of a mute; isLogin tells of it in a popup too. */
    @SuppressLint("SetTextI18n")
    fun handleMuteState(second: Long, isLogin: Boolean = true) {
        // The old timer is disposed first, so a second mute restarts the lock instead of running
        // two timers.
        mMuteCountDown?.dispose()
        if (isLogin) showCenterToast("您已被禁言")
        binding.actionTalkEdit.isEnabled = false
        binding.rlInputBarrageContainer.setGone(true)
        mMuteCountDown = countDown(second, true, {
            // The tick gives seconds, which the formatter takes in milliseconds, hence the × 1000.
            binding.actionTalkEdit.text = "${TimeUtil.getTimeSmartFormat(it * 1000)}秒后禁言结束"
        }, {
            binding.actionTalkEdit.isEnabled = true
            binding.actionTalkEdit.text = getString(R.string.txt_come_on_talk)
        })
    }

    private fun sendGift(giftData: GiftData, onSent: (AckGiftCombo) -> Unit = GiftComboAction(this, giftData)) {
        val info = mLiveInfo ?: return
        // The receiver is always the anchor, whatever the dialog had set.
        giftData.toUserId = info.user.userId.toString()
        giftData.toUserName = info.user.name
        val params = hashMapOf<String, Any?>(
            "roomId" to info.liveRoom.roomId, "toUserId" to info.user.userId,
            "giftId" to giftData.giftId, "qty" to giftData.giftNum, "backpack" to giftData.backpack
        )
        // Blocks combo resends until the outcome of this send resets the flag.
        mCanComboNext = false
        mViewModel.sendLiveReward(params, onSent, ComboResetAction(this))
    }

    /** A gift went through: play it and tell the room. */
    fun handleLiveReward(ackGiftCombo: AckGiftCombo) {
        val gift = ackGiftCombo.giftData ?: return
        // The animation plays only when effects are not switched off and the gift has an
        // animation.
        if (!MMKVUtils.closeLiveGiftEffect && gift.giftAnim.isNotEmpty()) showGiftPlayTaskQueen(gift.giftAnim)
        sendLiveMsg("送给主播 ${gift.giftName}x${gift.giftNum}", type = 904)
        showComboHitDanMuAnim(gift)
        // Only combo gifts bring up the combo bar.
        if (gift.combo) playDoubleHitGift(ackGiftCombo)
        if (mPkMixtureData?.PKing == true) mLiveInfo?.let { info -> mViewModel.loadPkMixtureInfo(info.liveRoom.roomId) { it.PKing = true; showPkMode(it) } }
    }

    /** The giver's banner rows: a count drawn in digit pictures, counting up as the same gift comes again. */
    private fun initRewardLayout() {
        binding.rewardLiveLayout.setGiftAdapter(object : RewardLayout.GiftAdapter {
            // Each bean the layout keeps is a clone.
            override fun generateBean(bean: SendGiftBean) = bean.clone() as SendGiftBean

            // Same gift from the same user counts as the same row, so it goes to onUpdate instead
            // of a new row.
            override fun checkUnique(lastBean: SendGiftBean, newBean: SendGiftBean) =
                lastBean.theGiftId == newBean.theGiftId && lastBean.theUserId == newBean.theUserId

            override fun onInit(view: View, bean: SendGiftBean): View {
                view.findViewById<TextView>(R.id.tv_user_name).text = bean.userName
                ImageLoaderUtil.loadAvatar(view.findViewById(R.id.civ_user_avatar), bean.senderAvatar)
                ImageLoaderUtil.loadImgWithPlaceholder(view.findViewById(R.id.iv_present_thumb), bean.giftImg, R.mipmap.icon_gift_placeholder)
                view.findViewById<TextView>(R.id.tv_present_name).text = "送 ${bean.giftName}"
                val numView = view.findViewById<CustomImageView>(R.id.tv_present_num)
                // A new row counts up from 1 to the bean's count.
                NumAnim.startNumAddAnim(1, bean.theGiftCount, { RewardNumTextHandler(numView)("$it") }, RewardNumAnimAction(numView))
                return view
            }

            override fun onUpdate(view: View, lastBean: SendGiftBean, newBean: SendGiftBean): View {
                val numView = view.findViewById<CustomImageView>(R.id.tv_present_num)
                // An existing row counts on from the old count to the new one.
                NumAnim.startNumAddAnim(lastBean.theGiftCount, newBean.theGiftCount,
                    { RewardNumUpdateHandler(lastBean, newBean.theGiftCount, numView)("$it") }, RewardNumUpdateAnimAction(numView))
                return view
            }

            override fun outAnim(): AnimationSet = AnimUtils.getOutAnimation(mActivity)

            override fun addAnim(view: View) = view.startAnimation(AnimUtils.getInAnimation(mActivity))

            override fun onComboEnd(bean: SendGiftBean) {}

            override fun onKickEnd(bean: SendGiftBean) {}
        })
    }

    /** The giver's own banner row: a gift of several has a row of its own, a single gift's row counts the combo's hits. */
    private fun showComboHitDanMuAnim(gift: GiftData) {
        val user = LitePalUtils.getUserDao()
        // For a gift of several, the current time stands in for the gift id, so checkUnique does
        // not match an earlier gift of the same kind and the gift gets its own row. A single gift
        // keeps its gift id, so repeats merge into one row.
        SendGiftBean(gift.toUserId.toInt(), if (gift.giftNum > 1) System.currentTimeMillis().toInt() else gift.giftId,
            user.name, gift.giftName, gift.giftIcon, 5000L).apply {
            theGiftCount = if (gift.giftNum > 1) gift.giftNum else mHitNum
            senderAvatar = user.avatar
        }.let { binding.rewardLiveLayout.put(it, true) }
    }

    /** A combo gift shows the combo bar with its hits; each send starts its time again (expireTime seconds: 1% of the ring every expireTime x 10 ms). */
    private fun playDoubleHitGift(ackGiftCombo: AckGiftCombo) {
        mComboGift = ackGiftCombo.giftData
        binding.clDoubleHit.setGone(false)
        // The hit count is drawn as picture characters, for example 3 hits show "x3".
        binding.tvDoubleHitNum.setImageResourceList("x$mHitNum".toCharArray())
        ImageLoaderUtil.loadImgNoPlace(binding.ivDoubleHitGift, ackGiftCombo.giftData.giftIcon)
        // An expireTime of 5 gives 50 ms per percent, so the ring runs 5000 ms.
        binding.progressDoubleHit.setDuration(ackGiftCombo.expireTime * 10)
        binding.progressDoubleHit.restartAnimate()
        NumAnim.start(binding.tvDoubleHitNum, 200)
    }

    private fun showPkPanel(show: Boolean) {
        binding.llPkDetailContainer.setGone(!show)
        binding.pkScoreProgressBar.setGone(!show)
        binding.llPkAnchorNameFollow.setGone(!show)
        binding.rlPkThemeContainer.setGone(!show)
        binding.tvPkCountDown.setGone(!show)
        // Hiding the panel also stops the PK countdown.
        if (!show) mPkCountDown?.dispose()
    }

    /** The PK panel: scores of both sides, the opponent, the theme and the time left. */
    private fun showPkMode(data: PkMixtureData) {
        // The panel shows only for type 3 while PKing is true; anything else hides it and returns.
        val pk = data.type == 3 && data.PKing
        // True when the previous state was missing or not PKing. The countdown therefore starts
        // when a PK begins, not on every score update.
        val started = mPkMixtureData?.PKing != true
        mPkMixtureData = data
        showPkPanel(pk)
        if (!pk) return
        val live = data.live
        val (self, other) = pkSides(data)
        // This room's score is the red side and the opponent's the blue.
        binding.pkScoreProgressBar.setScore(self.score, other.score)
        binding.tvRedPopularValue.text = self.score.toString()
        binding.tvBluePopularValue.text = other.score.toString()
        binding.tvPkAnchorName.text = live.targetUser.name
        binding.tvPkThemeContent.text = live.subject
        if (started) {
            mPkCountDown?.dispose()
            mPkCountDown = countDown(live.surplusTime, true, { binding.tvPkCountDown.text = "PK ${TimeUtil.getTimeSmartFormat(it * 1000)}" }, PkCountDownAction(this, data))
        }
    }

    /** This room's side of the PK, then the opponent's. */
    private fun pkSides(data: PkMixtureData) = data.live.let {
        // When this room's anchor is the inviter, the inviter is this side; otherwise the invitee
        // is.
        if (it.inviter.userId == mLiveInfo?.user?.userId) it.inviter to it.invitee else it.invitee to it.inviter
    }

    /** The PK time is up: show the result, then count down the punishment (start) or end the PK. */
    @SuppressLint("SetTextI18n")
    fun punishmentCountDownUI(data: PkMixtureData, start: Boolean) {
        // The end of punishment ends the PK on a LiveActivity host and hides the panel.
        if (!start) {
            (mActivity as? LiveActivity)?.endPkLive()
            return showPkPanel(false)
        }
        // The result is shown on whichever of the two live activities hosts this fragment.
        mViewModel.loadPkResult(data.live.pkId) { result ->
            (mActivity as? LiveActivity)?.showPkResultSvg(result?.invitee, result?.inviter)
            (mActivity as? LiveAudienceActivity)?.showPkResultSvg(result?.invitee, result?.inviter)
        }
        mPkCountDown?.dispose()
        mPkCountDown = countDown(data.live.punishTime, true, {
            binding.tvPkCountDown.text = "惩罚 ${TimeUtil.getTimeSmartFormat(it * 1000)}"
        }, { punishmentCountDownUI(data, false) })
    }

    /** A bottom list of the room: the anchor's mike applications and PK invitations, or this live's contribution ranking. */
    class LiveListDialog : DialogFragment() {
        companion object {
            fun newInstance(roomId: Int, contribution: Boolean) = LiveListDialog().apply {
                arguments = bundleOf("room_id" to roomId, "contribution" to contribution)
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = FragmentLiveApplyListBinding.inflate(inflater, container, false)
            val roomId = requireArguments().getInt("room_id")
            val contribution = requireArguments().getBoolean("contribution")
            // The contribution list is one page; otherwise the sheet has two pages, mike
            // applications and PK applications, in that order.
            val pages: List<Fragment> = if (contribution) listOf(LiveContributeFragment.newInstance(roomId, {}, {}))
            else listOf(LiveConnectApplyFragment.newInstance(roomId), LivePKApplyFragment.newInstance(roomId))
            val titles = if (contribution) mutableListOf("本场贡献") else mutableListOf("连麦申请", "PK申请")
            // the applications' pages draw white words on the layout's dark sheet; the contribution rows' words are dark, on white
            if (contribution) binding.root.setBackgroundResource(R.color.color_white)
            val words = if (contribution) R.color.color_333 else R.color.color_white
            binding.connectViewPager.adapter = BaseFragmentPagerAdapter(pages, titles, childFragmentManager)
            binding.connectMagicIndicator.navigator = CommonNavigator(context).apply {
                isAdjustMode = true
                // Selected and unselected titles use the same color; the switch has no animation.
                adapter = NavigationAdapter(titles, selectColor = words, normalColor = words) { binding.connectViewPager.setCurrentItem(it, false) }
            }
            ViewPagerHelper.bind(binding.connectMagicIndicator, binding.connectViewPager)
            // Registered per view here and unregistered in onDestroyView, so each created view
            // registers once.
            EventBus.getDefault().register(this)
            return binding.root
        }

        override fun onDestroyView() {
            super.onDestroyView()
            EventBus.getDefault().unregister(this)
        }

        /** An application or invitation was answered: the sheet closes, so opening it again lists only what is left. */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onAnswered(event: RefreshPageEvent) {
            // Any other event type leaves the sheet open.
            if (event.type == EventTypeEnum.EVENT_TYPE_LIVE_DISMISS_CONNECT_APPLY_DIALOG) dismiss()
        }
    }
}
