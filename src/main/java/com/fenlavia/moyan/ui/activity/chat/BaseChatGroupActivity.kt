/*
 * Runs a group chat screen on top of the IM SDK and an RTM channel. It pages message history,
 * reacts to new messages, revocations, kicks and dismissals, and drives text, voice, face, photo,
 * gift, red packet, mention and pinned-message input. Control starts at joinRtmChannel: it gets a
 * channel from ChatManager, passing a lambda that leads to initChatManager and an RTM login. Once
 * the join succeeds, initChatDetail and then initChatBottom run on the UI thread. initChatDetail
 * sets mIsSquare, which then picks the square or family variant of the bottom grid, request
 * parameters and menus. mCurrentInputState links the keyboard listener and the voice, face and
 * photo toggles, mMarkList holds mentioned users until the next send, and muteState gates most
 * sending actions.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.ChatAdapter
import com.fenlavia.moyan.adapter.ChatBottomAdapter
import com.fenlavia.moyan.adapter.banner.PromoteBannerAdapter
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.TreasureBoxInfo
import com.fenlavia.moyan.bean.chat.ChatSealTipInfo
import com.fenlavia.moyan.bean.chat.ChatTipData
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.GroupGiftData
import com.fenlavia.moyan.bean.chat.RecruitRedPacket
import com.fenlavia.moyan.bean.chat.RedPacketDao
import com.fenlavia.moyan.bean.chat.RedPacketData
import com.fenlavia.moyan.bean.chat.group.MarkItem
import com.fenlavia.moyan.bean.chat.group.MsgTopData
import com.fenlavia.moyan.bean.chat.group.NewRemindMsgData
import com.fenlavia.moyan.bean.chat.group.NoticeGroup
import com.fenlavia.moyan.bean.chat.msg.GroupWelComeInfo
import com.fenlavia.moyan.bean.launch.NumberConfig
import com.fenlavia.moyan.bean.share.ShareInviteBean
import com.fenlavia.moyan.common.TUIKitConstants
import com.fenlavia.moyan.dao.ExclusiveRedEnvelopeDao
import com.fenlavia.moyan.dao.GroupTipLocalMsgDao
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.exitApp
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.queryTIMUserProfile
import com.fenlavia.moyan.kt.queryUserFullInfoNoCustom
import com.fenlavia.moyan.kt.randomNum
import com.fenlavia.moyan.kt.replaceFragment
import com.fenlavia.moyan.kt.requestAppPermissions
import com.fenlavia.moyan.kt.requestStoragePermissions
import com.fenlavia.moyan.kt.selectPhotoOrVideo
import com.fenlavia.moyan.kt.setAnimationDrawableByBubble
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showBaseBottomPopup
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showIMMsgTip
import com.fenlavia.moyan.kt.showTopMessageInWindow
import com.fenlavia.moyan.kt.switchSpeedMatch
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.listener.BaseTextWatcher
import com.fenlavia.moyan.listener.IMEventListener
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.rtmtutorial.RtmEngineClientListener
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.ui.activity.chat.group.BasePresentBarrageActivity
import com.fenlavia.moyan.ui.activity.chat.group.SquareHallActivity
import com.fenlavia.moyan.ui.activity.live.LiveAudienceActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.mine.family.FamilyDetailActivity
import com.fenlavia.moyan.ui.activity.mine.family.FamilyRecruitmentActivity
import com.fenlavia.moyan.ui.activity.redpacket.RedPacketDetailActivity
import com.fenlavia.moyan.ui.activity.setting.ComplaintActivity
import com.fenlavia.moyan.ui.fragment.GiftPermissionDialogFragment
import com.fenlavia.moyan.ui.fragment.chat.ChatFaceFragment
import com.fenlavia.moyan.ui.fragment.chat.ChatPhotoFragment
import com.fenlavia.moyan.ui.fragment.gift.GiftDialogFragment
import com.fenlavia.moyan.ui.popup.CenterListPopup
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.ExclusiveRedPacketPopup
import com.fenlavia.moyan.ui.popup.FamilyRecruitmentRedPacketPopup
import com.fenlavia.moyan.ui.popup.GroupMutilSendRedEnvelopePopup
import com.fenlavia.moyan.ui.popup.RechargePopupManager
import com.fenlavia.moyan.ui.popup.RecruitRedPacketPopup
import com.fenlavia.moyan.ui.popup.RedPacketPopup
import com.fenlavia.moyan.ui.popup.TreasureBoxPopup
import com.fenlavia.moyan.ui.popup.WebViewPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.GroupChatViewModel
import com.fenlavia.moyan.utils.AnimationUtil
import com.fenlavia.moyan.utils.AudioPlayer
import com.fenlavia.moyan.utils.FaceEmojiManager
import com.fenlavia.moyan.utils.TimeUtil
import com.fenlavia.moyan.utils.queue.GiftPlayFuncUtils
import com.fenlavia.moyan.utils.queue.OrderFuncUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NotificationUtils
import com.luck.picture.lib.config.PictureMimeType
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONException
import org.json.JSONObject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses start the screen through joinRtmChannel and can override the open hooks
 * joinIMSuccess, showUserEnter, rewardPopup and handleMarkUser. The activity is the click listener
 * for the title bar, input bar, sign-in and banner-close views registered in handleGroupListener.
 */
abstract class BaseChatGroupActivity : BasePresentBarrageActivity(), View.OnClickListener {

    /**
     * Holds the most recent multi-person red packet popup; handleGroupMultiRedPacket replaces it
     * each time it opens one.
     */
    private var redPacketDialog: RedPacketPopup? = null
    /**
     * Always one of the STATE_* constants, starting at STATE_NONE_INPUT; the soft-keyboard
     * listener and the voice, face and photo toggles read and switch it.
     */
    private var mCurrentInputState = STATE_NONE_INPUT
    /**
     * Set on ACTION_MOVE when the finger is above the press point; recordComplete reads it to
     * discard the recording instead of sending it.
     */
    private var mAudioCancel = false
    /**
     * True while a mute countdown runs; it blocks the bottom grid actions and left-avatar taps and
     * suppresses the "picked up a red packet" tip messages.
     */
    internal var muteState = false
    /**
     * Set only when the current user's id appears in the kicked member list of this group.
     */
    internal var mKickOuted = false
    /**
     * Subscription of the running mute countdown; it is disposed before a new countdown starts, on
     * explicit unmute and in destroy.
     */
    internal var mCountDown: Disposable? = null
    /**
     * Y coordinate of ACTION_DOWN on the hold-to-talk button; later move events are compared
     * against it.
     */
    private var mStartRecordY = 0f
    /**
     * While true, the send button routes text to sendTopMessage, and typing "@" does not open the
     * member picker.
     */
    internal var mMessageTop = false // 是否是置顶消息
    /**
     * Grid adapter whose items are drawable resource ids; the click position, not the icon,
     * decides the action.
     */
    private var mChatBottomAdapter: ChatBottomAdapter? = null
    // 家族角色：5成员，10副族长，20族长
    internal var mRole = 0
    /**
     * Frame animation taken from the recording icon; startRecording starts it, and stopRecording
     * and stopAbnormally stop it.
     */
    private var mVolumeAnim: AnimationDrawable? = null
    /**
     * Read from local storage in initChatDetail; it supplies the pin price (topPm) and the pin
     * display time (groupTopTime), with fallbacks used where it is null.
     */
    private var numberConfig: NumberConfig? = null
    /**
     * Captured at the end of initChatDetail and passed to AnimationUtil.translateX each time the
     * new-message tip appears.
     */
    internal var mPivotX = 0f
    /**
     * Cursor for paging: the last element of the most recent history page, passed back as lastMsg
     * on the next up-fetch.
     */
    private var mLastMsg: V2TIMMessage? = null
    /**
     * Message whose left avatar was tapped last; the permission handlers read its sender with !!,
     * so they rely on handleUserAvatarClick having run first.
     */
    private var mCurrentMessageInfo: V2TIMMessage? = null
    /**
     * Full icon list of the current grid variant; the adapter shows either its first five entries
     * or all of them.
     */
    private var mChatBottomList = mutableListOf<Int>()
    /**
     * Assigned in initChatGroupView; the IM listener reads it, which is only registered afterwards
     * in handleGroupListener.
     */
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Popup for sending multi-person or exclusive red packets, rebuilt on each
     * showGiveRedEnvelopePopup call.
     */
    private var mRedEnvelopePopup: GroupMutilSendRedEnvelopePopup? = null
    //添加@的成员
    internal var mMarkList = mutableListOf<MarkItem>()
    //是否是奇迹广场
    internal var mIsSquare = true
    /**
     * Mute state of the member whose avatar was tapped, derived in handleUserAvatarClick; function
     * ids 12 and 13 set it explicitly, and square action 4 sends its negation.
     */
    internal var mIsMute = false
    /**
     * Channel joined for this group; destroy passes it to leaveRtmChannel.
     */
    private var mRtmChannel: RtmChannel? = null
    /**
     * Recipients of the last multi-gift; observeSendGroupGift sends one group message per entry
     * when the batch request reports back.
     */
    private var mGiftDataList = mutableListOf<GiftData>()
    /**
     * Created on the first banner list; later lists replace its data instead of rebuilding the
     * banner.
     */
    private var mBannerAdapter: PromoteBannerAdapter? = null
    /**
     * Text of the last pin request; observerMessageTop sends it as a chat message once the server
     * confirms.
     */
    private var mCurrentTopMsg: String? = null
    /**
     * Text length just before each edit; afterTextChanged compares it with the new length to
     * detect deletions.
     */
    private var mPreviousLength = 0
    /**
     * Timer that hides the pinned-message bar; it is disposed whenever a new pinned message
     * arrives and in destroy.
     */
    private var mTopMsgDisposable: Disposable? = null
    /**
     * Both panel fragments are created once and swapped into fl_chat_container as the face or
     * photo panel is opened.
     */
    private val mFaceFragment = ChatFaceFragment.newInstance()
    private val mPhotoFragment = ChatPhotoFragment.newInstance()
    /**
     * Registered with TencentManager in handleGroupListener and removed in destroy; each callback
     * first checks that the event belongs to this group.
     */
    private val mTIMAdvancedMsgListener = object : IMEventListener() {
        override fun onNewMessage(v2TIMMessage: V2TIMMessage) {
            super.onNewMessage(v2TIMMessage)
            // Messages for other groups and messages arriving after destroy are ignored.
            if (mChatInfo.id != v2TIMMessage.groupID || isDestroyed) return
            //新消息提示显示
            val scrollPosition = mLayoutManager.findLastVisibleItemPosition()
            val bottomPosition = mChatAdapter.itemCount - 2
            val showNewMessage = scrollPosition < bottomPosition
            // The slide-in animation only runs when the tip goes from hidden to shown, so a burst
            // of messages does not restart it.
            if (showNewMessage && binding.containerNewMessage.llNewMessageContainer.visibility != View.VISIBLE) {
                binding.containerNewMessage.llNewMessageContainer.setGone(false)
                AnimationUtil.translateX(binding.containerNewMessage.llNewMessageContainer, mPivotX)
            }
            // The flag passed is true only when the new-message tip is not showing.
            addDataToChat(v2TIMMessage, binding.containerNewMessage.llNewMessageContainer.visibility != View.VISIBLE)
        }

        override fun onGroupDismissed(groupID: String, opUser: V2TIMGroupMemberInfo) {
            super.onGroupDismissed(groupID, opUser)
            // The isFinishing check keeps a second dismissal event from finishing and showing the
            // popup again.
            if (groupID != mChatInfo.id || isFinishing) return
            finish()
            // The popup is attached to the current top activity because this one has just been
            // finished.
            App.instance.topActivity?.let {
                CenterTipPopup(it, "当前群聊已解散", showCancel = false).showPopup(it)
            }
        }

        override fun onMemberKicked(groupID: String, opUser: V2TIMGroupMemberInfo, memberList: List<V2TIMGroupMemberInfo>) {
            super.onMemberKicked(groupID, opUser, memberList)
            // Only the current user's removal counts; ids are compared as strings against
            // MMKVUtils.userId.
            if (groupID != mChatInfo.id || memberList.none { it.userID == MMKVUtils.userId.toString() }) return
            mKickOuted = true
        }

        override fun onRecvMessageRevoked(msgID: String?) {
            super.onRecvMessageRevoked(msgID)
            if (isDestroyed) return
            // When the revoked id is in the adapter, the newest page is reloaded without the
            // official tip. setList then replaces the whole list, so pages fetched earlier by
            // scrolling up are dropped.
            val originData = mChatAdapter.data.filter { it.msgID == msgID }
            originData.forEach {
                if (it.msgID == msgID) {
                    loadChatMessages(null, addTip = false)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_chat_group

    override fun useEventBus() = true

    override fun translateStatus() = true

    override fun darkMode() = false

    override fun viewModelClass() = GroupChatViewModel::class.java

    /**
     * Registers LiveData observers for mute results, family applications, banners and payment
     * results; they live as long as this activity's lifecycle.
     */
    override fun initObserver() {
        observerMuteUser()
        observerApplyJoinFamily()
        observerGroupFloat()
        observerPaySuccessData()
    }

    /**
     * Runs once the RTM channel has been joined. initChatGroupView must come before
     * handleGroupListener, because the IM listener reads mLayoutManager and mChatAdapter, which
     * initChatGroupView creates.
     */
    private fun initChatDetail(isSquare: Boolean = false, noticeGroup: NoticeGroup) {
        numberConfig = LitePalUtils.getNumberConfig()
        this.mIsSquare = isSquare
        // The recruit red packet count is only queried in the square.
        if (isSquare) queryUnpackRecruitNum()
        // Cancels the system notification whose id is the hash code of this group's id.
        NotificationUtils.cancel(mChatInfo.id.hashCode())
        requestStoragePermissions(this)
        handleDoubleHitProgress(isSquare, mChatInfo.id)
        initRewardLayout()
        initChatGroupView()
        handleGroupListener()
        binding.titleBarGroupChat.setTitle(mChatInfo.chatName)
        loadAtMsgCount()
        loadFloatBanner()
        handleGroupRankAvatar()
        loadGroupMembers(noticeGroup)
        // The pivot is read last, after the views have been set up.
        mPivotX = binding.containerNewMessage.llNewMessageContainer.pivotX
    }

    /**
     * A non-null member list means the IM side is ready: the subclass hook runs, the user's mute
     * state is checked and the enter notice is queued. A null list shows a blocking popup whose
     * confirm finishes the activity.
     */
    private fun loadGroupMembers(noticeGroup: NoticeGroup) {
        TencentManager.loadGroupMemberList(mChatInfo.id) {
            if (it != null) {
                joinIMSuccess()
                queryMemberMuteState()
                showUserEnter(noticeGroup)
            } else {
                CenterTipPopup(this, "群聊加入失败,请退出重新加入", showCancel = false) {
                    finish()
                }.showPopup(this)
            }
        }
    }

    /**
     * 查询未领取的招募红包
     * */
    internal fun queryUnpackRecruitNum() {
        val viewModel = mViewModel
        // Shows the banner only for a positive count. For example, 2 gives "你有2个家族招募红包待领取"; 0 or
        // less hides it.
        viewModel.queryUnpackRecruit { num ->
            if (num > 0) {
                binding.recruitRedPacketContainer.apply {
                    container.setGone(false)
                    tvTipDes.text = String.format("你有" + num + "个家族招募红包待领取")
                    tvAcceptApply.text = "快去领取"
                    tvTipDes.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_chat_redpacket, 0, 0, 0)
                    // Tapping the banner opens the family recruitment page.
                    container.setOnClickListener {
                        FamilyRecruitmentActivity.actionStart(this@BaseChatGroupActivity)
                    }
                }
            } else {
                binding.recruitRedPacketContainer.container.setGone(true)
            }
        }
    }

    /**
     * 初始化底部
     * */
    private fun initChatBottom() {
        //face fragment
        replaceFragment(R.id.fl_chat_container, mFaceFragment, supportFragmentManager)
        //bottom
        mChatBottomAdapter = ChatBottomAdapter()
        // Five columns, so the first five icons fill one row and the expanded list adds a second
        // row.
        binding.containerChatGroupInput.recyclerChatBottom.apply {
            layoutManager = GridLayoutManager(this@BaseChatGroupActivity, 5)
            adapter = mChatBottomAdapter
        }
        // mIsSquare has already been set by initChatDetail, which joinGroupRtmChannel calls just
        // before this method.
        if (mIsSquare) handleSquareBottom() else handleFamilyBottom()
    }

    /**
     * The square grid has seven icons. Positions 0 to 4 are visible at first; the dice (5) and
     * guess (6) actions only become reachable after "more" (4) expands the grid.
     */
    private fun handleSquareBottom() {
        val iconList = mutableListOf(
            R.mipmap.icon_chat_photo,
            R.mipmap.icon_recruit_packet,
            R.mipmap.icon_chat_redpacket,
            R.mipmap.icon_chat_gift,
            R.mipmap.icon_chat_more,
            R.mipmap.dice_point_3,
            R.mipmap.guess_point_1,
        )
        mChatBottomList = iconList
        mChatBottomAdapter?.apply {
            setList(iconList.subList(0, 5))
            setOnItemClickListener { _, _, pos ->
                when (pos) {
                    // Each send action ignores taps within one second of the last one and does
                    // nothing while muted, with no toast in the square variant.
                    0 -> if (!isFastClick(1000) && !muteState) togglePhotoPanel()//相册
                    1 -> if (!isFastClick(1000) && !muteState) showFamilyRecruitEnvelopePopup()//家族招募红包
                    2 -> if (!isFastClick(1000) && !muteState) showSendRedPacketPopup()//红包
                    3 -> if (!isFastClick(1000) && !muteState) sendMultiGift()//礼物
                    // "More" hides the keyboard and toggles between five and all seven icons: more
                    // than five shown collapses the grid, otherwise it expands.
                    4 -> {
                        KeyboardUtils.hideSoftInput(this@BaseChatGroupActivity)
                        if (data.size > 5) setList(mChatBottomList.subList(0, 5)) else setList(mChatBottomList)
                    }
                    // Sends custom type 2000 with the text of randomNum(3), using a two-second tap
                    // window; position 6 sends type 2001 with randomNum(6).
                    5 -> if (!isFastClick(2_000) && !muteState) {
                        val content = GsonUtils.toJson(CustomMessageInfo(2000, "${randomNum(3)}"))
                        sendMessage(data = content)
                    }
                    6 -> if (!isFastClick(2_000) && !muteState) {
                        val content = GsonUtils.toJson(CustomMessageInfo(2001, "${randomNum(6)}"))
                        sendMessage(data = content)
                    }
                }
            }
        }
    }

    /**
     * The family grid has six icons in a different order. The dice sits at position 3 in the first
     * row, "more" is at 4, and the guess action (5) is only visible once the grid is expanded;
     * position meanings differ from the square grid.
     */
    private fun handleFamilyBottom() {
        val iconList = mutableListOf(
            R.mipmap.icon_chat_photo,
            R.mipmap.icon_chat_redpacket,
            R.mipmap.icon_chat_gift,
            R.mipmap.dice_point_3,
            R.mipmap.icon_chat_more,
            R.mipmap.guess_point_1,
        )
        mChatBottomList = iconList
        mChatBottomAdapter?.apply {
            setList(iconList.subList(0, 5))
            setOnItemClickListener { _, _, pos ->
                when (pos) {
                    0 -> if (!isFastClick(1000) && !muteState) togglePhotoPanel()//相册
                    1 -> if (!isFastClick(1000) && !muteState) showSendRedPacketPopup()//红包
                    2 -> if (!isFastClick(1000) && !muteState) sendMultiGift()//礼物
                    3 -> {
                        // Unlike the square variant, a rejected tap, whether from the 1.5-second
                        // window or from mute, shows a toast before returning.
                        if (isFastClick(1500) || muteState) {
                            showCenterToast("请不要频繁操作")
                            return@setOnItemClickListener
                        }
                        val content = GsonUtils.toJson(CustomMessageInfo(2000, "${randomNum(3)}"))
                        sendMessage(data = content)
                    }
                    // Same expand/collapse toggle as in the square grid, here between five and six
                    // icons.
                    4 -> {
                        KeyboardUtils.hideSoftInput(this@BaseChatGroupActivity)
                        if (data.size > 5) setList(mChatBottomList.subList(0, 5)) else setList(mChatBottomList)
                    }
                    5 -> {
                        if (isFastClick(1500) || muteState) {
                            showCenterToast("请不要频繁操作")
                            return@setOnItemClickListener
                        }
                        val content = GsonUtils.toJson(CustomMessageInfo(2001, "${randomNum(6)}"))
                        sendMessage(data = content)
                    }
                }
            }
        }
    }

    /**
     * 初始化底部方法
     * */
    @SuppressLint("ClickableViewAccessibility")
    private fun handleGroupListener() {
        // The IM listener is registered here, after initChatGroupView has created the list and
        // adapter it touches.
        TencentManager.addIMEventListener(mTIMAdvancedMsgListener)
        // Tapping the tip jumps to the last message and hides the tip; the scroll listener below
        // also hides it when the list settles at the bottom.
        binding.containerNewMessage.llNewMessageContainer.setOnClickListener {
            binding.recyclerChatGroup.scrollToPosition(mChatAdapter.itemCount - 1)
            binding.containerNewMessage.llNewMessageContainer.setGone(true)
        }
        //调起右侧
        binding.titleBarGroupChat.rightIcon.setOnClickListener(this)
        binding.titleBarGroupChat.rankContainer.setOnClickListener(this)
        //查看@消息
        binding.includeAtMessage.rlAtMessageContainer.setOnClickListener(this)
        binding.includeFamilySign.actionDailySign.setOnClickListener(this)
        binding.actionCloseGroupBanner.setOnClickListener(this)
        // beforeTextChanged and afterTextChanged share mPreviousLength to recognise deletions;
        // onTextChanged watches for a typed "@".
        binding.containerChatGroupInput.chatMessageInput.addTextChangedListener(object : BaseTextWatcher() {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                mPreviousLength = s?.length ?: 0
            }

            override fun afterTextChanged(s: Editable?) {
                // The send button is visible only when the text holds something other than spaces
                // and control characters.
                binding.containerChatGroupInput.actionSendMsg.setGone(TextUtils.isEmpty(s.toString().trim { it <= ' ' }))
                val text = s.toString()
                // Runs only when text got shorter while mentions exist. Example: deleting the
                // trailing space of "hi @Tom " leaves "hi @Tom"; everything after the first "@"
                // with "@" prefixed gives "@Tom". If a mark has exactly that markMsg, "@Tom" is
                // cut, leaving "hi ", and the last entry of mMarkList is removed.
                if (mPreviousLength > s?.length ?: 0 && mMarkList.isNotEmpty()) {
                    val removeList = "@" + text.substringAfter("@")
                    val item = mMarkList.filter { it.markMsg == removeList }
                    if (item.isNotEmpty()) {
                        if (mMarkList.contains(item[0])) {
                            val targetText = text.removeSuffix(removeList)
                            mMarkList.removeAt(mMarkList.size - 1)
                            binding.containerChatGroupInput.chatMessageInput.let {
                                // setText runs this watcher again; the cursor is put back at the
                                // end of the shortened text.
                                it.setText(targetText)
                                it.requestFocus()
                                it.setSelection(targetText.length)
                            }
                        }
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing "@" opens the member picker, unless top-message mode is on; the "@name"
                // a pick inserts does not. The pick comes back through onActivityResult with codes
                // 1123 and 1124.
                if (count == 1 && s?.getOrNull(start) == '@' && !mMessageTop) {
                    GroupAtActivity.actionStart(this@BaseChatGroupActivity, mChatInfo.id, mIsSquare)
                }
            }
        })
        binding.containerChatGroupInput.apply {
            // Toggling pin mode swaps the hint between the per-message pin price from numberConfig
            // and the default prompt.
            switchMsgTop.setOnCheckedChangeListener { _, isChecked ->
                chatMessageInput.hint = if (isChecked) "置顶消息:${numberConfig?.topPm}金币/条" else "想跟TA说点什么呢"
                mMessageTop = isChecked
            }
            //发送
            actionSendMsg.setOnClickListener(this@BaseChatGroupActivity)
            //切换语音
            chatVoiceSwitch.setOnClickListener(this@BaseChatGroupActivity)
            //表情
            actionFaceBtn.setOnClickListener(this@BaseChatGroupActivity)
            //键盘
            KeyboardUtils.registerSoftInputChangedListener(this@BaseChatGroupActivity) { height ->
                if (height > 0) {
                    //键盘弹出时，收起底部功能栏和表情面板
                    val rateAdapter = mChatBottomAdapter
                    // Opening the keyboard collapses the grid back to its first five icons.
                    if (rateAdapter != null && rateAdapter.itemCount > 5) {
                        rateAdapter.setList(mChatBottomList.subList(0, 5))
                    }
                    binding.recyclerChatGroup.scrollToPosition(mChatAdapter.itemCount - 1)
                    // The panel container takes the keyboard's height, so a face or photo panel
                    // opened next fills the space the keyboard used. Only heights above 0 change
                    // state, so closing the keyboard leaves mCurrentInputState as it was.
                    binding.flChatContainer.layoutParams.height = height
                    mCurrentInputState = STATE_SOFT_INPUT
                    hideFacePanel()
                }
            }
            // Each touch event goes through the permission request for storage and microphone. The
            // action is read inside the callback, and nothing happens unless all permissions are
            // granted.
            actionVoiceBtn.setOnTouchListener { _, event ->
                requestAppPermissions(
                    this@BaseChatGroupActivity,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                    )
                ) { isGranted ->
                    if (!isGranted) return@requestAppPermissions
                    when (event.action) {
                        //按钮按下开始录音
                        MotionEvent.ACTION_DOWN -> {
                            // A fresh press clears any earlier cancel flag, records the start Y
                            // and shows the recording overlay before recording begins; the result
                            // arrives in recordComplete.
                            mAudioCancel = false
                            mStartRecordY = event.y
                            onRecordStatusChanged(RECORD_START)
                            AudioPlayer.getInstance().startRecord { success -> recordComplete(success) }
                        }
                        //手指上滑取消发送
                        MotionEvent.ACTION_MOVE -> {
                            // Any move above the press point marks the recording as cancelled and
                            // shows the cancel prompt; the cancel itself happens in
                            // recordComplete.
                            mAudioCancel = event.y < mStartRecordY
                            if (mAudioCancel) onRecordStatusChanged(RECORD_CANCEL)
                        }
                        //按钮松开，录音结束
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            // Stopping triggers the startRecord callback, which decides between
                            // sending, cancelling, too short or failed.
                            AudioPlayer.getInstance().stopRecord()
                        }
                    }
                }
                // Returning false leaves the touch unconsumed.
                false
            }
        }
    }

    /**
     * 查询禁言状态
     * */
    internal fun queryMemberMuteState(shutUp: Boolean = true) {
        // shutUp = false lifts the mute at once: it stops the countdown and re-enables input
        // without querying the server.
        if (!shutUp) {
            mCountDown?.dispose()
            muteState = false
            enableInput(true)
            return
        }
        TencentManager.loadGroupMembersInfo(mChatInfo.id, MMKVUtils.userId.toString()) {
            if (!shutUp) {
                mCountDown?.dispose()
                muteState = false
                enableInput(true)
                return@loadGroupMembersInfo
            }
            // The member query yields a mute-end time in epoch seconds. For example, an end 90
            // seconds from now gives 90 and starts a 90-second countdown; a value at or before now
            // changes nothing.
            val countDownTime = it - System.currentTimeMillis() / 1_000
            if (countDownTime > 0) handleMuteState(countDownTime)
        }
    }

    /**
     * 初始化聊天详情
     */
    private fun initChatGroupView() {
        // The adapter callback receives an item type id and its payload: 350 welcomes a new
        // member, 351 accepts a family invite and 60001 opens a live room.
        mLayoutManager = LinearLayoutManager(this)
        mChatAdapter = ChatAdapter { type, data ->
            when (type) {
                350 -> {
                    val item = data as GroupWelComeInfo
                    // The mark is added before sendAtMsg, so the welcomed user is included in the
                    // mention's userIds.
                    mMarkList.add(MarkItem(item.userId, "@${item.userName}"))
                    sendAtMsg("@${item.userName} 欢迎加入大家庭！")
                }
                //接受家族邀请
                351 -> {
                    if (data is ShareInviteBean) {
                        val viewModel = mViewModel
                        viewModel.addFamilyApply(data.id, data.inviteUserId, data.shareTime, data.shareId)
                    }
                }

                60001 -> {
                    if (data is ShareInviteBean) {
                        LiveAudienceActivity.actionStart(this, data.id)
                    }
                }
            }
        }
        mChatAdapter.apply {
            // Child clicks act on the message at the clicked position.
            setOnItemChildClickListener { _, view, pos ->
                val mCurrentMsg = data[pos]
                when (view.id) {
                    // Tapping another user's avatar is ignored while muted; otherwise it opens the
                    // permission dialog for that user.
                    R.id.left_user_avatar_container -> if (!muteState) handleUserAvatarClick(mCurrentMsg)
                    R.id.right_user_avatar_container -> {
                        // Uses sender, or userID when sender is empty; Integer.parseInt throws
                        // NumberFormatException if the id is not numeric.
                        PersonalCenterActivity.actionStart(this@BaseChatGroupActivity, Integer.parseInt(if (TextUtils.isEmpty(mCurrentMsg.sender)) mCurrentMsg.userID else mCurrentMsg.sender), mCurrentMsg.faceUrl)
                    }
                    //重试
                    R.id.chat_msg_status_left, R.id.chat_msg_status_right -> sendRetryMessage(mCurrentMsg, pos)
                    //语音
                    R.id.ll_bubble_left, R.id.ll_bubble_right -> {
                        // Any running playback is stopped before a new clip starts.
                        if (AudioPlayer.getInstance().isPlaying) AudioPlayer.getInstance().stopPlay()
                        // The cached file is named by the sound element's uuid inside the record
                        // download directory.
                        val filePath = TUIKitConstants.RECORD_DOWNLOAD_DIR + mCurrentMsg.soundElem.uuid
                        val audioIcon = view.findViewById<ImageView>(if (mCurrentMsg.isSelf) R.id.audio_play_iv_right else R.id.audio_play_iv_left)
                        // A missing file, or a path that is a directory, streams the clip from its
                        // URL and downloads it for next time; an existing file plays locally.
                        if (!FileUtils.isFileExists(filePath) || FileUtils.isDir(filePath)) {
                            //本地文件不存在，需要下载
                            playNetAudio(mCurrentMsg, audioIcon, filePath)
                        } else {
                            //本地文件存在，直接播放
                            val userId = if (mCurrentMsg.isSelf) MMKVUtils.userId.toString() else mCurrentMsg.sender
                            if (!TextUtils.isEmpty(mCurrentMsg.soundElem.uuid))
                                playAudio(filePath, audioIcon, userId, mCurrentMsg.isSelf) else
                                playAudio(AudioPlayer.getInstance().path, audioIcon, userId, mCurrentMsg.isSelf)
                        }
                    }

                    //图片
                    R.id.chat_thumb_left, R.id.chat_thumb_right -> {
                        // Only image messages (element type 3) open the preview, and only when the
                        // image list is not empty.
                        if (mCurrentMsg.elemType != 3) return@setOnItemChildClickListener
                        if (mCurrentMsg.imageElem.imageList?.isEmpty() == true) return@setOnItemChildClickListener
                        val imageUrlList = arrayListOf<String>()
                        // URLs of images with type 1 form the preview list. Then, for each image
                        // with type 0, the preview opens at index 0 with that image serialized to
                        // JSON.
                        mCurrentMsg.imageElem.imageList?.filter { it.type == 1 }?.forEach { imageUrlList.add(it.url) }
                        mCurrentMsg.imageElem.imageList?.filter { it.type == 0 }?.forEach {
                            PicturePreviewActivity.actionStart(this@BaseChatGroupActivity, imageUrlList, 0, GsonUtils.toJson(it), false)
                        }
                    }

                    // 礼物点击
                    R.id.iv_left_gift_avatar, R.id.iv_right_gift_avatar -> {
                        // The custom element's bytes are decoded as UTF-8 JSON into
                        // CustomMessageInfo, and its data into GroupGiftData; a failure at either
                        // step ignores the tap.
                        val customInfo = String(mCurrentMsg.customElem.data, Charsets.UTF_8).translateJson(CustomMessageInfo::class.java)?.data ?: return@setOnItemChildClickListener
                        val item = customInfo.translateJson(GroupGiftData::class.java) ?: return@setOnItemChildClickListener
                        PersonalCenterActivity.actionStart(this@BaseChatGroupActivity, item.senderId, item.senderAvatar)
                    }
                    //邀请点击
                    R.id.tv_promote_onekey_publish -> {
                        val viewModel = mViewModel
                        // Requests a family share with the fixed arguments 5 and false and ignores
                        // the result.
                        viewModel.getFamilyShare(mChatInfo.familyId, 5, false) { }
                    }

                    //红包点击
                    R.id.tv_promote_send_envelope -> {
                        SquareHallActivity.actionStart(this@BaseChatGroupActivity, 3)
                    }

                    // Red packet taps are routed by the custom message type in
                    // handleRedPacketEvent.
                    R.id.rl_red_packet_container_left, R.id.rl_red_packet_container_right -> {
                        handleRedPacketEvent(mCurrentMsg, pos)
                    }
                }
            }
            // Long presses open context menus. Items on the right side get an extra "撤回" option,
            // and a long press on another user's avatar adds a mention.
            setOnItemChildLongClickListener { _, view, pos ->
                val mCurrentMsg = data[pos]
                when (view.id) {
                    R.id.left_user_avatar_container -> {
                        if (!muteState) {
                            // The fast-click check only applies to mentions, and a rejected press
                            // still counts as handled.
                            if (isFastClick()) return@setOnItemChildLongClickListener true
                            mMarkList.add(MarkItem(mCurrentMsg.sender, "@${mCurrentMsg.nickName}"))
                            handleMarkUser(mCurrentMsg.nickName)
                        }

                    }
                    R.id.chat_thumb_left -> showItemLongPressPopup(null, mCurrentMsg, arrayOf("删除", "收藏"), pos)
                    R.id.chat_thumb_right -> showItemLongPressPopup(null, mCurrentMsg, arrayOf("删除", "收藏", "撤回"), pos)
                    R.id.fl_bubble_left -> showItemLongPressPopup(view.findViewById<TextView>(R.id.chat_msg_content_left)?.text?.toString(), mCurrentMsg, arrayOf("复制", "删除"), pos)
                    R.id.fl_bubble_right -> showItemLongPressPopup(view.findViewById<TextView>(R.id.chat_msg_content_right)?.text?.toString(), mCurrentMsg, arrayOf("复制", "删除", "撤回"), pos)
                    R.id.ll_bubble_left -> showItemLongPressPopup(null, mCurrentMsg, arrayOf("删除"), pos)
                    R.id.ll_bubble_right -> showItemLongPressPopup(null, mCurrentMsg, arrayOf("删除", "撤回"), pos)
                }
                // Returning true consumes the long press so no normal click follows.
                true
            }
            //顶部加载更多历史消息
            val preLoadModule = upFetchModule
            preLoadModule.isUpFetchEnable = true
            // Reaching the top loads the page before mLastMsg. loadChatMessages sets isUpFetching
            // first, so overlapping requests are skipped here.
            preLoadModule.setOnUpFetchListener {
                if (!preLoadModule.isUpFetchEnable || preLoadModule.isUpFetching) return@setOnUpFetchListener
                loadChatMessages(lastMsg = mLastMsg)
            }
        }
        binding.recyclerChatGroup.apply {
            // stackFromEnd keeps a short conversation pinned to the bottom of the list.
            mLayoutManager.stackFromEnd = true
            layoutManager = mLayoutManager
            adapter = mChatAdapter
            addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // Any touch-down on the list closes the keyboard and both panels; returning
                    // super lets the list still scroll.
                    if (e.action == MotionEvent.ACTION_DOWN) {
                        KeyboardUtils.hideSoftInput(this@BaseChatGroupActivity)
                        hideFacePanel()
                        hidePhotoPanel()
                    }
                    return super.onInterceptTouchEvent(rv, e)
                }
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // When scrolling settles with the last item fully visible, the new-message tip
                    // is hidden.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mLayoutManager.let {
                            if (it.findLastCompletelyVisibleItemPosition() == mChatAdapter.itemCount - 1) {
                                binding.containerNewMessage.llNewMessageContainer.setGone(true)
                            }
                        }
                    }
                }
            })
        }
        // The first page loads only after the adapter and layout manager are attached.
        loadChatMessages()
    }

    /**
     * Called once the group member list has loaded; the default does nothing.
     */
    open fun joinIMSuccess() {}

    /**
     * The row is removed from the adapter only after the IM SDK confirms deletion.
     */
    internal fun deleteMessage(msg: V2TIMMessage) {
        V2TIMManager.getMessageManager().deleteMessages(mutableListOf(msg), object : V2TIMCallback {
            override fun onSuccess() {
                showCenterToast("删除成功")
                mChatAdapter.remove(msg)
            }

            override fun onError(code: Int, desc: String?) {
                showCenterToast("删除失败")
            }
        })
    }

    internal fun collectFace(url: String) {
        val viewModel = mViewModel
        viewModel.collectFace(url) {}
    }

    /**
     * Initialises the RTM client with a fresh listener and logs in; joinRtmChannel passes this
     * path to createRtmChannel as a lambda.
     */
    private fun initChatManager(isSquare: Boolean, noticeGroup: NoticeGroup) {
        ChatManager.getInstance().init(RtmEngineClientListener())
        loginRtm(isSquare, noticeGroup)
    }

    private fun loginRtm(isSquare: Boolean, noticeGroup: NoticeGroup) {
        //RtmClient
        val rtmClient = ChatManager.getInstance().rtmClient
        // Nothing happens if ChatManager has no client. On success the channel is created and
        // joined; on failure the app is exited after a toast.
        rtmClient?.login(MMKVUtils.rtmToken, MMKVUtils.rtmUid, object : ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) {
                mRtmChannel = ChatManager.getInstance().createRtmChannel(mChatInfo.channelId)
                joinGroupRtmChannel(isSquare, noticeGroup, mRtmChannel)
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                showCenterToast("RTM登录失败")
                exitApp()
                loge("RTM登录失败=" + errorInfo?.errorDescription)
            }
        })
    }

    /**
     * A null channel finishes the activity with a toast. Otherwise the join result is moved onto
     * the UI thread, because initChatDetail and initChatBottom touch views.
     */
    private fun joinGroupRtmChannel(isSquare: Boolean, noticeGroup: NoticeGroup, rtmChannel: RtmChannel?) {
        if (rtmChannel == null) {
            showCenterToast("群聊进入失败,请重新进入")
            finish()
            return
        }
        ChatManager.getInstance().joinRtmChannel(rtmChannel) { success ->
            runOnUiThread {
                if (success) {
                    // initChatDetail must run before initChatBottom, because it sets mIsSquare,
                    // which initChatBottom reads.
                    initChatDetail(isSquare, noticeGroup)
                    initChatBottom()
                    // The pending family application count is only loaded for family groups.
                    if (!isSquare) {
                        val viewModel = mViewModel
                        viewModel.loadFamilyApplyCount(mChatInfo.familyId)
                    }
                } else {
                    CenterTipPopup(this, "请不要频繁的进出群聊,稍后再试", showCancel = false) {
                        finish()
                    }.showPopup(this)
                }
            }
        }
    }

    /**
     * Entry point for subclasses; without a channelId it returns and nothing is set up.
     */
    internal fun joinRtmChannel(isSquare: Boolean, noticeGroup: NoticeGroup) {
        val channelId = mChatInfo.channelId ?: return
        val rtmChannel = ChatManager.getInstance().createRtmChannel(channelId) {
            initChatManager(isSquare, noticeGroup)
        }
        // The result of createRtmChannel is kept even when null; only a non-null channel is joined
        // directly here.
        mRtmChannel = rtmChannel
        if (rtmChannel != null) {
            joinGroupRtmChannel(isSquare, noticeGroup, rtmChannel)
        }
    }

    private fun loadFloatBanner(delay: Long = 0) {
        val viewModel = mViewModel
        // The banner position is 8 in the square and 7 in a family; the delay lets onRefreshEvent
        // reload it after 3000.
        viewModel.loadPromoteActiveList(if (mIsSquare) 8 else 7, 2, delay)
    }

    internal fun loadAtMsgCount() {
        mViewModel.loadAtMsgCount(mChatInfo.id, mIsSquare)
    }

    /**
     * 处理群排行榜头像
     * */
    internal fun handleGroupRankAvatar() {
        // Asks for page 1 with size 1, so only the top-ranked avatar comes back. Type is 0 with
        // the group id in the square and 1 with the family id in a family; an empty list clears
        // the avatar.
        val map = HashMap<String, Any>()
        map["type"] = if (!mIsSquare) 1 else 0
        map["secondary"] = 0
        map["familyId"] = if (mIsSquare) mChatInfo.id else mChatInfo.familyId.toString()
        map["page"] = 1
        map["size"] = 1
        mViewModel.loadRankData(map) { rankInfo ->
            if (rankInfo.rankingDetails.isNotEmpty()) {
                binding.titleBarGroupChat.addGroupRankView(rankInfo.rankingDetails[0].avatar)
            } else {
                binding.titleBarGroupChat.addGroupRankView(null)
            }
        }
    }

    /**
     * 处理入群消息
     * */
    open fun showUserEnter(noticeGroup: NoticeGroup) {
        // Enter notices are queued in OrderFuncUtils so they show one after another; destroy
        // clears the queue.
        OrderFuncUtils.addFunc(UserEnterShowAction(noticeGroup, this))
    }

    /**
     * Default reward display; subclasses may override it, and handlePaySuccess calls it after a
     * successful purchase.
     */
    open fun rewardPopup(treasureInfo: TreasureBoxInfo) {
        TreasureBoxPopup(this, treasureInfo) { }.showPopup(this)
    }

    private fun downloadNetAudio(message: V2TIMMessage, path: String) {
        // The target file is created before downloading and deleted on error, so a failed download
        // does not leave a file behind.
        FileUtils.createOrExistsFile(path)
        message.soundElem.downloadSound(path, object : V2TIMDownloadCallback {
            override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {}

            override fun onSuccess() {}

            override fun onError(code: Int, desc: String?) {
                FileUtils.delete(path)
            }
        })
    }

    /**
     * Plays straight from the URL while the same clip downloads to path, so later taps find the
     * local copy.
     */
    private fun playNetAudio(v2TIMMessage: V2TIMMessage, imageView: ImageView, path: String) {
        v2TIMMessage.soundElem.getUrl(object : V2TIMValueCallback<String> {
            override fun onSuccess(url: String?) {
                // An empty or null URL stops here, which also keeps the url!! below from throwing.
                if (TextUtils.isEmpty(url)) return
                val userId = if (v2TIMMessage.isSelf) "${MMKVUtils.userId}" else v2TIMMessage.sender
                playAudio(url!!, imageView, userId, v2TIMMessage.isSelf)
                downloadNetAudio(v2TIMMessage, path)
            }

            override fun onError(code: Int, desc: String?) {
                showCenterToast("语音加载失败")
            }
        })
    }

    /**
     * Keeps the icon's current drawable, lets setAnimationDrawableByBubble animate it for this
     * sender, and puts the original drawable back when startPlay reports completion.
     */
    internal fun playAudio(path: String, imageView: ImageView, userId: String, isSelf: Boolean) {
        val drawable = imageView.drawable
        userId.setAnimationDrawableByBubble(imageView, isSelf) {
            AudioPlayer.getInstance().startPlay(path) { imageView.setImageDrawable(drawable) }
        }
    }

    private fun handleFamilyRecruitRedPacket(recruitRedPacket: RecruitRedPacket, position: Int) {
        // The sender sees the detail page (mode 2) instead of opening their own recruit packet.
        if (recruitRedPacket.senderId.isSelf()) {
            RedPacketDetailActivity.actionStart(this, recruitRedPacket.redPacketId, 2)
            return
        }
        // A true state opens the detail page; false shows the popup for opening the packet, whose
        // result goes to observerRecruitUnpacking.
        mViewModel.queryRedPackageState(recruitRedPacket.redPacketId) { state ->
            if (state) {
                RedPacketDetailActivity.actionStart(this, recruitRedPacket.redPacketId, 2)
                return@queryRedPackageState
            }
            //拆红包
            RecruitRedPacketPopup(this, recruitRedPacket) { packet, pack ->
                observerRecruitUnpacking(packet, pack, position)
            }.showPopup(this)
        }
    }

    private fun handleExclusiveRedPacket(envelopeDao: ExclusiveRedEnvelopeDao, position: Int) {
        // Only the named receiver may open an exclusive packet; everyone else gets the detail page
        // (mode 3).
        if (!envelopeDao.receiverId.isSelf()) {
            RedPacketDetailActivity.actionStart(this, envelopeDao.redPacketId, 3)
            return
        }
        mViewModel.queryRedPackageState(envelopeDao.redPacketId) { state ->
            if (state) {
                RedPacketDetailActivity.actionStart(this, envelopeDao.redPacketId, 3)
                return@queryRedPackageState
            }
            //拆红包
            ExclusiveRedPacketPopup(this, envelopeDao) { dao, pack ->
                observerExclusiveUnpacking(dao, pack, position)
            }.showPopup(this)
        }
    }

    private fun handleGroupMultiRedPacket(redPacketData: RedPacketData, position: Int) {
        val viewModel = mViewModel
        // A packet without an id is ignored. Multi packets have no sender check; a true state
        // opens detail mode 1.
        val redPacketId = redPacketData.redPacketId ?: return
        viewModel.queryRedPackageState(redPacketId) { state ->
            if (state) {
                RedPacketDetailActivity.actionStart(this, redPacketId, 1)
                return@queryRedPackageState
            }
            redPacketDialog = RedPacketPopup(this, redPacketData) { data, pack ->
                observerMultiUnpacking(data, pack, position)
            }
            redPacketDialog?.showPopup(this)
        }
    }

    internal fun handleMuteState(muteUntil: Long) {
        // Takes the remaining mute time in seconds, not an absolute time. Any earlier countdown is
        // cancelled, a popup is shown on the top activity and input is disabled.
        mCountDown?.dispose()
        App.instance.topActivity?.let {
            CenterTipPopup(it, "您当前处于禁言状态~").showPopup(it)
        }
        muteState = true
        enableInput(false)
        // Each tick shows the remaining time in the hint: ticks are multiplied by 1000 and
        // formatted, for example 90 becomes a 90-second reading. On completion the mute is lifted
        // and input re-enabled.
        mCountDown = countDown(muteUntil, true,
            callBack = { binding.containerChatGroupInput.chatMessageInput.hint = TimeUtil.getTimeSmartFormat(it * 1000) + "秒后禁言结束" },
            callCompleteBack = {
                muteState = false
                enableInput(true)
            }
        )
    }

    /**
     * 不同状态，开始录音，录音结束，取消
     */
    private fun onRecordStatusChanged(status: Int) {
        // Maps each RECORD_* status to its overlay update; the two abnormal statuses share
        // stopAbnormally.
        when (status) {
            RECORD_START -> startRecording()
            RECORD_STOP -> stopRecording()
            RECORD_CANCEL -> cancelRecording()
            RECORD_TOO_SHORT, RECORD_FAILED -> stopAbnormally(status)
        }
    }

    /**
     * 录音结束回调
     */
    private fun recordComplete(state: Boolean) {
        // Failure or a zero duration shows "failed". Otherwise a cancel flag discards the clip, a
        // duration below 1000 shows "too short", and anything else hides the overlay and sends
        // type 4 with the recorded path. Example: 650 is too short, 2400 is sent.
        val duration = AudioPlayer.getInstance().duration
        if (duration != 0 && state) {
            if (mAudioCancel) {
                onRecordStatusChanged(RECORD_CANCEL)
                stopRecording()
                return
            }
            if (duration < 1000) {
                onRecordStatusChanged(RECORD_TOO_SHORT)
                return
            }
            onRecordStatusChanged(RECORD_STOP)
            sendMessage(4, AudioPlayer.getInstance().path)
            return
        }
        onRecordStatusChanged(RECORD_FAILED)
    }

    /**
     * Playback is stopped first so recording does not overlap a playing clip.
     */
    private fun startRecording() {
        AudioPlayer.getInstance().stopPlay()
        binding.containerRecordingAudio.llRecordingContainer.setGone(false)
        binding.containerRecordingAudio.chatRecordingIcon.setImageResource(R.drawable.recording_volume)
        // Assumes recording_volume resolves to an AnimationDrawable; the cast throws otherwise.
        mVolumeAnim = binding.containerRecordingAudio.chatRecordingIcon.drawable as AnimationDrawable
        mVolumeAnim?.start()
        binding.containerRecordingAudio.chatRecordingTips.text = "手指上滑，取消发送"
    }

    private fun stopRecording() {
        // The overlay stays 500 ms before the animation stops and it hides.
        binding.containerRecordingAudio.llRecordingContainer.postDelayed({
            mVolumeAnim?.stop()
            binding.containerRecordingAudio.llRecordingContainer.setGone(true)
        }, 500)
    }

    /**
     * Only changes the overlay; the clip is discarded later in recordComplete through
     * mAudioCancel.
     */
    private fun cancelRecording() {
        binding.containerRecordingAudio.chatRecordingIcon.setImageResource(R.drawable.ic_volume_dialog_cancel)
        binding.containerRecordingAudio.chatRecordingTips.text = "松开手指，取消发送"
    }

    /**
     * 非正常停止录音
     */
    private fun stopAbnormally(status: Int) {
        // The error overlay stays visible for 1000 ms before hiding.
        mVolumeAnim?.stop()
        binding.containerRecordingAudio.chatRecordingIcon.setImageResource(R.drawable.ic_volume_dialog_length_short)
        if (status == RECORD_TOO_SHORT) {
            binding.containerRecordingAudio.chatRecordingTips.text = "说话时间太短"
        } else {
            binding.containerRecordingAudio.chatRecordingTips.text = "录音失败"
        }
        binding.containerRecordingAudio.llRecordingContainer.postDelayed({
            binding.containerRecordingAudio.llRecordingContainer.setGone(true)
        }, 1000)
    }

    private fun togglePhotoPanel() {
        KeyboardUtils.hideSoftInput(this)
        // Needs camera and storage permission; a denial shows a toast and leaves the panel
        // unchanged.
        requestAppPermissions(
            this,
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        ) { state ->
            if (!state) {
                showCenterToast("读取权限未授予")
                return@requestAppPermissions
            }
            // Leaving face mode puts the face button icon back.
            if (mCurrentInputState == STATE_FACE_INPUT) {
                binding.containerChatGroupInput.actionFaceBtn.setImageResource(R.drawable.action_face_selector)
            }
            // A visible panel already in photo mode is closed. Otherwise the photo fragment is
            // swapped in with ADJUST_NOTHING, so the window does not resize under the panel.
            if (binding.flChatContainer.visibility != View.GONE && mCurrentInputState == STATE_PHOTO_INPUT) {
                hidePhotoPanel()
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                replaceFragment(R.id.fl_chat_container, mPhotoFragment, supportFragmentManager)
                binding.flChatContainer.setGone(false)
                mCurrentInputState = STATE_PHOTO_INPUT
            }
        }
    }

    private fun hidePhotoPanel() {
        // The state is reset at once, while hiding the panel and restoring ADJUST_RESIZE happen 50
        // ms later in the same posted block.
        if (binding.flChatContainer.visibility == View.VISIBLE) {
            mCurrentInputState = STATE_NONE_INPUT
            binding.flChatContainer.postDelayed({
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                binding.flChatContainer.setGone(true)
            }, 50)
        }
    }

    /**
     * 表情面板切换
     */
    private fun switchFaceStatus() {
        // Coming from voice or photo mode resets the state and the voice icon, so the toggle below
        // always opens the face panel.
        if (mCurrentInputState == STATE_VOICE_INPUT || mCurrentInputState == STATE_PHOTO_INPUT) {
            mCurrentInputState = STATE_NONE_INPUT
            binding.containerChatGroupInput.chatVoiceSwitch.setImageResource(R.drawable.action_audio_selector)
        }
        // Jumps to the last message, hides the keyboard and restores the text row before toggling
        // the face panel.
        binding.recyclerChatGroup.scrollToPosition(mChatAdapter.itemCount - 1)
        KeyboardUtils.hideSoftInput(this)
        updateInputVisibility(true)
        if (mCurrentInputState == STATE_FACE_INPUT) {
            mCurrentInputState = STATE_NONE_INPUT
            hideFacePanel()
        } else {
            mCurrentInputState = STATE_FACE_INPUT
            showFacePanel()
        }
    }

    /**
     * 语音、键盘切换
     */
    private fun switchVoiceStatus() {
        // Closes the face panel without resetting its icon; only the switch to voice mode below
        // resets it.
        hideFacePanel(false)
        // Voice mode goes back to keyboard mode; any other mode switches to hold-to-talk and hides
        // the keyboard.
        if (mCurrentInputState == STATE_VOICE_INPUT) {
            KeyboardUtils.showSoftInput(this)
            mCurrentInputState = STATE_SOFT_INPUT
            updateInputVisibility(true)
            binding.containerChatGroupInput.chatVoiceSwitch.setImageResource(R.drawable.action_audio_selector)
        } else {
            KeyboardUtils.hideSoftInput(this)
            mCurrentInputState = STATE_VOICE_INPUT
            updateInputVisibility(false)
            binding.containerChatGroupInput.chatVoiceSwitch.setImageResource(R.drawable.action_textinput_selector)
            binding.containerChatGroupInput.actionFaceBtn.setImageResource(R.drawable.action_face_selector)
        }
    }

    /**
     * true shows the text row and hides the hold-to-talk button; false does the opposite and
     * always hides send. Enabling shows send only when there is text and otherwise leaves it as it
     * was.
     */
    private fun updateInputVisibility(enable: Boolean) {
        binding.containerChatGroupInput.llChatGroupContent.setGone(!enable)
        binding.containerChatGroupInput.actionVoiceBtn.setGone(enable)
        if (!enable) {
            binding.containerChatGroupInput.actionSendMsg.setGone(true)
        } else if (!TextUtils.isEmpty(binding.containerChatGroupInput.chatMessageInput.text)) {
            binding.containerChatGroupInput.actionSendMsg.setGone(false)
        }
    }

    /**
     * 表情面板隐藏
     */
    private fun hideFacePanel(recoverFaceIcon: Boolean = true) {
        // recoverFaceIcon = false keeps the current face icon, as switchVoiceStatus needs.
        if (recoverFaceIcon) binding.containerChatGroupInput.actionFaceBtn.setImageResource(R.drawable.action_face_selector)
        // Nothing is posted when the panel is already hidden.
        if (binding.flChatContainer.visibility == View.VISIBLE) {
            binding.flChatContainer.postDelayed({
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                binding.flChatContainer.setGone(true)
            }, 50)
        }
    }

    /**
     * 表情面板显示
     */
    private fun showFacePanel() {
        // ADJUST_NOTHING stops the window from resizing while the panel takes the keyboard's
        // place; the input keeps focus so the emoji inserts below land in it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        val chatMessageInput = binding.containerChatGroupInput.chatMessageInput
        chatMessageInput.requestFocus()
        chatMessageInput.isFocusable = true
        chatMessageInput.isFocusableInTouchMode = true
        binding.containerChatGroupInput.actionFaceBtn.setImageResource(R.drawable.action_textinput_selector)
        replaceFragment(R.id.fl_chat_container, mFaceFragment, supportFragmentManager)
        // The container is shown when hidden, or when the previous mode was not face input.
        if (binding.flChatContainer.visibility == View.GONE || mCurrentInputState != STATE_FACE_INPUT) {
            binding.flChatContainer.setGone(false)
        }
    }

    fun appendFaceEmoji(emoji: String) {
        val chatMessageInput = binding.containerChatGroupInput.chatMessageInput
        // The emoji is inserted at the cursor, then the whole text is run through
        // FaceEmojiManager.handlerEmojiEditText again.
        chatMessageInput.text?.insert(chatMessageInput.selectionStart, emoji)
        FaceEmojiManager.handlerEmojiEditText(chatMessageInput, chatMessageInput.text.toString())
    }

    fun deleteFaceEmoji() {
        // Deletion goes through synthetic DEL key events, so the input deletes as it would from
        // the keyboard.
        val upEvent = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
        val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        val chatMessageInput = binding.containerChatGroupInput.chatMessageInput
        chatMessageInput.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent)
        chatMessageInput.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent)
    }

    internal fun enableInput(enable: Boolean) {
        // The default hint is restored only when enabling; while disabled, the mute countdown
        // writes its own hint.
        if (enable) {
            binding.containerChatGroupInput.chatMessageInput.hint = "想跟TA说点什么呢"
        }
        binding.containerChatGroupInput.chatMessageInput.isEnabled = enable
        binding.containerChatGroupInput.chatVoiceSwitch.isEnabled = enable
        binding.containerChatGroupInput.actionVoiceBtn.isEnabled = enable
        binding.containerChatGroupInput.actionFaceBtn.isEnabled = enable
        binding.containerChatGroupInput.actionSendMsg.isEnabled = enable
    }

    private fun handlePaySuccess(data: Any?) {
        // Only a value equal to the Double 0.0 counts as success; null, any other number, or an
        // Int 0 shows "支付失败".
        if (data == null || data != 0.0) {
            showCenterToast("支付失败")
            return
        }
        showCenterToast("购买成功")
        // After a successful purchase the stored treasure box, if any, is shown through
        // rewardPopup.
        mTreasureBoxInfo?.apply {
            rewardPopup(this)
        }
    }

    private fun useBannerView(bannerList: List<PromoteBannerInfo>) {
        // The first call builds the adapter, ties the banner to this lifecycle and installs the
        // click handler; later calls only swap the data.
        if (mBannerAdapter == null) {
            binding.bannerChatGroup.apply {
                mBannerAdapter = PromoteBannerAdapter(bannerList, false)
                addBannerLifecycleObserver(this@BaseChatGroupActivity)
                setAdapter(mBannerAdapter)
                setOnBannerListener { data, _ ->
                    if (isFastClick(1200)) return@setOnBannerListener
                    if (data is PromoteBannerInfo) {
                        // Routes by activity type: 1 and 2 toggle speed matching on or off, 5
                        // opens the first-charge dialog, 10 opens skipLinks in a web popup, and
                        // any other type opens skipLinks as an ACTION_VIEW intent in a new task.
                        when (data.userPromoteActiveTypeId) {
                            1 -> switchSpeedMatch(true)
                            2 -> switchSpeedMatch(false)
                            5 -> showFirstChargeDialog(data, BannerRecordCallback(this@BaseChatGroupActivity))
                            10 -> WebViewPopup(this@BaseChatGroupActivity, data.skipLinks).showPopup(this@BaseChatGroupActivity)
                            else -> ActivityUtils.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.skipLinks)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        }
                    }
                }
            }
        } else {
            mBannerAdapter?.setDatas(bannerList)
            mBannerAdapter?.notifyDataSetChanged()
        }
    }

    private fun handleRedPacketEvent(v2TIMMessage: V2TIMMessage, position: Int) {
        val pushCustomData = v2TIMMessage.customElem.data
        // Unparseable payloads and types other than 102, 1003 and 1002 are ignored; a payload
        // whose data fails to parse also returns quietly.
        val customInfo = String(pushCustomData, Charsets.UTF_8).translateJson(CustomMessageInfo::class.java)
        if (customInfo != null) {
            when (customInfo.type) {
                102 -> {
                    val redPacket = customInfo.data?.let { it.translateJson(RedPacketData::class.java) } ?: return
                    handleGroupMultiRedPacket(redPacket, position)
                }
                1003 -> {
                    val exclusivePacket = customInfo.data?.let { it.translateJson(ExclusiveRedEnvelopeDao::class.java) } ?: return
                    handleExclusiveRedPacket(exclusivePacket, position)
                }
                1002 -> {
                    val familyRecruitPacket = customInfo.data?.let { it.translateJson(RecruitRedPacket::class.java) } ?: return
                    handleFamilyRecruitRedPacket(familyRecruitPacket, position)
                }
            }
        }
    }

    /**
     * 观察兑换金币
     * */
    private fun observerPaySuccessData() {
        val viewModel = mViewModel
        // The loading dialog is dismissed before the payment result is handled.
        viewModel.paySuccessData.observe(this) {
            viewModel.defUI.dismissDialog.call()
            handlePaySuccess(it)
        }
    }

    /**
     * 修改权限后更改ui
     * */
    private fun handleFamilyPermissionEvent(functionId: Int) {
        // Function ids 8 to 11 set mRole (8 to 5, 9 and 11 to 20, 10 to 10); 12 and 13 mute and
        // unmute; 14 kicks; 15 and 16 open profile and complaint; 19 to 21 go to the square
        // handler as 1, 3 and 6. All of them read the sender of mCurrentMessageInfo with !!.
        when (functionId) {
            //设置家族角色
            8 -> mRole = 5
            9 -> mRole = 20
            10 -> mRole = 10
            11 -> mRole = 20
            //禁言用户
            12 -> {
                mIsMute = true
                val viewModel = mViewModel
                viewModel.updateMute(mChatInfo.familyId, Integer.parseInt(mCurrentMessageInfo!!.sender), mIsMute)
            }
            //解除禁言
            13 -> {
                mIsMute = false
                val viewModel = mViewModel
                viewModel.updateMute(mChatInfo.familyId, Integer.parseInt(mCurrentMessageInfo!!.sender), mIsMute)
            }
            //踢出家族
            14 -> {
                val viewModel = mViewModel
                viewModel.kickOutFamily(mChatInfo.familyId, Integer.parseInt(mCurrentMessageInfo!!.sender))
            }
            //查看资料
            15 -> PersonalCenterActivity.actionStart(this, Integer.parseInt(mCurrentMessageInfo!!.sender), mCurrentMessageInfo!!.faceUrl)
            //投诉
            16 -> ComplaintActivity.actionStart(this, ComplaintActivity.Companion.ComplaintSource.FAMILY_MEMBER.source, Integer.parseInt(mCurrentMessageInfo!!.sender))
            //奇迹广场相关
            19 -> handleSquarePermissionEvent(1, mCurrentMessageInfo!!)
            20 -> handleSquarePermissionEvent(3, mCurrentMessageInfo!!)
            21 -> handleSquarePermissionEvent(6, mCurrentMessageInfo!!)
        }
        // The new role is sent only after the when block has set mRole, and only for the role ids.
        if (functionId == 8 || functionId == 9 || functionId == 10 || functionId == 11) {
            val viewModel = mViewModel
            viewModel.setRole(mChatInfo.familyId, Integer.parseInt(mCurrentMessageInfo!!.sender), mRole)
        }
    }

    private fun handleUserAvatarClick(v2TIMMessage: V2TIMMessage) {
        if (isFastClick()) return
        // The message is stored before the async query, so the permission callbacks act on this
        // sender.
        mCurrentMessageInfo = v2TIMMessage
        TencentManager.loadGroupMembersInfo(mChatInfo.id, v2TIMMessage.sender) {
            // Mute-end epoch seconds minus now; anything above zero marks the member as muted for
            // the dialog.
            val countDownTime = it - System.currentTimeMillis() / 1_000
            mIsMute = countDownTime > 0
            sendGiftGroupSingle(v2TIMMessage.sender)
        }
    }

    /**
     * 添加本地官方消息提示
     * */
    private fun addOfficialTipMessage() {
        //本地插入消息提醒规则
        if (LitePalUtils.queryGroupLocalTipMsg(mChatInfo.id) == null) {
            // Inserted only once per group: the local table keyed by group id records it after the
            // first insert, so later loads find it and skip.
            val customMsg = CustomMessageInfo(112, "陌颜提倡绿色健康文明交友，所有色情、欺骗、违法违规行为将被系统封禁账号")
            val content = GsonUtils.toJson(customMsg)
            val v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(content.toByteArray(Charsets.UTF_8))
            // The tip is only stored locally as sent by the current user and is not sent to
            // others.
            V2TIMManager.getMessageManager().insertGroupMessageToLocalStorage(v2TIMMessage, mChatInfo.id
                , MMKVUtils.userId.toString(), object : V2TIMValueCallback<V2TIMMessage> {
                    override fun onSuccess(message: V2TIMMessage?) {
                        // Success or failure, the current pinned message is loaded next.
                        LitePalUtils.saveGroupLocalTipMsg(GroupTipLocalMsgDao(mChatInfo.id, v2TIMMessage.msgID))
                        loadCurrentTopMsg()
                    }

                    override fun onError(code: Int, desc: String?) {
                        loadCurrentTopMsg()
                    }
                })
        } else {
            //load top msg
            loadCurrentTopMsg()
        }
    }

    private fun loadCurrentTopMsg() {
        val viewModel = mViewModel
        viewModel.loadCurrentTopMsg(mChatInfo.id) {
            // A null result leaves the pin bar as it is.
            it ?: return@loadCurrentTopMsg
            handleTopMsgUI(it)
        }
    }

    internal fun handleTopMsgUI(msgTopData: MsgTopData) {
        // A new pin replaces the old one: its hide timer is cancelled and the bar cleared before
        // rendering.
        mTopMsgDisposable?.dispose()
        binding.flGroupTopMsgContainer.apply {
            removeAllViews()
            this.setGone(false)
        }
        showTopMessageInWindow(msgTopData, binding.flGroupTopMsgContainer)
        // Display time is groupTopTime, or 30 when there is no config, and a configured 0 becomes
        // 180; the bar clears and hides when the countdown ends.
        val topTime = numberConfig?.groupTopTime ?: 30L
        mTopMsgDisposable = countDown(if (topTime == 0L) 180L else topTime, true,
            callCompleteBack = {
                binding.flGroupTopMsgContainer.apply {
                    removeAllViews()
                    this.setGone(true)
                }
            }
        )
    }

    internal fun loadChatMessages(lastMsg: V2TIMMessage? = null, count: Int = 20, addTip: Boolean = true) {
        // Marks a fetch in progress so the up-fetch listener skips new requests until this one
        // reports back.
        mChatAdapter.upFetchModule.isUpFetching = true
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(mChatInfo.id, count, lastMsg, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(list: List<V2TIMMessage>?) {
                // An empty page turns off further up-fetches. On the first load, which has no
                // cursor, it still inserts the official tip.
                if (list?.isEmpty() == true) {
                    val upFetchModule = mChatAdapter.upFetchModule
                    upFetchModule.isUpFetchEnable = false
                    upFetchModule.isUpFetching = false
                    if (addTip && lastMsg == null) addOfficialTipMessage()
                    return
                }
                // The page is sorted by timestamp ascending so it displays oldest to newest.
                val sortedList = list!!.sortedBy { it.timestamp }
                // The first page replaces the list and scrolls to the bottom; older pages are
                // prepended above the current rows.
                if (lastMsg == null) {
                    mChatAdapter.setList(sortedList)
                    if (addTip) addOfficialTipMessage()
                    binding.recyclerChatGroup.scrollToPosition(mChatAdapter.itemCount - 1)
                } else {
                    mChatAdapter.addData(0, sortedList)
                }
                // The cursor is the last element of the list as returned, before sorting.
                mLastMsg = list[list.size - 1]
                val upFetchModule = mChatAdapter.upFetchModule
                upFetchModule.isUpFetching = false
                // Paging continues only after a full page. With count 20, 20 results keep up-fetch
                // on and 12 turn it off.
                upFetchModule.isUpFetchEnable = list.size >= count
            }

            // On error paging is switched off and the in-progress flag cleared.
            override fun onError(code: Int, desc: String?) {
                val upFetchModule = mChatAdapter.upFetchModule
                upFetchModule.isUpFetchEnable = false
                upFetchModule.isUpFetching = false
            }
        })
    }

    private fun sendGiftGroupSingle(userId: String) {
        val fm = supportFragmentManager
        val groupId = mChatInfo.id
        val familyId = mChatInfo.familyId
        val isMute = mIsMute
        val giftPermissionDialogFragment = GiftPermissionDialogFragment.newInstance()
        // The dialog reports three kinds of result: a gift (combo state reset, then a group
        // message sent once the receiver profile resolves), a seal (tip message of type 2005), and
        // a member action (square or family handler).
        giftPermissionDialogFragment.show(
            fm,
            handleId = groupId,
            familyId = familyId,
            userId = userId,
            mute = isMute,
            callBack = { giftData ->
                clearHitStatus(giftData.giftNum)
                queryUserFullInfoNoCustom(userId) {
                    if (it != null) sendGroupMsg(giftData)
                }
            },
            sealCallBack = {
                val content = LitePalUtils.getUserDao().name + "给 " + it.sealedName + " 盖了" + it.sealName + "勋章"
                sendMessage(data = GsonUtils.toJson(CustomMessageInfo(2005, ChatSealTipInfo(it.sealedName, it.sealName, content))))
            },
            userPermissionCallBack = { isSquare, functionId ->
                if (isSquare) {
                    handleSquarePermissionEvent(functionId, mCurrentMessageInfo!!)
                } else {
                    handleFamilyPermissionEvent(functionId)
                }
            }
        )
    }

    /**
     * The dialog mode is 2 in the square and 3 in a family; the gift message is sent only when the
     * receiver's profile resolves.
     */
    private fun sendGift(userId: String) {
        val giftDialogFragment = GiftDialogFragment.newInstance()
        giftDialogFragment.show(
            supportFragmentManager,
            if (mIsSquare) 2 else 3,
            mChatInfo.id,
            callBack = { giftData ->
                clearHitStatus(giftData.giftNum)
                queryTIMUserProfile(userId) {
                    if (it != null) sendGroupMsg(giftData)
                }
            },
            sealCallBack = {
                val content = LitePalUtils.getUserDao().name + "给 " + it.sealedName + " 盖了" + it.sealName + "勋章"
                sendMessage(data = GsonUtils.toJson(CustomMessageInfo(2005, ChatSealTipInfo(it.sealedName, it.sealName, content))))
            }
        )
    }

    private fun sendMultiGift() {
        val giftDialogFragment = GiftDialogFragment.newInstance()
        giftDialogFragment.show(
            supportFragmentManager,
            if (mIsSquare) 2 else 3,
            mChatInfo.id,
            selectMore = true,
            groupCallBack = { giftDataList ->
                mGiftDataList.clear()
                val sb = StringBuilder()
                for (giftData in giftDataList) {
                    // Receivers are joined with commas and the trailing comma dropped, e.g. ids 11
                    // and 12 give "11,12". Gift id, quantity, warehouse and backpack flag come
                    // from the first selected entry.
                    giftData.groupId = mChatInfo.id
                    sb.append(giftData.toUserId)
                    sb.append(",")
                    mGiftDataList.add(giftData)
                }
                val giftData = giftDataList[0]
                val map = HashMap<String, Any>()
                map["toUserIds"] = sb.toString().substringBeforeLast(",")
                map["giftId"] = giftData.giftId
                map["qty"] = giftData.giftNum
                map["warehouseId"] = giftData.warehouseId
                map["imId"] = mChatInfo.id
                map["have"] = giftData.backpack
                if (mGiftDataList.size == 1) {
                    // One receiver goes through the combo path with times equal to the quantity
                    // and sends its message when done.
                    clearHitStatus(giftData.giftNum)
                    map["times"] = giftData.giftNum
                    sendComboGroupPresentSingle(mIsSquare, map, { sendGroupMsg(giftData) })
                } else {
                    // Several receivers reset the combo state and use the batch request;
                    // observeSendGroupGift then sends one message per receiver.
                    removeHitGiftStatus()
                    mViewModel.sendGroupPresentMutil(mIsSquare, map)
                }
            },
            sealCallBack = {
                val content = LitePalUtils.getUserDao().name + "给 " + it.sealedName + " 盖了" + it.sealName + "勋章"
                sendMessage(data = GsonUtils.toJson(CustomMessageInfo(2005, ChatSealTipInfo(it.sealedName, it.sealName, content))))
            }
        )
    }

    private fun sendRetryMessage(v2TIMMessage: V2TIMMessage, position: Int) {
        // The failed row is removed and the same message object appended at the end before it is
        // sent again.
        mChatAdapter.remove(v2TIMMessage)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("timMessage", v2TIMMessage)
            jsonObject.put("groupId", mChatInfo.id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val offlinePushInfo = V2TIMOfflinePushInfo()
        offlinePushInfo.setTitle("陌颜消息")
        offlinePushInfo.setDesc(LitePalUtils.getUserDao().name + "给你发来一条消息")
        // The push extension carries JSON with the message and group id; the title, description
        // and OPPO channel id come with it.
        offlinePushInfo.setExt(jsonObject.toString().toByteArray(Charsets.UTF_8))
        offlinePushInfo.setAndroidOPPOChannelID("tuikit")
        addDataToChat(v2TIMMessage)
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, mChatInfo.id, 0, false, offlinePushInfo, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onProgress(progress: Int) {}

            override fun onSuccess(message: V2TIMMessage?) {
                // The row is looked up by identity at callback time, since its position may have
                // changed; a missing row is skipped.
                val index = mChatAdapter.data.indexOf(v2TIMMessage)
                if (index >= 0) mChatAdapter.notifyItemChanged(index)
            }

            override fun onError(code: Int, desc: String?) {
                // Known codes map to specific reactions: 6004 exits the app, 121000 opens the
                // recharge popup, 121006 and 121010 show popups on the top activity, and 121009
                // does nothing. Any other code goes to showIMMsgTip with the SDK description.
                when (code) {
                    6004 -> {
                        showCenterToast("登录失效,请重新登录")
                        exitApp()
                    }
                    10017 -> showCenterToast("您被禁言了o(╥﹏╥)o")
                    80001 -> showCenterToast("消息内容包含敏感词汇!!")
                    121000 -> {
                        showCenterToast("余额不足")
                        val topActivity = App.instance.topActivity ?: return
                        val rechargePopup = RechargePopupManager.instance.rechargePopup
                        // The recharge popup is shown only if it exists and is not already
                        // showing.
                        if (rechargePopup?.isShow == false) {
                            rechargePopup.showPopup(topActivity)
                        }
                    }
                    121006 -> {
                        val topActivity = App.instance.topActivity ?: return
                        CenterTipPopup(topActivity, "该用户已被系统封禁").showPopup(topActivity)
                    }
                    121009 -> {
                    }
                    121010 -> {
                        val topActivity = App.instance.topActivity ?: return
                        CenterTipPopup(topActivity, "完成真人认证后才能继续聊天\n认证后收益翻倍哟~", "前往认证", gravity = 17) {
                        }.showPopup(topActivity)
                    }
                    else -> code.showIMMsgTip(desc ?: "消息发送失败o(╥﹏╥)o")
                }
            }
        })
    }

    internal fun revokeMessage(v2TIMMessage: V2TIMMessage, position: Int) {
        V2TIMManager.getMessageManager().revokeMessage(v2TIMMessage, object : V2TIMCallback {
            override fun onSuccess() {
                showCenterToast("消息撤回成功")
                // Success refreshes the row at the position given by the caller; code 6223 shows
                // its own toast, anything else a generic failure.
                mChatAdapter.notifyItemChanged(position)
            }

            override fun onError(code: Int, desc: String?) {
                if (code == 6223) {
                    showCenterToast("消息发送已超过2分钟")
                    return
                }
                showCenterToast("消息撤回失败")
            }
        })
    }

    private fun sendAtMsg(msg: String?) {
        if (msg == null) return
        // The request carries the mark list and text as JSON, the receivers' ids, and the group
        // under key groupId in the square or imId in a family.
        val newRemindMsgData = NewRemindMsgData(mMarkList)
        newRemindMsgData.msg = msg
        val map = HashMap<String, Any>()
        map[if (mIsSquare) "groupId" else "imId"] = mChatInfo.id
        val stringBuilder = StringBuilder()
        // A LinkedHashSet keeps first-seen order and drops entries that MarkItem equality treats
        // as equal before the ids are joined with commas.
        mMarkList.toCollection(LinkedHashSet()).forEach {
            stringBuilder.append(it.userId)
            stringBuilder.append(",")
        }
        map["userIds"] = stringBuilder.toString().substringBeforeLast(",")
        // The content is serialised here, before mMarkList is cleared below, so clearing does not
        // affect the request.
        map["content"] = GsonUtils.toJson(newRemindMsgData)
        // On success the server's result is sent as a custom type 601 message.
        mViewModel.sendAtMessage(map) {
            sendMessage(data = GsonUtils.toJson(CustomMessageInfo(601, it)))
        }
        mMarkList.clear()
    }

    /**
     * The text is kept for observerMessageTop; the price is topPm, or 100 without config, and type
     * is 1 for a family and 0 for the square.
     */
    private fun sendTopMessage(msg: String) {
        mCurrentTopMsg = msg
        val map = HashMap<String, Any>()
        map["type"] = if (!mIsSquare) 1 else 0
        map["toppingPrice"] = numberConfig?.topPm ?: 100
        map["imId"] = mChatInfo.id
        map["msg"] = msg
        mViewModel.setMessageTop(map)
    }

    private fun showGiveRedEnvelopePopup(type: Int) {
        mRedEnvelopePopup = GroupMutilSendRedEnvelopePopup(this, type, mChatInfo.id) { data ->
            val map = HashMap<String, Any>()
            map["imId"] = mChatInfo.id
            map["title"] = data.greeting
            map["amount"] = data.amount
            map["qty"] = data.number
            // Type 1 is an exclusive packet: the receiver id, or "0" without a chosen member, and
            // request type 3. Other types send request type 2 in a family and 1 in the square.
            if (type == 1) {
                val groupMemberInfo = data.groupMemberInfo
                map["receiver"] = groupMemberInfo?.userId ?: "0"
                map["type"] = 3
            } else {
                map["type"] = if (!mIsSquare) 2 else 1
            }
            mViewModel.sendRedPacket(map, GiveRedEnvelopeSendAction(type, this, data))
        }
        mRedEnvelopePopup?.showPopup(this)
    }

    /**
     * Actions match on the title text, so one handler serves all the option arrays passed in by
     * the long-press listener.
     */
    private fun showItemLongPressPopup(content: String?, v2TIMMessage: V2TIMMessage, titleList: Array<String>, position: Int) {
        CenterListPopup(this, titleList.toMutableList()) { index ->
            when (titleList[index]) {
                "复制" -> {
                    // Copies the bubble text read at long-press time into a plain-text clip.
                    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", content))
                }
                "删除" -> deleteMessage(v2TIMMessage)
                "收藏" -> v2TIMMessage.imageElem?.imageList?.firstOrNull { it.type == 0 }?.url?.let { collectFace(it) }
                "撤回" -> revokeMessage(v2TIMMessage, position)
            }
        }.showPopup(this)
    }

    /**
     * The first entry sends a multi-person packet (popup type 2), the second an exclusive one
     * (type 1).
     */
    private fun showSendRedPacketPopup() {
        val list = mutableListOf<ItemBean>()
        list.add(ItemBean(title = "多人红包"))
        list.add(ItemBean(title = "专属红包"))
        showBaseBottomPopup(this, list) { index ->
            when (index) {
                0 -> showGiveRedEnvelopePopup(2)
                1 -> showGiveRedEnvelopePopup(1)
            }
        }
    }

    private fun showSquareBottom() {
        // The conversation id is "group_" followed by the group id. The mute label flips with the
        // conversation's receive option, and SquareBottomMenuAction handles the chosen entry.
        val conversationID = "group_" + mChatInfo.id
        TencentManager.getConversation(conversationID) { msgAccept ->
            val list = mutableListOf<ItemBean>()
            list.add(ItemBean(title = "房间成员"))
            list.add(ItemBean(title = if (!msgAccept) "开启免打扰模式" else "关闭免打扰模式"))
            list.add(ItemBean(title = "退出房间"))
            showBaseBottomPopup(this, list, callBack = SquareBottomMenuAction(this, conversationID, msgAccept))
        }
    }

    /**
     * The configured recruit packet is sent as a custom type 1002 message, and
     * FamilyRecruitEnvelopeCallback receives the send result.
     */
    internal fun showFamilyRecruitEnvelopePopup() {
        FamilyRecruitmentRedPacketPopup(this, mChatInfo.id) { recruitRedPacket ->
            sendMessage(data = GsonUtils.toJson(CustomMessageInfo(1002, recruitRedPacket)), callBack = FamilyRecruitEnvelopeCallback(this, recruitRedPacket))
        }.showPopup(this)
    }

    /**
     * Picks up to three images. Each is sent as its own type 3 message, using the compressed path
     * when present; empty paths are skipped.
     */
    fun openGallery() {
        selectPhotoOrVideo(this, PictureMimeType.ofImage(), maxNum = 3) { obtainResult ->
            for (media in obtainResult) {
                val path = if (media.isCompressed) media.compressPath else media.realPath
                if (!TextUtils.isEmpty(path)) {
                    sendMessage(3, path)
                }
            }
        }
    }

    fun sendCollectFace(url: String) {
        sendMessage(data = GsonUtils.toJson(CustomMessageInfo(2004, url)))
    }

    /**
     * Sends the image, then closes the photo panel.
     */
    fun sendImageMessage(path: String) {
        sendMessage(3, path)
        hidePhotoPanel()
    }

    /**
     * 观察者
     * */
    private fun observerGroupFloat() {
        // An empty list hides the container but is still handed to the banner.
        mViewModel.promoteLiveData.observe(this) {
            binding.flChatGroupBannerContainer.setGone(it.isEmpty())
            useBannerView(it)
        }
    }

    /**
     * 监听家族招募红包领取情况
     * */
    private fun observerRecruitUnpacking(recruitRedPacket: RecruitRedPacket, pack: Boolean, position: Int) {
        // A JSON round-trip copy is recorded locally before the row is refreshed.
        LitePalUtils.recordRecruitRedPacketMessage(GsonUtils.fromJson(GsonUtils.toJson(recruitRedPacket), RecruitRedPacket::class.java))
        mChatAdapter.notifyItemChanged(position)
        // The tip message (type 108 carrying ChatTipData with 111) is only sent when the packet
        // was actually opened and the user is not muted.
        if (!pack || muteState) return
        val userName = LitePalUtils.getUserDao().name
        val chatTipData = ChatTipData("$userName" + "领取了${recruitRedPacket.senderName}的红包", 111)
        val content = GsonUtils.toJson(CustomMessageInfo(108, chatTipData))
        sendMessage(data = content)
    }

    /**
     * 监听专属红包领取情况
     * */
    private fun observerExclusiveUnpacking(envelopeDao: ExclusiveRedEnvelopeDao, pack: Boolean, position: Int) {
        // Same record, refresh and tip sequence as for recruit packets, using the exclusive
        // packet's sender name.
        LitePalUtils.recordExclusiveRedPacketMessage(GsonUtils.fromJson(GsonUtils.toJson(envelopeDao), ExclusiveRedEnvelopeDao::class.java))
        mChatAdapter.notifyItemChanged(position)
        if (!pack || muteState) return
        val userName = LitePalUtils.getUserDao().name
        val chatTipData = ChatTipData("$userName" + "领取了${envelopeDao.senderName}的红包", 111)
        val content = GsonUtils.toJson(CustomMessageInfo(108, chatTipData))
        sendMessage(data = content)
    }

    /**
     * 监听家族申请加入
     * */
    private fun observerApplyJoinFamily() {
        val viewModel = mViewModel
        viewModel.addFamilyApplyData.observe(this) {

        }
    }

    /**
     * 监听族员禁言数据
     * */
    private fun observerMuteUser() {
        val viewModel = mViewModel
        viewModel.muteLiveData.observe(this) {

        }
    }

    /**
     * 监听多人红包领取数据
     * */
    private fun observerMultiUnpacking(redPacketData: RedPacketData, pack: Boolean, position: Int) {
        // The multi packet data is converted to RedPacketDao through JSON before it is recorded,
        // and the tip names fromUser.
        LitePalUtils.recordRedPacketMessage(GsonUtils.fromJson(GsonUtils.toJson(redPacketData), RedPacketDao::class.java))
        mChatAdapter.notifyItemChanged(position)
        if (!pack || muteState) return
        val userName = LitePalUtils.getUserDao().name
        val chatTipData = ChatTipData("$userName" + "领取了${redPacketData.fromUser}的红包", 111)
        val content = GsonUtils.toJson(CustomMessageInfo(108, chatTipData))
        sendMessage(data = content)
    }

    /**
     * Each entry of the last multi-gift selection gets its own group message when the batch result
     * arrives; an empty list sends nothing.
     */
    internal fun observeSendGroupGift() {
        mViewModel.sendGroupGiftLiveData.observe(this) {
            if (mGiftDataList.isNotEmpty()) {
                mGiftDataList.forEach { giftData -> sendGroupMsg(giftData) }
            }
        }
    }

    internal fun observerAtMsgCount() {
        mViewModel.atMsgCountLiveData.observe(this) { count ->
            val visibility = if (count > 0) {
                binding.includeAtMessage.tvAtMsgCount.text = count.toString()
                View.VISIBLE
            } else {
                View.GONE
            }
            // The mention badge shows the count only when it is positive and is hidden otherwise.
            binding.includeAtMessage.rlAtMessageContainer.visibility = visibility
        }
    }

    internal fun observerMessageTop() {
        mViewModel.messageTopLiveData.observe(this) {
            // After a confirmed pin, the text goes out as a mention when marks exist, or otherwise
            // as a type 151 custom message.
            if (TextUtils.isEmpty(mCurrentTopMsg)) return@observe
            if (mMarkList.size > 0 && mCurrentTopMsg != null) {
                sendAtMsg(mCurrentTopMsg)
            } else {
                sendMessage(data = GsonUtils.toJson(CustomMessageInfo(151, mCurrentTopMsg)))
            }
        }
    }

    /**
     * 点击权限按钮调转Activity
     * */
    private fun handleSquarePermissionEvent(functionId: Int, v2TIMMessage: V2TIMMessage) {
        // Square actions: 1 gift, 2 profile, 3 mention, 4 toggle mute, 5 kick, 7 report. Action 5
        // removes the member on the server first and then from the IM group.
        when (functionId) {
            //送礼
            1 -> sendGift(v2TIMMessage.sender)
            2 -> queryTIMUserProfile(v2TIMMessage.sender) { if (it != null) PersonalCenterActivity.actionStart(this, it.userId, it.avatar) }
            //添加@
            3 -> queryTIMUserProfile(v2TIMMessage.sender) {
                if (it != null) {
                    mMarkList.add(MarkItem(v2TIMMessage.sender, "@${it.name}"))
                    handleMarkUser(it.name)
                }
            }
            //禁言
            4 -> {
                queryTIMUserProfile(v2TIMMessage.sender) {
                    if (it != null) {
                        val viewModel = mViewModel
                        // The new mute value is the negation of mIsMute, which
                        // handleUserAvatarClick derived from the member's mute-end time.
                        viewModel.muteMember(mChatInfo.id, v2TIMMessage.sender, it.name, !mIsMute)
                    }
                }

            }
            //踢出群聊
            5 -> {
                val viewModel = mViewModel
                viewModel.kickOutGroup(mChatInfo.id, v2TIMMessage.sender) {
                    TencentManager.kickGroupMember(mChatInfo.id, v2TIMMessage.sender)
                }
            }
            6 -> queryTIMUserProfile(v2TIMMessage.sender) { }
            //举报
            7 -> ComplaintActivity.actionStart(this, ComplaintActivity.Companion.ComplaintSource.LETTER.source, Integer.parseInt(v2TIMMessage.sender))
        }
    }

    /**
     * Voice mode is left first so the text row is visible for the insert.
     */
    open fun handleMarkUser(content: String) {
        if (mCurrentInputState == STATE_VOICE_INPUT) switchVoiceStatus()
        val chatMessageInput = binding.containerChatGroupInput.chatMessageInput
        val text = chatMessageInput.text
        // Adds "@name " when the text has no "@" yet, or just "name " after an existing one. For
        // example, "hi @" becomes "hi @Tom " after a pick.
        text?.insert(chatMessageInput.selectionStart, if (!text.contains("@")) "@$content " else "$content ")
        chatMessageInput.requestFocus()
        // The cursor moves to the end of the text, not just after the insert.
        chatMessageInput.setSelection(text?.length ?: 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are also handed to the photo fragment, found by its id.
        supportFragmentManager.findFragmentById(mPhotoFragment.id)?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GroupAtActivity.REQUEST_CODE && resultCode == GroupAtActivity.RESULT_CODE) {
            if (data == null) return
            val memberId = data.getStringExtra("extra_member_id") ?: ""
            val memberName = data.getStringExtra("extra_member_name") ?: ""
            // A picked member is added to the marks and their name inserted; a missing id or name
            // becomes an empty string.
            mMarkList.add(MarkItem(memberId, "@$memberName"))
            handleMarkUser(memberName)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_right_icon -> {
                // In the square the title icon opens the member/settings sheet; in a family it
                // opens the family detail page.
                if (mIsSquare) {
                    showSquareBottom()
                    return
                }
                FamilyDetailActivity.actionStart(this, mChatInfo.familyId)
            }
            R.id.fl_group_rank_container -> {
                GroupRankActivity.actionStart(this, mIsSquare, if (mIsSquare) mChatInfo.id else mChatInfo.familyId.toString())
            }
            R.id.include_at_message -> {
                binding.includeAtMessage.rlAtMessageContainer.setGone(true)
                AtMsgListActivity.actionStart(this, mChatInfo.id, mIsSquare)
            }
            R.id.action_send_msg -> {
                if (isFastClick()) {
                    showCenterToast("不要心急哟,持久才是'硬道理'(*╹▽╹*)")
                    return
                }
                val content = binding.containerChatGroupInput.chatMessageInput.text.toString()
                //隐藏6位以上的数字
                val filterContent = Regex("(\\d{6,})").replace(content, "******")
                // Any run of six or more digits becomes "******", e.g. "call 12345678" becomes
                // "call ******". The input is cleared before the message is routed.
                if (!TextUtils.isEmpty(filterContent)) {
                    binding.containerChatGroupInput.chatMessageInput.editableText?.clear()
                    // Pin mode wins over mentions; a mention is sent only when marks exist and the
                    // text starts with "@", and anything else goes out as a type 1 text message.
                    if (mMessageTop) {
                        sendTopMessage(filterContent)
                        return
                    }
                    if (mMarkList.size > 0 && filterContent.startsWith("@")) {
                        sendAtMsg(filterContent)
                        return
                    }
                    sendMessage(1, filterContent)
                }
            }
            R.id.chat_voice_switch -> switchVoiceStatus()
            R.id.action_face_btn -> switchFaceStatus()
            R.id.include_family_sign -> {
                // The sign-in button hides only after a successful sign-in.
                mViewModel.familySign(mChatInfo.familyId) {
                    binding.includeFamilySign.actionDailySign.setGone(true)
                    showCenterToast("签到成功")
                }
            }
            R.id.action_close_group_banner -> {
                // Closing the banner hides its container and destroys the banner.
                binding.flChatGroupBannerContainer.setGone(true)
                binding.bannerChatGroup.destroy()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshPageEvent) {
        // Type 1003 reloads the banner after 3000; type 71000004 queues an enter notice when its
        // data is a NoticeGroup.
        when (event.type) {
            1003 -> loadFloatBanner(3000L)
            71000004 -> if (event.data is NoticeGroup) showUserEnter(event.data as NoticeGroup)
        }
    }

    /**
     * The banner auto-play starts and stops with the activity's visibility.
     */
    override fun onStart() {
        super.onStart()
        binding.bannerChatGroup.start()
    }

    override fun onResume() {
        super.onResume()
        binding.rewardGroupLayout.onResume()
    }

    /**
     * The reward layout is paused and resumed along with the activity.
     */
    override fun onPause() {
        super.onPause()
        binding.rewardGroupLayout.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.bannerChatGroup.stop()
    }

    /**
     * Tears down everything this screen started: combo state, animations, queued enter and gift
     * actions, timers, audio, the IM listener, the RTM channel and the keyboard listener, and
     * marks the group's messages as read.
     */
    override fun destroy() {
        super.destroy()
        mCurrentComboGift = null
        binding.progressDoubleHit.cancelAnimate()
        binding.rewardGroupLayout.onDestroy()
        binding.bannerChatGroup.destroy()
        OrderFuncUtils.clearFunc()
        GiftPlayFuncUtils.clearFunc()
        TencentManager.markFamilyMessageAsRead(mChatInfo.id)
        mCountDown?.dispose()
        mTopMsgDisposable?.dispose()
        AudioPlayer.getInstance().stopPlay()
        TencentManager.removeIMEventListener(mTIMAdvancedMsgListener)
        ChatManager.getInstance().leaveRtmChannel(mRtmChannel)
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    /**
     * RECORD_* values are statuses for onRecordStatusChanged, and STATE_* values are the input
     * modes held in mCurrentInputState.
     */
    companion object {
        const val RECORD_START = 1
        const val RECORD_STOP = 2
        const val RECORD_CANCEL = 3
        const val RECORD_TOO_SHORT = 4//录音过短
        const val RECORD_FAILED = 5//录音失败
        //软键盘输入状态
        const val STATE_SOFT_INPUT = 0

        //语音输入状态
        const val STATE_VOICE_INPUT = 1

        //表情输入状态
        const val STATE_FACE_INPUT = 2

        //相册输入状态
        const val STATE_PHOTO_INPUT = 3
        /**
         * Initial mode, also set when a panel closes; no panel or keyboard mode is active.
         */
        const val STATE_NONE_INPUT = -1
    }

}
