/*
 * Runs the app's five-tab main screen, built from a ViewPager of fragments and a custom bottom
 * bar, plus a floating speed-match window, incoming call invitations and app-wide events. initView
 * requests permissions, starts background work and builds the bar. It then chains chat-manager
 * setup, IM-client setup and handleSign, so the sign-in and red-packet popups are chosen only
 * after both clients are set up. View-model LiveData observers update badges, the selected tab,
 * payment results and promotion dialogs. EventBus events handled on the main thread drive
 * hang-ups, match cancellation, the float window and entering calls. All delayed dialogs and
 * busy-call refusals share one countdown disposable, which tab changes, pause, stop and destroy
 * cancel.
 */
package com.fenlavia.moyan.ui.activity.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.work.WorkManager

import com.tencent.imsdk.v2.V2TIMManager
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.bean.RtmMessageInfo
import com.fenlavia.moyan.bean.TaskDoneInfo
import com.fenlavia.moyan.bean.login.InitInfo
import com.fenlavia.moyan.bean.videotalk.InvitationSendInfo
import com.fenlavia.moyan.bean.videotalk.TalkInfo
import com.fenlavia.moyan.common.Config
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.ActivityMainBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.event.SelectIndexData
import com.fenlavia.moyan.kt.showSpeedSuccessAnimationInWindow
import com.fenlavia.moyan.kt.checkCanAcceptTalk
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setTopApp
import com.fenlavia.moyan.kt.showBottomToast
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.showChristmasTab
import com.fenlavia.moyan.kt.showSpring
import com.fenlavia.moyan.kt.showSpringTab
import com.fenlavia.moyan.listener.BaseResultCallback
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.GuideActivity
import com.fenlavia.moyan.ui.activity.speedmatch.SpeedMatchActivity
import com.fenlavia.moyan.ui.activity.videodatingtalk.VideoDatingTalkActivity
import com.fenlavia.moyan.ui.activity.videotalk.VideoTalkActivity
import com.fenlavia.moyan.ui.activity.voicetalk.VoiceTalkActivity
import com.fenlavia.moyan.ui.fragment.HomeFragment
import com.fenlavia.moyan.ui.fragment.MineFragment
import com.fenlavia.moyan.ui.fragment.conversation.MessageFragment
import com.fenlavia.moyan.ui.fragment.dynamic.DynamicFragment
import com.fenlavia.moyan.ui.fragment.live.LiveFragment
import com.fenlavia.moyan.ui.viewmodel.canEnterCall
import com.fenlavia.moyan.ui.viewmodel.cancelMatch
import com.fenlavia.moyan.ui.viewmodel.confirmMatch
import com.fenlavia.moyan.utils.AnimationUtil
import com.fenlavia.moyan.utils.BadgeUtils
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.LocationUtil
import com.fenlavia.moyan.utils.MediaPlayerHelper
import com.fenlavia.moyan.utils.VCRFloatManager
import com.fenlavia.moyan.widget.BottomNavigationBar

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ActivityUtils

import io.agora.rtm.RemoteInvitation
import io.reactivex.rxjava3.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import xyz.doikki.videoplayer.player.VideoViewManager

class MainActivity : MainDialogActivity(), View.OnClickListener {
    /**
     * The first read inflates the layout and installs it as the content view; later reads return
     * the same binding.
     */
    private val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * Pivot of the speed float, read once in initView; the 1042 event later animates the float's x
     * back to it when the float is shown.
     */
    private var mPivotX = 0F
    /**
     * Time of the last back press that showed the exit toast; onBackPressed compares it against a
     * 3000 ms window.
     */
    private var lastTime: Long = 0
    /**
     * Starts at -1 so that the first selection, including tab 0, counts as a change rather than a
     * repeat tap.
     */
    private var mCurrentPosition: Int = -1
    /**
     * The one pending countdown shared by delayed promotion dialogs and busy-call refusals;
     * starting a new one or changing tab cancels the old one.
     */
    private var mCountDownDisposable: Disposable? = null

    override fun getPageName(): String = "主页"

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initObserver() {
        observerSelect()
        observerMessageNum()
        observerSign()
        observerDynamicNum()
        observerDialog()
        observerPaySuccessData()
    }

    /**
     * handleSign runs only inside the IM-client callback, which itself runs inside the
     * chat-manager callback, so sign popups wait for both inits.
     */
    override fun initView(savedInstanceState: Bundle?) {
        requestPermission()
        doBackGroundService()
        initBottomBar()
        initChatManager {
            initIMClient {
                handleSign()
            }
        }

        mPivotX = binding.floatMain.flSpeedFloat.pivotX
        // The float's avatar comes from the locally stored user record, not from the network.
        ImageLoaderUtil.loadAvatar(binding.floatMain.civFloatIcon, LitePalUtils.getUserDao().avatar)

        binding.floatMain.actionCancelBackSpeed.setOnClickListener(this)
        binding.floatMain.llFloatContainer.setOnClickListener(this)

    }

    private fun initBottomBar() {
        // List order fixes the tab indices: titles, badge slots (1 for dynamic, 3 for messages)
        // and the cases in handleBottomSelect all rely on it.
        val fragments = listOf<Fragment>(
            HomeFragment.newInstance(),
            DynamicFragment.newInstance(),
            LiveFragment.newInstance(),
            MessageFragment.newInstance(),
            MineFragment.newInstance(),
        )
        binding.viewPagerMain.adapter = BaseFragmentPagerAdapter(fragments, supportFragmentManager)
        // Setting the limit to 5, the number of fragments, keeps every page alive, so switching
        // tabs does not recreate fragments.
        binding.viewPagerMain.offscreenPageLimit = fragments.size
        // The first true branch wins, so a Christmas tab beats a spring tab when both checks pass.
        val svgList = when {
            showChristmasTab() -> Config.SVG_LIST_TAB_CHRISTMAS_PARTY
            showSpring() || showSpringTab() -> Config.SVG_LIST_TAB_SPRING_PARTY
            else -> Config.SVG_LIST_TAB_PARTY
        }
        binding.bottomNavigationBar.setSelectRes(svgList)
            .setUnSelectRes(Config.TAB_BOTTOM_UNRES_PARTY)
            .setTitleList(mutableListOf("交友", "动态", "直播", "消息", "我的"))
            .addOnBottomPageChangeListener(object : BottomNavigationBar.OnBottomPageChangeListener {
                override fun onPageSelected(position: Int) {
                    handleBottomSelect(position)
                }
            })
            .build()
        // The start tab comes from the intent, defaulting to 0. The bar marks it and hands it to
        // handleBottomSelect, so that tab's promote list loads as well.
        binding.bottomNavigationBar.setCurrentIndex(intent.getIntExtra("EXTRA_SELECT_INDEX", 0))
    }

    /**
     * Example: on tab 0, selecting 0 again posts refresh event 1025 for position 0. Selecting 3
     * instead jumps the pager there without animation, records 3 and loads promotions with (3, 3).
     */
    private fun handleBottomSelect(firstPosition: Int) {
        // Every selection, repeat taps included, cancels a pending delayed dialog, so a countdown
        // started for one tab never fires on another.
        mCountDownDisposable?.dispose()
        when {
            mCurrentPosition == firstPosition -> {
                // Tapping the current tab again asks that page to refresh
                EventBus.getDefault().post(RefreshPageEvent(1025, firstPosition))
            }
            else -> {
                binding.viewPagerMain.setCurrentItem(firstPosition, false)
                mCurrentPosition = firstPosition
                when (firstPosition) {
                    0 -> {
                        // Tabs 0, 1 and 3 pass 1, 2 and 3 as the first argument and always 3 as
                        // the second; tabs 2 and 4 load nothing.
                        mViewModel.loadPromoteActiveList(1, 3)
                    }
                    1 -> {
                        mViewModel.loadPromoteActiveList(2, 3)
                    }
                    2 -> {
                        mCountDownDisposable?.dispose()
                    }
                    3 -> {
                        mViewModel.loadPromoteActiveList(3, 3)
                    }
                    4 -> {
                        mCountDownDisposable?.dispose()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun cancelMatch() {
        setGone(binding.floatMain.flSpeedFloat, true)
        // The scene is read before it is reset to -1 below; reversing these lines would always
        // pass false.
        mViewModel.cancelMatch(App.getInstance().currentRtcScene == 7)
        App.getInstance().currentRtcScene = -1
    }

    private fun countDownTime(countNum: Long, callBack: () -> Unit) {
        mCountDownDisposable?.dispose()
        // Only one countdown is live at a time: starting one disposes the previous one, so a later
        // delay replaces an earlier one.
        mCountDownDisposable = countDown(countNum, true, callBack = { callBack() })
    }

    private fun handleUpSpeedTalk(rtmMessageInfo: RtmMessageInfo) {
        // The call screen opens only when the view model confirms the remote user can be entered.
        // matchType 3 opens video, 4 opens voice, and any other type does nothing.
        mViewModel.canEnterCall(rtmMessageInfo.remote.id) {
            if (it) {
                when (rtmMessageInfo.matchType) {
                    3 -> {
                        VideoTalkActivity.actionStart(
                            this,
                            rtmMessageInfo.remote.id,
                            rtmMessageInfo.rtcToken,
                            rtmMessageInfo.channelName
                        )
                    }
                    4 -> {
                        VoiceTalkActivity.actionStart(
                            this,
                            rtmMessageInfo.remote.id,
                            rtmMessageInfo.rtcToken,
                            rtmMessageInfo.channelName
                        )
                    }
                }
            } else {
                showCenterToast("速配房间进入失败,请重新速配")
            }
        }
    }

    private fun observerSign() {
        mViewModel.signedData.observe(this, {
            // Checked in order: an item card without popups shows the welfare popup, popups with a
            // non-empty list show the sign popup, and everything else, including null, falls to
            // the accost popup.
            if (it != null && !it.popups && it.isItemCard) {
                //恢复匹配卡提示弹窗
                showVideoDatingWelfarePopup(it.itemCardTime)
            } else if (it != null && it.popups && !it.list.isNullOrEmpty()) {
                //签到提示弹窗
                showSignPopup(it)
            } else {
                //判断是否要显示搭讪礼包
                showAccostPopup()
            }
        })
    }

    private fun observerMessageNum() {
        mViewModel.messageNumData.observe(this, {
            // The same count goes to the launcher badge and to tab 3's badge.
            BadgeUtils.setCount(it, this)
            binding.bottomNavigationBar.setBadgeNum(3, it)
        })
    }

    private fun observerDynamicNum() {
        mViewModel.dynamicNumLiveData.observe(this, {
            binding.bottomNavigationBar.setBadgeNum(1, it)
        })
    }

    private fun observerSelect() {
        mViewModel.selectIndexData.observe(this, {
            // The bar's index is set and handleBottomSelect is called explicitly; it.first is the
            // tab index.
            binding.bottomNavigationBar.setCurrentIndex(it.first)
            handleBottomSelect(it.first)
        })
    }

    private fun observerPaySuccessData() {
        mViewModel.paySuccessData.observe(this, {
            // The loading dialog is dismissed before the result is judged, so it closes on success
            // and on failure alike.
            mViewModel.defUI.dismissDialog.call()
            // Only exactly 0.0 counts as success; null or any other value shows the failure toast.
            if (it != null && it == 0.0) {
                showCenterToast("购买成功")
                // The reward popup appears only if treasure-box info was stored earlier; otherwise
                // a successful payment shows just the toast.
                mTreasureBoxInfo?.let { treasureBoxInfo ->
                    rewardPopup(treasureBoxInfo)
                }
            } else {
                showCenterToast("支付失败")
            }
        })
    }

    private fun observerDialog() {
        mViewModel.promoteDialogLiveData.observe(this, { promoteDialogList ->
            mCountDownDisposable?.dispose()

            // Only the first dialog in the list is used; an empty list just cancels any pending
            // countdown.
            if (promoteDialogList.isNotEmpty()) {
                val dialogData = promoteDialogList[0]
                // Type 5 shows the first-charge dialog and records the result, type 6 shows the
                // phone-charge dialog, and every other type shows the guide dialog.
                when (dialogData.userPromoteActiveTypeId) {
                    5 -> {
                        // A positive stopPageShowTime delays the dialog through countDownTime, so
                        // a tab change or pause before the delay ends drops it.
                        if (dialogData.stopPageShowTime > 0) {
                            countDownTime(dialogData.stopPageShowTime) {
                                showFirstChargeDialog(dialogData) { promoteData, isSuccess ->
                                    if (promoteData != null) {
                                        mViewModel.recordPromote(promoteData.userPromoteActiveTypeId, isSuccess)
                                    }
                                }
                            }
                        } else {
                            showFirstChargeDialog(dialogData) { promoteData, isSuccess ->
                                if (promoteData != null) {
                                    mViewModel.recordPromote(promoteData.userPromoteActiveTypeId, isSuccess)
                                }
                            }
                        }
                    }
                    6 -> {
                        if (dialogData.stopPageShowTime > 0) {
                            countDownTime(dialogData.stopPageShowTime) {
                                showTelChargeDialog(dialogData)
                            }
                        } else {
                            showTelChargeDialog(dialogData)
                        }
                    }
                    else -> {
                        // Types 1 and 2 are skipped while currentRtcScene is not -1, the value
                        // cancelMatch sets it to.
                        if (App.getInstance().currentRtcScene != -1
                            && (dialogData.userPromoteActiveTypeId == 1 || dialogData.userPromoteActiveTypeId == 2)
                        ) {
                            return@observe
                        } else if (dialogData.stopPageShowTime > 0) {
                            countDownTime(dialogData.stopPageShowTime) {
                                showGuideDialog(dialogData)
                            }
                        } else {
                            showGuideDialog(dialogData)
                        }
                    }
                }
            }
        })
    }

    private fun handleSign() {
        // A new-user red packet stored locally takes priority over sign data. With no record, or
        // with balance 0 and money 0.0, sign data is loaded instead, and observerSign then picks
        // the popup.
        val initRedPacketDao = LitePalUtils.loadUserInitRedPacket()
        if (initRedPacketDao == null ||
            (initRedPacketDao.initBalance == 0 && initRedPacketDao.initMoney == 0.0)
        ) {
            mViewModel.loadSignData()
        } else {
            showRedTaskPopup(
                TaskDoneInfo(
                    initRedPacketDao.initBalance, initRedPacketDao.initMoney, "欢迎入驻${resources.getString(R.string.app_name)}\n\n新人红包"
                )
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_cancel_back_speed -> {
                cancelMatch()
            }
            R.id.ll_float_container -> {
                SpeedMatchActivity.actionStart(this, true)
            }
        }
    }

    override fun onBackPressed() {
        // The video player manager gets the first chance to consume the press for the "list" tag.
        if (VideoViewManager.instance().onBackPress("list")) return
        // Example: a press at 10000 ms shows the toast; a press at 12000 ms is 2000 ms later,
        // which is within 3000 ms, so the activity closes. A press at 14000 ms instead would show
        // the toast again and restart the window.
        if (System.currentTimeMillis() - lastTime > 3000) {
            lastTime = System.currentTimeMillis()
            showBottomToast("再按一次退出哟(ಥ﹏ಥ)~")
        } else {
            super.onBackPressed()
        }
    }

    override fun receivedRemoteInvite(remoteInvitation: RemoteInvitation) {
        setTopApp(this)
        // Invitations arriving while the IM SDK is not logged in are ignored: no call screen opens
        // and no refusal is sent.
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            if (checkCanAcceptTalk()) {
                // The invitation content is parsed as JSON into TalkInfo; a null result aborts
                // with an error toast before anything is stored.
                val talkInfo: TalkInfo? = GsonUtils.fromJson(remoteInvitation.content, TalkInfo::class.java)
                val invitationSendInfo = InvitationSendInfo(remoteInvitation.callerId, null)
                if (talkInfo == null) {
                    showCenterToast("收到呼叫邀请信息错误")
                    return
                }
                // The invitation is kept on App before the call screen is started.
                App.getInstance().remoteInvitation = remoteInvitation
                if (talkInfo.isVideo) {
                    // Video calls of type 5 open the dating call screen and other video calls open
                    // the regular video screen; non-video calls open the voice screen.
                    if (talkInfo.type == 5) {
                        VideoDatingTalkActivity.actionStart(
                            this, talkInfo.userId,
                            true,
                            invitationSendInfo.calleeSecret,
                            invitationSendInfo.rtcToken
                        )
                    } else {
                        VideoTalkActivity.actionStart(this, talkInfo.userId, true, invitationSendInfo.rtcToken)
                    }
                } else {
                    VoiceTalkActivity.actionStart(this, talkInfo.userId, true, invitationSendInfo.rtcToken)
                }
            } else {
                // When busy, the response text is set first, then the refusal is sent after
                // countDownTime(2). That also cancels any pending dialog countdown.
                remoteInvitation.setResponse("对方忙碌中,请稍后再试")
                countDownTime(2) {
                    ChatManager.getInstance().rtmClient?.rtmCallManager?.refuseRemoteInvitation(
                        remoteInvitation,
                        BaseResultCallback<Void>()
                    )
                }
            }
        }
    }

    /**
     * Runs on the main thread; event.type picks the action and event.data is cast to the type each
     * case expects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeMainEvent(event: RefreshPageEvent) {
        when (event.type) {
            // Hang up: true for video, false for voice
            1015 -> {
                // Data that is not a Boolean is ignored, so neither hang-up runs.
                if (event.data is Boolean) {
                    if (event.data as Boolean) {
                        mViewModel.hangUpVideo()
                    } else {
                        mViewModel.hangUpVoice()
                    }
                }
            }
            1046 -> {
                cancelMatch()
            }
            // Cancels only when SpeedMatchActivity is not in the stack, unlike 1046, which always
            // cancels.
            710000010 -> {
                if (!ActivityUtils.isActivityExistsInStack(SpeedMatchActivity::class.java)) {
                    cancelMatch()
                }
            }
            // Show or hide the speed match float window
            1042 -> {
                // Data is passed straight to setGone, the same call cancelMatch makes with true;
                // when data is false the float also slides back to mPivotX.
                setGone(binding.floatMain.flSpeedFloat, event.data as Boolean)
                if (event.data == false) {
                    AnimationUtil.translateX(binding.floatMain.flSpeedFloat, mPivotX)
                }
            }
            // Restart speed matching when continuous matching is on
            1014 -> {
                // Matching restarts only when the stored continuity flag is on and
                // SpeedMatchActivity is not already in the stack, which prevents a second
                // instance.
                if (LitePalUtils.loadMatchDao().continuity
                    && !ActivityUtils.isActivityExistsInStack(SpeedMatchActivity::class.java)
                ) {
                    SpeedMatchActivity.actionStart(this, event.data as Boolean)
                }
            }
            // Match succeeded: play the success animation, then enter the call
            1005 -> {
                // The 1042 event is posted from the main thread, so EventBus delivers it here at
                // once and the float is hidden before the animation starts.
                EventBus.getDefault().post(RefreshPageEvent(1042, true))
                setTopApp(this)
                mViewModel.confirmMatch()
                val rtmMessageInfo = event.data as RtmMessageInfo
                // The success sound is released in the animation callback, before
                // handleUpSpeedTalk decides whether to open the call.
                MediaPlayerHelper.getInstance().playAsset(this, "audio_match_success.mp3", true)
                showSpeedSuccessAnimationInWindow(rtmMessageInfo, "svg_speed_success.svga") {
                    MediaPlayerHelper.getInstance().release()
                    handleUpSpeedTalk(rtmMessageInfo)
                }
            }
            1026 -> {
                mViewModel.selectIndex(event.data as SelectIndexData)
            }
            1040 -> {
                showFirstRechargePopup()
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Returning from the stopped state sets up the IM client again, passing true this time.
        initIMClient(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Locating starts only for request code 9002 with result code 0 (RESULT_CANCELED) and only
        // when coarse location has been granted.
        if (requestCode == 9002 && resultCode == 0 && PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            LocationUtil.Instance.startLocate(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // A disposed countdown is not restarted when the activity resumes, so a delayed dialog cut
        // off here is lost.
        mCountDownDisposable?.dispose()
    }

    override fun onStop() {
        super.onStop()
        mCountDownDisposable?.dispose()
    }

    override fun destroy() {
        super.destroy()
        // A match is cancelled only while a scene is set; cancelMatch then resets the scene to -1.
        if (App.getInstance().currentRtcScene != -1) {
            cancelMatch()
        }
        mCountDownDisposable?.dispose()
        LocationUtil.Instance.stopLocation()
        // WorkManager's cancelAllWork cancels every piece of work the app enqueued, not only work
        // started from this screen.
        WorkManager.getInstance(this).cancelAllWork()
        TencentManager.removeIMEventListener(getMIMEventListener())
        application().removeRtmCallHandler(this)
        // Clearing the call manager's listener stops invitations from reaching this destroyed
        // activity.
        ChatManager.getInstance().rtmClient?.rtmCallManager?.setEventListener(null)
        VCRFloatManager.closeFloatWindow()
    }

    companion object {

        /**
         * 完善资料后进入：有引导图时先打开引导页，引导页结束后再次调用进入主页
         */
        fun actionStart(context: Activity, initInfo: InitInfo) {
            // The GuideActivity check prevents a loop when the guide page calls this again after
            // it finishes.
            if (initInfo.guide.isNotEmpty() && context !is GuideActivity) GuideActivity.actionStart(context, initInfo)
            else actionStart(context)
        }

        fun actionStart(context: Activity) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
            // The list is read right after startActivity. Any activity in it that is not a
            // MainActivity is finished, while an existing MainActivity stays.
            val activityList = ActivityUtils.getActivityList()
            // After starting MainActivity, every activity in the list from ActivityUtils.getActivityList() that is not a
            // MainActivity is finished.
            for (i in activityList) {
                if (i !is MainActivity) {
                    i.finish()
                }
            }
        }
    }

}
