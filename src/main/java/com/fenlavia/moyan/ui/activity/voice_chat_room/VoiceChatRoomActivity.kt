/*
 * Runs a voice chat room screen: it asks the view model to join the room, then uses the returned
 * room info to join the IM group for chat, the RTC channel for audio and the RTM channel. On
 * destroy it leaves all three, unless a floating window has taken them over. Fields such as
 * currentRtcRole, currentRole, isMuteAll, isMuteByAdmin and isCloseMike hold the seat, role and
 * mute state. setMikeManagerState reads them to build the bottom mic controls and switch local
 * audio. Room changes arrive as EventBus RefreshPageEvent types and as IM listener callbacks, and
 * these rewrite the fields. A gift goes from sendGift through the sendGiftResult observer to an IM
 * message and an on-screen banner, and a combo progress bar allows repeat sends until it fills.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationSet
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.banner.PromoteBannerAdapter
import com.fenlavia.moyan.adapter.voiceroom.VCRAudienceAdapter
import com.fenlavia.moyan.adapter.voiceroom.VoiceChatRoomImAdapter
import com.fenlavia.moyan.base.RtcBasedActivity
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.chat.AckGiftCombo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.VoiceChatRoomInviteData
import com.fenlavia.moyan.bean.chat.group.NoticeGroup
import com.fenlavia.moyan.bean.chat.hit.HitData
import com.fenlavia.moyan.bean.chat.hit.SendGiftBean
import com.fenlavia.moyan.bean.push.MuteNotice
import com.fenlavia.moyan.bean.voiceroom.AudienceUserInfo
import com.fenlavia.moyan.bean.voiceroom.InviteResult
import com.fenlavia.moyan.bean.voiceroom.MikeSeatInfo
import com.fenlavia.moyan.bean.voiceroom.RewardChangeInfo
import com.fenlavia.moyan.bean.voiceroom.VoiceChatRoomInfo
import com.fenlavia.moyan.bean.voiceroom.VoiceChatRoomMsgInfo
import com.fenlavia.moyan.common.IMLogin
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityVoiceChatRoomBinding
import com.fenlavia.moyan.databinding.LayoutVoiceChatRoomFloatBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.binding
import com.fenlavia.moyan.kt.checkRtcChannelStatus
import com.fenlavia.moyan.kt.exitApp
import com.fenlavia.moyan.kt.formatNoZero
import com.fenlavia.moyan.kt.getCode
import com.fenlavia.moyan.kt.getData
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.handleLink
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.queryUserMuteState
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showBaseBottomPopup
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.listener.IMEventListener
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.mine.family.EditFamilyVoiceChatRoomActivity
import com.fenlavia.moyan.ui.fragment.PersonalInfoDialogFragment
import com.fenlavia.moyan.ui.popup.CenterTipLeftRightPopup
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.FamilyNoticePopup
import com.fenlavia.moyan.ui.popup.LiveSettingItem
import com.fenlavia.moyan.ui.popup.LiveSettingPopup
import com.fenlavia.moyan.ui.popup.ShareCommonPopup
import com.fenlavia.moyan.ui.popup.WebViewPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.VoiceChatRoomViewModel
import com.fenlavia.moyan.utils.AnimUtils
import com.fenlavia.moyan.utils.AnimationUtil
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.ImageSpanObj
import com.fenlavia.moyan.utils.TimeUtil
import com.fenlavia.moyan.utils.VCRFloatManager
import com.fenlavia.moyan.utils.present.NumAnim
import com.fenlavia.moyan.utils.queue.GiftPlayFuncUtils
import com.fenlavia.moyan.utils.queue.OrderFuncUtils
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.fenlavia.moyan.widget.CustomImageView
import com.fenlavia.moyan.widget.rewardlayout.RewardLayout
import com.fenlavia.moyan.widget.roomseatview.OnSeatClickListener
import com.klinker.android.link_builder.applyLinks
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.PermissionUtils
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtm.RtmChannel
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *    desc   : 语音聊天室
 */

class VoiceChatRoomActivity : RtcBasedActivity<VoiceChatRoomViewModel>(), OnSeatClickListener,
    View.OnClickListener {

    private val binding: ActivityVoiceChatRoomBinding by binding()
    private lateinit var messageAdapter: VoiceChatRoomImAdapter
    private lateinit var audienceAdapter: VCRAudienceAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var bannerAdapter: PromoteBannerAdapter? = null

    /**
     * Set once in initData, either from a deep link's room_id query parameter or from the room_id
     * extra, and passed to nearly every view model call; it stays 0 when neither is present.
     */
    internal var roomId = 0

    private var rtmId = 0
    private var settingPopup: LiveSettingPopup? = null
    /**
     * Starts as 2, which is Agora's audience role constant. setRoomInfo raises it to broadcaster
     * when a seat holds this user, and the seat events 401 and 402 switch it afterwards;
     * isBroadcaster and initRtcChannel read it.
     */
    private var currentRtcRole = 2
    /**
     * exitRtc leaves the server room, RTC and RTM only while this is true. Paths that hand the
     * room to the floating window set it false so that destroy keeps the channels alive.
     */
    private var needCloseRtc = true

    // 房间信息
    private var roomInfo: VoiceChatRoomInfo? = null

    //IM消息相关
    private var imId: String? = null

    //Rtm消息相关
    private var rtmChannel: RtmChannel? = null

    //自己在当前房间的用户信息
    private var audienceUserInfo: AudienceUserInfo? = null

    /**
     * 默认状态是禁麦的
     */
    private var isMuteAll = true
    /**
     * The user's own mic-closed choice. joinRoom restores it from VCRFloatManager when re-entering
     * the same room, the mike_view click toggles it, and the floating window receives it.
     */
    private var isCloseMike = false

    /**
     * Copied from the audience authType. 0 is treated as an ordinary user everywhere; 1 and 2 get
     * the management popups and the "上麦管理" control in setMikeManagerState.
     */
    private var currentRole = 0
    /**
     * Created lazily by changeApplyNum the first time there is a positive pending-apply count,
     * then reused.
     */
    private var badge: BadgeDrawable? = null

    //是否被管理员禁麦
    private var isMuteByAdmin = false

    //禁言倒计时
    private var countDown: Disposable? = null
    private val atNameList by lazy { mutableListOf<String>() }
    /**
     * Adapter positions of incoming messages that mention this user, in arrival order; the @
     * banner click takes them from the front.
     */
    private val atIndexList by lazy { mutableListOf<Int>() }

    //礼物相关
    private var currentComboGift: GiftData? = null
    /**
     * Number of successful sends in the current combo, raised by the sendGiftResult observer;
     * times hitAddNum it gives the displayed and cumulative count.
     */
    private var hitNum = 0
    /**
     * Gift quantity per combo send; set from the chosen gift by clearHitStatus and by the
     * progress-bar click.
     */
    private var hitAddNum = 0
    /**
     * Gate for the combo button: false from each click until sendGiftResult answers, so one send
     * is in flight at a time; also false once the bar fills.
     */
    private var canComboNext: Boolean = false
    /**
     * Non-empty only during a multi-recipient send; the sendGiftResult observer uses this to
     * choose per-recipient messages instead of the combo path.
     */
    private var giftDataList = mutableListOf<GiftData>()
    /**
     * Duration handed to the combo progress bar. It starts at 100, and playDoubleHitGift replaces
     * it with the server's expireTime times ten.
     */
    private var expireTime: Long = 100
    /**
     * Seat-taking mode from the room info or event 406; isApplyMike treats 1 as apply-to-join, and
     * every other value as free seating.
     */
    private var applyModel = 0

    /**
     * Shows or hides the pending-apply badge. With maxCharacterCount 3, Material's badge shows
     * counts up to 99 and anything larger as "99+". For example, 120 shows "99+". Zero or a
     * negative count hides both the badge and its container.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private fun changeApplyNum(unhandleApply: Int) {
        if (unhandleApply > 0) {
            if (badge == null) {
                badge = BadgeDrawable.create(this)
                badge?.maxCharacterCount = 3
                badge?.backgroundColor = ContextCompat.getColor(this, R.color.color_red)
                BadgeUtils.attachBadgeDrawable(badge!!, binding.ivBadge, binding.badgeContainer)
            }
            binding.badgeContainer.visibility = View.VISIBLE
            badge?.isVisible = true
            badge?.number = unhandleApply
        } else {
            badge?.isVisible = false
            badge?.clearNumber()
            binding.badgeContainer.visibility = View.GONE
        }
    }

    /**
     * Resets the combo counter and blanks the number image before a new gift; newHitAddNum becomes
     * the per-send quantity used in the next count calculation.
     */
    private fun clearHitStatus(newHitAddNum: Int) {
        hitAddNum = newHitAddNum
        hitNum = 0
        binding.tvDoubleHitNum.setImageResourceList(null)
    }

    /**
     * Hands the live channel, room and mute state to VCRFloatManager so audio continues in a
     * floating window. Callers set needCloseRtc to false so that destroy does not leave the
     * channels this window now uses.
     */
    private fun createFloatView() {
        val floatBinding = LayoutVoiceChatRoomFloatBinding.inflate(
            LayoutInflater.from(
                applicationContext
            )
        )
        floatBinding.ivClose.setOnClickListener {
            VCRFloatManager.closeFloatWindow()
        }
        // Loaded with the application context because the floating view outlives this activity.
        Glide.with(applicationContext).load(roomInfo?.avatar).into(floatBinding.civFloatIcon)
        VCRFloatManager.showFloatWindow(
            this,
            rtmChannel,
            roomId,
            imId,
            currentRtcRole,
            isCloseMike,
            isMuteAll,
            isMuteByAdmin,
            floatBinding.root
        )
    }

    /**
     * Leaves in this order: the server room, the RTC channel, the RTM channel. It then resets the
     * app-wide RTC scene marker that initRtcChannel set to 3.
     */
    private fun exitRtc() {
        if (needCloseRtc) {
            mViewModel.leaveVoiceRoom(roomId)
            rtcEngine()?.leaveChannel()
            ChatManager.getInstance().leaveRtmChannel(rtmChannel)
            App.getInstance().currentRtcScene = -1
        }
    }

    /**
     * The order of items here is the contract with showManagerSettingPopup, which switches on the
     * clicked index 0 to 4. Items 2 and 3 name the opposite of the current state. For example,
     * with applyModel 1 the third item reads "自由上麦", and choosing it sends applyMode 0.
     */
    private fun getManagerSettingList(): MutableList<LiveSettingItem> {
        val settingList = mutableListOf<LiveSettingItem>().apply {
            add(LiveSettingItem(R.drawable.icon_room_setting, "房间设置"))
            add(LiveSettingItem(R.drawable.icon_voice_room_member_manage, "成员管理"))
            if (isApplyMike()) {
                add(LiveSettingItem(R.drawable.icon_voice_room_mike_freedom, "自由上麦"))
            } else {
                add(LiveSettingItem(R.drawable.icon_voice_room_apply_mike, "申请上麦"))
            }
            if (!isMuteAll) {
                add(LiveSettingItem(R.drawable.icon_voice_room_all_lock, "全员禁麦"))
            } else {
                add(LiveSettingItem(R.drawable.icon_voice_room_all_open, "全员开麦"))
            }
            add(LiveSettingItem(R.drawable.icon_voice_room_share, "分享"))
        }
        return settingList
    }

    /**
     * Sorts join errors by server code: the first group toasts and closes the screen; 131005 shows
     * a blocking popup whose OK closes it; any other code only toasts and leaves the screen open,
     * with most views still hidden.
     */
    private fun handleJoinFail(it: Throwable) {
        when (getCode(it)) {
            71000, 73008, 73009, 73014 -> {
                showCenterToast(it.message ?: "数据加载失败")
                finish()
            }
            131005 -> {
                // The error payload is turned into a number here. Zero means no timed ban, so the
                // server message is shown; otherwise the number fills the %s in the timed message.
                val data = formatNoZero(getData(it)).toLong()
                if (data == 0L) {
                    CenterTipPopup(
                        this,
                        getMsg(it) ?: "您已被踢出语聊房",
                        "确定",
                        false,
                        Gravity.CENTER
                    ) { finish() }.showPopup(this)
                } else {
                    CenterTipPopup(
                        this,
                        "您已被踢出语聊房,%s后才能进入哦",
                        "确定",
                        false,
                        Gravity.CENTER,
                        data
                    ) { finish() }.showPopup(this)
                }
            }
            else -> {
                showCenterToast(it.message ?: "数据加载失败")
            }
        }
    }

    /**
     * A null room info skips all setup, so the screen stays hidden. Otherwise the root children
     * hidden in initView are shown again, except the input bar, combo area and banner container,
     * which have their own show logic. Room info must be set before joinRoom, because joinRoom
     * reads currentRtcRole.
     */
    private fun handleJoinSuccess(it: VoiceChatRoomInfo?, showEnter: Boolean = true) {
        it?.let {
            setChildVisibility(
                View.VISIBLE, mutableListOf(
                    R.id.ll_input_container, R.id.cl_double_hit, R.id.fl_banner_container
                )
            )
            setRoomInfo(it, showEnter)
            joinRoom(it)
            mViewModel.getAudienceList(System.currentTimeMillis() / 1000, roomId, true)
        }
        //需要刷新房间信息
        if (!showEnter) {
            mViewModel.getRoomInfo(roomId)
        }
    }

    /**
     * Colors only the user name inside "<name> 来了". For example, the name "Amy" colors characters
     * 0 to 3. The line stays visible until the queued joinAnimFunc hides it.
     */
    private fun handleMemberEnterOrLeave(userName: String?) {
        setGone(binding.tvUserJoinLeaveStatus, false)
        binding.tvUserJoinLeaveStatus.text = ImageSpanObj.setSpanTextColor(
            0, userName?.length ?: 0,
            Color.parseColor("#B4FFF6"), "$userName 来了"
        )
    }

    /**
     * An unmuted user or a non-positive duration re-enables input at once. Otherwise it optionally
     * shows a popup, hides the keyboard and starts a new countdown, disposing any earlier one.
     * Each tick disables input with the remaining time, and completion enables it again.
     */
    private fun handleMuteState(isMute: Boolean, timeSecond: Long, isShowTip: Boolean) {
        if (!isMute) {
            setChatEditTextState(false, 0)
            return
        }
        if (timeSecond <= 0) {
            setChatEditTextState(false, 0)
            return
        } else if (isShowTip) {
            CenterTipPopup(
                this,
                "您已被禁言",
            ).showPopup(this)
        }
        KeyboardUtils.hideSoftInput(binding.etInputMessage)
        countDown?.dispose()
        countDown = countDown(timeSecond, true, { leftTime ->
            setChatEditTextState(true, leftTime)
        }, {
            setChatEditTextState(false, 0)
        })
    }

    /**
     * Posts the combo gift as a type 3003 IM message with a "<gift>x<count>" label, then updates
     * the combo bar and banner.
     */
    private fun handleSendGift(giftCombo: AckGiftCombo) {
        currentComboGift = giftCombo.giftData
        // currentComboGift is nullable here; toString turns a missing recipient into the text
        // "null".
        val sendGiftMessage = String.format("赠送了%s", currentComboGift?.toUserName.toString())
        val giftName = String.format("%sx%s", currentComboGift?.giftName, currentComboGift?.giftNum)
        sendImMessage(sendGiftMessage, giftName = giftName, type = 3003)
        playDoubleHitGift(giftCombo)
    }

    /**
     * Used once per recipient of a multi-recipient send. hitNum and hitAddNum are forced to 1 so
     * that a single-item gift banner shows the count 1 (1 times 1) instead of leftover combo
     * numbers.
     */
    private fun handleSendGroupGift(giftData: GiftData) {
        val sendGiftMessage = String.format("赠送了%s", giftData.toUserName)
        val giftName = String.format("%sx%s", giftData.giftName, giftData.giftNum)
        sendImMessage(sendGiftMessage, giftName = giftName, type = 3003)
        hitNum = 1
        hitAddNum = 1
        showComboHitDanMuAnim(giftData)
    }

    /**
     * Change animations are off so that audienceAdapter.setList refreshes do not cross-fade rows.
     * Item clicks open the profile dialog through showPersonalInfoDialog.
     */
    private fun initAudienceList() {
        val change = binding.rvRoomUser.itemAnimator as SimpleItemAnimator
        change.supportsChangeAnimations = false
        audienceAdapter = VCRAudienceAdapter()
        audienceAdapter.setOnItemClickListener { _, _, position ->
            if (isFastClick()) {
                return@setOnItemClickListener
            }
            val userInfo = audienceAdapter.getItem(position)
            showPersonalInfoDialog(userInfo.userId, userInfo.id)
        }
        binding.rvRoomUser.adapter = audienceAdapter
    }

    /**
     * A deep link takes priority over the extras. A non-numeric room_id makes toInt throw.
     * show_enter defaults to true, which plays the entrance animation and skips the extra
     * room-info refresh.
     */
    private fun initData() {
        roomId = if (intent.data != null) {
            val idString = intent.data?.getQueryParameter("room_id") ?: "0"
            idString.toInt()
        } else {
            intent.getIntExtra("room_id", 0)
        }
        rtmId = intent.getIntExtra("rtm_id", 0)
        val showEnter = intent.getBooleanExtra("show_enter", true)
        joinVoiceChatRoom(showEnter)
        mViewModel.loadFloatBanner()
    }

    // 初始化连击礼物
    private fun initDoubleHitProgress() {
        // Recreated once per initDoubleHitProgress call and captured by the click listener below,
        // where it is only cleared.
        val params = HashMap<String, Any>()
        // Drives the bar to 100 once at start-up, so a bar that nobody touches ends up in the
        // "combo finished" branch below.
        binding.progressDoubleHit.runAnimate(100f)
        binding.progressDoubleHit.setDuration(expireTime)
        // Sends the next combo step with the last argument (hitNum + 1) * hitAddNum, the
        // cumulative total. For example, after 2 successful sends of 5 the next call passes 15.
        binding.progressDoubleHit.setOnClickListener {
            if (!canComboNext) {
                return@setOnClickListener
            }
            params.clear()
            canComboNext = false
            currentComboGift?.let {
                hitAddNum = it.giftNum
                mViewModel.sendGift(
                    roomId, it.toUserId, it.warehouseId, hitAddNum, it.backpack,
                    (hitNum + 1) * hitAddNum
                )
            }
        }
        // A full bar ends the combo: it closes the gate, resets counters to per-send 1, stops the
        // animation, hides the combo area and forgets the gift.
        binding.progressDoubleHit.setOnProgressChangeListener { progress ->
            if (progress == 100f) {
                canComboNext = false
                clearHitStatus(1)
                binding.progressDoubleHit.cancelAnimate()
                setGone(binding.clDoubleHit, true)
                currentComboGift = null
            }
        }
    }

    private fun initMessageList() {
        messageAdapter = VoiceChatRoomImAdapter()
        val tipView = View.inflate(this, R.layout.layout_party_tip, null) as TextView
        tipView.text = resources.getString(R.string.txt_live_tip)
        messageAdapter.setHeaderView(tipView)
        messageAdapter.setOnItemClickListener { _, _, position ->
            val messageInfo = messageAdapter.getItem(position)
            messageInfo.customElem?.data?.let {
                val customInfo =
                    translateJson(String(it), CustomMessageInfo::class.java)
                customInfo?.data?.let { messageInfo ->
                    val msgInfo = translateJson(messageInfo, VoiceChatRoomMsgInfo::class.java)
                    msgInfo?.userInfo?.let { userInfo ->
                        showPersonalInfoDialog(userInfo.userId, userInfo.id)
                    }
                }
            }
        }
        messageAdapter.setOnItemLongClickListener { _, _, position ->
            val nickName = messageAdapter.data[position].nickName
            atUser(nickName ?: "")
            return@setOnItemLongClickListener true
        }
        binding.messageList.adapter = messageAdapter
        binding.messageList.addItemDecoration(CommonItemDecoration(10, 38967))
        linearLayoutManager = binding.messageList.layoutManager as LinearLayoutManager
        binding.messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops with the last item fully visible, the "new messages" bar is
                // hidden, because the user has caught up.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastPosition =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    if (lastPosition == messageAdapter.itemCount - 1) {
                        setGone(binding.tvNewMessageContainer, true)
                    }
                }
            }
        })
    }

    /**
     * Lifts the gift banner area to half the app screen height, then supplies how banners are
     * built, merged and animated.
     */
    private fun initRewardLayout() {
        (binding.rewardLiveLayout.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            ScreenUtils.getAppScreenHeight() / 2
        binding.rewardLiveLayout.setGiftAdapter(object :
            RewardLayout.GiftAdapter {
            // Banners work on a clone, so later changes to the caller's bean do not affect a
            // banner already on screen; a clone failure returns null.
            override fun generateBean(bean: SendGiftBean): SendGiftBean? {
                return try {
                    bean.clone() as SendGiftBean
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                    null
                }
            }

            // Two beans merge into one banner only when both the gift id and the user id match.
            // Because showComboHitDanMuAnim gives multi-quantity gifts a time-based id, only
            // single-item combo hits merge.
            override fun checkUnique(o: SendGiftBean, t: SendGiftBean): Boolean {
                return o.theGiftId == t.theGiftId && o.theUserId == t.theUserId
            }

            override fun onKickEnd(bean: SendGiftBean) {
            }

            override fun onInit(view: View, bean: SendGiftBean): View {
                view.findViewById<TextView>(R.id.tv_user_name).text = bean.userName
                val barrageLayout = view.findViewById<ConstraintLayout>(R.id.cl_barrage_bg)
                val barrageBg = view.findViewById<ImageView>(R.id.iv_barrage_bg)
                ImageLoaderUtil.loadImgWithPlaceholder(
                    view.findViewById(R.id.iv_present_thumb),
                    bean.giftImg,
                    R.mipmap.icon_gift_placeholder
                )
                ImageLoaderUtil.loadAvatar(
                    view.findViewById(R.id.civ_user_avatar),
                    bean.senderAvatar
                )
                view.findViewById<TextView>(R.id.tv_present_name).apply {
                    val presentName = String.format("送 %s", bean.giftName)
                    text = presentName
                    applyLinks(handleLink(bean.giftName, R.color.color_29F2FF))
                }
                val numView = view.findViewById<CustomImageView>(R.id.tv_present_num)
                val giftCount = bean.theGiftCount
                val singleCombo = bean.singleCombo
                // Single hits put the tier image on the inner ImageView and clear the layout
                // background; multi-quantity gifts do the reverse. The tier depends on the count,
                // as getSingleRes and getMutilRes show.
                if (singleCombo) {
                    //是单击
                    barrageBg.setBackgroundResource(getSingleRes(giftCount))
                    barrageLayout.setBackgroundResource(0)
                } else {
                    val mutilRes = getMutilRes(giftCount)
                    barrageBg.setBackgroundResource(0)
                    barrageLayout.setBackgroundResource(mutilRes)
                }
                // Counts up from 1 to the gift count. Each step redraws "x<n>", and the end plays
                // the number pop animation.
                NumAnim.startNumAddAnim(
                    fromNumber = 1,
                    toNumber = giftCount,
                    numAnimAction = onInitAddStep(numView),
                    onAnimEnd = onInitAddEnd(numView)
                )
                return view
            }

            // Called when a merging bean t arrives for banner o. The new count t.theGiftCount
            // replaces o's count during the animation, through onUpdateAddStep.
            override fun onUpdate(view: View, o: SendGiftBean, t: SendGiftBean): View {
                val giftCount = t.theGiftCount
                val barrageLayout = view.findViewById<ConstraintLayout>(R.id.cl_barrage_bg)
                val barrageBg = view.findViewById<ImageView>(R.id.iv_barrage_bg)
                val numView = view.findViewById<CustomImageView>(R.id.tv_present_num)
                ImageLoaderUtil.loadImgWithPlaceholder(
                    view.findViewById(R.id.iv_present_thumb),
                    o.giftImg,
                    R.mipmap.icon_gift_placeholder
                )
                val singleCombo = t.singleCombo
                if (singleCombo) {
                    //是单击
                    barrageBg.setBackgroundResource(getSingleRes(giftCount))
                    barrageLayout.setBackgroundResource(0)
                } else {
                    val mutilRes = getMutilRes(giftCount)
                    barrageBg.setBackgroundResource(0)
                    barrageLayout.setBackgroundResource(mutilRes)
                }
                // Only sizes 2 to 520 get the counting animation from the old to the new count.
                // Any other size sets the final "x<count>" at once and stores it on o.
                if (t.theSendGiftSize in 2..520) {
                    NumAnim.startNumAddAnim(
                        fromNumber = o.theGiftCount,
                        toNumber = giftCount,
                        numAnimAction = onUpdateAddStep(o, giftCount, numView),
                        onAnimEnd = onUpdateAddEnd(numView)
                    )
                } else {
                    numView.setImageResourceList("x$giftCount".toCharArray())
                    o.theGiftCount = giftCount
                }
                return view
            }

            override fun outAnim(): AnimationSet {
                return AnimUtils.getOutAnimation(this@VoiceChatRoomActivity)
            }

            override fun addAnim(view: View) {
                view.startAnimation(AnimUtils.getInAnimation(this@VoiceChatRoomActivity))
            }

            override fun onComboEnd(bean: SendGiftBean) {
            }
        })
    }

    /**
     * Sets up an audio-only live-broadcast channel with the given role. Volume reports every 2000
     * ms feed onAudioVolumeIndication. The local uid is MMKVUtils.userId, which lets RTC uids be
     * matched to seat user ids in the volume and remote-audio callbacks.
     */
    private fun initRtcChannel(engineRole: Int, rtcToken: String?, rtcChannelName: String?) {
        if (rtcToken.isNullOrEmpty() || rtcChannelName.isNullOrEmpty()) {
            Log.w(TAG, "参数异常")
        }
        rtcEngine()?.apply {
            disableVideo()
            setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
            setClientRole(engineRole)
            enableAudioVolumeIndication(2000, 3, true)
            //加入频道
            val res = joinChannel(rtcToken, rtcChannelName, null, MMKVUtils.userId)
            // A zero return from joinChannel marks the app-wide RTC scene as 3, the same value
            // that launch checks through checkRtcChannelStatus.
            if (res == 0) {
                App.getInstance().currentRtcScene = 3
            }
        }
    }

    private fun isApplyMike(): Boolean {
        return applyModel == 1
    }

    private fun isBroadcaster(): Boolean {
        return currentRtcRole == Constants.CLIENT_ROLE_BROADCASTER
    }

    private fun isGeneralUser(): Boolean {
        return currentRole == 0
    }

    /**
     * True only when the host seat, as reported by the seat view, is occupied by the current user;
     * isHost lets that user bypass the room-wide mute.
     */
    private fun isHost(): Boolean {
        val hostSeat = binding.seatView.getHostSeatUserInfo()
        val audience = hostSeat?.audience
        return audience != null && isMyself(audience.userId)
    }

    private fun isMyself(userId: Int): Boolean {
        return userId == MMKVUtils.userId
    }

    /**
     * Shows the join line at once. The 3-second hide-and-continue step goes through OrderFuncUtils
     * so that several entrances play one after another; it is not queued while the activity is
     * finishing or destroyed.
     */
    private fun joinAnim(joinNotice: NoticeGroup?) {
        if (joinNotice != null && !TextUtils.isEmpty(joinNotice.userName)) {
            handleMemberEnterOrLeave(joinNotice.userName)
            if (!isFinishing && !isDestroyed) {
                OrderFuncUtils.addFunc(joinAnimFunc(joinNotice, this))
            }
        }
    }

    /**
     * Logs in to IM with the stored credentials, and the login callback then joins the group. The
     * event listener is added right away, whatever the login result, and destroy removes it.
     */
    private fun joinImGroup(imId: String?) {
        imId?.let {
            IMLogin.loginIm(MMKVUtils.ttmUId, MMKVUtils.ttmSig, joinImGroupCallback(it, this, it))
            TencentManager.addIMEventListener(iMEventListener)
        }
    }

    /**
     * Asks for the microphone permission. The rationale step asks again, and the server is asked
     * for the seat only when every requested permission is granted.
     */
    private fun joinMike(mikeId: Int) {
        PermissionUtils.permission("MICROPHONE").rationale { _, shouldRequest ->
            shouldRequest.again(true)
        }.callback { isAllGranted, _, _, _ ->
            if (isAllGranted) {
                mViewModel.joinMike(mikeId)
            }
        }.request()
    }

    /**
     * The order matters: seats are drawn, then the IM group is joined, then the mic-closed state
     * is restored when the floating window holds this same room, then RTC is joined with the role
     * setRoomInfo decided, and finally RTM is joined.
     */
    private fun joinRoom(it: VoiceChatRoomInfo) {
        binding.seatView.setSeatUserInfo(it.mikes)
        joinImGroup(it.imId)
        val isCurrent = roomId == VCRFloatManager.getRoomId()
        isCloseMike = if (isCurrent) VCRFloatManager.getMuteStatus() ?: false else false
        initRtcChannel(currentRtcRole, it.rtcToken, it.rtcChannelId)
        joinRtmChannel(it.rtmChannelId)
    }

    /**
     * Creates and joins the RTM channel only for a non-empty id; rtmChannel stays null otherwise,
     * and leaving passes that null along.
     */
    private fun joinRtmChannel(channelId: String?) {
        if (!channelId.isNullOrEmpty()) {
            rtmChannel = ChatManager.getInstance().createRtmChannel(channelId)
            ChatManager.getInstance().joinRtmChannel(rtmChannel)
        }
    }

    /**
     * The success payload is raw data parsed into VoiceChatRoomInfo; a parse that yields null
     * reaches handleJoinSuccess and skips setup.
     */
    private fun joinVoiceChatRoom(showEnter: Boolean) {
        mViewModel.joinVoiceRoom(
            roomId,
            {
                val voiceRoomInfo: VoiceChatRoomInfo? =
                    it?.translateJson(VoiceChatRoomInfo::class.java)
                handleJoinSuccess(voiceRoomInfo, showEnter)
            },
            {
                handleJoinFail(it)
            })
    }

    /**
     * Loads the last 50 group messages and keeps only custom and text messages. It sorts them
     * oldest first so that the newest sits at the bottom, then jumps there.
     */
    private fun loadIMHistoryMessage(imId: String?) {
        TencentManager.loadGroupHistoryMessageList(imId, limit = 50) {
            messageAdapter.setList(it?.filter { item ->
                item.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM || item.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
            }?.sortedBy { item -> item.timestamp })
            if (messageAdapter.itemCount > 0) {
                binding.messageList.scrollToPosition(messageAdapter.itemCount - 1)
            }
        }
    }

    /**
     * Only combo gifts touch the combo bar. For example, a server expireTime of 300 becomes 3000
     * for the bar's duration. Restarting the bar gives the user a full window for the next tap.
     */
    private fun playDoubleHitGift(giftCombo: AckGiftCombo) {
        if (giftCombo.giftData.combo) {
            //连击过期时间
            expireTime = giftCombo.expireTime * 10
            //显示连击
            setGone(binding.clDoubleHit, false)
            showComboHitDanMuAnim(giftCombo.giftData, true)
            binding.tvDoubleHitNum.setImageResourceList(("x$hitNum").toCharArray())
            //加载礼物消息图片
            ImageLoaderUtil.loadImgNoPlace(binding.ivDoubleHitGift, giftCombo.giftData.giftIcon)
            //重新开始倒计时
            binding.progressDoubleHit.setDuration(expireTime)
            binding.progressDoubleHit.restartAnimate()
            //数字放大动画效果
            NumAnim.start(binding.tvDoubleHitNum, 200)
        }
    }

    /**
     * Same reset as a full progress bar; used before a multi-recipient send so that no combo is
     * left running.
     */
    private fun removeHitGiftStatus() {
        clearHitStatus(1)
        binding.progressDoubleHit.cancelAnimate()
        //隐藏连击
        setGone(binding.clDoubleHit, true)
        currentComboGift = null
    }

    private fun scrollToBottom() {
        setGone(binding.tvNewMessageContainer, true)
        binding.messageList.scrollToPosition(messageAdapter.itemCount - 1)
    }

    /**
     * Sends the JSON text as a custom message to the room's IM group, or to an empty group id when
     * imId is null. Pending mentions are cleared on both outcomes.
     */
    private fun sendCustomImMessage(message: String) {
        val customMessage: V2TIMMessage =
            V2TIMManager.getMessageManager().createCustomMessage(message.toByteArray())
        val realImId = imId ?: ""
        V2TIMManager.getMessageManager().sendMessage(
            customMessage, null, realImId, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onError(code: Int, desc: String?) {
                    atNameList.clear()
                    loge("消息发送失败=code=$code desc=$desc")
                    when (code) {
                        80001 -> {
                            showCenterToast("消息发送失败,内容包含敏感词")
                        }
                        // This code logs the user out of the app entirely, after the toast.
                        6004 -> {
                            showCenterToast("登录失效,请重新登录")
                            exitApp()
                        }
                        // This code triggers a fresh mute query, whose result goes through
                        // handleMuteState with the popup enabled.
                        10017 -> {
                            queryUserMuteState(
                                realImId, MMKVUtils.userId.toString(),
                                onSendMuteError(this@VoiceChatRoomActivity)
                            )
                        }
                        else -> {
                            showCenterToast("消息发送失败,请重试")

                        }
                    }
                }

                // The sent message is appended and scrolled to here, and the input box is cleared
                // only on success, so failed text stays editable.
                override fun onSuccess(message: V2TIMMessage) {
                    atNameList.clear()
                    messageAdapter.addData(customMessage)
                    scrollToBottom()
                    binding.etInputMessage.setText(null)
                }

                override fun onProgress(progress: Int) {
                }
            })
    }

    internal fun sendImMessage(
        msg: String,
        handleName: String = "",
        sealName: String = "",
        handleUserId: Int = 0,
        showLabel: Boolean = true,
        giftName: String = "",
        type: Int = 3001
    ) {
        // The user id list holds the "@name" text itself, not numeric ids.
        mViewModel.sendMessage(roomId, msg, {
            val userIds = mutableListOf<String>()
            for (i in atNameList) {
                if (msg.contains(i)) {
                    userIds.add(i)
                }
            }
            val messageInfo = VoiceChatRoomMsgInfo(
                it.audience,
                handleName,
                handleUserId,
                it.msg ?: "",
                userIds,
                showLabel,
                sealName,
                giftName
            )
            val newType = if (userIds.isNotEmpty()) 3004 else type
            val customMessage = CustomMessageInfo(newType, messageInfo)
            val info = com.blankj.utilcode.util.GsonUtils.toJson(customMessage)
            sendCustomImMessage(info)
        }, SendImMessageErrorHandler)
    }

    /**
     * The first non-empty list creates the adapter and click handler; later lists only swap the
     * data. An empty list hides the container. Clicks within 1200 ms are dropped.
     */
    private fun setBannerList(newData: MutableList<PromoteBannerInfo>) {
        if (newData.isNotEmpty()) {
            binding.flBannerContainer.visibility = View.VISIBLE
            if (bannerAdapter == null) {
                binding.banner.apply {
                    bannerAdapter = PromoteBannerAdapter(newData, false)
                    setAdapter(bannerAdapter)
                    setOnBannerListener { data, _ ->
                        if (isFastClick(1200L)) {
                            return@setOnBannerListener
                        }
                        if (data is PromoteBannerInfo) {
                            // Type 10 opens the link in an in-app web popup; any other type is
                            // handed to the system as a VIEW intent in a new task.
                            if (data.userPromoteActiveTypeId == 10) {
                                WebViewPopup(this@VoiceChatRoomActivity, data.skipLinks)
                                    .showPopup(this@VoiceChatRoomActivity)
                            } else {
                                com.blankj.utilcode.util.ActivityUtils.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(data.skipLinks))
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                )
                            }
                        }
                    }
                }
            } else {
                bannerAdapter?.apply {
                    setDatas(newData)
                }?.notifyDataSetChanged()
            }
        } else {
            binding.flBannerContainer.visibility = View.GONE
        }
    }

    /**
     * Muted: the talk button is disabled and shows the remaining time. leftTime is in seconds and
     * is multiplied by 1000 for the formatter. Unmuted: the normal hint comes back and any running
     * countdown is disposed.
     */
    private fun setChatEditTextState(isMute: Boolean, leftTime: Long) {
        if (isMute) {
            binding.actionTalkEdit.apply {
                isClickable = false
                isEnabled = false
                text = String.format(
                    "%s秒后禁言结束",
                    TimeUtil.getTimeSmartFormat(leftTime * 1000)
                )
            }
        } else {
            binding.actionTalkEdit.apply {
                isClickable = true
                isEnabled = true
                text = resources.getString(R.string.txt_come_on_talk)
            }
            countDown?.dispose()
        }
    }

    /**
     * Changes every direct child of the root container except the ids listed, so the excluded
     * views keep whatever visibility they had.
     */
    private fun setChildVisibility(visibility: Int, exclude: List<Int> = mutableListOf()) {
        val childCount = binding.rootContainer.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childAt = binding.rootContainer.getChildAt(i)
                if (!exclude.contains(childAt.id)) childAt.visibility = visibility
            }
        }
    }

    /**
     * Closing both mutes the outgoing stream and turns off local audio capture; opening reverses
     * both. The seat icon for userId follows, so the seat view and the engine stay in step.
     */
    private fun setCurrentMikeState(userId: Int, isClose: Boolean) {
        if (isClose) {
            binding.mikeView.closeMike()
            rtcEngine()?.muteLocalAudioStream(true)
            rtcEngine()?.enableLocalAudio(false)
        } else {
            binding.mikeView.openMike()
            rtcEngine()?.muteLocalAudioStream(false)
            rtcEngine()?.enableLocalAudio(true)
        }
        binding.seatView.setUserMuteState(userId, isClose)
    }

    /**
     * Ordinary users in apply mode always see the control: "点击下麦" with the mic button when on a
     * seat, "申请上麦" without it otherwise. In free mode the control appears only for a user on a
     * seat. Roles 1 and 2 always see "上麦管理" and get the mic button only on a seat. Other role
     * values leave the controls as they were.
     */
    private fun setMikeManagerState(voiceType: Int = currentRole) {
        when (voiceType) {
            0 -> {
                if (isApplyMike()) {
                    setGone(binding.mikeManageContainer, false)
                    //申请上麦
                    if (isBroadcaster()) {
                        binding.currentMikeManage.text = "点击下麦"
                        setGone(binding.mikeView, false)
                    } else {
                        binding.currentMikeManage.text = "申请上麦"
                        setGone(binding.mikeView, true)
                    }
                } else {
                    //自由上麦
                    if (isBroadcaster()) {
                        setGone(binding.mikeManageContainer, false)
                        binding.currentMikeManage.text = "点击下麦"
                        setGone(binding.mikeView, false)
                        binding.mikeView.visibility = View.VISIBLE
                    } else {
                        setGone(binding.mikeManageContainer, true)
                        setGone(binding.mikeView, true)
                    }
                }
            }
            1, 2 -> {
                setGone(binding.mikeManageContainer, false)
                binding.currentMikeManage.text = "上麦管理"
                if (isBroadcaster()) {
                    setGone(binding.mikeView, false)
                } else {
                    setGone(binding.mikeView, true)
                }
            }
        }
        //当前角色是否为主播
        if (isBroadcaster()) {
            volumeControlStream = AudioManager.STREAM_VOICE_CALL
            //主播状态
            if ((!isMuteAll && !isMuteByAdmin) || isHost()) {
                setCurrentMikeState(audienceUserInfo?.userId ?: -1, isCloseMike)
            } else {
                setCurrentMikeState(audienceUserInfo?.userId ?: -1, true)
            }
        } else {
            volumeControlStream = AudioManager.STREAM_MUSIC
        }
    }

    /**
     * Copies the server state into fields and header views. currentRtcRole is only ever raised to
     * broadcaster here, never lowered, so a user who left their seat is lowered only by event 402.
     * It ends by redrawing the mic controls, the apply badge and, if wanted, the entrance
     * animation.
     */
    private fun setRoomInfo(it: VoiceChatRoomInfo, showEnter: Boolean) {
        roomInfo = it
        imId = it.imId
        isMuteAll = it.muteAll
        isMuteByAdmin = it.audience?.muteMike ?: false
        applyModel = it.applyMode
        audienceUserInfo = it.audience
        currentRole = it.audience?.authType ?: 0
        binding.apply {
            tvRoomName.text = it.name
            tvRoomId.text = String.format("ID : %s", it.id.toString())
            onlineUserCount.text = it.audienceNum.toString()
            ImageLoaderUtil.loadAvatar(sivRoomAvatar, it.avatar)
            ImageLoaderUtil.loadImgWithPlaceholder(
                ivBg,
                it.background,
                R.drawable.img_voice_chat_room_bg
            )
        }
        it.mikes.forEach { item ->
            if (item.audience?.userId != null && item.audience?.userId == MMKVUtils.userId) {
                currentRtcRole = Constants.CLIENT_ROLE_BROADCASTER
            }
        }
        setMikeManagerState()
        changeApplyNum(it.unhandleApply)
        if (showEnter) {
            joinAnim(it.joinNotice)
        }
    }

    /**
     * The share request must return at least two entries: the first builds the invite data (text,
     * timestamp and id), and the second goes to the share popup. Fewer entries show nothing.
     */
    private fun share() {
        mViewModel.getVoiceChatRoomShareInfo(roomId, 7, {
            if (it.isNotEmpty() && it.size > 1) {
                val primaryInfo = roomInfo
                val shareInfo = VoiceChatRoomInviteData(
                    primaryInfo?.name ?: "", roomId,
                    audienceUserInfo?.userId ?: 0, it[0].text, it[0].timestamp, it[0].id
                )
                ShareCommonPopup(
                    this@VoiceChatRoomActivity,
                    it[1],
                    true,
                    ShareUserAction(shareInfo, this),
                    ShareRoomNoticeAction(this),
                    ShareInvitationAction(this, shareInfo)
                ).showPopup(this)
            }
        }, ShareErrorHandler)
    }

    /**
     * Puts a gift banner into the reward layout. Gifts of quantity above 1 get a time-based id, so
     * they never merge, and show their quantity. Single gifts use the gift id, so repeated hits
     * merge, and show hitNum * hitAddNum. For example, a third hit of 1 shows 3. The sender shown
     * is always this user.
     */
    private fun showComboHitDanMuAnim(gift: GiftData, isCurrent: Boolean = false) {
        val theGiftId = if (gift.giftNum > 1) {
            System.currentTimeMillis().toInt()
        } else {
            gift.giftId
        }
        SendGiftBean(
            gift.toUserId.toInt(),
            theGiftId,
            audienceUserInfo?.name,
            gift.giftName,
            gift.giftIcon,
            giftShowTime
        ).apply {
            theSendGiftSize = gift.giftNum
            theGiftCount = if (gift.giftNum > 1) {
                gift.giftNum
            } else {
                hitNum * hitAddNum
            }
            singleCombo = gift.giftNum <= 1
            senderAvatar = audienceUserInfo?.avatar
        }.let {
            binding.rewardLiveLayout.put(it, isCurrent)
        }
    }

    /**
     * 显示礼物的弹窗
     */
    private fun showGiftPopup() {
        roomInfo?.let {
            VCRGiftDialogFragment.newInstance().showGift(supportFragmentManager, roomId.toString(),
                binding.seatView.getSeatInfo(), {
                    giftDataList.clear()
                    clearHitStatus(it.giftNum)
                    currentComboGift = it
                    mViewModel.sendGift(roomId, it.toUserId, it.warehouseId, it.giftNum, it.backpack, it.giftNum)
                }, {
                    if (it.isNotEmpty()) {
                        val builder = StringBuilder()
                        giftDataList.clear()
                        it.forEachIndexed() { index, giftData ->
                            if (index == it.lastIndex) {
                                builder.append(giftData.toUserId)
                            } else {
                                builder.append(giftData.toUserId)
                                builder.append(",")
                            }
                            giftDataList.add(giftData)
                        }
                        val giftData = it[0]
                        removeHitGiftStatus()
                        mViewModel.sendGift(roomId, builder.toString(), giftData.warehouseId, giftData.giftNum, giftData.backpack, giftData.giftNum)
                    }
                }, {
                    val sealGiftMessage = String.format("给%s盖了%s勋章", it.sealedName, it.sealName)
                    sendImMessage(sealGiftMessage, sealName = it.sealName, type = 3002)
                })
        }
    }

    /**
     * 展示底部管理弹窗，用户管理麦位
     */
    private fun showManagerBottomPopup(status: Int, mikeId: Int) {
        val itemOne = if (status == 0) {
            ItemBean(title = "锁麦", id = 1)
        } else {
            ItemBean(title = "解锁", id = 2)
        }
        val list = mutableListOf(ItemBean(title = "上麦", id = 0), itemOne)
        showBaseBottomPopup(this, list) { index ->
            when (index) {
                0 -> {
                    if (isApplyMike()) {
                        //申请上麦
                        if (isGeneralUser()) {
                            //上麦提示
                            showTakeMikeTip()
                        } else {
                            joinMike(mikeId)
                        }
                    } else {
                        //自由上麦
                        joinMike(mikeId)
                    }
                }
                1 -> {
                    if (list[1].id == 1) {
                        mViewModel.mikeSwitch(mikeId, false)
                    } else {
                        mViewModel.mikeSwitch(mikeId, true)
                    }
                }
            }
        }
    }

    /**
     * 显示管理员权限设置
     */
    private fun showManagerSettingPopup() {
        settingPopup = LiveSettingPopup(this, getManagerSettingList()) {
            when (it) {
                0 -> //房间设置
                    roomInfo?.let {
                        launcher.launch(
                            Intent(
                                this,
                                EditFamilyVoiceChatRoomActivity::class.java
                            ).apply {
                                putExtra("room_id", roomId)
                                putExtra("avatar", it.avatar)
                                putExtra("name", it.name)
                                putExtra("notice", it.notification)
                                putExtra("status", it.status)
                                putExtra("background_fid", it.backgroundFid)
                            })
                    }
                1 -> //成员管理
                    VCRManageDialogFragment.show(supportFragmentManager, 0, roomId)
                2 -> {
                    // 切换申请上麦/自由上麦
                    if (isApplyMike()) {
                        mViewModel.editVoiceRoom(roomId, applyMode = 0)
                    } else {
                        mViewModel.editVoiceRoom(roomId, applyMode = 1)
                    }
                }
                3 -> {
                    //全员禁麦/开麦
                    if (!isMuteAll) {
                        // The boolean sent is the opposite of the current isMuteAll; the room only
                        // changes its displayed state when event 410 reports back.
                        mViewModel.editVoiceRoom(roomId, true)
                    } else {
                        mViewModel.editVoiceRoom(roomId, false)
                    }
                }
                4 -> //分享
                    share()
            }
        }
        settingPopup?.showPopup(this)
    }

    /**
     * Fetches the viewer's authority over the target user in this room before opening the profile;
     * the dialog receives it and a PersonalInfoAction tied to the audience id.
     */
    private fun showPersonalInfoDialog(userId: Int, audienceId: Int) {
        mViewModel.getRoomAuthority(roomId, userId, {
            PersonalInfoDialogFragment.show(
                supportFragmentManager, userId,
                imId, it, PersonalInfoAction(this, audienceId, userId)
            )
        }, ShowPersonalInfoErrorHandler)
    }

    /**
     * Only the right-hand button continues, by asking for the microphone permission and then
     * sending an apply request for the room, not for a particular seat.
     */
    private fun showTakeMikeTip() {
        CenterTipLeftRightPopup(
            this,
            "你确定要上麦吗？",
            "我点错了",
            "确定"
        ) { isLeft ->
            if (!isLeft) {
                PermissionUtils.permission("MICROPHONE")
                    .rationale { _, shouldRequest ->
                        shouldRequest.again(true)
                    }.callback { isAllGranted, _, _, _ ->
                        if (isAllGranted) {
                            mViewModel.applyMike(roomId)
                        }
                    }.request()
            }
        }.showPopup(this)
    }

    /**
     * 显示普通用户的权限设置
     */
    private fun showUserSettingPopup() {
        val settingList = mutableListOf<LiveSettingItem>().apply {
            add(LiveSettingItem(R.drawable.icon_voice_room_share, "分享"))
        }
        LiveSettingPopup(this, settingList) {
            when (it) {
                0 -> //分享
                    share()
            }
        }.showPopup(this)
    }

    override fun darkMode() = false

    /**
     * Unregisters the keyboard listener, leaves the channels unless the floating window owns them,
     * drops the IM listener, stops the animations, banner and countdown, and empties both function
     * queues so that no queued entrance or gift step runs after this.
     */
    override fun destroy() {
        super.destroy()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        exitRtc()
        TencentManager.removeIMEventListener(iMEventListener)
        binding.progressDoubleHit.cancelAnimate()
        binding.rewardLiveLayout.onDestroy()
        binding.banner.destroy()
        countDown?.dispose()
        OrderFuncUtils.clearFunc()
        GiftPlayFuncUtils.clearFunc()
    }

    override fun getLayoutId() = R.layout.activity_voice_chat_room

    override fun getPageName() = "语音聊天室"

    /**
     * Each observer reacts to one view model result. Most only toast on failure; room info and
     * audience list only act on success.
     */
    override fun initObserver() {
        mViewModel.roomInfoResult.observe(this) {
            val data = it.getOrNull()
            if (it.isSuccess) {
                setRoomInfo(data as VoiceChatRoomInfo, false)
            }
        }
        mViewModel.followData.observe(this) {
            binding.seatView.setUserFollowState(it, true)
        }
        mViewModel.unFollowData.observe(this) {
            binding.seatView.setUserFollowState(it, false)
        }
        mViewModel.joinMikeResult.observe(this) {
            val error = it.exceptionOrNull()
            error?.run {
                showCenterToast(error.message ?: "上麦失败")
            }
        }
        // A multi-recipient send posts one message per recipient from giftDataList. Otherwise the
        // send counts as one more combo hit and the gate reopens. The locally chosen gift replaces
        // the response's giftData so that the message and combo use the user's selection. A
        // failure also reopens the gate, so that the user can try again.
        mViewModel.sendGiftResult.observe(this) {
            val data = it.getOrNull()
            val error = it.exceptionOrNull()
            if (error == null) {
                val giftCombo = data as AckGiftCombo
                if (giftDataList.isNotEmpty()) {
                    giftDataList.forEach { groupData ->
                        handleSendGroupGift(groupData)
                    }
                } else {
                    hitNum++
                    canComboNext = true
                    currentComboGift?.run { giftCombo.giftData = this }
                    handleSendGift(giftCombo)
                }
            } else {
                canComboNext = true
                showCenterToast(error.message ?: "送礼失败")
            }
        }
        mViewModel.audienceListResult.observe(this) {
            val data = it.getOrNull()
            if (it.isSuccess) {
                val audiencePage = data as BasePageResponse<AudienceUserInfo>
                audienceAdapter.setList(audiencePage.records)
            }
        }
        mViewModel.floatBanner.observe(this) {
            setBannerList(it)
        }
        mViewModel.setAdminResult.observe(this) {
            val error = it.exceptionOrNull()
            error?.let {
                showCenterToast(it.message)
            }
        }
        mViewModel.applyMikeResult.observe(this) {
            val error = it.exceptionOrNull()
            error?.run {
                showCenterToast(error.message ?: "操作失败")
            }
        }
    }

    /**
     * Every root child except the background and status bar is hidden until the join succeeds. The
     * keyboard listener shows the input bar and moves it and the message area up by the keyboard
     * height over 200 ms, then back to 0 when the keyboard closes. initData runs after the
     * listeners are set.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.statusBarView.layoutParams.height = com.blankj.utilcode.util.BarUtils.getStatusBarHeight()
        initAudienceList()
        initMessageList()
        binding.seatView.onSeatClickListener = this
        binding.apply {
            sivRoomAvatar.setOnClickListener(this@VoiceChatRoomActivity)
            actionClose.setOnClickListener(this@VoiceChatRoomActivity)
            actionTalkEdit.setOnClickListener(this@VoiceChatRoomActivity)
            ivSetting.setOnClickListener(this@VoiceChatRoomActivity)
            ivGift.setOnClickListener(this@VoiceChatRoomActivity)
            sendMessage.setOnClickListener(this@VoiceChatRoomActivity)
            tvNotice.setOnClickListener(this@VoiceChatRoomActivity)
            leaderBoard.setOnClickListener(this@VoiceChatRoomActivity)
            tvNewMessageContainer.setOnClickListener(this@VoiceChatRoomActivity)
            tvAtMessageContainer.setOnClickListener(this@VoiceChatRoomActivity)
            mikeView.setOnClickListener(this@VoiceChatRoomActivity)
            mikeManageContainer.setOnClickListener(this@VoiceChatRoomActivity)
            onlineUserCount.setOnClickListener(this@VoiceChatRoomActivity)
            closeBanner.setOnClickListener(this@VoiceChatRoomActivity)
        }
        setChildVisibility(
            View.GONE, mutableListOf(R.id.iv_bg, R.id.status_bar_view)
        )
        // 软键盘弹出时输入框和消息区跟随上移
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height > 0) {
                setGone(binding.llInputContainer, false)
                val offset = -height.toFloat()
                AnimationUtil.translationY(binding.llInputContainer, offset, 200)
                AnimationUtil.translationY(binding.messageContainer, offset, 200)
            } else {
                setGone(binding.llInputContainer, true)
                AnimationUtil.translationY(binding.llInputContainer, 0f, 200)
                AnimationUtil.translationY(binding.messageContainer, 0f, 200)
            }
        }
        initData()
        initRewardLayout()
        initDoubleHitProgress()
    }

    /**
     * Agora reports the local speaker as uid 0, so that entry is stored under this user's id with
     * the total volume; remote uids are already user ids. The callback arrives off the UI thread,
     * so the seat update is posted to it.
     */
    override fun onAudioVolumeIndication(
        speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?,
        totalVolume: Int,
    ) {
        runOnUiThread {
            if (!speakers.isNullOrEmpty()) {
                val speakerList = mutableMapOf<Int, Int>()
                for (speaker in speakers) {
                    Log.e(TAG, "speaker:${speaker.uid}")
                    if (speaker.uid == 0) {
                        speakerList[audienceUserInfo?.userId ?: -1] = totalVolume
                    } else {
                        speakerList[speaker.uid] = speaker.volume
                    }
                }
                binding.seatView.updateSpeaker(speakerList)
            }
        }
    }

    override fun onBackPressed() {
        // Marks the result OK before the normal back handling, so that a caller using the launcher
        // sees a completed return.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        // One fast-click check guards every button handled below.
        if (isFastClick()) {
            return
        }
        when (v?.id) {
            // Loads the manager list first, then opens the family info dialog with the room's
            // family fields and whether this user is a family member.
            R.id.siv_room_avatar -> {
                roomInfo?.let {
                    mViewModel.getManagerList(
                        true,
                        System.currentTimeMillis() / 1000,
                        roomId,
                        true,
                        { list ->
                            VCRFamilyInfoDialogFragment.show(
                                supportFragmentManager,
                                roomId,
                                it.familyId,
                                it.family?.memberAmount ?: 0,
                                it.notification,
                                it.name,
                                it.avatar,
                                list,
                                audienceUserInfo?.isFamilyMember ?: false
                            )
                        })
                }
            }
            R.id.send_message -> {
                val text = binding.etInputMessage.text.toString().trim()
                if (TextUtils.isEmpty(text)) {
                    return
                }
                sendImMessage(text)
            }
            R.id.action_talk_edit -> {
                //软键盘管理
                KeyboardUtils.showSoftInput(binding.etInputMessage)
            }
            // From API 23 on, without the overlay permission the screen closes and leaves the
            // channels. With the permission, or on older versions, a loaded room moves to the
            // floating window and keeps the channels, while an unloaded room closes normally.
            R.id.action_close -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        needCloseRtc = true
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        if (roomInfo != null) {
                            needCloseRtc = false
                            createFloatView()
                        } else {
                            needCloseRtc = true
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                } else {
                    if (roomInfo != null) {
                        needCloseRtc = false
                        createFloatView()
                    } else {
                        needCloseRtc = true
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
            R.id.iv_setting -> {
                if (currentRole == 0) {
                    //普通用户相关权限
                    showUserSettingPopup()
                } else {
                    //用户是家族长/管理员
                    showManagerSettingPopup()
                }
            }
            R.id.iv_gift -> {
                showGiftPopup()
            }
            R.id.tv_notice -> {
                roomInfo?.let {
                    val notification = it.notification ?: return
                    FamilyNoticePopup(this, notification, "房间公告").showPopup(this)
                }
            }
            R.id.leader_board -> //豪礼排行榜
                VCRContributionDialog.show(supportFragmentManager, roomId)
            R.id.tv_new_message_container -> {
                scrollToBottom()
            }
            // Jumps to the oldest pending mention and drops it; the banner stays until the list is
            // empty.
            R.id.tv_at_message_container -> {
                if (atIndexList.isNotEmpty()) {
                    binding.messageList.scrollToPosition(atIndexList[0])
                    atIndexList.removeAt(0)
                    if (atIndexList.isNotEmpty()) {
                        setGone(binding.tvAtMessageContainer, false)
                    } else {
                        setGone(binding.tvAtMessageContainer, true)
                    }
                }
            }
            // Ordinary users not on a seat open the wait queue; ordinary users on a seat leave
            // their seat; other roles open the seat management dialog on tab 1.
            R.id.mike_manage_container -> {
                if (currentRole == 0) {
                    //普通用户
                    if (!isBroadcaster()) {
                        //申请连麦,不是主播
                        WaitQueueDialogFragment.show(supportFragmentManager, roomId)
                    } else {
                        mViewModel.leaveMike(roomId)
                    }
                } else {
                    //上麦管理
                    VCRManageDialogFragment.show(supportFragmentManager, 1, roomId)
                }
            }
            // Room-wide mute blocks the button for everyone but the host seat, and admin mute
            // blocks it for everyone. Otherwise the button flips the mic based on what mikeView
            // currently shows and stores the result in isCloseMike.
            R.id.mike_view -> {
                //当前处于全员禁麦的状态并且不是房主
                if (isMuteAll && !isHost()) {
                    showCenterToast("当前处于全员闭麦中")
                    return
                }
                //管理员禁麦
                if (isMuteByAdmin) {
                    showCenterToast("你已被管理员闭麦，无法自行开麦")
                    return
                }
                isCloseMike = if (binding.mikeView.isOpenMike()) {
                    setCurrentMikeState(audienceUserInfo?.userId ?: -1, true)
                    true
                } else {
                    setCurrentMikeState(audienceUserInfo?.userId ?: -1, false)
                    false
                }
            }
            R.id.online_user_count -> {
                VCRAudienceDialogFragment.show(
                    supportFragmentManager, this, roomId
                ) { _, bundle ->
                    showPersonalInfoDialog(bundle.getInt("user_id"), bundle.getInt("audience_id"))
                }
            }
            R.id.close_banner -> {
                binding.banner.destroy()
                binding.flBannerContainer.visibility = View.GONE
            }
        }
    }

    /**
     * After the RTC join, the user's seat icon shows muted unless the room and the admin both
     * allow talking, and then the mic controls and actual audio state are applied from the current
     * fields.
     */
    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        runOnUiThread {
            if (!isMuteAll && !isMuteByAdmin) {
                binding.seatView.setUserMuteState(audienceUserInfo?.userId ?: 0, false)
            } else {
                binding.seatView.setUserMuteState(audienceUserInfo?.userId ?: 0, true)
            }
            setMikeManagerState()
        }
    }

    /**
     * With room info loaded, the back key moves the room into the floating window and keeps the
     * channels.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && roomInfo != null) {
            createFloatView()
            needCloseRtc = false
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Room events come in on the main thread, with the event type choosing how data is cast; the
     * casts assume each type always carries its expected payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshPageEvent) {
        event.run {
            when (type) {
                405 -> {
                    // This local roomId is the payload, passed as the third argument, while the
                    // activity's own id is passed first. The popup counts down 15 s, and the right
                    // button accepts.
                    val roomId = data as Int
                    CenterTipLeftRightPopup(
                        this@VoiceChatRoomActivity,
                        "管理员邀请你上麦说两句",
                        "不了",
                        "上麦",
                        countTime = 15 * 1000L
                    ) { isLeft: Boolean ->
                        mViewModel.agreeInvite(
                            this@VoiceChatRoomActivity.roomId, !isLeft,
                            roomId,
                            onAgreeInviteError()
                        )
                    }.showPopup(this@VoiceChatRoomActivity)
                }
                // Any mode change hides the badge container and redraws the open setting popup and
                // the mic controls.
                406 -> {
                    applyModel = data as Int
                    if (isApplyMike()) {
                        showCenterToast("当前为申请上麦模式")
                        binding.badgeContainer.visibility = View.GONE
                        badge?.clearNumber()
                        badge?.isVisible = true
                    } else {
                        showCenterToast("当前为自由上麦模式")
                        binding.badgeContainer.visibility = View.GONE
                    }
                    settingPopup?.setItemList(getManagerSettingList())
                    setMikeManagerState()
                }
                // false means the admin role was removed and is announced; either way fresh room
                // info is requested, so currentRole is reloaded.
                412 -> {
                    val isCancelAdministrator = data as Boolean
                    if (!isCancelAdministrator) {
                        showCenterToast("你被房主撤除了管理员")
                    }
                    mViewModel.getRoomInfo(roomId)
                }
                413 -> {
                    val isAgree = data as Boolean
                    if (!isAgree) {
                        showCenterToast("管理员拒绝了你的连麦申请")
                    }
                }
                // Only a refusal is shown, with the refusing user's name colored over the first
                // name.length characters.
                414 -> {
                    val result = data as InviteResult
                    if (!result.grant) {
                        val name = result.name
                        val spannable = SpannableString(String.format("%s拒绝了你的连麦邀请", name))
                        spannable.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FFF145")),
                            0,
                            name.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        showCenterToast(spannable)
                    }
                }
                // Acts only when the muted seat is this user and the user is on a seat: the mic is
                // forced closed and isMuteByAdmin blocks the mic button.
                403 -> {
                    val info = data
                    if (info is MikeSeatInfo) {
                        val userId = info.audience?.userId ?: -1
                        if (isMyself(userId) && isBroadcaster()) {
                            showCenterToast("你被管理员闭麦")
                            //被管理员闭麦
                            isMuteByAdmin = true
                            setCurrentMikeState(userId, true)
                        }
                    }
                }
                // Clears admin mute, but only reopens the mic when the room is not fully muted and
                // the user had not closed it themselves.
                404 -> {
                    val info = data
                    if (info is MikeSeatInfo) {
                        val userId = info.audience?.userId ?: -1
                        if (isMyself(userId) && isBroadcaster()) {
                            showCenterToast("你被管理员开麦")
                            //被管理员开麦
                            isMuteByAdmin = false
                            if (!isMuteAll && !isCloseMike) {
                                //当前为全员禁麦也不能自行开麦
                                //之前是闭麦状态的不能自行开麦
                                setCurrentMikeState(userId, false)
                            }
                        }
                    }
                }
                // Updates the room-wide mute, reapplies the mic state and refreshes the manager
                // popup's toggle label.
                410 -> //全员静音
                {
                    isMuteAll = data as Boolean
                    setMikeManagerState()
                    settingPopup?.setItemList(getManagerSettingList())
                }
                // removeSeatUserByMikeId returns the removed user's id. When that is this user,
                // both the stored role and the engine role drop to audience, which also hides the
                // mic button.
                402 -> //下麦
                {
                    val info = data
                    if (info is MikeSeatInfo) {
                        val mySelf = binding.seatView.removeSeatUserByMikeId(info.id, info)
                        if (isMyself(mySelf)) {
                            //自己下麦
                            currentRtcRole = Constants.CLIENT_ROLE_AUDIENCE
                            rtcEngine()?.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
                            setMikeManagerState()
                        }
                    }
                }
                // Every seat change is drawn; only when it is this user do the stored and engine
                // roles become broadcaster and the controls refresh.
                401 -> //上麦
                {
                    val info = data
                    if (info is MikeSeatInfo) {
                        val audience = info.audience ?: return
                        if (isMyself(audience.userId)) {
                            binding.seatView.addSeatUser(audience.userId, info)
                            //自己上麦
                            currentRtcRole = Constants.CLIENT_ROLE_BROADCASTER
                            rtcEngine()?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
                            setMikeManagerState()
                        } else {
                            binding.seatView.addSeatUser(audience.userId, info)
                        }
                    }
                }
                400 -> //数据刷新
                    mViewModel.getRoomInfo(roomId)
                411 -> //提示消息
                    showCenterToast(data as String)
                407 -> //锁麦/解锁
                {
                    val info = data
                    if (info is MikeSeatInfo) {
                        binding.seatView.setSeatStatus(info.order, info.status)
                    }
                }
                417 -> {
                    changeApplyNum(data as Int)
                }
                416 -> {
                    showCenterToast("房间被封禁")
                    finish()
                }
                418 -> {
                    showCenterToast(data as String)
                    finish()
                }
                // The count arrives as JSON text; an unparseable or null payload stops here.
                // Otherwise the header count is updated and the audience list reloaded.
                415 -> {
                    val audienceNum = data?.run { translateJson(this, Int::class.java) }
                        ?: return
                    roomInfo?.audienceNum = audienceNum
                    binding.onlineUserCount.text = audienceNum.toString()
                    mViewModel.getAudienceList(System.currentTimeMillis() / 1000, roomId, true)
                }
                419 -> {
                    val rewardChangeInfo = data as RewardChangeInfo
                    binding.seatView.updateRewardAmount(
                        rewardChangeInfo.mikeId,
                        rewardChangeInfo.rewardAmount
                    )
                }
                else -> if (type == 6000092) {
                    val hitData = data?.run { translateJson(this, HitData::class.java) } ?: return
                    if (!isSelf(hitData.sender.userId)) {
                        //如果是自己送的礼物,不需要
                        val theGiftId = if (hitData.qty > 1) {
                            System.currentTimeMillis().toInt()
                        } else {
                            hitData.gift.id
                        }
                        SendGiftBean(
                            hitData.receiverId,
                            theGiftId,
                            hitData.sender.name,
                            hitData.gift.name,
                            hitData.gift.icon,
                            giftShowTime
                        ).apply {
                            senderAvatar = hitData.sender.avatar
                            giftNumTime = 10
                            theGiftCount = if (hitData.qty > 1) {
                                hitData.qty
                            } else {
                                hitData.times
                            }
                            singleCombo = hitData.qty <= 1
                            theSendGiftSize = hitData.times
                            binding.rewardLiveLayout.put(this)
                        }
                    }
                } else if (type == 71000004) {
                    val notice = data
                    if (notice is NoticeGroup) {
                        joinAnim(notice)
                    }
                } else if (type == 1030) {
                    val muteNotice = data as MuteNotice
                    if (muteNotice.imId == this@VoiceChatRoomActivity.imId) {
                        this@VoiceChatRoomActivity.imId?.let {
                            queryUserMuteState(it, MMKVUtils.userId.toString()) { isMute, time ->
                                handleMuteState(isMute, time, false)
                            }
                        }
                    }
                }
            }
            Unit
        }
    }

    override fun onPause() {
        super.onPause()
        binding.rewardLiveLayout.onPause()
        binding.banner.stop()
    }

    /**
     * uid is used directly as a seat user id, which works because RTC joins use MMKVUtils.userId
     * as uid. Other reason and state combinations leave the seat icon unchanged.
     */
    override fun onRemoteAudioStateChanged(
        uid: Int,
        state: Int,
        reason: Int,
        elapsed: Int,
    ) {
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
        runOnUiThread {
            Log.e(TAG, "$uid,$state,$reason")
            if (reason == 5) {
                //远程用户关闭麦克风。
                binding.seatView.setUserMuteState(uid, true)
            } else if (reason == 6) {
                //远程用户又开启了麦克风。
                binding.seatView.setUserMuteState(uid, false)
            } else if (state == 2) {
                //远程音频开始解码。
                binding.seatView.setUserMuteState(uid, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.rewardLiveLayout.onResume()
        binding.banner.start()
    }

    /**
     * An occupied seat opens the gift dialog for its user, and a single send there starts a new
     * combo. For an empty seat, seat 0 is closed to ordinary users. Managers get the lock or take
     * menu. Ordinary users are stopped by status 1; otherwise they apply or take the seat,
     * depending on the room mode.
     */
    override fun onSeatClick(
        order: Int,
        isSeated: Boolean,
        authType: Int,
        seatInfo: MikeSeatInfo,
    ) {
        if (isFastClick()) {
            return
        }
        if (isSeated) {
            //麦位有人
            val audience = seatInfo.audience
            audience?.run {
                VCRUserGiftDialogFragment.newInstance().showSingle(
                    supportFragmentManager,
                    this@VoiceChatRoomActivity.roomId.toString(),
                    userId,
                    name,
                    avatar,
                    {
                        //点击头像跳转用户信息
                        showPersonalInfoDialog(userId, id)
                    }, {
                        giftDataList.clear()
                        clearHitStatus(it.giftNum)
                        currentComboGift = it
                        mViewModel.sendGift(
                            this@VoiceChatRoomActivity.roomId, it.toUserId, it.warehouseId,
                            it.giftNum, it.backpack, it.giftNum
                        )
                    }, {
                        val sealGiftMessage = String.format("给%s盖了%s勋章", name, it.sealName)
                        sendImMessage(sealGiftMessage, sealName = it.sealName, type = 3002)
                    })
            }
        } else {
            if (order == 0 && isGeneralUser()) {
                showCenterToast("只有族长和管理员才能上主持人麦位")
                return
            }
            //麦位是空的,没人
            if (!isGeneralUser()) {
                showManagerBottomPopup(seatInfo.status, seatInfo.id)
            } else {
                //用户是普通用户
                if (seatInfo.status == 1) {
                    //当前麦位被锁，不能上麦
                    return
                }
                if (isApplyMike()) {
                    //申请上麦模式
                    showTakeMikeTip()
                } else {
                    //自由上麦模式,直接上麦
                    joinMike(seatInfo.id)
                }
            }
        }
    }

    /**
     * Picks the multi-gift background tier by count: 1–9, 10–99, 100–999, then everything else.
     * For example, 25 gives tier 2, and 0 falls into the last tier.
     */
    private fun getMutilRes(theGiftCount: Int): Int {
        return when (theGiftCount) {
            in 1..9 -> R.mipmap.icon_barrage_mutil_1
            in 10..99 -> R.mipmap.icon_barrage_mutil_2
            in 100..999 -> R.mipmap.icon_barrage_mutil_3
            else -> R.mipmap.icon_barrage_mutil_4
        }
    }

    /**
     * Same tiers as getMutilRes, for single-hit banners.
     */
    private fun getSingleRes(theGiftCount: Int): Int {
        return when (theGiftCount) {
            in 1..9 -> R.mipmap.icon_barrage_single_1
            in 10..99 -> R.mipmap.icon_barrage_single_2
            in 100..999 -> R.mipmap.icon_barrage_single_3
            else -> R.mipmap.icon_barrage_single_4
        }
    }

    override fun useEventBus() = true

    override fun viewModelClass() = VoiceChatRoomViewModel::class.java

    internal fun atUser(atName: String) {
        val atText = String.format("@%s", atName)
        binding.etInputMessage.append(atText)
        binding.etInputMessage.append(" ")
        atNameList.add(atText)
        KeyboardUtils.showSoftInput(binding.etInputMessage)
    }

    /**
     * Registered when the activity is constructed, as the Activity Result API requires before it
     * starts. It launches room settings, and the result is ignored; room changes come back through
     * events.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    /**
     * Receives IM events for every group, so each callback first checks that it concerns this
     * room's imId.
     */
    private val iMEventListener = object : IMEventListener() {
        override fun onMemberKicked(
            groupID: String,
            opUser: V2TIMGroupMemberInfo,
            memberList: List<V2TIMGroupMemberInfo>,
        ) {
            super.onMemberKicked(groupID, opUser, memberList)
            if (this@VoiceChatRoomActivity.imId == groupID) {
                for (member in memberList) {
                    // When this user is among the kicked members, it leaves the server room, RTC
                    // and RTM, then shows a popup whose OK returns RESULT_OK and finishes.
                    if (member.userID == MMKVUtils.userId.toString()) {
                        mViewModel.leaveVoiceRoom(roomId)
                        rtcEngine()?.leaveChannel()
                        ChatManager.getInstance().leaveRtmChannel(rtmChannel)
                        CenterTipPopup(
                            this@VoiceChatRoomActivity,
                            "你已被${opUser.nickName}踢出房间",
                            showCancel = false,
                            onOkBlock = kickedExitCallback(this@VoiceChatRoomActivity)
                        ).showPopup(this@VoiceChatRoomActivity)
                    }
                }
            }
        }

        // Group tips are never listed. The "new messages" bar appears when the user has scrolled
        // up more than about two items. Otherwise the list keeps following the newest message. A
        // payload containing "@<own name>" records its position for the @ banner.
        override fun onNewMessage(msg: V2TIMMessage) {
            super.onNewMessage(msg)
            if (!msg.groupID.isNullOrEmpty() && msg.groupID == this@VoiceChatRoomActivity.imId) {
                if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) {
                    //群提示消息不显示在消息区
                    return
                }
                val lastVisibleItemPosition =
                    linearLayoutManager.findLastVisibleItemPosition()
                if (lastVisibleItemPosition < linearLayoutManager.itemCount - 2 && binding.tvNewMessageContainer.visibility != View.VISIBLE) {
                    setGone(binding.tvNewMessageContainer, false)
                }
                messageAdapter.addData(msg)
                msg.customElem?.data?.let { bytes ->
                    val originData = String(bytes)
                    val customMessageInfo =
                        translateJson(originData, CustomMessageInfo::class.java)
                    val data = customMessageInfo?.data.toString()
                    if (data.contains(String.format("@%s", audienceUserInfo?.name))) {
                        setGone(binding.tvAtMessageContainer, false)
                        if (messageAdapter.data.isNotEmpty()) {
                            atIndexList.add(messageAdapter.itemCount - 1)
                        }
                    }
                }
                if (binding.tvNewMessageContainer.visibility != View.VISIBLE) {
                    //滚动可见
                    scrollToBottom()
                }
            }
        }
    }

    /**
     * Count-up step for a new banner: redraws "x<n>" for each intermediate value.
     */
    private fun onInitAddStep(numView: CustomImageView): (Int) -> Unit = { numView.setImageResourceList("x$it".toCharArray()) }

    private fun onInitAddEnd(numView: CustomImageView): () -> Unit = { NumAnim.start(numView) }

    /**
     * Each step stores the target count on the existing bean, so a later merge starts counting
     * from the new total rather than the old one.
     */
    private fun onUpdateAddStep(o: SendGiftBean, giftCount: Int, numView: CustomImageView): (Int) -> Unit = {
        o.theGiftCount = giftCount
        numView.setImageResourceList("x$it".toCharArray())
    }

    private fun onUpdateAddEnd(numView: CustomImageView): () -> Unit = { NumAnim.start(numView) }

    /** The entrance line stays for 3 s, then the next queued entrance runs. */
    private fun joinAnimFunc(joinNotice: NoticeGroup, activity: VoiceChatRoomActivity): () -> Unit = {
        activity.binding.tvUserJoinLeaveStatus.postDelayed({
            if (!activity.isDestroyed) activity.binding.tvUserJoinLeaveStatus.setGone(true)
            // Runs even when the activity has been destroyed, so the OrderFuncUtils queue is
            // always released to run the next entrance.
            OrderFuncUtils.finishFunc()
        }, 3000)
    }

    /** After the IM login: joins the room's group (10013 = already a member), loads its messages and this user's mute. */
    private fun joinImGroupCallback(groupId: String, activity: VoiceChatRoomActivity, imId: String): (Int) -> Unit = { code ->
        if (code == 0) TencentManager.joinGroup(groupId) { joinCode, _ ->
            if ((joinCode == 0 || joinCode == 10013) && !activity.isDestroyed) {
                // Both run only after login returned 0 and the join returned 0 or 10013; any other
                // result leaves the history and mute state unloaded.
                activity.loadIMHistoryMessage(imId)
                queryUserMuteState(imId, MMKVUtils.userId.toString()) { isMute, time -> activity.handleMuteState(isMute, time, false) }
            }
        }
    }

    /**
     * Used after a send failure, so unlike the other mute queries it shows the popup when the user
     * turns out to be muted.
     */
    private fun onSendMuteError(activity: VoiceChatRoomActivity): (Boolean, Long) -> Unit =
        { isMute, time -> activity.handleMuteState(isMute, time, true) }

    private fun onAgreeInviteError(): (Throwable) -> Unit = { showCenterToast(it.message ?: "操作失败") }

    /**
     * Returns RESULT_OK so that the caller sees the same result as a normal exit from the room.
     */
    private fun kickedExitCallback(activity: VoiceChatRoomActivity): () -> Unit = {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    companion object {

        const val TAG = "VoiceChatRoomActivity"

        /**
         * 5 * 1000, given to every gift banner as its show time, for both this user's gifts and
         * other users' gifts.
         */
        private const val giftShowTime = 5 * 1000L

        /**
         * Checks the RTC scene 3 state before opening the room; LaunchCallback receives the
         * context, room id and optional result launcher to do the actual start.
         */
        @JvmStatic
        fun launch(
            context: Context?,
            launcher: ActivityResultLauncher<Intent>? = null,
            roomId: Int,
        ) {
            checkRtcChannelStatus(3, LaunchCallback(context, roomId, launcher))
        }
    }
}
