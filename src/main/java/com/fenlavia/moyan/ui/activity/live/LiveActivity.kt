/*
 * Runs the anchor's side of a live broadcast. It reads a LiveInfo from the launching intent, joins
 * the RTC channel as broadcaster and joins the RTM channel, then renders the local camera. When
 * another user joins, the room's mixture info decides where their video goes: the small mike
 * window for type 2, or the split-screen PK layout for type 3. mConnectUserId, mIsPkMode and
 * mInviteId hold that state until removeRemoteUser or endPkLive clears it. Leaving runs through
 * endBroadcastMikePopup, then leaveLiveRoom, then closeLive, and destroy tears down the relay,
 * both channels and the effect queues.
 */
package com.fenlavia.moyan.ui.activity.live

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.banner.PromoteBannerAdapter
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.group.LiveOpenData
import com.fenlavia.moyan.bean.chat.group.NoticeGroup
import com.fenlavia.moyan.bean.live.LiveInfo
import com.fenlavia.moyan.bean.pk.InviterData
import com.fenlavia.moyan.bean.pk.PkAcceptData
import com.fenlavia.moyan.bean.pk.PkMixtureData
import com.fenlavia.moyan.bean.videotalk.InvitationAcceptedInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityLiveBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.checkRtcChannelStatus
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.isAnchor
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.replaceFragment
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showOriginEnterInActivity
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.listener.TextureVideoViewOutlineProvider
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.fragment.live.LiveBarrageFragment
import com.fenlavia.moyan.ui.popup.CenterTipLeftRightPopup
import com.fenlavia.moyan.ui.popup.WebViewPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.fenlavia.moyan.utils.SvgUtil
import com.fenlavia.moyan.utils.queue.GiftPlayFuncUtils
import com.fenlavia.moyan.utils.queue.OrderFuncUtils
import com.fenlavia.moyan.widget.LiveMaskView

import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.ChannelMediaInfo
import io.agora.rtc.video.ChannelMediaRelayConfiguration
import io.agora.rtc.video.VideoCanvas
import io.agora.rtm.RtmChannel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also listens for app foreground and background changes; the listener is registered at the end of
 * initView and unregistered in destroy.
 */
class LiveActivity : LiveRTCActivity(), View.OnClickListener,
    Utils.OnAppStatusChangedListener {

    /**
     * Created in initView. onAnchorLiveOperation adds it to the anchor container or removes it
     * from there.
     */
    private var mLiveMaskView: LiveMaskView? = null

    private val binding: ActivityLiveBinding by binding()

    /**
     * Set by joinRtmChannel. It stays null when the room has no channelId, and leaveRtmChannel
     * passes it on as it is.
     */
    private var mRtmChannel: RtmChannel? = null

    /**
     * Created on the first banner list that arrives; later lists reuse it through setDatas.
     */
    private var mBannerAdapter: PromoteBannerAdapter? = null

    /**
     * Viewer count shown in the end-live confirmation
     */
    var mTotalWatches: String = "0"

    override fun getPageName(): String {
        return "直播"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_live
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Calls the base observers first, then adds the banner observer and the end-connect observer.
     */
    override fun initObserver() {
        super.initObserver()
        observerLiveFloatBanner()
        observerEndConnect()
    }

    /**
     * Padding by the status bar height keeps the back container below the status bar. The Agora
     * engine is initialized before initLivePage joins the channel.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.flBackContainer.setPadding(
            0, BarUtils.getStatusBarHeight(), 0, 0
        )

        initializeAgoraEngine()
        mLiveMaskView = LiveMaskView(
            this,
        )

        // Must run before initLivePage, because the barrage fragment, the channel join and the RTM
        // join all read mLiveInfo.
        initData()

        initLivePage()

        AppUtils.registerAppStatusChangedListener(this)
    }

    /**
     * initLiveData may call finish() and return early, but joinRtmChannel and setOnClickListener
     * still run after it.
     */
    private fun initLivePage() {
        initLiveMask()

        initLiveData()

        joinRtmChannel()

        setOnClickListener()
    }

    /**
     * Renders the local user, keyed by the stored user id, into the anchor container. It then
     * hands the returned view and the beauty panel to the video module. The callback defaults to a
     * no-op. This is only called after a successful channel join.
     */
    private fun addLocalLive(callback: () -> Unit = {}) {
        val localUId = MMKVUtils.userId
        val localUserContainer = binding.includeLiveSurfaceContainer.flLiveAnchorContainer
        val localVideo = renderLocalUser(localUId, localUserContainer)

        initVideoModule(
            binding.liveFaceUiView,
            localVideo, callback = callback
        )
    }

    /**
     * The container is emptied first, so calling this again for the same container replaces the
     * remote view instead of stacking a second one.
     */
    private fun addRemoteVideo(
        container: FrameLayout,
        uid: Int,
        showOutlineProvider: Boolean = false,
    ) {
        container.setGone(false)
        container.removeAllViews()
        val remoteVideo = RtcEngine.CreateTextureView(applicationContext)
        if (showOutlineProvider) {
            // rounded corners for the small mike window
            remoteVideo.outlineProvider = TextureVideoViewOutlineProvider(SizeUtils.dp2px(5f))
            remoteVideo.clipToOutline = true
        }
        container.addView(remoteVideo)
        // RENDER_MODE_HIDDEN scales the video to fill the view and crops whatever overflows. If
        // rtcEngine() returns null, the texture view is still added but nothing is bound to it.
        rtcEngine()?.setupRemoteVideo(VideoCanvas(remoteVideo, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    /**
     * Replaces the barrage container's content with a fragment built from mLiveInfo and installs a
     * touch listener on the back container.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initLiveMask() {
        replaceFragment(
            R.id.fl_live_barrage_container,
            LiveBarrageFragment.newInstance(mLiveInfo),
            supportFragmentManager
        )

        // tapping outside hides the beauty panel
        binding.flBackContainer.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                if (binding.liveFaceUiView.visibility == View.VISIBLE) {
                    binding.liveFaceUiView.setGone(true)
                }
            }
            // Returning false leaves the touch unconsumed, so other views still receive it after
            // the panel is hidden.
            false
        }
    }

    private fun initData() {
        // The cast throws if the extra is missing or is not a LiveInfo. actionStart is the only
        // shown path that puts this extra.
        mLiveInfo = intent.getSerializableExtra(EXTRA_LIVE_INFO) as LiveInfo
        loadFloatBanner()
    }

    /**
     * The activity always joins as broadcaster.
     */
    private fun initLiveData() {
        mRole =
            Constants.CLIENT_ROLE_BROADCASTER
        // A null token aborts before any join: the user gets a toast and the activity finishes.
        if (mLiveInfo.rtcToken == null) {
            loge("rtcToken不能为空")
            showCenterToast("进入房间失败")
            finish()
            return
        }
        joinChannel(
            InvitationAcceptedInfo(
                mLiveInfo.rtcChannelId, mLiveInfo.rtcToken
            )
        ) {
            // Only a successful join marks the scene and starts the local preview. A failed join
            // leaves nothing rendered. destroy resets the scene to -1.
            if (it) {
                // 2 = live scene
                App.getInstance().currentRtcScene = 2
                addLocalLive()
            }
        }
    }

    /**
     * Without a channelId nothing is created or joined, and mRtmChannel becomes null.
     */
    private fun joinRtmChannel() {
        mRtmChannel = mLiveInfo.liveRoom.channelId?.let {
            ChatManager.getInstance().createRtmChannel(it).also { channel ->
                ChatManager.getInstance().joinRtmChannel(channel)
            }
        }
    }

    /**
     * The result arrives through promoteLiveData, which observerLiveFloatBanner handles.
     */
    private fun loadFloatBanner() {
        mViewModel.loadPromoteActiveList(9, 2)
    }

    /**
     * Each of these views routes its clicks to onClick.
     */
    private fun setOnClickListener() {
        binding.actionCloseLive.setOnClickListener(this)
        binding.actionCloseMike.setOnClickListener(this)
        binding.includeLiveBanner.actionCloseLiveBanner.setOnClickListener(this)
        binding.flAudienceMikeContainer.setOnClickListener(this)
    }

    /**
     * Tells every joined family group that this live has started
     */
    private fun sendLivingInfoToIMGroup() {
        // Called from onJoinChannelSuccess. A null group list sends nothing; otherwise one group
        // message goes to each group in the list.
        TencentManager.loadJoinFamilyGroupList {
            if (it != null) {
                for (familyInfo in it) {
                    val groupId = familyInfo.groupID
                    // Every group receives the same JSON, built from the room id and the owner's
                    // id and name.
                    val json: String = GsonUtils.toJson(
                        CustomMessageInfo(
                            // live open message type
                            2006,
                            LiveOpenData(
                                mLiveInfo.liveRoom.roomId,
                                mLiveInfo.user.userId,
                                mLiveInfo.user.name,
                            )
                        )
                    )
                    sendChatMessage(mToUserId = groupId, data = json, isGroup = true)
                }
            }
        }
    }

    /**
     * The uid of the remote user currently shown in the mike or PK container; 0 means none.
     * removeRemoteUser ignores any uid that does not match it.
     */
    private var mConnectUserId = 0

    /**
     * The RTC uid assigned in onJoinChannelSuccess. startPkLive uses it for both the source and
     * the destination channel info, and it is still 0 if a PK starts before the join succeeds.
     */
    private var mRtcMyUid: Int = 0

    /**
     * True from startPkLive until removeRemoteUser or endPkLive. It decides whether a leaving user
     * tears down the PK layout or the mike layout.
     */
    private var mIsPkMode = false

    /**
     * The latest mixture info from loadRoomInfo. updatePkContainer sets its PKing flag and posts
     * it again.
     */
    private var mPkResponseData: PkMixtureData? = null

    /**
     * The invite id from the accepted PK, later passed to finishPkInvite.
     */
    private var mInviteId = 0

    /**
     * isConnect holds the joining uid. If it equals the room owner's user id, only the leave
     * status is reset. Any other uid becomes the connected user and triggers a room info load.
     */
    override fun onUserJoined(isConnect: Int) {
        if (isConnect != mLiveInfo.user.userId) {
            mConnectUserId = isConnect
            loadRoomInfo(mConnectUserId)
        } else {
            mViewModel.postAnchorLeaveStatus(false)
        }
    }

    /**
     * For example, type 3 for uid 42 calls updatePkContainer(true, 42). Any type other than 2 or 3
     * leaves both containers untouched, but mPkResponseData is still replaced.
     */
    private fun loadRoomInfo(isConnect: Int) {
        mViewModel.loadPkMixtureInfo(mLiveInfo.liveRoom.roomId) { result ->
            mPkResponseData = result
            when (result.type) {
                // mike connection
                2 -> {
                    updateMikeContainer(true, isConnect)
                }
                // pk
                3 -> {
                    updatePkContainer(true, isConnect)
                }
            }
        }
    }

    /**
     * A uid of 0, or any uid other than mConnectUserId, returns early. Because mConnectUserId is
     * cleared before teardown, a second call for the same uid does nothing. In PK mode the invite
     * is finished with mInviteId and the PK layout is restored; otherwise the mike window closes.
     */
    override fun removeRemoteUser(uid: Int) {
        if (uid == 0 || mConnectUserId != uid) {
            return
        }
        mConnectUserId = 0
        removeRtcVideo(uid, false)

        if (mIsPkMode) {
            mIsPkMode = false
            mViewModel.finishPkInvite(mInviteId)
            updatePkContainer(false, uid)
        } else {
            updateMikeContainer(false, uid)
        }
    }

    /**
     * With connect true, the small mike window is shown with rounded remote video. With false, the
     * view model is told that the connection with that uid ended, and the window is emptied and
     * hidden.
     */
    private fun updateMikeContainer(connect: Boolean, uid: Int) {
        if (connect) {
            binding.flAudienceMikeContainer.setGone(false)
            val mikeContainer = binding.flLiveAudienceContainer
            addRemoteVideo(mikeContainer, uid, true)
        } else {
            mViewModel.anchorFinishConnect(uid)

            binding.flLiveAudienceContainer.removeAllViews()
            binding.flAudienceMikeContainer.setGone(true)
        }
    }

    private fun updatePkContainer(pk: Boolean, uid: Int) {
        // The flag is set on the cached info before it is posted, so observers of
        // livePkModeLiveData see the new state. Nothing is posted when no mixture info has been
        // loaded.
        mPkResponseData?.PKing = pk
        mPkResponseData?.let {
            mViewModel.livePkModeLiveData.postValue(it)
        }

        val selfContainer = binding.includeLiveSurfaceContainer.clLiveSurfaceContainer
        val layoutParams = selfContainer.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        // The opponent container is visible only in PK mode.
        binding.includeLiveSurfaceContainer.flLiveOtherContainer.setGone(!pk)
        if (pk) {
            // split screen: own video on one half, opponent on the other
            layoutParams.height = ScreenUtils.getScreenWidth() / 2 * 250 / 188
            layoutParams.topMargin = SizeUtils.dp2px(134f)

            val pkContainer = binding.includeLiveSurfaceContainer.flLiveOtherContainer
            addRemoteVideo(
                pkContainer, uid
            )
        } else {
            // Leaving PK hides the result animations, restores full height with no top margin, and
            // stops the media relay started in startPkLive.
            clearPkResultSvg()
            layoutParams.topMargin = 0
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            rtcEngine()?.stopChannelMediaRelay()
        }

        val localContainer = binding.includeLiveSurfaceContainer.flLiveAnchorContainer
        // The video manager is updated only when the local preview is a SurfaceView. In PK mode
        // the picture size comes from the container's size at its last layout pass, taken before
        // the new params below are applied. Outside PK it comes from the stored live width and
        // height. The preview is then rebound.
        if (localContainer.getChildCount() > 0 && localContainer.getChildAt(0) is SurfaceView) {
            mVideoManager?.let {
                if (pk) {
                    it.setPictureSize(localContainer.width, localContainer.height)
                } else {
                    it.setPictureSize(
                        MMKVUtils.liveWidth, MMKVUtils.liveHeight
                    )
                }
                it.setLocalPreview(localContainer.getChildAt(0) as SurfaceView)
            }
        }

        // Assigning layoutParams again is what applies the changed height and margin to the view.
        selfContainer.layoutParams = layoutParams
    }

    /**
     * The close-live button goes through onBackPressed, so it gets the same mike check and leave
     * flow as the back key. Closing the banner destroys it and hides its container.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.action_close_live -> {
                onBackPressed()
            }
            R.id.action_close_mike -> {
                endBroadcastMikePopup()
            }
            R.id.action_close_live_banner -> {
                binding.includeLiveBanner.bannerLive.destroy()
                binding.includeLiveBanner.flLiveBannerContainer.setGone(true)
            }
        }
    }

    /**
     * Runs on the main thread because every branch touches views or view-owned state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEnum(event: RefreshPageEvent) {
        when (event.type) {
            // a user entered the room
            71000004 -> {
                if (event.data is NoticeGroup) {
                    val noticeInfo = event.data as NoticeGroup

                    // The notice is posted again under another type before the effect setting is
                    // checked, so this post happens even when enter effects are turned off.
                    EventBus.getDefault()
                        .post(
                            RefreshPageEvent(
                                71000009,
                                noticeInfo
                            )
                        )

                    if (MMKVUtils.closeLiveEnterEffect) return

                    // queue the enter effect so effects play one after another
                    val container = binding.flUserEnterContainer
                    // finishFunc is called only from the effect's completion callback.
                    OrderFuncUtils.addFunc {
                        noticeInfo.showOriginEnterInActivity(this, container) {
                            OrderFuncUtils.finishFunc()
                        }
                    }
                }
            }
            // Passes false, so closeLive finishes the activity instead of opening the end page.
            71000006 -> {
                closeLive(false)
            }
            71000008 -> {
                onAnchorLiveOperation(0, true)
            }
            710000015 -> {
                // Uses the same teardown path as a leaving user, with the uid currently connected.
                removeRemoteUser(mConnectUserId)
            }
            // pk invitation accepted
            710000018 -> {
                // The payload is parsed as PkAcceptData. If the data is null or the parse gives
                // null, no PK starts.
                event.data?.let {
                    it.translateJson(PkAcceptData::class.java)?.let { pkAcceptData ->
                        startPkLive(pkAcceptData)
                    }
                }
            }
        }
    }

    /**
     * Acts only for the room owner's own uid. isOpen removes the mask when it is present; !isOpen
     * adds it when it is absent, so repeated calls never add it twice. The mask text is set to a
     * fixed message on every qualifying call.
     */
    override fun onAnchorLiveOperation(uid: Int, isOpen: Boolean, content: String) {
        if (uid > 0 && uid == mLiveInfo.user.userId && mLiveMaskView != null) {
            when {
                isOpen && (binding.includeLiveSurfaceContainer.flLiveAnchorContainer.indexOfChild(
                    mLiveMaskView
                ) != -1) -> {
                    binding.includeLiveSurfaceContainer.flLiveAnchorContainer.removeView(mLiveMaskView)
                }
                !isOpen && (binding.includeLiveSurfaceContainer.flLiveAnchorContainer.indexOfChild(
                    mLiveMaskView
                ) == -1) -> {
                    binding.includeLiveSurfaceContainer.flLiveAnchorContainer.addView(mLiveMaskView)
                }
            }
            mLiveMaskView?.setContentText("当前网络状态差，请检查网络")
        }
    }

    /**
     * Both participants are required; if either is null, nothing is shown. Each entry is matched
     * to the owner view or the target view by user id.
     */
    fun showPkResultSvg(
        invitee: InviterData?, inviter: InviterData?
    ) {
        if (invitee == null || inviter == null) return
        binding.includeLiveSurfaceContainer.svgPkOwner.setGone(false)
        binding.includeLiveSurfaceContainer.svgPkTarget.setGone(false)
        listOf(invitee, inviter).forEach {
            judgePkResult(it)
        }
    }

    private fun judgePkResult(inviterData: InviterData) {
        val svgView =
            if (inviterData.userId == MMKVUtils.userId) {
                binding.includeLiveSurfaceContainer.svgPkOwner
            } else {
                binding.includeLiveSurfaceContainer.svgPkTarget
            }
        // A pkRst other than 0, 1 or 2 leaves that view visible but loads nothing into it.
        when (inviterData.pkRst) {
            // draw
            0 -> {
                SvgUtil.loadSvg("svg_pk_draw.svga", svgView, 1)
            }
            // win
            1 -> {
                SvgUtil.loadSvg("svg_pk_win.svga", svgView, 1)
            }
            // lose
            2 -> {
                SvgUtil.loadSvg("svg_pk_lose.svga", svgView, 1)
            }
        }
    }

    /**
     * Called from updatePkContainer when the PK layout is torn down.
     */
    private fun clearPkResultSvg() {
        binding.includeLiveSurfaceContainer.svgPkOwner.apply {
            clear()
            setGone(true)
        }
        binding.includeLiveSurfaceContainer.svgPkTarget.apply {
            clear()
            setGone(true)
        }
    }

    /**
     * Stopping closes the live first and then reports the anchor as away. Resuming reports first
     * and then reopens, the mirror order.
     */
    override fun stopVideoCapture(stopVideoCapture: Boolean) {
        if (stopVideoCapture) {
            openLive(false)
            mViewModel.postAnchorLeaveStatus(true)
        } else {
            mViewModel.postAnchorLeaveStatus(false)
            openLive(true)
        }
    }

    /**
     * Stores the uid for the media relay, then announces the live to the family groups, once for
     * each call.
     */
    override fun onJoinChannelSuccess(
        uid: Int,
    ) {
        mRtcMyUid = uid
        loge("onJoinChannelSuccess ==uid=$uid")
        sendLivingInfoToIMGroup()
    }

    /**
     * Relays this channel's media stream into the opponent's channel
     */
    private fun startPkLive(data: PkAcceptData) {
        mIsPkMode = true
        mInviteId = data.inviteId
        val configuration = ChannelMediaRelayConfiguration()
        val mySelfInfo = ChannelMediaInfo(mLiveInfo.rtcChannelId, null, mRtcMyUid)
        configuration.setSrcChannelInfo(mySelfInfo)

        val otherInfo = ChannelMediaInfo(data.rtcChannelId, null, mRtcMyUid)
        configuration.setDestChannelInfo(data.rtcChannelId, otherInfo)
        rtcEngine()?.startChannelMediaRelay(configuration)
    }

    /**
     * Banner autoplay follows the activity's visibility, starting in onStart and stopping in
     * onStop.
     */
    override fun onStart() {
        super.onStart()
        binding.includeLiveBanner.bannerLive.start()
    }

    override fun onStop() {
        super.onStop()
        binding.includeLiveBanner.bannerLive.stop()
    }

    /**
     * A null or empty list hides the banner container. A null list skips the adapter, but an empty
     * list is still passed to it.
     */
    private fun observerLiveFloatBanner() {
        mViewModel.promoteLiveData.observe(this,
            {
                binding.includeLiveBanner.flLiveBannerContainer.setGone(it.isNullOrEmpty())
                it?.let { list ->
                    useBannerView(list)
                }
            })
    }

    /**
     * Only a true value opens the end-mike confirmation; null and false are ignored.
     */
    private fun observerEndConnect() {
        mViewModel.liveEndConnectLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean?) {
                if (it == true) {
                    endBroadcastMikePopup()
                }
            }
        })
    }

    /**
     * The first list creates the adapter, ties the banner to this activity's lifecycle and sets
     * click handling. Later lists replace the adapter's data in place.
     */
    private fun useBannerView(bannerList: MutableList<PromoteBannerInfo>) {
        if (mBannerAdapter == null) {
            with(binding.includeLiveBanner.bannerLive) {
                mBannerAdapter = PromoteBannerAdapter(
                    bannerList, false
                )
                addBannerLifecycleObserver(this@LiveActivity)
                setAdapter(mBannerAdapter)
                setOnBannerListener { data, _ ->
                    if (isFastClick(1200L)) return@setOnBannerListener
                    if (data is PromoteBannerInfo) {
                        // type 10 opens in an in-app web popup, others in the browser
                        if (data.userPromoteActiveTypeId == 10) {
                            WebViewPopup(
                                this@LiveActivity, data.skipLinks
                            ).showPopup(this@LiveActivity)
                        } else {
                            // Any type other than 10 parses skipLinks as a URI and starts an
                            // ACTION_VIEW intent with FLAG_ACTIVITY_NEW_TASK.
                            ActivityUtils.startActivity(Intent(
                                Intent.ACTION_VIEW, Uri.parse(data.skipLinks)
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        }
                    }
                }
            }
        } else {
            mBannerAdapter?.setDatas(bannerList)
            mBannerAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * This is called for whichever activity comes to the foreground. The live resumes only if that
     * activity is a LiveActivity or this instance is still in the stack.
     */
    override fun onForeground(activity: Activity?) {
        if (activity is LiveActivity || ActivityUtils.isActivityExistsInStack(this)) {
            mViewModel.postAnchorLeaveStatus(false)
            openLive(true)
        }
    }

    /**
     * Unlike onForeground, this has no check: any move to the background closes the live and
     * reports the anchor as away.
     */
    override fun onBackground(activity: Activity?) {
        openLive(false)
        mViewModel.postAnchorLeaveStatus(true)
    }

    /**
     * Asks for confirmation before ending the mike connection; callback gets false when no one is connected
     */
    private fun endBroadcastMikePopup(
        content: String = "你确定要结束连麦吗？",
        callback: (flag: Boolean) -> Unit = {},
    ) {
        // When the mike window is hidden, the callback gets false at once and no dialog appears.
        // onBackPressed then continues with leaveLiveRoom(false).
        if (binding.flAudienceMikeContainer.visibility != View.VISIBLE) {
            callback(false)
            return
        }
        val endBroadcastMikeDialog =
            CenterTipLeftRightPopup(
                this,
                content,
                "结束连麦",
                "我点错了",
            ) { state ->
                if (state) {
                    removeRemoteUser(mConnectUserId)
                    callback(true)
                }
            }
        endBroadcastMikeDialog.showPopup(this)
    }

    /**
     * Without live info the activity just finishes. A true showLiveEnd, meaning the mike was just
     * ended, closes the live directly without the end confirmation. Otherwise only the anchor gets
     * a confirmation; for anyone else nothing happens.
     */
    private fun leaveLiveRoom(showLiveEnd: Boolean = false) {

        if (!isInitializedLiveInfo()) {
            finish()
            return
        }
        if (showLiveEnd) {
            closeLive()
            return
        }
        if (mLiveInfo.isAnchor()) {
            // A count of "0" gives the plain prompt. Any other value, for example "12", is
            // embedded as highlighted HTML in the prompt.
            val confirmContent = if (mTotalWatches != "0") {
                "有<font color='#E93030'>${mTotalWatches}</font>人正在观看你的直播<br/>确定要结束直播吗？"
            } else {
                "确定要结束直播吗？"
            }
            showEndLiveConfirm(confirmContent)
        }
    }

    private fun showEndLiveConfirm(confirmContent: String) {
        val endLiveDialog =
            CenterTipLeftRightPopup(
                this,
                confirmContent,
                "结束直播",
                "我再播播",
                false,
            ) {
                // Only a true result closes the live; any other choice keeps broadcasting.
                if (it) closeLive()
            }
        endLiveDialog.showPopup(this, true)
    }

    /**
     * Closes the live; opens the end page when allowed and the result has a user, else just finishes
     */
    private fun closeLive(isMineClose: Boolean = true) {
        // Success with a user opens the end page when isMineClose is true, and finishes otherwise.
        // Success without data or without a user finishes. Failure shows the error message, or the
        // fallback text, and then finishes.
        mViewModel.closeLive({ data ->
            data?.user?.let {
                if (isMineClose) LiveEndActivity.actionStart(this, data) else finish()
            } ?: finish()
        }, {
            showCenterToast(it.getMsg() ?: "下播失败")
            finish()
        })
    }

    override fun bannedByServer() {
        super.bannedByServer()
        // Only the non-left choice closes the live; the left choice just dismisses the dialog.
        val bannedDialog =
            CenterTipLeftRightPopup(
                this,
                "网络连接被服务器禁止,是否下播重开?",
                isSingle = false,
            ) { isLeft ->
                if (!isLeft) closeLive()
            }
        bannedDialog.showPopup(this)
    }

    /**
     * Never calls super.onBackPressed. The activity leaves only through the mike check, then
     * leaveLiveRoom and closeLive.
     */
    override fun onBackPressed() {
        endBroadcastMikePopup("你确定要结束连麦并关闭直播间吗") { result ->
            leaveLiveRoom(result)
        }
    }

    /**
     * Stops the media relay and logs its result code, resets the scene, and leaves RTM before RTC.
     * It then clears the enter-effect and gift queues, removes the mike video, destroys the banner
     * and unregisters the app status listener.
     */
    override fun destroy() {
        super.destroy()
        loge("停止跨频道媒体流转发 code=${rtcEngine()?.stopChannelMediaRelay()}")
        App.getInstance().currentRtcScene = -1

        leaveRtmChannel()
        leaveChannel()

        OrderFuncUtils.clearFunc()
        GiftPlayFuncUtils.clearFunc()
        binding.flLiveAudienceContainer.removeAllViews()

        binding.includeLiveBanner.bannerLive.destroy()
        AppUtils.unregisterAppStatusChangedListener(this)
    }

    /**
     * The PK state is reset only inside finishPkInvite's callback. The connected video is removed
     * when a user is present. The layout is then restored with uid 0, which the false branch of
     * updatePkContainer does not use.
     */
    fun endPkLive() {
        (mViewModel as LiveModel).finishPkInvite(mInviteId) {
            mIsPkMode = false
            if (mConnectUserId != 0) {
                removeRtcVideo(mConnectUserId, false)
                mConnectUserId = 0
            }
            updatePkContainer(false, 0)
        }
    }

    private fun leaveRtmChannel() {
        ChatManager.getInstance().leaveRtmChannel(mRtmChannel)
    }

    /**
     * The panel is hidden again by an ACTION_DOWN on the back container.
     */
    fun showBeautySetting() {
        binding.liveFaceUiView.setGone(false)
    }

    companion object {
        /**
         * The extra key shared by actionStart and initData.
         */
        private const val EXTRA_LIVE_INFO = "extra_live_info"

        /**
         * The activity starts only from inside the checkRtcChannelStatus callback, with the
         * LiveInfo put under EXTRA_LIVE_INFO.
         */
        fun actionStart(context: Context, liveInfo: LiveInfo) {
            // 2 = live scene
            checkRtcChannelStatus(2) {
                Intent(context, LiveActivity::class.java).apply {
                    putExtra(EXTRA_LIVE_INFO, liveInfo)
                }.also { context.startActivity(it) }
            }
        }
    }
}
