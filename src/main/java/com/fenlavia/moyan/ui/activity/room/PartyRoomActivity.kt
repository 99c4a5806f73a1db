/*
 * Runs a party room screen with live seats, built on a room number passed in the intent. The room
 * info is loaded first, and its status decides what happens next. The homeowner opens the live, an
 * audience member enters the room, a banned room shows a popup, and any other status goes to the
 * end page. When the open-live or into-room result arrives through its observer, initLivePage sets
 * up the seat grid, the contributor strip, the RTC and RTM channels, the IM group and the button
 * handlers. User actions build request maps from the shared fields mRoomInfo, mTargetUserId and
 * mCurrentSeat and pass them to mViewModel, while EventBus pushes in onRefreshEvent update the
 * seats and the local audio. mPersonalInfoType and mLiveRoomOperationType must be set before the
 * request whose later callback or observer branches on them.
 */
package com.fenlavia.moyan.ui.activity.room

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.youth.banner.indicator.CircleIndicator
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.RoomContributeAdapter
import com.fenlavia.moyan.adapter.banner.PromoteBannerAdapter
import com.fenlavia.moyan.adapter.party.PartyBroadcasterAdapter
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.push.MuteNotice
import com.fenlavia.moyan.bean.push.PresentNotice
import com.fenlavia.moyan.bean.room.RoomAuthorityInfo
import com.fenlavia.moyan.bean.room.RoomInfo
import com.fenlavia.moyan.bean.room.RoomLiveAudienceInfo
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.bean.room.RoomMikeInfo
import com.fenlavia.moyan.bean.room.RoomPushInfo
import com.fenlavia.moyan.bean.room.RoomPushMemberInfo
import com.fenlavia.moyan.bean.room.RoomPushMikeInfo
import com.fenlavia.moyan.bean.videotalk.InvitationAcceptedInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.countDownRequest
import com.fenlavia.moyan.kt.formatNoZero
import com.fenlavia.moyan.kt.getBadgeView
import com.fenlavia.moyan.kt.getCode
import com.fenlavia.moyan.kt.getData
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.handleLink
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.isHomeowner
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.queryUserFullInfo
import com.fenlavia.moyan.kt.queryUserMuteState
import com.fenlavia.moyan.kt.requestAppPermissions
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setTextSize
import com.fenlavia.moyan.kt.setVisible
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.switchSpeedMatch
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.setting.ComplaintActivity
import com.fenlavia.moyan.ui.popup.CenterTipLeftRightPopup
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.FamilyNoticePopup
import com.fenlavia.moyan.ui.popup.RoomContributionPopup
import com.fenlavia.moyan.ui.popup.RoomMikeManagePopup
import com.fenlavia.moyan.ui.popup.RoomPersonalInfoPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.TimeUtil
import com.fenlavia.moyan.widget.CustomImageView
import com.klinker.android.link_builder.applyLinks
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import io.agora.rtc.Constants
import io.agora.rtm.RtmChannel
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import q.rorbin.badgeview.Badge

/**
 * Relies on inherited mViewModel, binding, mRoomInfo, mRole and RTC helpers such as joinChannel
 * and prepareRtcVideo. It implements View.OnClickListener so that a single onClick handles every
 * button wired in setOnClickListener.
 */
class PartyRoomActivity : RoomTIMActivity(), View.OnClickListener {

    /**
     * Adapter for the six-seat grid, assigned in initTalkBroadcaster during initLivePage. Seat
     * updates such as setSeatStatus, addRemoteLive and removeRemoteUser read it, so they must not
     * run before that point.
     */
    internal lateinit var mAdapter: PartyBroadcasterAdapter
    /**
     * Created in joinRtmChannel and stays null when the room has no RTM channel id.
     * leaveRtmChannel passes it on unchanged.
     */
    private var mRtmChannel: RtmChannel? = null
    /**
     * Disposable returned by countDownRequest in initContributeRecycler. Both onStop and destroy
     * dispose it.
     */
    private var mCountDownRequest: Disposable? = null

    /**申请连麦结果*/
    private var mIsApplyMike: Boolean = false

    /**开麦管理*/
    private var mIsOpenMikeManage: Boolean = false

    /**开启主播麦克风*/
    internal var mIsOpenLocalAudio: Boolean = false

    /**开启远端声音*/
    internal var mIsOpenRemoteAudio: Boolean = true

    /**房间操作类型（1-退出房间，2-直播结束，3-主动下麦，4-被房主下麦）*/
    private var mLiveRoomOperationType: Int = 0

    /**获取个人资料后的处理类型*/
    private var mPersonalInfoType: Int = 0

    /**目标用户id*/
    internal var mTargetUserId: Int = 0

    /**当前用户所在坐的序号*/
    private var mCurrentSeat: Int = 0

    /**房主上麦类型*/
    private var mHomeownerMikeType: Int = 0

    /**是否被房主允许开麦*/
    private var mIsHomeownerApproveOpenMike: Boolean = true

    /**房主踢出房间的标志位*/
    private var mIsHomeownerKickOut: Boolean = false
    /**
     * Badge on the mike-queue button, created by setBadgeView only for the homeowner.
     * observerRoomMikeList touches it only in its homeowner branches, so audience members never
     * reach the uninitialised lateinit.
     */
    private lateinit var mMikeTips: Badge
    /**
     * Holds the broadcast duration timer started by broadcasterCountDown. setAudienceStyle
     * disposes it when the user returns to listening.
     */
    private var mDisposable: Disposable? = null
    /**
     * Created the first time banner data arrives. Later lists reuse it through setDatas instead of
     * rebuilding the banner.
     */
    private var mBannerAdapter: PromoteBannerAdapter? = null
    /**
     * Set by addHomeownerLiveInfo. While it is null, showPresenterPopup returns without showing
     * anything, because the gift list always puts the homeowner first.
     */
    private var mOwnerRoomMemberInfo: RoomMemberInfo? = null
    /**
     * Becomes true only after the open-live or into-room observer fires. Until then closeLive just
     * finishes the activity and sends no quit or close request.
     */
    private var mIsIntoLiveSuccess = false
    /**
     * Result of the latest openMike call. setMikeStatus compares its number with pushed seat
     * numbers to tell whether the forbid or approve event concerns the local user's own seat.
     */
    private var mRoomMikeInfo: RoomMikeInfo? = null
    /**
     * Drives the horizontal strip of top contributors, which starts as four empty placeholders.
     */
    private var mAudienceContributeAdapter: RoomContributeAdapter? = null
    /**
     * Built anew each time the homeowner opens mike management with a non-empty queue.
     */
    internal var mRoomMikeManagePopup: RoomMikeManagePopup? = null
    /**
     * Audience info from the into-room response. Its type is later overwritten by pushes 600080
     * and 600084.
     */
    private var mRoomLiveAudienceInfo: RoomLiveAudienceInfo? = null

    /**
     * Registers every LiveData observer. Most requests below return nothing directly; their
     * results arrive here and continue the flow.
     */
    override fun initObserver() {
        observerOpenLive()
        observerCloseLive()
        observerIntoRoom()
        observerQuitRoom()
        observerApplyMike()
        observerCancelMike()
        observerOpenMike()
        observerCloseMike()
        observerForbidRoomSeat()
        observerApproveRoomSeat()
        observerForbidRoomSeatMike()
        observerApproveRoomSeatMike()
        observerRoomMikeList()
        observerRoomAuthorityList()
        observerFollow()
        observerRoomBanner()
    }

    /**
     * The Agora engine is created before the room request, so that joinChannel in initLiveData has
     * an engine to use. A missing extra yields 0, which actionStart already refuses to send.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //建立声网音视频对象
        initializeAgoraEngine()
        //加载房间信息
        val roomNumber = intent.getIntExtra(EXTRA_ROOM_NUMBER, 0)
        loadRoomInfo(roomNumber)
    }

    /**
     * On success the room is stored in mRoomInfo, and its showCar flag is saved to MMKV for the
     * entry animation check in observerIntoRoom, before routing by status. On failure a popup
     * shows the server message or a default text and finishes the activity on confirm.
     */
    private fun loadRoomInfo(roomNumber: Int) {
        mViewModel.getRoomInfo(roomNumber.toString(), {
            mRoomInfo = it
            MMKVUtils.partyRoomShowAnim = it.showCar
            gotoRoom(it)
        }, {
            CenterTipPopup(this, it.getMsg() ?: "房间出错了") {
                finish()
            }.showPopup(this)
        })
    }

    /**
     * Only the homeowner paths call openLive, and only status 1 lets an audience member enter.
     * Both results continue in their observers rather than here.
     */
    private fun gotoRoom(roomInfo: RoomInfo) {
        when (roomInfo.status) {
            0 -> if (roomInfo.isHomeowner()) openLive() else PartyEndActivity.actionStart(this, roomInfo) //房主开播，观众进入结束页
            1 -> if (roomInfo.isHomeowner()) openLive() else intoRoom()//房主保持房间开播状态，观众正常进入直播房间
            2 -> { //房主或观众看到封禁提示
                CenterTipPopup(
                    this,
                    if (roomInfo.isHomeowner()) "您的房间已被封禁，请联系客服" else "该房间已被封禁",
                    "确定",
                    false
                ).showPopup(this)
            }
            else -> PartyEndActivity.actionStart(this, roomInfo) //其他状态进入结束页
        }
    }

    /**
     * Success is handled by observerOpenLive, which stores the live id and builds the page. The
     * emptyBlock callback shows the server message, or a default, in a popup that finishes the
     * activity.
     */
    private fun openLive() {
        mViewModel.openLive(mRoomInfo.roomNumber.toString(), emptyBlock = {
            CenterTipPopup(this, it.getMsg() ?: "房间异常，请联系客服", "确定", false) {
                finish()
            }.showPopup(this)
        })
    }

    /**
     * Sends the room number, live id and own user id, and the success continues in
     * observerIntoRoom. The failure block finishes this activity first, so any popup is shown on
     * whatever activity is then on top. For code 4001010 it passes a countdown value when the data
     * formats to a non-zero long, and otherwise shows the fixed-text variant.
     */
    private fun intoRoom() {
        val requestMap = HashMap<String, Any>()
        requestMap["roomNumber"] = mRoomInfo.roomNumber
        requestMap["roomLiveId"] = mRoomInfo.roomLiveId
        requestMap["userId"] = MMKVUtils.userId
        mViewModel.intoRoom(requestMap, simpleBlock = {
            finish()
            if (it.getCode() == 4001010) {
                App.getInstance().getTopActivity()?.let { topActivity ->
                    if (it.getData().formatNoZero().toLong() != 0L) {
                        CenterTipPopup(
                            topActivity,
                            "您已被踢出该房间",
                            "确定",
                            false,
                            Gravity.CENTER,
                            it.getData().formatNoZero().toLong()
                        ).showPopup(topActivity)
                    } else {
                        CenterTipPopup(
                            topActivity,
                            "您已被踢出该房间，10分钟后才能加入哦",
                            "确定",
                            false,
                            Gravity.CENTER
                        ).showPopup(topActivity)
                    }
                }
            } else {
                showCenterToast(it.getMsg() ?: "进入房间失败")
            }
        })
    }

    /**
     * Order matters here. Both adapters are created before initLiveData joins the RTC channel,
     * because remote-user callbacks end up writing into mAdapter. The IM group and listeners are
     * added before the click handlers, so buttons only become active once the room is fully wired.
     */
    private fun initLivePage() {
        initTalkBroadcaster()
        initContributeRecycler()
        setRoomInfo()
        initLiveData()
        loadFloatBanner()
        joinRtmChannel()
        add2TIM()
        initTIMListener()
        loadLiveOtherData()
        setOnClickListener()
    }

    /**分配角色并加入频道*/
    private fun initLiveData() {
        // The homeowner joins as broadcaster and everyone else as audience. A guest becomes a
        // broadcaster only later, through the mike flow.
        mRole =
            if (mRoomInfo.isHomeowner()) Constants.CLIENT_ROLE_BROADCASTER else Constants.CLIENT_ROLE_AUDIENCE
        joinChannel(InvitationAcceptedInfo(mRoomInfo.roomNumber.toString(), mRoomInfo.rtcToken))
        // A broadcaster does not set its role here. Instead, mPersonalInfoType 2 makes
        // setPersonalInfo call addLocalLive and start the duration timer once the own profile
        // arrives.
        if (isBroadcaster(mRole)) {//如果是主播，获取个人资料后开播
            mPersonalInfoType = 2
            mTargetUserId = MMKVUtils.userId
            roomPersonalInfo()
        } else {
            rtcEngine()?.setClientRole(mRole)
        }
    }

    /**
     * Every listener is this activity, so all of these views are dispatched by id in onClick.
     */
    private fun setOnClickListener() {
        binding.run {
            actionRoomNotice.setOnClickListener(this@PartyRoomActivity)
            actionRoomMore.setOnClickListener(this@PartyRoomActivity)
            actionGotoContributionList.setOnClickListener(this@PartyRoomActivity)
            actionTalkManager.setOnClickListener(this@PartyRoomActivity)
            actionTalkEdit.setOnClickListener(this@PartyRoomActivity)
            actionRoomShare.setOnClickListener(this@PartyRoomActivity)
            actionRoomLocal.setOnClickListener(this@PartyRoomActivity)
            actionRoomRemote.setOnClickListener(this@PartyRoomActivity)
            actionRoomGift.setOnClickListener(this@PartyRoomActivity)
            rlRoomOwnerContainer.setOnClickListener(this@PartyRoomActivity)
            actionRoomUserNumber.setOnClickListener(this@PartyRoomActivity)
        }
    }

    /**
     * A three-column grid filled with six placeholders gives two rows of seats. Change animations
     * are turned off so that the frequent notifyItemChanged calls do not flash the video surfaces.
     */
    private fun initTalkBroadcaster() {
        mAdapter = PartyBroadcasterAdapter()
        binding.recyclerOtherBroadcaster.run {
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(this@PartyRoomActivity, 3)
            mAdapter.run {
                adapter = mAdapter
                // Placeholders are added before the seat list request, so that getItem(number - 1)
                // always has a slot. For example, seat number 4 maps to index 3.
                for (index in 0 until 6) {
                    mAdapter.addData(RoomMemberInfo(numberStatus = 0))
                }
                mViewModel.getRoomSeatList(mRoomInfo.roomNumber) {
                    // The seat-list callback may arrive off the main thread, so adapter changes
                    // are posted to the UI thread.
                    runOnUiThread {
                        val size = it.size
                        for (index in 1..size) {
                            if (index < size) {
                                val indexValue = it[index]
                                mAdapter.getItem(indexValue.number - 1).numberStatus =
                                    indexValue.status
                                mAdapter.notifyItemChanged(indexValue.number - 1)
                            }
                        }
                    }
                }
                // Clicks are throttled first. The 1-based seat is then taken from the position,
                // for example position 2 gives seat 3. For an empty seat the target user is
                // cleared, so no stale user from an earlier click is sent.
                setOnItemChildClickListener { _, view, position ->
                    if (isFastClick()) {
                        showCenterToast("您的操作过于频繁，请稍后尝试")
                        return@setOnItemChildClickListener
                    }
                    mCurrentSeat = position + 1
                    val memberInfo = mAdapter.data[position]
                    val mikeIsOpen = memberInfo.mikeStatus == 3//是否已开麦
                    if (memberInfo.numberStatus == 0) {
                        mTargetUserId = 0
                    }
                    when (view.id) {
                        // An open seat opens the profile card of its occupant, using the seat's
                        // own number when it is present. On a closed seat a guest only gets a
                        // toast. The homeowner instead loads the type-3 authority list with no
                        // target, and doMore shows its result.
                        R.id.action_seat -> {
                            if (mikeIsOpen) {
                                mTargetUserId = memberInfo.partyUserBasic?.userId ?: 0
                                mCurrentSeat = memberInfo.number ?: (position + 1)
                                roomAuthorityList(2)
                            } else {
                                if (!mRoomInfo.isHomeowner() && !mikeIsOpen) {//不是房主、用户自己点击麦上位，需要房主同意上麦
                                    showCenterToast("您不能自由上麦，请先申请连麦")
                                } else if (mRoomInfo.isHomeowner() && !mikeIsOpen) {//房主点击麦上位
                                    mTargetUserId = 0
                                    roomAuthorityList(3)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun loadFloatBanner() {
        // The result is delivered through promotePartyBannerLiveData to observerRoomBanner.
        mViewModel.loadPromoteActiveList(6, 2)
    }

    private fun joinRtmChannel() {
        // With no RTM channel id the method returns and mRtmChannel stays null.
        val rtmId = mRoomInfo.rtmChannelId ?: return
        mRtmChannel = ChatManager.getInstance().createRtmChannel(rtmId)
        ChatManager.getInstance().joinRtmChannel(mRtmChannel)
    }

    /**房主加载麦序角标和排麦列表*/
    private fun loadLiveOtherData() {
        // The badge must exist before roomMikeList returns, because the homeowner branches of
        // observerRoomMikeList set its number.
        if (mRoomInfo.isHomeowner()) {
            setBadgeView()
            roomMikeList()
        }
    }

    private fun initContributeRecycler() {
        // Shows the room's popularity as the initial heat value, which push 600079 later replaces.
        binding.actionRoomUserNumber.text = mRoomInfo.popularity.toString()
        mAudienceContributeAdapter = RoomContributeAdapter()
        binding.rvRoomUser.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@PartyRoomActivity, RecyclerView.HORIZONTAL, false)
            adapter = mAudienceContributeAdapter
            // Four empty members fill the strip, so the index-based writes in loadUserContribute
            // have slots to replace.
            for (index in 0 until 4) {
                mAudienceContributeAdapter?.addData(RoomMemberInfo())
            }
            // A placeholder has no user, so the id becomes 0 and the click is ignored. A real
            // contributor opens the profile card with seat 0, meaning not on a seat.
            mAudienceContributeAdapter?.setOnItemClickListener { _, _, position ->
                val data = mAudienceContributeAdapter?.getItem(position)
                mTargetUserId = data?.partyUserBasic?.userId ?: 0
                mCurrentSeat = 0//清空当前坐的位置
                if (mTargetUserId == 0) {
                    return@setOnItemClickListener
                }
                roomAuthorityList(2)
            }
        }
        mCountDownRequest = countDownRequest(0L, 20L) {
        }
    }

    /**
     * 根据自己麦位状态设置本地麦克风
     */
    internal fun setLocalMikeStatus(memberInfo: RoomMemberInfo) {
        // Only the local user's own seat affects the microphone. numberStatus 2 is the forbidden
        // state, as setMikeStatus writes it, so it turns the mic off and blocks self-unmuting in
        // roomMikeMange.
        if ((memberInfo.partyUserBasic?.userId ?: 0).isSelf()) {
            mIsOpenLocalAudio = memberInfo.numberStatus != 2
            mIsHomeownerApproveOpenMike = memberInfo.numberStatus != 2
            setRoomAudioManage()
        }
    }

    /**
     * 申请相机和录音权限后上麦
     */
    internal fun openLive(number: Int) {
        // Camera and record-audio permissions are both required. The openMike result continues in
        // observerOpenMike, while a refusal only shows a toast and sends no request.
        requestAppPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) { isGranted ->
            if (isGranted) {
                val requestMap = HashMap<String, Any>()
                requestMap["roomNumber"] = mRoomInfo.roomNumber
                requestMap["roomLiveId"] = mRoomInfo.roomLiveId
                requestMap["mikeUserId"] = MMKVUtils.userId
                requestMap["number"] = number
                mViewModel.openMike(requestMap)
            } else {
                showCenterToast("请打开相机和录音权限哟╭(╯^╰)╮")
            }
        }
    }

    /**
     * 麦序按钮：主播下麦、房主打开麦序管理、观众撤销排麦或申请连麦
     */
    private fun doMike() {
        // The order of checks decides the action. A guest on a seat leaves it, the homeowner opens
        // the queue, an audience member who has applied withdraws, and anyone else applies.
        if (!mRoomInfo.isHomeowner() && mRole == Constants.CLIENT_ROLE_BROADCASTER) {//已经在麦上，点击事件为下麦
            CenterTipLeftRightPopup(this, "确定要下麦旁听吗？", "确定", "我再想想", false) {
                if (it) {
                    // Type 3 is set before the request, so observerCloseMike chooses
                    // removeLocalUser and the user stays in the room as a listener.
                    mLiveRoomOperationType = 3
                    broadcasterCloseMike()
                }
            }.showPopup(this)
        } else if (mRoomInfo.isHomeowner()) {//房主点击事件为上麦管理
            mIsOpenMikeManage = true
            roomMikeList()
        } else if (mIsApplyMike && mRole != Constants.CLIENT_ROLE_BROADCASTER) {//已申请麦，点击事件为撤销排麦
            CenterTipLeftRightPopup(this, "确定要退出麦序吗？", "确定", "我再想想", false) {
                if (it) {
                    cancelMike()
                }
            }.showPopup(this)
        } else {
            applyMike()
        }
    }

    /**主播下麦*/
    private fun broadcasterCloseMike() {
        // Sends only the live id and the own user id. What happens afterwards is decided by
        // observerCloseMike through mLiveRoomOperationType, so callers set that type first.
        val requestMap = HashMap<String, Any>()
        requestMap["roomLiveId"] = mRoomInfo.roomLiveId
        requestMap["mikeUserId"] = MMKVUtils.userId
        mViewModel.closeMike(requestMap) {//离开房间
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun broadcasterCountDown() {//开始播出计时
        // The counter yields elapsed seconds, which are converted to milliseconds for the
        // formatter. For example, 75 seconds is passed as 75000.
        mDisposable = countDown(0L, false, { seconds ->
            binding.tvOpenTime.text = "派对时长：${TimeUtil.getTimeSmartFormat(seconds * 1000)}"
        })
    }

    /**
     * 用户申请连麦
     */
    private fun applyMike() {
        // observerApplyMike records the application and reloads the queue so the button can show
        // the waiting count.
        val requestMap = HashMap<String, Any>()
        requestMap["roomNumber"] = mRoomInfo.roomNumber
        requestMap["roomLiveId"] = mRoomInfo.roomLiveId
        requestMap["userId"] = MMKVUtils.userId
        mViewModel.applyMike(requestMap)
    }

    /**
     * 房主解除座位封禁
     */
    private fun approveRoomSeat() {
        // This and the three seat requests below take the seat from mCurrentSeat and the user from
        // mTargetUserId. Callers such as the profile card or a seat click must set both first.
        val requestMap = HashMap<String, Any>()
        requestMap["roomNumber"] = mRoomInfo.roomNumber
        requestMap["number"] = mCurrentSeat
        requestMap["targetUserId"] = mTargetUserId
        mViewModel.approveRoomSeat(requestMap)
    }

    /**房主解除座位禁麦*/
    private fun approveRoomSeatMike() {
        val requestMap = HashMap<String, Any>()
        requestMap["roomNumber"] = mRoomInfo.roomNumber
        requestMap["number"] = mCurrentSeat
        requestMap["targetUserId"] = mTargetUserId
        mViewModel.approveRoomSeatMike(requestMap)
    }

    /**房主封禁座位*/
    private fun forbidRoomSeat() {
        val requestMap = HashMap<String, Any>()
        requestMap["roomNumber"] = mRoomInfo.roomNumber
        requestMap["number"] = mCurrentSeat
        requestMap["targetUserId"] = mTargetUserId
        mViewModel.forbidRoomSeat(requestMap)
    }

    /**房主设置座位禁麦*/
    private fun forbidRoomSeatMike() {
        val requestMap = HashMap<String, Any>()
        requestMap["roomNumber"] = mRoomInfo.roomNumber
        requestMap["number"] = mCurrentSeat
        requestMap["targetUserId"] = mTargetUserId
        mViewModel.forbidRoomSeatMike(requestMap)
    }

    /**退出直播房间*/
    private fun audienceQuitRoom() {
        // observerQuitRoom finishes the activity only when mLiveRoomOperationType is 1, which
        // closeLive sets before calling this.
        val requestMap = HashMap<String, Any>()
        requestMap["roomNumber"] = mRoomInfo.roomNumber
        requestMap["roomLiveId"] = mRoomInfo.roomLiveId
        requestMap["userId"] = MMKVUtils.userId
        mViewModel.quitRoom(requestMap) {
            finish()
        }
    }

    private fun setBadgeView() {
        // Attached to the queue button container and offset so it sits at the corner.
        mMikeTips = binding.rlTalkManager.getBadgeView(this)
        mMikeTips.run {
            setGravityOffset(5f, 5f, true)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setRoomInfo() {
        binding.run {
            tvRoomOwnerName.text = mRoomInfo.userName
            tvRoomRoseNum.text = "0"
            tvRoomMyself.setGone(!mRoomInfo.isHomeowner())
            tvRoomName.text = mRoomInfo.name
            tvRoomId.text = "房间ID：${mRoomInfo.userId}"
            ImageLoaderUtil.loadImgNoPlace(ivRoomAvatar, mRoomInfo.avatarUrl)
            mIsOpenRemoteAudio = true
            if (mRoomInfo.isHomeowner()) {//房主设置麦克风
                actionTalkManager.text = "麦序管理"
                // For the homeowner the local mic is on only once the role is broadcaster, so
                // during setup, before the role changes, it stays muted.
                mIsOpenLocalAudio = mRole == Constants.CLIENT_ROLE_BROADCASTER
                setRoomAudioManage()
            } else if (mRole != Constants.CLIENT_ROLE_BROADCASTER) {
                setAudienceStyle()
            }
        }

    }

    /**
     * 设置本地麦克风和远端声音
     */
    internal fun setRoomAudioManage() {
        // Both buttons' activated state mirrors the flags, and the RTC calls take the inverted
        // flags. Every change to mIsOpenLocalAudio or mIsOpenRemoteAudio has to be followed by
        // this call to take effect.
        binding.run {
            actionRoomLocal.isActivated = mIsOpenLocalAudio
            actionRoomRemote.isActivated = mIsOpenRemoteAudio
            forbidBroadcast(!mIsOpenLocalAudio)
            receiveAllVoice(!mIsOpenRemoteAudio)
        }
    }

    /**本地麦克风开关*/
    private fun roomMikeMange() {
        // Audience members have no outgoing audio, so the toggle does nothing for them. A guest
        // whose seat the homeowner muted gets a toast instead of a toggle.
        if (mRole == Constants.CLIENT_ROLE_AUDIENCE) {
            return
        }
        if (!mRoomInfo.isHomeowner() && mRole == Constants.CLIENT_ROLE_BROADCASTER && !mIsHomeownerApproveOpenMike) {
            showCenterToast("房主已将您禁麦，您没有权限解除")
            return
        }
        mIsOpenLocalAudio = !mIsOpenLocalAudio
        setRoomAudioManage()
    }

    private fun observerApplyMike() {
        // Marks the user as queued and reloads the queue. The third branch of observerRoomMikeList
        // then shows the waiting count on the button.
        mViewModel.applyMikeData.observe(this) {
            mIsApplyMike = true
            roomMikeList()
            showCenterToast("申请成功，请等待房主同意")
        }
    }

    private fun observerApproveRoomSeat() {
        mViewModel.approveRoomSeatData.observe(this) {
            showCenterToast("解座成功")
        }
    }

    private fun observerApproveRoomSeatMike() {
        mViewModel.approveRoomSeatMikeData.observe(this) {
            loge("解座麦成功")
        }
    }

    private fun observerCancelMike() {
        // Clears the queued flag and restores the apply label, so doMike applies again on the next
        // tap.
        mViewModel.cancelMikeData.observe(this) {
            mIsApplyMike = false
            showCenterToast("您已取消排麦")
            binding.actionTalkManager.setTextSize(13f, 10f, "申请连麦\n", "上台发言")
        }
    }

    private fun observerCloseLive() {
        // Pushing stops before the IM group is left and the end page opens, with isBroadcast true
        // for the homeowner's own close.
        mViewModel.closeLiveData.observe(this) {
            stopBroadcast(MMKVUtils.userId)//关闭前先停止推流
            endParty(true)
        }
    }

    private fun observerCloseMike() {
        // After pushing stops, the branch depends on why the mike was closed. Type 1 also quits
        // the room, type 2 ends the party as broadcaster, and types 3 and 4 only clear the local
        // seat. Any other value stops pushing and does nothing more.
        mViewModel.closeMikeData.observe(this) {
            stopBroadcast(MMKVUtils.userId)//停止推流
            when (mLiveRoomOperationType) {
                1 -> {//退出房间
                    audienceQuitRoom()
                }
                2 -> {//直播结束
                    endParty(true)
                }
                3 -> {//主动下麦
                    removeLocalUser()
                }
                4 -> {//房主将嘉宾下麦
                    removeLocalUser()
                }
            }
        }
    }

    /**
     * Every step runs inside the exitGroup callback. The listener removal, the end page and finish
     * happen only after leaving the IM group, in that order.
     */
    private fun endParty(isBroadcast: Boolean) {
        TencentManager.exitGroup(mRoomInfo.imId) {
            EventBus.getDefault().post(RefreshPageEvent(600080))
            TencentManager.removeIMEventListener(mIMEventListener)
            PartyEndActivity.actionStart(this, mRoomInfo, isBroadcast)
            finish()
        }
    }

    private fun observerForbidRoomSeat() {
        mViewModel.forbidRoomSeatData.observe(this) {
            showCenterToast("禁座成功")
        }
    }

    private fun observerForbidRoomSeatMike() {
        mViewModel.forbidRoomSeatMikeData.observe(this) {
            loge("禁座麦成功")
        }
    }

    private fun observerIntoRoom() {
        mViewModel.intoRoomData.observe(this) {
            // An empty or unparseable response stops here, and the page is not built.
            val audienceInfo = it?.translateJson(RoomLiveAudienceInfo::class.java) ?: return@observe
            if (MMKVUtils.partyRoomShowAnim) {//展示进房间动画
                audienceInfo.joinNotice.type = 1
                EventBus.getDefault().post(RefreshPageEvent(71000004, audienceInfo.joinNotice))
            }
            mIsIntoLiveSuccess = true
            // The live id must be stored before initLivePage, because the seat, mike and
            // contribution requests made during setup send mRoomInfo.roomLiveId.
            mRoomInfo.roomLiveId = audienceInfo.roomLiveId
            mRoomLiveAudienceInfo = audienceInfo
            initLivePage()
            // The own mute state in the IM group is checked after the page is built, with the
            // result going to ObserverIntoRoomMuteCallback.
            audienceInfo.partyUserBasic?.let { partyUserBasic ->
                queryUserMuteState(mRoomInfo.imId, partyUserBasic.userId.toString(), ObserverIntoRoomMuteCallback(this))
            }
        }
    }

    private fun observerOpenLive() {
        // This is the homeowner's equivalent of observerIntoRoom. It takes the live id from the
        // roomLive object before building the page.
        mViewModel.openLiveData.observe(this) {
            mIsIntoLiveSuccess = true
            mRoomInfo.roomLiveId = it.roomLive.id
            initLivePage()
        }
    }

    private fun observerOpenMike() {
        // Stores the granted seat, then asks for the own profile with type 2, so that
        // setPersonalInfo renders the local video on that seat.
        mViewModel.openMikeData.observe(this) {
            mRoomMikeInfo = it
            mTargetUserId = it.userId
            mPersonalInfoType = 2
            mCurrentSeat = it.number
            roomPersonalInfo()
        }
    }

    private fun observerQuitRoom() {
        // Fires for every successful quit, but it only finishes when the quit came from closeLive.
        mViewModel.quitRoomData.observe(this) {
            if (mLiveRoomOperationType == 1) {
                finish()
            }
        }
    }

    private fun observerRoomAuthorityList() {
        mViewModel.roomAuthorityListData.observe(this) {
            doMore(it)
        }
    }

    private fun observerRoomBanner() {
        mViewModel.promotePartyBannerLiveData.observe(this) {
            useBannerView(it)
        }
    }

    private fun observerRoomMikeList() {
        // The homeowner's manage flag is reset before the empty check, so an empty queue still
        // updates the badge and the next refresh only updates the count.
        mViewModel.roomMikeListData.observe(this) {
            binding.run {
                if (mIsOpenMikeManage && mRoomInfo.isHomeowner()) {//是房主，打开麦序管理
                    mIsOpenMikeManage = false
                    mMikeTips.setBadgeNumber(it.size)
                    // With nothing to manage, no popup is shown; the badge already reads 0.
                    if (it.isEmpty()) {//麦序为空时不弹窗
                        return@observe
                    }
                    mRoomMikeManagePopup = RoomMikeManagePopup(this@PartyRoomActivity, it, ObserverRoomMikeListCallback(this@PartyRoomActivity))
                    if (!mRoomMikeManagePopup!!.isShow) {
                        mRoomMikeManagePopup?.showPopup(this@PartyRoomActivity)
                    }
                } else if (!mIsOpenMikeManage && mRoomInfo.isHomeowner()) {//房主，根据麦序列表设置麦序人数
                    mMikeTips.setBadgeNumber(it.size)
                } else if (mIsApplyMike && !mRoomInfo.isHomeowner() && mRole == Constants.CLIENT_ROLE_AUDIENCE) {//观众，根据麦序列表设置麦序人数
                    binding.actionTalkManager.setTextSize(13f, 10f, "等待麦序\n", "${it.size}人")
                }
            }
        }
    }

    private fun observerFollow() {
        mViewModel.followData.observe(this) { showCenterToast("已关注") }
    }

    /**
     * Runs on the main thread. Each case casts data to the type its publisher must post, and the
     * hard casts throw if a different type arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshPageEvent) {
        val data = event.data
        when (event.type) {
            //房间信息更新
            600002 -> {
                // A null payload leaves the current room info and labels untouched.
                if (data != null) {
                    mRoomInfo = data as RoomInfo
                    MMKVUtils.partyRoomShowAnim = mRoomInfo.showCar
                    setRoomInfo()
                }
            }
            600060 -> {//房主开播通知
                loge("房主开播通知")
            }
            600061 -> {//房主结束直播通知
                liveEnd()
            }
            600062 -> {//用户进入房间通知
                loge("观众进房通知")
                // Only the homeowner answers a join with a custom welcome message built from the
                // joining user's basic info.
                if (mRoomInfo.isHomeowner() && data is RoomPushInfo) {//房主发送欢迎消息
                    val partyUserBasic = data.partyInfo.partyUserBasic
                    val sendCustomMessage = GsonUtils.toJson(CustomMessageInfo(900, partyUserBasic))
                    sendCustomMsg(sendCustomMessage)
                }
            }
            600063 -> {//房主邀请连麦通知（观众）
                loge("房主邀请观众连麦通知")
                // The right-hand button accepts. The seat number comes from the push, with 0 used
                // when the payload is not a RoomPushInfo.
                CenterTipLeftRightPopup(this, "房主邀请你上台说两句", "不了", "马上去", true) { isLeft ->
                    if (!isLeft) {
                        openLive((event.data as? RoomPushInfo)?.partyInfo?.number ?: 0)
                    }
                }.showPopup(this)
            }
            600064 -> {//观众同意上麦通知
                loge("观众同意上麦通知")
                // Here the payload itself is the seat number.
                openLive(data as Int)
            }
            600065 -> {//观众申请连麦通知，刷新排麦列表
                loge("观众申请连麦通知")
                roomMikeList()
            }
            600066 -> {//房主同意上麦通知（观众）
                loge("房主同意上麦通知")
                mHomeownerMikeType = 1
                openLive((data as RoomPushInfo).partyInfo.number)
            }
            600067 -> {//主播上麦通知
                loge("主播上麦通知")
            }
            600068 -> {//主播下麦通知
                loge("主播下麦通知")
            }
            600071 -> {//座位被禁麦
                loge("座位被禁麦通知")
                // Forbidding writes numberStatus 2 to the seat and, when the seat is the user's
                // own, mutes the local mic and blocks self-unmuting.
                setMikeStatus((data as RoomPushMikeInfo).partyInfo, false)
            }
            600072 -> {//座位被解除禁麦
                loge("座位被解除禁麦通知")
                setMikeStatus((data as RoomPushMikeInfo).partyInfo, true)
            }
            600073 -> {//座位被封禁
                loge("座位被封禁通知")
                // Pushed seat numbers are 1-based, so seat 5 updates grid index 4. Status 3 marks
                // the seat blocked, and 0 restores it to empty.
                setSeatStatus(3, (data as RoomPushMikeInfo).partyInfo.number - 1)
            }
            600074 -> {//座位被解除封禁
                loge("座位被解除封禁通知")
                setSeatStatus(0, (data as RoomPushMikeInfo).partyInfo.number - 1)
            }
            600075 -> {//房主将嘉宾下麦
                loge("房主将嘉宾下麦通知")
                mLiveRoomOperationType = 4
                // Type 4 makes observerCloseMike clear the local seat after the forced close,
                // without leaving the room.
                broadcasterCloseMike()
            }
            600079 -> {//更新热度值
                // The value is parsed as a double and truncated. For example, "1234.0" becomes
                // 1234.
                binding.actionRoomUserNumber.text = data.toString().toDouble().toInt().toString()
            }
            600080 -> {
                mRoomLiveAudienceInfo?.type = (data as? RoomPushInfo)?.partyInfo?.type ?: 2
            }
            6000081 -> {//房主踢人通知
                loge("房主踢人通知")
                showCenterToast(data.toString())
                // Shows the pushed text, then leaves through the kicked path, which skips the
                // confirmation for guests.
                kickOut()
            }
            600084 -> {
                mRoomLiveAudienceInfo?.type = (data as? RoomPushInfo)?.partyInfo?.type ?: 0
            }
            6000085 -> {//更新魅力值通知
                loge("更新魅力值通知")
                // Number 0 updates the homeowner's charm label, and other numbers replace that
                // seat's member.
                updateMemberInfo((data as RoomPushMemberInfo).partyInfo)
            }
            6000086 -> {//更新贡献值通知
                loge("更新贡献值通知")
                // Reloads the contributor list instead of using the payload.
                loadUserContribute()
            }
            600184 -> {//房主取消管理员通知
                // The target falls back to 0 when the payload is not a RoomMemberInfo.
                mTargetUserId = (data as? RoomMemberInfo)?.partyUserBasic?.userId ?: 0
                cancelUserAdmin()
            }
            61000000 -> {//网络变化状态
                networkStateChange(data as Int)
            }
            1030 -> {
                val muteNotice = data as MuteNotice
                if (mRoomInfo.imId == muteNotice.imId) {
                    handleTIMMute(muteNotice)
                }
            }
            1037 -> {
                addPresentBarrage(data?.translateJson(PresentNotice::class.java))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun addPresentBarrage(obj: PresentNotice?) {
        // A null or unparseable notice adds nothing.
        obj ?: return
        val barrageView = LayoutInflater.from(this)
            .inflate(R.layout.item_present_barrage, binding.rewardPartyLayout, false)
        ImageLoaderUtil.loadAvatar(barrageView.findViewById<ImageView>(R.id.civ_user_avatar), obj.sender.avatar)
        barrageView.findViewById<ConstraintLayout>(R.id.cl_barrage_bg).setBackgroundResource(
            when (obj.gift.barrageType) {
                0 -> R.drawable.shape_black_30_radius_45
                1 -> R.drawable.shape_barrage_vip
                else -> R.drawable.shape_barrage_other
            }
        )
        barrageView.findViewById<TextView>(R.id.tv_user_name).text = obj.sender.name
        ImageLoaderUtil.loadImgWithPlaceholder(barrageView.findViewById<ImageView>(R.id.iv_present_thumb), obj.gift.icon, R.mipmap.icon_gift_placeholder)
        barrageView.findViewById<TextView>(R.id.tv_present_name).run {
            text = "送 ${obj.receiverName}"
            applyLinks(handleLink(obj.gift.name, R.color.color_29F2FF))
        }
        // The count is drawn from characters. For example, num 3 gives "x3", which becomes ['x',
        // '3'].
        barrageView.findViewById<CustomImageView>(R.id.tv_present_num).setImageResourceList("x${obj.gift.num}".toCharArray())
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.bottomMargin = SizeUtils.dp2px(10f)
        binding.rewardPartyLayout.addView(barrageView, layoutParams)
        // Posted so that the scroll runs after the new row has been laid out; otherwise it would
        // stop short of it.
        binding.rewardPartyScroll.post { binding.rewardPartyScroll.fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * Opts this activity into EventBus registration, which onRefreshEvent depends on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * After a successful removal, the target's full info is queried and CancelUserAdminCallback
     * handles the follow-up.
     */
    private fun cancelUserAdmin() {
        val requestMap = HashMap<String, Any>()
        requestMap["targetUserId"] = mTargetUserId
        requestMap["roomNumber"] = mRoomInfo.roomNumber
        mViewModel.cancelRoomAdmin(requestMap) {
            queryUserFullInfo(mTargetUserId.toString(), CancelUserAdminCallback(this))
        }
    }

    /**
     * Mirrors cancelUserAdmin, but calls setRoomAdmin and continues in AddUserAdminCallback.
     */
    private fun addUserAdmin() {
        val requestMap = HashMap<String, Any>()
        requestMap["targetUserId"] = mTargetUserId
        requestMap["roomNumber"] = mRoomInfo.roomNumber
        mViewModel.setRoomAdmin(requestMap) {
            queryUserFullInfo(mTargetUserId.toString(), AddUserAdminCallback(this))
        }
    }

    private fun liveEnd() {//房主下播通知处理
        // Type 2 is set first, so a guest's close-mike result reaches endParty(true) in
        // observerCloseMike.
        mLiveRoomOperationType = 2//设置为整个房间退出
        when {
            mRoomInfo.isHomeowner() -> {
                loge("房主您好，您已下播，房间关闭")
            }
            // A guest on a seat closes the mike first and ends the party afterwards. An audience
            // member ends it directly with isBroadcast false.
            !mRoomInfo.isHomeowner() && mRole == Constants.CLIENT_ROLE_BROADCASTER -> {//主播：下麦
                loge("主播您好，房主已下播，房间关闭")
                broadcasterCloseMike()
            }
            !mRoomInfo.isHomeowner() && mRole == Constants.CLIENT_ROLE_AUDIENCE -> {//观众：结束派对
                loge("观众您好，房主已下播，房间关闭")
                endParty(false)
            }
        }
    }

    private fun networkStateChange(state: Int) {
        // Only states 3 and 4 change the visibility of the network banner; the other states are
        // only logged.
        when (state) {
            1 -> loge("网络状态监测-->网络连接断开")
            2 -> loge("网络状态监测-->建立网络连接中")
            3 -> {
                loge("网络状态监测-->网络已连接")
                binding.rlNetworkState.setGone(true)
            }
            4 -> {
                loge("网络状态监测-->重新建立网络连接中")
                binding.rlNetworkState.setGone(false)
            }
            5 -> loge("网络状态监测-->网络连接失败")
        }
    }

    /**
     * 加载房间排麦列表
     */
    private fun roomMikeList() {
        // The result goes to observerRoomMikeList, whose branch depends on mIsOpenMikeManage,
        // mIsApplyMike and the role.
        val requestMap = HashMap<String, Any>()
        requestMap["roomNumber"] = mRoomInfo.roomNumber
        requestMap["roomLiveId"] = mRoomInfo.roomLiveId
        requestMap["userId"] = MMKVUtils.userId
        mViewModel.loadRoomMikeList(requestMap)
    }

    private fun leaveRtmChannel() {
        ChatManager.getInstance().leaveRtmChannel(mRtmChannel)
    }

    private fun loadUserContribute() {
        // More than four records replace the list with the first four; for example, 7 records keep
        // indices 0 to 3. With four or fewer, records overwrite the placeholder slots from index 0
        // in place.
        mViewModel.loadRoomContributionList(
            roomNumber = mRoomInfo.roomNumber, roomLiveId = mRoomInfo.roomLiveId, block = {
                if (it.records.size > 4) {
                    mAudienceContributeAdapter?.setList(it.records.subList(0, 4))
                } else {
                    var index = 0
                    it.records.forEach { user ->
                        mAudienceContributeAdapter?.data?.set(index++, user)
                    }
                    mAudienceContributeAdapter?.notifyDataSetChanged()
                }
            })
    }

    private fun setAudienceStyle() {
        // Resets everything tied to being on a seat. The queue flag is cleared, the local mic is
        // muted, the duration timer is stopped and cleared, and the button is relabelled to apply.
        mIsApplyMike = false
        mIsOpenLocalAudio = false
        setRoomAudioManage()
        mDisposable?.dispose()
        binding.tvOpenTime.text = ""
        binding.actionTalkManager.setTextSize(13f, 10f, "申请连麦\n", "上台发言")
    }

    override fun onBackPressed() {
        // Back never finishes directly; it goes through closeLive, which confirms, quits or closes
        // first.
        closeLive()
    }

    internal fun handlePermissionClick(funcId: Int, isClickInCard: Boolean) {
        // Maps server function ids to actions, and several ids share one action, such as 8 and 25
        // for forbidding a seat mic. For id 14, isClickInCard tells whether mTargetUserId is
        // already set from a profile card; from the menu, a picker sets it first.
        when (funcId) {
            1 -> RoomSettingActivity.actionStart(this, mRoomInfo)//房间设置
            2 -> closeLive()//关闭
            3, 16, 18 -> closeLive()//退出
            6 -> addUserAdmin()//设置房间管理
            7 -> cancelUserAdmin()//取消房间管理
            8, 25 -> forbidRoomSeatMike()//禁麦
            9 -> approveRoomSeatMike()//解麦
            10 -> roomOperation()//踢出房间
            11 -> roomMute(true)//禁言
            12 -> roomMute(false)//解除禁言
            14 -> {
                if (isClickInCard) {
                    manageMike(1, mCurrentSeat)
                } else {//先弹窗选择用户
                    RoomContributionPopup(this, 1, mRoomInfo) {
                        mTargetUserId = it
                        manageMike(1, mCurrentSeat)
                    }.showPopup(this)
                }
            }
            15 -> manageMike(3, mCurrentSeat)//下麦
            17, 22 -> ComplaintActivity.actionStart(this, ComplaintActivity.Companion.ComplaintSource.ROOM.source, mRoomInfo.roomNumber)//投诉房间
            19 -> PersonalCenterActivity.actionStart(this, mTargetUserId)//个人主页
            20 -> addRoomBlacklist()//加入房间黑名单
            21 -> showPresenterPopup(mCurrentSeat)//赠送礼物
            23 -> ComplaintActivity.actionStart(this, ComplaintActivity.Companion.ComplaintSource.ROOM_PERSONAL.source, mTargetUserId)//投诉用户
            24 -> {//主动下麦
                mLiveRoomOperationType = 3
                broadcasterCloseMike()
            }
            26 -> forbidRoomSeat()//禁座
            27 -> approveRoomSeat()//解座
        }
    }

    /**
     * Once blacklisting succeeds, the same target is also kicked through roomOperation with the
     * default type 1.
     */
    private fun addRoomBlacklist() {
        val requestMap = HashMap<String, Any>()
        requestMap["roomNumber"] = mRoomInfo.roomNumber
        requestMap["userId"] = MMKVUtils.userId
        requestMap["blackUserId"] = mTargetUserId
        mViewModel.addRoomBlacklist(requestMap) {
            roomOperation()
        }
    }

    private fun roomMute(isTalk: Boolean) {
        val requestMap = HashMap<String, Any>()
        requestMap["imId"] = mRoomInfo.imId
        requestMap["targetUserId"] = mTargetUserId
        // The mute flag is the argument itself, so id 11 sends true and id 12 sends false.
        requestMap["mute"] = isTalk
        mViewModel.roomMute(requestMap, RoomMuteToastCallback(isTalk))
    }

    /**
     * The operated user is mTargetUserId, and type defaults to 1 when no value is given.
     */
    private fun roomOperation(type: Int = 1) {
        val requestMap = HashMap<String, Any>()
        requestMap["roomNumber"] = mRoomInfo.roomNumber
        requestMap["userId"] = MMKVUtils.userId
        requestMap["operationId"] = mTargetUserId
        requestMap["type"] = type
        mViewModel.roomOperation(requestMap, RoomOperationKickedCallback)
    }

    /**
     * userId is always the room owner's id, whoever calls, while mikeUserId is the target. Type 1
     * is used for inviting and type 3 for removing from the mike.
     */
    internal fun manageMike(type: Int, number: Int) {
        val requestMap = HashMap<String, Any>()
        requestMap["roomNumber"] = mRoomInfo.roomNumber
        requestMap["roomLiveId"] = mRoomInfo.roomLiveId
        requestMap["type"] = type
        requestMap["userId"] = mRoomInfo.userId
        requestMap["mikeUserId"] = mTargetUserId
        requestMap["number"] = number
        mViewModel.manageMike(requestMap)
    }

    /**
     * Takes a 0-based position, so callers subtract 1 from the pushed seat number.
     */
    private fun setSeatStatus(status: Int, position: Int) {//设置座位状态
        mAdapter.getItem(position).numberStatus = status
        mAdapter.notifyItemChanged(position)
    }

    private fun setMikeStatus(partyInfo: RoomMikeInfo, status: Boolean) {
        // Only when the changed seat matches the user's own granted seat do the local mic and the
        // mute permission follow the new state.
        mRoomMikeInfo?.let {
            if (it.number == partyInfo.number) {//自己所在的麦位
                mIsOpenLocalAudio = status
                mIsHomeownerApproveOpenMike = status
                setRoomAudioManage()
            }
        }
        val position = partyInfo.number - 1
        // true writes 1, open, and false writes 2, forbidden, which setLocalMikeStatus and
        // getRemoveNumberStatus read later.
        mAdapter.getItem(position).numberStatus = if (status) 1 else 2
        mAdapter.notifyItemChanged(position)
    }

    private fun closeLive() {
        // Before entering succeeds, there is nothing to quit or close on the server, so the
        // activity just finishes.
        if (!mIsIntoLiveSuccess) {
            finish()
            return
        }
        // Type 1 makes observerQuitRoom finish the audience path, and observerCloseMike then quits
        // the room after a guest closes the mike.
        mLiveRoomOperationType = 1//设置为退出房间
        when {
            mRole == Constants.CLIENT_ROLE_AUDIENCE -> {//观众退出房间
                audienceQuitRoom()
            }
            mRole == Constants.CLIENT_ROLE_BROADCASTER && mRoomInfo.isHomeowner() -> {//房主确认后关闭直播
                CenterTipLeftRightPopup(this, "确定要结束本场直播吗？", "确定", "我再想想", false) {
                    if (it) {
                        homeownerCloseRoom()
                    }
                }.showPopup(this)
            }
            mRole == Constants.CLIENT_ROLE_BROADCASTER && !mRoomInfo.isHomeowner() -> {//主播确认后下麦，被踢出时直接下麦
                // After a kick the guest leaves without a confirmation popup. An audience member
                // always quits directly.
                if (mIsHomeownerKickOut) {
                    broadcasterCloseMike()
                    return
                }
                CenterTipLeftRightPopup(this, "确定要下麦离开房间吗？", "确定", "我再想想", false) {
                    if (it) {
                        broadcasterCloseMike()
                    }
                }.showPopup(this)
            }
        }
    }

    private fun homeownerCloseRoom() {
        val requestMap = HashMap<String, Any>()
        requestMap["roomNumber"] = mRoomInfo.roomNumber
        // This request names the live id "id" rather than "roomLiveId". Success arrives in
        // observerCloseLive.
        requestMap["id"] = mRoomInfo.roomLiveId
        requestMap["userId"] = MMKVUtils.userId
        mViewModel.closeLive(requestMap) {
            finish()
        }
    }

    private fun removeLocalUser() {
        val userId = MMKVUtils.userId
        // The surface for the own uid is fetched so that it can be detached from the seat before
        // the seat is cleared.
        val surfaceView = prepareRtcVideo(userId, false)
        val index = mAdapter.loadPosition(userId)
        if (index > -1) {
            mAdapter.getViewByPosition(index, R.id.fl_user_container).run {
                (this as FrameLayout).removeView(surfaceView)
            }
            // The seat is replaced with an empty member whose status comes from
            // getRemoveNumberStatus, so forbidden or blocked marks survive the user leaving.
            mAdapter.setData(index, RoomMemberInfo(numberStatus = getRemoveNumberStatus(index)))
        }
        setAudienceStyle()
    }

    private fun kickOut() {
        // The flag must be set before closeLive, which reads it to skip the guest confirmation.
        mIsHomeownerKickOut = true
        closeLive()
    }

    private fun getRemoveNumberStatus(index: Int): Int {
        // An open seat, 1, becomes empty, 0, while 2 and 3 are kept. For example, a forbidden seat
        // stays 2 after its user leaves.
        return mAdapter.getItem(index).numberStatus.let { status ->
            if (status == 1) {
                0
            } else {
                status
            }
        } ?: 0
    }

    private fun cancelMike() {
        val requestMap = HashMap<String, Any>()
        requestMap["roomLiveId"] = mRoomInfo.roomLiveId
        requestMap["userId"] = MMKVUtils.userId
        // Success arrives in observerCancelMike, which clears the queue flag.
        mViewModel.cancelMike(requestMap)
    }

    /**
     * A barrage tap opens the sender's profile card with authType 2 and seat 0, reusing the card
     * flow of roomAuthorityList.
     */
    override fun handleTIMBarrageItem(userId: String) {
        val requestMap = HashMap<String, Any>()
        requestMap["roomNumber"] = mRoomInfo.roomNumber
        requestMap["roomLiveId"] = mRoomInfo.roomLiveId
        requestMap["authType"] = 2
        requestMap["targetUserId"] = userId
        requestMap["seatId"] = 0
        showRoomPersonPopup(requestMap)
    }

    private fun updateMemberInfo(memberInfo: RoomMemberInfo) {
        // Number 0 means the homeowner, so only the charm label changes. Otherwise the seat is
        // replaced at number - 1, with a null number treated as seat 1.
        if (memberInfo.number == 0) {
            binding.tvRoomRoseNum.text = memberInfo.charmValue.toString()//房主魅力值
        } else {
            mAdapter.setData((memberInfo.number ?: 1) - 1, memberInfo)
        }
    }

    private fun addRemoteLive(memberInfo: RoomMemberInfo) {
        // A profile with user id 0 aborts room setup and finishes after the popup.
        if (memberInfo.partyUserBasic?.userId == 0) {
            CenterTipPopup(this, "房间初始化失败o(╥﹏╥)o") {
                finish()
            }.showPopup(this)
            return
        }
        val userId = memberInfo.partyUserBasic?.userId ?: 0
        val surfaceView = prepareRtcVideo(userId, false)
        // The owner's video goes into the top container. Any other user goes into the grid cell of
        // their 1-based seat number, or position 0 when the number is null.
        if (userId == mRoomInfo.userId) {//添加房主信息
            loge("房主-->${userId}开播了，在时间：${System.currentTimeMillis()}")
            addHomeownerLiveInfo(surfaceView, memberInfo)
            loge("房主-->${userId}开播成功 numberStatus=${memberInfo.numberStatus}")
        } else if (userId != mRoomInfo.userId) {//添加主播直播信息
            loge("主播-->${userId}开播了，在时间：${System.currentTimeMillis()}")
            //根据麦序加载主播画面
            val position = memberInfo.number?.let { it - 1 } ?: 0
            mAdapter.getViewByPosition(position, R.id.fl_user_container).run {
                // If the seat cell has no FrameLayout, for example when it is not currently bound,
                // the method returns without updating the seat data.
                if (this !is FrameLayout) return
                addView(surfaceView)
                // A user who lands on an empty seat marks it as open, 1, so the grid shows it as
                // occupied.
                if (memberInfo.numberStatus == 0) {//空座位状态改为开麦
                    memberInfo.numberStatus = 1
                }
                mAdapter.setData(position, memberInfo)
                loge("主播-->${userId}开播成功 numberStatus=${memberInfo.numberStatus}")
            }
        }
    }

    internal fun addHomeownerLiveInfo(remoteView: SurfaceView, memberInfo: RoomMemberInfo) {
        mOwnerRoomMemberInfo = memberInfo
        binding.flOwnerContainer.run {
            // Earlier views are removed, so that only one surface shows in the owner container.
            removeAllViews()
            addView(remoteView)
        }
        binding.run {
            tvRoomOwnerName.text = mRoomInfo.userName
            tvRoomRoseNum.text = memberInfo.charmValue.toString()
            // The "myself" label shows only when the owner in this slot is the current user.
            tvRoomMyself.setGone(!(memberInfo.partyUserBasic?.userId ?: 0).isSelf())
        }
    }

    /**获取目标用户在房间中的个人资料*/
    private fun roomPersonalInfo() {
        val requestMap = HashMap<String, Any>()
        requestMap["roomNumber"] = mRoomInfo.roomNumber
        requestMap["roomLiveId"] = mRoomInfo.roomLiveId
        requestMap["targetUserId"] = mTargetUserId
        requestMap["userId"] = MMKVUtils.userId
        // The result goes to setPersonalInfo, which branches on mPersonalInfoType, so callers set
        // that type and mTargetUserId first.
        mViewModel.getRoomPersonalInfo(requestMap, ::setPersonalInfo)
    }

    /**加载权限列表，类型为2时显示个人资料卡片*/
    private fun roomAuthorityList(type: Int) {
        val requestMap = HashMap<String, Any>()
        requestMap["roomNumber"] = mRoomInfo.roomNumber
        requestMap["roomLiveId"] = mRoomInfo.roomLiveId
        requestMap["authType"] = type
        requestMap["targetUserId"] = mTargetUserId
        requestMap["seatId"] = mCurrentSeat
        // Type 2 opens the profile card directly and lets the popup make its own request. Other
        // types fetch the list into roomAuthorityListData, which doMore handles.
        if (type == 2) {
            showRoomPersonPopup(requestMap)
        } else {
            mViewModel.getRoomAuthorityList(requestMap)
        }
    }

    private fun showRoomPersonPopup(requestMap: HashMap<String, Any>) {
        // Handle type 1 toggles following based on isSubFollow, and type 2 opens the gift popup
        // for that user. A function tap first stores the card's user as the target, then
        // dispatches with isClickInCard true.
        RoomPersonalInfoPopup(this, mRoomInfo.imId, requestMap, { handleType, memberInfo, isSubFollow ->
            when (handleType) {
                1 -> {
                    memberInfo?.partyUserBasic?.let { partyUserBasic ->
                        if (isSubFollow) {
                            mViewModel.unFollow(partyUserBasic.userId)
                        } else {
                            mViewModel.follow(partyUserBasic.userId)
                        }
                    }
                }
                2 -> {
                    memberInfo?.partyUserBasic?.let { partyUserBasic ->
                        showPartyGiftPopup(userBasicInfo = partyUserBasic)
                    }
                }
            }
        }, { userId, authorityInfo ->
            mTargetUserId = userId
            handlePermissionClick(authorityInfo.functionId, true)
        }).showPopup(this)
    }

    private fun setPersonalInfo(memberInfo: RoomMemberInfo) {
        loge("setPersonalInfo-->获取个人信息的类型：${mPersonalInfoType}用户${memberInfo.partyUserBasic?.userId}")
        // 1 reopens the profile card, 2 renders the local video and starts the timer, and 3
        // renders a remote user and reloads the queue. Any other value only logs.
        when (mPersonalInfoType) {
            1 -> {
                roomAuthorityList(2)
            }
            2 -> {//本地开播
                addLocalLive(memberInfo)
                broadcasterCountDown()
            }
            3 -> {//远端需要设置视频信息
                loge("setPersonalInfo-->${memberInfo.partyUserBasic?.userId}添加远端主播信息")
                addRemoteLive(memberInfo)
                roomMikeList()
            }
        }
    }

    private fun addLocalLive(memberInfo: RoomMemberInfo) {
        // As in addRemoteLive, a profile with user id 0 aborts with a popup that finishes the
        // activity.
        if (memberInfo.partyUserBasic?.userId == 0) {//报错返回
            CenterTipPopup(this, "房间初始化失败o(╥﹏╥)o") {
                finish()
            }.showPopup(this)
            return
        }
        renderLocalUser(MMKVUtils.userId) { surfaceView ->
            if (memberInfo.number == 0) {
                addHomeownerLiveInfo(surfaceView, memberInfo)
            } else {
                val position = (memberInfo.number ?: 1) - 1
                (mAdapter.getViewByPosition(position, R.id.fl_user_container) as? FrameLayout)?.addView(surfaceView)
                mAdapter.setData(position, memberInfo)
            }
            setLocalMikeStatus(memberInfo)
        }
    }

    private fun doMore(list: List<RoomAuthorityInfo>) {
        val moreFuncList = ArrayList<ItemBean>()//查询目标用户的禁言状态
        // The authority list is shown only after the target's IM mute state is known;
        // DoMoreCallback builds the menu into moreFuncList.
        queryUserMuteState(mRoomInfo.imId, mTargetUserId.toString(), DoMoreCallback(list, this, moreFuncList))
    }

    private fun showPresenterPopup(roomNum: Int? = -1) {
        val ownerInfo = mOwnerRoomMemberInfo ?: return
        val list = mAdapter.loadOnlineData()
        // The homeowner is inserted first, ahead of the online seat members.
        list.add(0, ownerInfo)
        for (info in list) {
            // Only the member whose number equals roomNum is preselected. With the default -1, the
            // gift button preselects nobody.
            info.select = info.number == roomNum
        }
        showPartyGiftPopup(list)
    }

    private fun useBannerView(bannerList: List<PromoteBannerInfo>) {
        // Type 1 and type 2 both switch to speed match, with true and false respectively. Type 5
        // posts event 1040, and any other type opens skipLinks in a new task.
        if (mBannerAdapter == null) {
            binding.bannerPartyRoom.run {
                mBannerAdapter = PromoteBannerAdapter(bannerList, false)
                setAdapter(mBannerAdapter)
                setIndicator(CircleIndicator(this@PartyRoomActivity))
                isAutoLoop(true)
                addBannerLifecycleObserver(this@PartyRoomActivity)
                setOnBannerListener { data, _ ->
                    if (data is PromoteBannerInfo) {
                        when (data.userPromoteActiveTypeId) {
                            1 -> switchSpeedMatch(this@PartyRoomActivity, true)
                            2 -> switchSpeedMatch(this@PartyRoomActivity, false)
                            5 -> EventBus.getDefault().post(RefreshPageEvent(1040))
                            else -> ActivityUtils.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(data.skipLinks))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                    }
                }
            }
        } else {
            mBannerAdapter?.setDatas(bannerList)
            mBannerAdapter?.notifyDataSetChanged()
        }
    }

    override fun addRemoteUser(uid: Int) {
        // Type 3 makes setPersonalInfo render this uid as a remote broadcaster once its profile
        // arrives.
        mTargetUserId = uid
        mPersonalInfoType = 3
        loge("addRemoteUser-->${uid}获取资料")
        roomPersonalInfo()
    }

    override fun removeRemoteUser(uid: Int) {
        // When the owner leaves, the container is refilled with the surface prepared for that uid.
        // For a guest, the surface is detached and the seat is reset, keeping its forbidden or
        // blocked mark.
        val surfaceView = prepareRtcVideo(uid, false)
        if (uid == mRoomInfo.userId) {
            binding.flOwnerContainer.run {
                removeAllViews()
                addView(surfaceView)
            }
        } else if (uid != mRoomInfo.userId) {
            val index = mAdapter.loadPosition(uid)
            if (index > -1) {
                mAdapter.getViewByPosition(index, R.id.fl_user_container).run {
                    (this as FrameLayout).removeView(surfaceView)
                }
                mAdapter.setData(index, RoomMemberInfo(numberStatus = getRemoveNumberStatus(index)))
            }
        }
    }

    override fun destroy() {
        // Stops the contribution timer and the banner, and leaves the RTM channel after the base
        // cleanup.
        super.destroy()
        mCountDownRequest?.dispose()
        binding.bannerPartyRoom.destroy()
        leaveRtmChannel()
    }

    override fun onStop() {
        // Disposed here as well, so the contribution timer stops while the screen is not visible.
        super.onStop()
        mCountDownRequest?.dispose()
        binding.bannerPartyRoom.stop()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_room_notice -> {
                FamilyNoticePopup(this, mRoomInfo.notice ?: "", "房间公告").showPopup(this)
            }
            R.id.action_room_more -> {
                // The more menu is room-level, so the target and the seat are cleared before
                // loading type 1.
                mTargetUserId = 0
                mCurrentSeat = 0
                roomAuthorityList(1)
            }
            R.id.action_goto_contribution_list -> {
                RoomContributionPopup(this, 0, mRoomInfo) {
                    mTargetUserId = it
                    roomAuthorityList(2)
                }.showPopup(this)
            }
            R.id.action_talk_manager -> doMike()
            R.id.action_talk_edit -> binding.rlInputContainer.setVisible(false)
            R.id.action_room_share -> showCenterToast("程序员小哥正在快马加鞭的赶来～")
            R.id.action_room_local -> {
                // The homeowner toggles as seat 0. Everyone targets themselves, and roomMikeMange
                // decides whether the toggle is allowed.
                if (mRoomInfo.isHomeowner()) {
                    mCurrentSeat = 0
                }
                mTargetUserId = MMKVUtils.userId
                roomMikeMange()
            }
            R.id.action_room_remote -> {
                mIsOpenRemoteAudio = !mIsOpenRemoteAudio
                setRoomAudioManage()
            }
            R.id.action_room_gift -> showPresenterPopup()
            R.id.rl_room_owner_container -> {
                mCurrentSeat = 0
                mTargetUserId = mRoomInfo.userId
                roomAuthorityList(2)
            }
            R.id.action_room_user_number -> {
                RoomContributionPopup(this, 1, mRoomInfo) {
                    mTargetUserId = it
                    roomAuthorityList(2)
                }.showPopup(this)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Home, back and menu are consumed and routed to closeLive, so leaving always goes
            // through the quit or close flow.
            KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU -> {
                closeLive()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val EXTRA_ROOM_NUMBER = "extra_room_number"

        fun actionStart(context: Context, roomNumber: Int) {
            // Room number 0 is rejected with a toast before any activity starts.
            if (roomNumber == 0) {
                showCenterToast("房间数据异常")
                return
            }
            val intent = Intent(context, PartyRoomActivity::class.java)
            intent.putExtra(EXTRA_ROOM_NUMBER, roomNumber)
            context.startActivity(intent)
        }
    }
}
