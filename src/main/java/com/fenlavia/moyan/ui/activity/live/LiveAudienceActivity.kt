/*
 * Runs the audience side of a live room: it takes the room id from the intent extra or from a
 * link's roomId query parameter, fetches the room info and joins the live session, then joins the
 * RTC channel as audience and the RTM channel. Rooms sit in a vertical RecyclerView paged by
 * LivePagerSnapHelper. Snapping to another item calls switchLiveRoom, which leaves every channel
 * and re-runs joinLive while keeping the recycler. When a remote user joins, loadPkMixtureInfo
 * chooses the single-anchor, mic-connected or PK layout, and each is drawn into the item view at
 * mCurrentPosition. EventBus events, ViewModel LiveData and a red-packet countdown drive further
 * UI changes, and mIsMikeAudience blocks paging and room switches while the viewer is on the mic.
 */
package com.fenlavia.moyan.ui.activity.live

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.banner.PromoteBannerAdapter
import com.fenlavia.moyan.adapter.live.LivePlayAdapter
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.chat.group.NoticeGroup
import com.fenlavia.moyan.bean.live.LiveIndexData
import com.fenlavia.moyan.bean.live.LiveInfo
import com.fenlavia.moyan.bean.live.LiveRoom
import com.fenlavia.moyan.bean.pk.InviterData
import com.fenlavia.moyan.bean.pk.PkMixtureData
import com.fenlavia.moyan.bean.videotalk.InvitationAcceptedInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityLiveAudienceBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.binding
import com.fenlavia.moyan.kt.checkRtcChannelStatus
import com.fenlavia.moyan.kt.countDownRequest
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.isAnchor
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.replaceFragment
import com.fenlavia.moyan.kt.requestAppPermissions
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setTopApp
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.TextureVideoViewOutlineProvider
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.fragment.live.LiveBarrageFragment
import com.fenlavia.moyan.ui.popup.CenterTipLeftRightPopup
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.LiveRedPacketDialog
import com.fenlavia.moyan.ui.popup.WebViewPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.VideoDatingListLiveData
import com.fenlavia.moyan.utils.SvgUtil
import com.fenlavia.moyan.utils.queue.GiftPlayFuncUtils
import com.fenlavia.moyan.utils.queue.OrderFuncUtils
import com.fenlavia.moyan.widget.LiveMaskView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.BarUtils
import io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE
import io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER
import io.agora.rtc.Constants.RENDER_MODE_HIDDEN
import io.agora.rtc.RtcEngine
import io.agora.rtc.mediaio.AgoraDefaultSource
import io.agora.rtc.video.VideoCanvas
import io.agora.rtm.RtmChannel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveAudienceActivity : LiveRTCActivity(), View.OnClickListener {

    /**
     * Built once in initLiveRecyclerView. Its items are placeholder LiveInfo objects that carry
     * only room fields, and handleLiveData appends to it.
     */
    internal lateinit var mLivePlayAdapter: LivePlayAdapter

    /**
     * FrameLayout inside the current page's item view that holds the anchor's video. It is rebound
     * each time a page is shown, and the mask view is added to or removed from it.
     */
    internal var mRemoteVideoContainer: FrameLayout? = null
    private lateinit var mLayoutManager: LinearLayoutManager
    internal var mLiveMaskView: LiveMaskView? = null

    /**
     * True while this viewer is connected on the mic as a broadcaster. While true, swipes snap
     * back, switchLiveRoom refuses, the local camera follows onStop/onResume, and back asks for
     * confirmation.
     */
    private var mIsMikeAudience = false
    /**
     * Set false by switchLiveRoom and true again only when joinLive succeeds. While false, swipes
     * snap back to mCurrentPosition, so a second switch cannot start before the first finishes.
     */
    internal var mCanNextLive: Boolean = false

    /**
     * pk模式
     */
    private var mIsPkMode = false

    /**
     * 当前滑动的Item位置
     */
    private var mCurrentPosition = 0
    /**
     * Set to the viewer's own user id in initLiveData.
     */
    private var mTargetUserId: Int = 0
    /**
     * Uid of whoever currently shows in the mic view. lowerBroadcastMike acts only when it is
     * passed this uid, and it resets the field to 0.
     */
    private var mMikeAudienceUid: Int = 0

    /**
     * Copied from the launch extra, where the default is -1. Load-more runs only when this is
     * above 0, so a room opened without a list page never pages further.
     */
    private var mPage = 1
    /**
     * Becomes true once a load-more returns an empty page, which stops any further loads.
     */
    private var mLoadEnd = false
    /**
     * Seconds at activity creation, with the milliseconds truncated by the integer division. Every
     * load-more request reuses this same value.
     */
    private val startTime: Long = System.currentTimeMillis() / 1000L

    /**
     * Stays null when the room has no channelId, and leaveRtmChannel then passes null to
     * ChatManager.
     */
    private var mRtmChannel: RtmChannel? = null

    private var mLiveRedDisposable: Disposable? = null
    private var mLiveRedPacketPopup: LiveRedPacketDialog? = null
    private var mBannerAdapter: PromoteBannerAdapter? = null
    /**
     * Last response from loadPkMixtureInfo. updatePkContainer flips its PKing flag and republishes
     * it to the barrage page.
     */
    private var mPkResponseData: PkMixtureData? = null
    private val binding: ActivityLiveAudienceBinding by binding()

    override fun getPageName(): String {
        return "直播详情"
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_live_audience
    }

    override fun translateStatus(): Boolean {
        return true
    }

    override fun darkMode(): Boolean {
        return false
    }

    override fun needBeauty(): Boolean {
        return false
    }

    /**
     * Teardown order: the RTC scene marker is reset to -1, the enter and gift queues are cleared,
     * the red-packet timer is disposed and the preview is stopped before the video containers are
     * emptied. The RTM channel is left before the RTC channel.
     */
    override fun destroy() {
        super.destroy()
        App.getInstance().currentRtcScene = -1
        OrderFuncUtils.clearFunc()
        GiftPlayFuncUtils.clearFunc()
        mLiveRedDisposable?.dispose()
        rtcEngine()?.stopPreview()
        mRemoteVideoContainer?.removeAllViews()
        binding.flLiveAudienceContainer.removeAllViews()
        binding.includeAudienceBanner.bannerLive.destroy()
        leaveRtmChannel()
        leaveChannel()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.flBackContainer.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        mLiveMaskView = LiveMaskView(this)
        loadFloatBanner()
        // An explicit extra wins. When it is 0, the roomId query parameter of the intent's data
        // URI is used, and a missing URI or parameter gives 0. toInt throws NumberFormatException
        // on a non-numeric value.
        val roomId: Int = intent.getIntExtra(EXTRA_ROOM_ID, 0).let {
            if (it == 0) {
                intent.data?.getQueryParameter("roomId")?.toInt() ?: 0
            } else {
                it
            }
        }
        joinLive(roomId)
        binding.actionCloseLive.setOnClickListener(this)
        binding.includeAudienceBanner.actionCloseLiveBanner.setOnClickListener(this)
        binding.actionCloseMike.setOnClickListener(this)
        binding.flAudienceMikeContainer.setOnClickListener(this)
    }

    /**
     * Makes two requests in sequence. Room info supplies the liveId, and joinLive then returns the
     * full LiveInfo. If either request fails the page finishes, and the first failure also toasts
     * its message. With switch true the existing RecyclerView and adapter are kept, and only the
     * live data, the RTC and RTM joins and the red-packet timer are redone.
     */
    private fun joinLive(roomId: Int, switch: Boolean = false) {
        mRemoteVideoContainer?.removeAllViews()
        mViewModel.getLiveRoomInfo(roomId, {
            mViewModel.joinLive(it.liveRoom.liveId, { liveInfo ->
                mLiveInfo = liveInfo
                if (!switch) {
                    initLiveRecyclerView()
                }
                initLivePage()
                createLiveRedPacketPopup()
                mCanNextLive = true
            }, {
                finish()
            })
        }, {
            showCenterToast(it.getMsg() ?: "直播间信息获取失败")
            finish()
        })
    }

    /**
     * 加载悬浮Banner
     */
    private fun loadFloatBanner() {
        mViewModel.loadPromoteActiveList(9, 2)
    }

    /**
     * 展示主播直播视频
     */
    private fun showSingleAnchorVideoUI(uid: Int) {
        // Does nothing when the item at mCurrentPosition is not laid out yet. Otherwise it binds
        // the anchor container, updates the mask for the room's leave flag, replaces the barrage
        // fragment in this item and attaches the video.
        mLayoutManager.findViewByPosition(mCurrentPosition)?.let {
            mRemoteVideoContainer = it.findViewById(R.id.fl_live_anchor_container)
            onAnchorLiveOperation(uid, !mLiveInfo.liveRoom.leave)
            replaceFragment(it.findViewById<FrameLayout>(R.id.fl_barrage_container).id,
                LiveBarrageFragment.newInstance(mLiveInfo),
                supportFragmentManager,
                true)
            // runCatching swallows any exception from prepareRtcVideo or the enter animation, so a
            // failure there leaves the page without video instead of crashing.
            mRemoteVideoContainer?.runCatching {
                prepareRtcVideo(uid, false, this)
                mLiveInfo.noticeGroup?.apply {
                    if (!TextUtils.isEmpty(userName)) {
                        showUserEnter(this)
                    }
                }
            }
        }
    }

    /**
     * 用户进入动画效果
     */
    private fun showUserEnter(noticeGroup: NoticeGroup) {
        // The user's closeLiveEnterEffect setting suppresses both the event post and the
        // animation.
        if (MMKVUtils.closeLiveEnterEffect) {
            return
        }
        EventBus.getDefault().post(RefreshPageEvent(71000009, noticeGroup))
        // Enter animations are added to OrderFuncUtils rather than shown directly. That queue is
        // cleared on destroy and on every room switch, so stale entries never play in the next
        // room.
        OrderFuncUtils.addFunc(ShowUserEnterAction(noticeGroup, this, binding.flUserEnterContainer))
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun initObserver() {
        observerGroupFloat()
        observerEndConnect()
    }

    /**
     * Delivered on the main thread, so every branch may touch views directly. Unlisted event types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEnum(event: RefreshPageEvent) {
        when (event.type) {
            //直播结束
            70000104 -> {
                // mLiveInfo is lateinit, so events that arrive before joinLive succeeds are
                // dropped. The room info is fetched again before LiveEndActivity opens.
                if (isInitializedLiveInfo()) {
                    mViewModel.getLiveRoomInfo(mLiveInfo.liveRoom.roomId, {
                        LiveEndActivity.actionStart(this, mLiveInfo)
                    })
                }
            }
            //有用户进入直播间
            71000004 -> {
                if (event.data is NoticeGroup) {
                    showUserEnter(event.data as NoticeGroup)
                }
            }
            //直播停止
            71000006 -> {
                leaveLive(true)
            }
            710000012 -> {
                // setTopApp decides whether this activity is started again to bring it forward.
                // Either way the viewer's own mic view is then shown as a broadcaster.
                if (setTopApp(this)) {
                    startActivity(
                        Intent(
                            this, LiveAudienceActivity::class.java
                        )
                    )
                }
                showAnchorVideoView(isAnchor = true)
            }
            /*请求连麦被拒绝*/
            710000013 -> {
                CenterTipPopup(this, "主播已拒绝你的连麦申请", gravity = Gravity.CENTER).showPopup(this)
            }
            /*自己的连麦连接中断*/
            710000014 -> {
                // Passes the viewer's own id, so this only lowers the mic when the viewer is the
                // current mic user.
                lowerBroadcastMike(MMKVUtils.userId)
            }
            /*取消直播*/
            70000106 -> {
                showCenterToast(event.data.toString())
                leaveLive(true)
            }
            /*违规中断直播*/
            710000017 -> {
                CenterTipPopup(this, "因主播直播违规,直播现已被中断", showCancel = false) {
                    finish()
                }.showPopup(this)
            }
            /*pk结束*/
            710000020 -> {
                // Uid 0 does not match the anchor, so updatePkContainer takes the PK branch and
                // restores the single-video layout.
                updatePkContainer(false, 0)
            }
        }
    }

    /**
     * Runs for viewers only. onAnchorLiveOperation ignores any uid other than the anchor's, so
     * this changes the mask only when the uid matches mLiveInfo.user.userId.
     */
    override fun onJoinChannelSuccess(uid: Int) {
        loge("onJoinChannelSuccess= uid=$uid")
        if (isInitializedLiveInfo()) {
            if (!mLiveInfo.isAnchor()) {
                mLayoutManager.findViewByPosition(mCurrentPosition)?.apply {
                    mRemoteVideoContainer = findViewById(R.id.fl_live_anchor_container)
                    onAnchorLiveOperation(uid, !mLiveInfo.liveRoom.leave)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        binding.includeAudienceBanner.bannerLive.start()
    }

    /**
     * The local camera is turned off only while the viewer is on the mic, and onResume turns it
     * back on under the same condition.
     */
    override fun onStop() {
        super.onStop()
        binding.includeAudienceBanner.bannerLive.stop()
        if (mIsMikeAudience) {
            rtcEngine()?.enableLocalVideo(false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (mIsMikeAudience) {
            rtcEngine()?.enableLocalVideo(true)
        }
    }

    /**
     * mLayoutManager is lateinit and set only after joinLive succeeds, so users who join the RTC
     * channel earlier do not trigger a layout here.
     */
    override fun onUserJoined(uid: Int) {
        if (::mLayoutManager.isInitialized) {
            loadRoomInfo(uid)
        }
    }

    /**
     * Ignores every uid except the anchor's. When the stream is closed, the mask is detached from
     * any former parent, because a view can have only one parent, and then added over the video.
     * When it is open, the mask is removed. An empty content shows the "wait for the anchor" text,
     * and any other content shows the network warning.
     */
    override fun onAnchorLiveOperation(uid: Int, isOpen: Boolean, content: String) {
        if (uid == mLiveInfo.user.userId) {
            mLiveMaskView?.apply {
                if (isOpen) {
                    if (mRemoteVideoContainer?.indexOfChild(this) != -1) mRemoteVideoContainer?.removeView(
                        this@LiveAudienceActivity.mLiveMaskView
                    )
                }
                if (!isOpen) {
                    if (mRemoteVideoContainer?.indexOfChild(this) == -1) {
                        setMaskThumb(mLiveInfo.user.avatar)
                        (parent as? ViewGroup)?.removeView(this@LiveAudienceActivity.mLiveMaskView)
                        mRemoteVideoContainer?.addView(this@LiveAudienceActivity.mLiveMaskView)
                    }
                }
                mLiveMaskView?.setContentText(
                    if (content.isEmpty()) {
                        "稍等，主播马上回来"
                    } else {
                        "当前网络状态差，请检查网络"
                    }
                )
            }
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun observerEndConnect() {
        // A true value asks the viewer to confirm ending the mic connection. False is ignored.
        mViewModel.liveEndConnectLiveData.observe(
            this
        ) {
            if (it) {
                audienceLowerBroadcast()
            }
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun observerGroupFloat() {
        mViewModel.promoteLiveData.observe(
            this
        ) { bannerList ->
            binding.includeAudienceBanner.flLiveBannerContainer.setGone(bannerList.isNullOrEmpty())
            // A null or empty list hides the banner container.
            useBannerView(bannerList)
        }
    }

    /**
     * 使用Banner视图
     */
    private fun useBannerView(
        listAtDB: MutableList<PromoteBannerInfo>
    ) {
        // The first list creates the adapter and the click handler. Later lists only replace the
        // adapter's data and refresh it.
        if (mBannerAdapter == null) {
            binding.includeAudienceBanner.run {
                bannerLive.run {
                    mBannerAdapter = PromoteBannerAdapter(listAtDB, false)
                    mBannerAdapter?.let {
                        bannerLive.setAdapter(it)
                        bannerLive.setOnBannerListener { data, position ->
                            if (isFastClick(1200)) return@setOnBannerListener
                            if (data is PromoteBannerInfo) {
                                if (data.userPromoteActiveTypeId == 10) {
                                    WebViewPopup(this@LiveAudienceActivity, data.skipLinks).showPopup(this@LiveAudienceActivity)
                                } else {
                                    com.blankj.utilcode.util.ActivityUtils.startActivity(
                                        Intent(Intent.ACTION_VIEW, Uri.parse(data.skipLinks)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            mBannerAdapter?.setDatas(listAtDB)
            mBannerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 初始化直播列表
     */
    internal fun initLiveRecyclerView() {
        // Position and page come from the launching list; items are placeholders holding only room
        // fields, copied from the shared list. A room opened by its id alone (a chat link, a home
        // card, the 电视墙) is not at that position, and then its page stands alone.
        mCurrentPosition = intent.getIntExtra(EXTRA_LIVE_POSITION, 0)
        mPage = intent.getIntExtra(EXTRA_LIVE_PAGE, -1)
        val listAtDB: MutableList<LiveInfo?> = mutableListOf()
        VideoDatingListLiveData.liveListLiveData.value?.forEach {
            listAtDB.add(
                LiveInfo(
                    liveRoom = LiveRoom(
                        cover = it.room.cover,
                        roomId = it.room.roomId,
                        liveId = it.room.liveId,
                        title = it.room.title,
                        watchs = it.room.watchs
                    )
                )
            )
        }
        // Example: launched at position 3 while the shared list holds only 2 rooms. getOrNull
        // returns null, which differs from the joined roomId, so the list shrinks to the one
        // joined room at position 0.
        if (listAtDB.getOrNull(mCurrentPosition)?.liveRoom?.roomId != mLiveInfo.liveRoom.roomId) {
            listAtDB.clear()
            listAtDB.add(LiveInfo(liveRoom = mLiveInfo.liveRoom))
            mCurrentPosition = 0
        }
        mLivePlayAdapter = LivePlayAdapter()
        mLayoutManager = LinearLayoutManager(this@LiveAudienceActivity)
        mLivePlayAdapter.setList(listAtDB)
        binding.rvLivePlay.run {
            layoutManager = mLayoutManager
            adapter = mLivePlayAdapter
        }
        // The custom snap helper vetoes page changes while the viewer is on the mic or a switch is
        // still running.
        LivePagerSnapHelper().attachToRecyclerView(binding.rvLivePlay)
        // Jumps straight to the launching position without animation, so the snap helper's switch
        // logic does not run for the initial page.
        binding.rvLivePlay.scrollToPosition(mCurrentPosition)
    }


    /**
     * 加载更多
     */
    private fun loadMoreLiveData() {
        mViewModel.loadLiveHotList(false, startTime, {}, {
            handleLiveData(it)
        })
    }

    /**
     * 处理推荐列表数据
     */
    private fun handleLiveData(data: List<LiveIndexData>) {
        // An empty page marks the end of the list, and no later swipe triggers another load.
        mLoadEnd = data.isEmpty()
        if (data.isNotEmpty()) {
            val listAtDB: MutableList<LiveInfo?> = mutableListOf()
            data.forEach {
                // Builds the same room-only placeholders as initLiveRecyclerView. The full
                // LiveInfo is fetched only when the page is actually switched to.
                listAtDB.add(
                    LiveInfo(
                        liveRoom = LiveRoom(
                            cover = it.room.cover,
                            roomId = it.room.roomId,
                            liveId = it.room.liveId,
                            title = it.room.title,
                            watchs = it.room.watchs
                        )
                    )
                )
            }
            mLivePlayAdapter.addData(listAtDB)
        }
    }

    /**
     * 离开房间
     */
    private fun leaveLive(finishPage: Boolean) { if (isInitializedLiveInfo()) {
        // Tells the server the viewer left, then exits the IM group. A null imId is passed as "0".
        mLiveInfo.liveRoom.run {
            mViewModel.leaveLive(liveId)
            TencentManager.exitGroup(imId ?: "0") //退出腾讯IM的群组
        }
        // With finishPage false, used by switchLiveRoom, only the server leave and the group exit
        // happen, and the activity stays open. When mLiveInfo was never initialized, the page
        // finishes whatever finishPage says.
        if (finishPage) {
            EventBus.getDefault().post(RefreshPageEvent(71000002))
            finish()
        }
    } else {
        finish()
    } }


    /**
     * 初始化直播页面
     */
    internal fun initLivePage() {
        // The RTC join comes first. If initLiveData finishes the page on a null token, the RTM
        // join still runs.
        initLiveData()
        joinRtmChannel()
    }

    /**
     * 初始化直播数据
     */
    private fun initLiveData() {
        // A missing RTC token ends the page before any channel join is attempted.
        if (mLiveInfo.rtcToken == null) {
            loge("rtcToken不能为空")
            showCenterToast("进入房间失败")
            finish()
            return
        }
        mTargetUserId = MMKVUtils.userId
        // The role is set on both the stored field and the engine before joining, so the viewer
        // always enters as audience, even after a previous mic session.
        mRole = CLIENT_ROLE_AUDIENCE
        rtcEngine()?.setClientRole(CLIENT_ROLE_AUDIENCE)
        joinChannel(InvitationAcceptedInfo(mLiveInfo.rtcChannelId, mLiveInfo.rtcToken)) {}
    }


    /**
     * 加入RTM频道
     */
    internal fun joinRtmChannel() {
        mLiveInfo.liveRoom.channelId?.let {
            mRtmChannel = ChatManager.getInstance().createRtmChannel(it).apply {
                ChatManager.getInstance().joinRtmChannel(this)
            }
        }
    }

    /**
     * 离开RTM频道
     */
    private fun leaveRtmChannel() {
        ChatManager.getInstance().leaveRtmChannel(mRtmChannel)
    }

    /**
     * 加载直播间信息
     */
    private fun loadRoomInfo(uid: Int) {
        // Both flags are cleared first. Then the server's type picks the layout: 1 shows a single
        // anchor, 2 shows the anchor plus the mic user, and 3 enters PK. Any other type toasts and
        // finishes.
        mIsPkMode = false
        mIsMikeAudience = false
        mViewModel.loadPkMixtureInfo(mLiveInfo.liveRoom.roomId, {
            mPkResponseData = it
            when (it.type) {
                1 -> {
                    showSingleAnchorVideoUI(uid)/*单人主播直播间*/
                }
                2 -> {
                    // Passing isAnchor false renders the remote uid in the mic view instead of
                    // this viewer's camera.
                    showAnchorVideoView(uid, false)
                }
                3 -> {
                    updatePkContainer(true, uid)
                }
                else -> {
                    showCenterToast("直播间类型错误")
                    finish()
                }
            }
        })
    }

    /**
     * 成功上麦,显示视频画面
     *
     * @param uid 连麦用户Id
     * @param isAnchor 是否本人上麦推流
     */
    fun showAnchorVideoView(uid: Int = MMKVUtils.userId, isAnchor: Boolean = true) {
        // Runs only after both camera and microphone permissions are granted. If either is denied,
        // nothing changes.
        requestAppPermissions(
            this, arrayOf(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
            )
        ) {
            if (it) {
                mIsMikeAudience = isAnchor
                mMikeAudienceUid = uid
                // Tells the other observers whether this viewer is now publishing. The close-mic
                // button is shown only in that case.
                mViewModel.liveAudienceConnectLiveData.postValue(isAnchor)
                binding.actionCloseMike.setGone(!isAnchor)
                binding.flAudienceMikeContainer.setGone(false)
                binding.flLiveAudienceContainer.removeAllViews()
                val surfaceV = RtcEngine.CreateRendererView(applicationContext)
                // The media overlay z-order lets this small SurfaceView draw above the full-screen
                // anchor video. The outline clips it to 5dp rounded corners.
                surfaceV.setZOrderMediaOverlay(true)
                surfaceV.outlineProvider = TextureVideoViewOutlineProvider(SizeUtils.dp2px(5f))
                surfaceV.clipToOutline = true
                binding.flLiveAudienceContainer.addView(surfaceV)
                // As publisher, the engine gets the default camera source and the broadcaster role
                // before the local canvas is set up and the preview starts.
                if (isAnchor) {
                    rtcEngine()?.enableVideo()
                    rtcEngine()?.setVideoSource(AgoraDefaultSource())
                    rtcEngine()?.setClientRole(CLIENT_ROLE_BROADCASTER)
                    loge("观众连麦视图设置 code=${rtcEngine()?.setupLocalVideo(VideoCanvas(surfaceV, RENDER_MODE_HIDDEN, uid))}")
                    rtcEngine()?.startPreview()
                } else {
                    rtcEngine()?.setupRemoteVideo(VideoCanvas(surfaceV, RENDER_MODE_HIDDEN, uid))
                }
            }
        }
    }

    /**
     * 下麦
     */
    private fun lowerBroadcastMike(uid: Int) {
        // Example: with mMikeAudienceUid 1234, a call for 5678 returns at once. After a successful
        // call the field is 0, so repeating the call with a real uid does nothing.
        if (uid != mMikeAudienceUid) {
            return
        }
        mIsMikeAudience = false
        mMikeAudienceUid = 0
        // The preview stops and the role returns to audience before the views are removed, so the
        // engine stops publishing the viewer's camera.
        rtcEngine()?.stopPreview()
        mViewModel.liveAudienceConnectLiveData.postValue(false)
        rtcEngine()?.setClientRole(CLIENT_ROLE_AUDIENCE)
        binding.flAudienceMikeContainer.setGone(true)
        binding.flLiveAudienceContainer.removeAllViews()
        removeRtcVideo(uid, false)
    }

    /**
     * 移除主播播放器
     */
    override fun removeRemoteUser(uid: Int) {
        // In PK mode the departing user is treated as the PK opponent and the PK layout is torn
        // down. Otherwise the user is treated as a mic user.
        removeRtcVideo(uid, false)
        if (mIsPkMode) {
            updatePkContainer(false, uid)
        } else {
            lowerBroadcastMike(uid)
        }
    }

    /**
     * A mic user must confirm first, and the confirmation also tells the server to end the
     * connection before the page leaves.
     */
    override fun onBackPressed() {
        if (mIsMikeAudience) {
            endBroadcastMikePopup("你确定要结束连麦并退出直播间吗？") {
                leaveLive(true)
            }
        } else {
            leaveLive(true)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_close_live -> {
                onBackPressed()
            }
            R.id.action_close_live_banner -> {
                // Closing the banner destroys it for the rest of this page. Later banner data
                // makes the container visible again.
                binding.includeAudienceBanner.bannerLive.destroy()
                binding.includeAudienceBanner.flLiveBannerContainer.setGone(true)
            }
            R.id.action_close_mike -> {
                audienceLowerBroadcast()
            }
        }
    }

    /**
     * 结束连麦
     */
    private fun audienceLowerBroadcast() = endBroadcastMikePopup { lowerBroadcastMike(MMKVUtils.userId) }

    /**
     * 结束连麦确认弹框
     */
    private fun endBroadcastMikePopup(content: String = "你确定要结束连麦吗？", callback: () -> Unit) {
        // Only confirmation (state true) calls audienceFinishConnect and then the callback. The
        // other button leaves everything as it is.
        CenterTipLeftRightPopup(this, content, "结束连麦", "我点错了") { state ->
            if (state) {
                mViewModel.audienceFinishConnect(mLiveInfo.liveRoom.roomId)
                callback()
            }
        }.showPopup(this)
    }

    /**
     * Gives page-by-page vertical paging where the page change itself is the trigger to switch
     * rooms.
     */
    private inner class LivePagerSnapHelper : PagerSnapHelper() {

        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
            val changeTargetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            // Acts only on a real change of page. Swiping and snapping back to the same page does
            // nothing.
            if (changeTargetPosition != RecyclerView.NO_POSITION && mCurrentPosition != changeTargetPosition) {
                if (!mIsMikeAudience && mCanNextLive) {
                    mCurrentPosition = changeTargetPosition
                    if (mCurrentPosition >= 0) {
                        binding.flAudienceMikeContainer.setGone(true)
                        switchLiveRoom(mLivePlayAdapter.getItem(mCurrentPosition)!!.liveRoom.roomId)
                    }
                    //在最后一页
                    if (mPage > 0 && !mLoadEnd) {
                        if (mCurrentPosition + 1 == mLivePlayAdapter.itemCount) {
                            loadMoreLiveData()
                        }
                    }
                }
            }
            // While the viewer is on the mic or a switch is still running, the current position is
            // returned, so the list snaps back to the room it was showing.
            return if (mIsMikeAudience || !mCanNextLive) {
                return mCurrentPosition
            } else {
                changeTargetPosition
            }
        }
    }

    /**
     * 更新pk布局 true 开始 false 停止
     */
    private fun updatePkContainer(isPkMode: Boolean, uid: Int) {
        // The anchor's uid rebinds the main video and the barrage. Any other uid is treated as the
        // PK opponent and resizes the layout.
        val isOwner = uid == mLiveInfo.user.userId
        mIsPkMode = isPkMode
        mPkResponseData?.PKing = isPkMode
        mLayoutManager.findViewByPosition(mCurrentPosition)?.apply {
            val pkVideoSurfaceView = findViewById<FrameLayout>(R.id.fl_live_other_container)
            val liveVideoSurfaceView = findViewById<FrameLayout>(R.id.fl_live_anchor_container)
            if (isOwner) {
                onAnchorLiveOperation(uid, !mLiveInfo.liveRoom.leave)
                prepareRtcVideo(uid, false, liveVideoSurfaceView)
                replaceFragment(
                    findViewById<FrameLayout>(R.id.fl_barrage_container).id,
                    LiveBarrageFragment.newInstance(mLiveInfo),
                    supportFragmentManager,
                    true
                )
            } else {
                if (mPkResponseData != null) {
                    mViewModel.livePkModeLiveData.postValue(mPkResponseData)/*弹幕页面pk显示发送*/
                }
                findViewById<ConstraintLayout?>(R.id.cl_live_surface_container)?.let { parentSurfaceContainer ->
                    val clLayoutParams = parentSurfaceContainer.layoutParams as FrameLayout.LayoutParams
                    clLayoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    pkVideoSurfaceView?.setGone(!isPkMode)
                    if (isPkMode) {
                        clLayoutParams.apply {
                            // Integer math from left to right: with a 1080 px screen width, 1080 /
                            // 2 = 540, 540 * 250 = 135000, and 135000 / 188 = 718 px.
                            height = ScreenUtils.getScreenWidth() / 2 * 250 / 188
                            topMargin = SizeUtils.dp2px(134f)
                            this@LiveAudienceActivity.addRemoteVideo(pkVideoSurfaceView, uid)
                        }
                    } else {
                        // Ending PK empties the opponent container, clears both result animations,
                        // restores full-screen size and stops the channel media relay.
                        pkVideoSurfaceView.removeAllViews()
                        clearPkResultSvg()
                        clLayoutParams.apply {
                            topMargin = 0
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        rtcEngine()?.stopChannelMediaRelay()
                    }
                    // The local preview is resized only when the first child of the anchor
                    // container is a SurfaceView. It uses the container's size during PK and the
                    // stored live size otherwise.
                    if (liveVideoSurfaceView.childCount > 0) {
                        if (liveVideoSurfaceView.getChildAt(0) is SurfaceView) { //按pk状态设置本地预览尺寸
                            mVideoManager?.apply {
                                if (isPkMode) {
                                    setPictureSize(liveVideoSurfaceView.width, liveVideoSurfaceView.height)
                                } else {
                                    setPictureSize(MMKVUtils.liveWidth, MMKVUtils.liveHeight)
                                }
                                setLocalPreview(liveVideoSurfaceView.getChildAt(0) as SurfaceView)
                            }
                        }
                    }
                    // The params are assigned back at the end so that the edited width, height and
                    // margin take effect on the container.
                    parentSurfaceContainer.layoutParams = clLayoutParams
                }
            }
        }
    }

    /**
     * 添加pk视频
     */
    private fun addRemoteVideo(surface: FrameLayout, uid: Int, showOutlineProvider: Boolean = false) {
        // Shows and empties the container, then renders the uid into a new TextureView. The PK
        // caller uses the default, so no rounded outline is applied there.
        surface.apply {
            setGone(false)
            removeAllViews()
            val pkVideoSurfaceView = RtcEngine.CreateTextureView(applicationContext)
            if (showOutlineProvider) {
                pkVideoSurfaceView.outlineProvider = TextureVideoViewOutlineProvider(SizeUtils.dp2px(5f))
                pkVideoSurfaceView.clipToOutline = true
            }
            addView(pkVideoSurfaceView)
            rtcEngine()?.setupRemoteVideo(VideoCanvas(pkVideoSurfaceView, RENDER_MODE_HIDDEN, uid))
        }
    }

    /*切换直播间*/
    fun switchLiveRoom(roomId: Int) {
        // Also reachable from outside this class, so the mic check is repeated here even though
        // the snap helper already blocks swipes in that state.
        if (mIsMikeAudience) {
            showCenterToast("您当前正在连麦,请退出连麦后再重试")
            return
        }
        OrderFuncUtils.clearFunc()
        GiftPlayFuncUtils.clearFunc()
        mLiveMaskView?.apply {
            if (mRemoteVideoContainer?.indexOfChild(this) != -1) mRemoteVideoContainer?.removeView(
                this@LiveAudienceActivity.mLiveMaskView
            )
        }
        // The order matters: the server leave and the IM group exit happen first, then the
        // anchor's video and both channels are dropped. Swipes are blocked before the new join
        // starts, and the join keeps the current RecyclerView.
        leaveLive(false)
        removeRemoteUser(mLiveInfo.liveRoom.userId)
        leaveRtmChannel()
        leaveChannel()
        mCanNextLive = false
        joinLive(roomId, true)
    }

    /**
     * 展示pk结果
     */
    fun showPkResultSvg(invitee: InviterData?, inviter: InviterData?) {
        // Both sides are required. If either is null, no animation is shown.
        if (invitee == null || inviter == null) {
            return
        }
        mLayoutManager.findViewByPosition(mCurrentPosition)?.run {
            val mPkOwnSvgV = findViewById<SVGAImageView>(R.id.svg_pk_owner)
            val mPkTargetSvgV = findViewById<SVGAImageView>(R.id.svg_pk_target)
            mPkOwnSvgV.setGone(false)
            mPkTargetSvgV.setGone(false)
            listOf(invitee, inviter).forEach {
                // Each side's result plays on the owner view when that side is this room's anchor,
                // and on the target view otherwise.
                val isMyPk = it.userId == mLiveInfo.user.userId
                judgePkResult(it, if (isMyPk) mPkOwnSvgV else mPkTargetSvgV)
            }
        }
    }

    /**
     * 清空pk动态图效果
     */
    private fun clearPkResultSvg() {
        mLayoutManager.findViewByPosition(mCurrentPosition)?.run {
            val mPkOwnSvgV = findViewById<SVGAImageView>(R.id.svg_pk_owner)
            val mPkTargetSvgV = findViewById<SVGAImageView>(R.id.svg_pk_target)
            mPkOwnSvgV.run {
                clear()
                setGone(true)
            }
            mPkTargetSvgV.run {
                clear()
                setGone(true)
            }
        }
    }

    /**
     * 到时展示领取直播间红包弹框
     */
    internal fun createLiveRedPacketPopup() {
        // Any previous timer is disposed first, so switching rooms never leaves two countdowns
        // running.
        mLiveRedDisposable?.dispose()
        mLiveInfo.run {
            // The timer starts only when the room allows both opening and getting the packet, the
            // viewer is not the anchor, and the interval is positive.
            if (watchLive.canOpen && watchLive.canGet && !isAnchor()) {
                if (watchLive.interval > 0) {
                    // Example: with interval 60, count 0 passes (0, 60) and count 3 passes (60,
                    // 60). On each tick the dialog is shown unless an earlier one is still
                    // visible.
                    mLiveRedDisposable = countDownRequest(if (watchLive.count == 0) 0 else watchLive.interval, watchLive.interval,
                        scheduler = AndroidSchedulers.mainThread(),
                        callBack = {
                            if (mLiveRedPacketPopup != null) {
                                if (mLiveRedPacketPopup?.isVisible == false) {
                                    showLiveRedPacketPopup(this@run)
                                }
                            } else {
                                showLiveRedPacketPopup(this@run)
                            }
                        })
                }
            }
        }
    }

    /**
     * 显示领取直播间红包弹框
     */
    private fun showLiveRedPacketPopup(liveIndexData: LiveInfo) {
        // The server decides eligibility again at each tick. A canGet of false stops the
        // countdown, and so does a false canGet result sent back by the dialog.
        mViewModel.createLiveRedPacket(MMKVUtils.userId) {
            if (!it.canGet) {
                mLiveRedDisposable?.dispose()
            } else {
                mLiveRedPacketPopup =
                    LiveRedPacketDialog.show(supportFragmentManager, liveIndexData.liveRoom.roomId, liveIndexData.watchLive.interval, this) { requestKey, result ->
                        if (requestKey == "canGet") {
                            if (!result.getBoolean("canGet")) {
                                mLiveRedDisposable?.dispose()
                            }
                        }
                    }
            }
        }
    }

    /**
     * 判断pk是否胜利
     */
    private fun judgePkResult(mAudiencePkInfo: InviterData, resultSVGAImageView: SVGAImageView) {
        // A pkRst of 0, 1 or 2 loads the draw, win or lose animation. Any other value leaves the
        // view unchanged.
        when (mAudiencePkInfo.pkRst) {
            0 -> {
                SvgUtil.loadSvg("svg_pk_draw.svga", resultSVGAImageView, 1)
            }
            1 -> {
                SvgUtil.loadSvg("svg_pk_win.svga", resultSVGAImageView, 1)
            }
            2 -> {
                SvgUtil.loadSvg("svg_pk_lose.svga", resultSVGAImageView, 1)
            }
        }
    }

    companion object {
        private const val EXTRA_LIVE_POSITION = "extra_live_position"
        private const val EXTRA_ROOM_ID = "extra_room_id"
        private const val EXTRA_LIVE_PAGE = "EXTRA_LIVE_PAGE"

        /**
         * A page of -1 keeps load-more off, and position 0 is checked against the shared list. The
         * launch happens only inside checkRtcChannelStatus(5)'s callback.
         */
        fun actionStart(
            context: Context, roomId: Int, position: Int = 0, page: Int = -1
        ) {
            checkRtcChannelStatus(5) {
                context.startActivity(
                    Intent(context, LiveAudienceActivity::class.java)
                        .putExtra(EXTRA_ROOM_ID, roomId)
                        .putExtra(EXTRA_LIVE_POSITION, position)
                        .putExtra(EXTRA_LIVE_PAGE, page)
                )
            }
        }
    }
}
