/*
 * Drives a one-to-one chat screen on top of the Tencent IM V2TIM SDK and a ChatDetailViewModel.
 * The observer methods register LiveData listeners that push view-model results into the title
 * bar, intimacy bar, floating banner, popups and outgoing messages, so a subclass must call them
 * once with this activity as lifecycle owner. Outgoing messages funnel through sendMessage, which
 * builds a V2TIM message, appends it to mChatAdapter through addDataToChat before the network
 * send, and maps SDK error codes to toasts or popups. Voice input runs recordComplete, then
 * onRecordStatusChanged, then one recording overlay helper. mChatAdapter is lateinit, so it must
 * be assigned before any send, delete or playback path runs.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.fenlavia.moyan.App
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.ChatAdapter
import com.fenlavia.moyan.adapter.banner.PromoteBannerAdapter
import com.fenlavia.moyan.bean.ItemTalkBean
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.SelectPresenterInfo
import com.fenlavia.moyan.bean.TreasureBoxInfo
import com.fenlavia.moyan.bean.chat.ChatInfo
import com.fenlavia.moyan.bean.chat.ChatSealTipInfo
import com.fenlavia.moyan.bean.chat.ChatTipData
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.RedPacketDao
import com.fenlavia.moyan.bean.chat.RedPacketData
import com.fenlavia.moyan.bean.chat.TruthData
import com.fenlavia.moyan.bean.chat.TruthOption
import com.fenlavia.moyan.bean.chat.group.ChatUnpackingData
import com.fenlavia.moyan.bean.gift.SealInfo
import com.fenlavia.moyan.bean.person.PersonalMiniInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.ActivityChatSingleBinding
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.checkRtcChannelStatus
import com.fenlavia.moyan.kt.exitApp
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.sendLocalInvitation
import com.fenlavia.moyan.kt.setAnimationDrawableByBubble
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showIMMsgTip
import com.fenlavia.moyan.kt.switchSpeedMatch
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.redpacket.ChatPacketDetailActivity
import com.fenlavia.moyan.ui.activity.wallet.ThirdPayActivity
import com.fenlavia.moyan.ui.fragment.gift.GiftDialogFragment
import com.fenlavia.moyan.ui.popup.CenterListPopup
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.RechargePopupManager
import com.fenlavia.moyan.ui.popup.SharePopup
import com.fenlavia.moyan.ui.popup.TalkBottomPopup
import com.fenlavia.moyan.ui.popup.TalkTipPopup
import com.fenlavia.moyan.ui.popup.TreasureBoxPopup
import com.fenlavia.moyan.ui.popup.WebViewPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.ChatDetailViewModel
import com.fenlavia.moyan.utils.AudioPlayer
import com.fenlavia.moyan.utils.ImageLoaderUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * Abstract base for the single-chat screen; it inherits payment handling from ThirdPayActivity and
 * leaves layout setup and the calls to the observer methods to subclasses.
 */
@SuppressLint("SetTextI18n")
abstract class BaseSingleChatActivity :
    ThirdPayActivity<ChatDetailViewModel>() {

    /**
     * Asks the view model for promote entries with the fixed arguments 4 and 2; delay is passed
     * through, so the default of 0 requests at once. Results arrive through promoteLiveData, which
     * observerChatFloat listens to.
     */
    internal fun loadFloatBanner(delay: Long = 0L) {
        mViewModel.loadPromoteActiveList(4, 2, delay)
    }

    val binding: ActivityChatSingleBinding by binding()

    /**
     * Animation of the recording volume icon; set in startRecording and stopped by the stop,
     * cancel and failure paths.
     */
    private var mVolumeAnim: AnimationDrawable? = null
    /**
     * Created lazily on the first banner list; its presence tells useBannerView whether to build
     * the banner or only swap data.
     */
    private var mBannerAdapter: PromoteBannerAdapter? = null

    /*初始化推广的浮动banner*/
    internal fun observerChatFloat() {
        // An empty list hides the banner container, but useBannerView still runs, so the adapter
        // is created or cleared even when nothing shows.
        mViewModel.promoteLiveData.observe(this, Observer { list ->
            binding.flChatBannerContainer.setGone(list.isEmpty())
            useBannerView(list)
        })
    }

    /**
     * On the first call this wires the adapter, lifecycle observer and click listener once. Later
     * calls only replace the data, so the click listener is never registered twice.
     */
    private fun useBannerView(list: List<PromoteBannerInfo>) {
        if (mBannerAdapter == null) {
            val banner = binding.bannerChat
            mBannerAdapter = PromoteBannerAdapter(list, false)
            banner.addBannerLifecycleObserver(this)
            banner.setAdapter(mBannerAdapter)
            //banner点击事件
            banner.setOnBannerListener { data, position ->
                if (isFastClick(1200L)) return@setOnBannerListener
                if (data is PromoteBannerInfo) {
                    // Routes by promote type: 1 and 2 start speed match with true or false, 5
                    // opens the first-charge dialog and reloads the banner when it closes, 10
                    // opens skipLinks in an in-app web popup, and any other id hands skipLinks to
                    // the system as an ACTION_VIEW intent.
                    when (data.userPromoteActiveTypeId) {
                        1 -> switchSpeedMatch(this, true)
                        2 -> switchSpeedMatch(this, false)
                        5 -> showFirstChargeDialog { _, _ ->
                            loadFloatBanner()
                        }

                        10 -> {
                            WebViewPopup(this, data.skipLinks).showPopup(this)
                        }

                        else -> ActivityUtils.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.skipLinks)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
            }
        } else {
            mBannerAdapter?.setDatas(list)
            mBannerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The default text is the intimacy-lock notice. The popup reports 0 when the user chooses its
     * action, and that opens the gift dialog, since gifts raise intimacy.
     */
    internal fun showTalkTipPopup(content: String = "亲密度达到6℃才能解锁通话，文字聊和送礼物可提高亲密度。") {
        TalkTipPopup(this, content) { isStart ->
            if (isStart == 0) {
                showGiftPopup() //送礼
            }
        }.showPopup(this)
    }


    /**初始化发送消息动作*/
    @SuppressLint("NotifyDataSetChanged")
    internal fun observeSendMsg() {
        // Each definition in the emitted list is sent as its own custom IM message, wrapped in a
        // CustomMessageInfo that carries the definition's type, so one emission can produce
        // several messages.
        mViewModel.sendMsgLiveData.observe(this, Observer { msgList ->
            for (msgDefine in msgList) {
                val data = GsonUtils.toJson(CustomMessageInfo(msgDefine.type, msgDefine))
                sendMessage(data = data, callBack = {
                    if (it && msgDefine.byUserLevel > 0) {
                        mViewModel.amsworkCashBack()
                    }
                })
            }
        })
    }

    /**
     * Open so subclasses can replace the reward display; by default it shows the treasure box
     * popup with an empty close callback.
     */
    open fun rewardPopup(treasureInfo: TreasureBoxInfo) {
        TreasureBoxPopup(this, treasureInfo) {}.showPopup(this)
    }

    /**
     * 购买成功，处理购买结果
     */
    private fun handlePaySuccess(data : Any?){
        mViewModel.defUI.dismissDialog.call()
        // Only a value equal to the Double 0.0 counts as a successful purchase; null, any other
        // number or a non-number shows the failure toast. On success the reward popup opens only
        // if mTreasureBoxInfo is set.
        if (data != null && data == 0.0){
            showCenterToast("购买成功")
            mTreasureBoxInfo?.let { rewardPopup(it) }
        }else{
            showCenterToast("支付失败")
        }
    }

    /**观察支付结果*/
    fun observerPaySuccessData() {
        // The loading dialog is dismissed here and again inside handlePaySuccess, so both paths
        // close it before any toast shows.
        mViewModel.paySuccessData.observe(this){
            mViewModel.defUI.dismissDialog.call()
            handlePaySuccess(it)
        }
    }

    override fun darkMode(): Boolean {
        return false
    }

    /**观察获取用户信息*/
    internal fun observerPersonalInfo() {
        mViewModel.personalInfoData.observe(this,Observer {
            // Caches the profile so the blacklist and follow observers can update it later.
            mPersonalInfo = it
            // Hides the guard button when hiddenGuardianAngel is true; a null angel leaves the
            // button as it was.
            mPersonalInfo?.angel?.hiddenGuardianAngel?.let { hidden -> binding.actionGuardTa.setGone(hidden) }
            binding.titleBarSingleChat.let { title ->
                title.setTitle(if (!TextUtils.isEmpty(mFriendInfo?.friendRemark)) mFriendInfo?.friendRemark!! else it.userBasic.name)
                title.setSubTitleDrawable(R.mipmap.icon_white_location)
                title.setSubTitle(it.distance)
                // The blurred avatar becomes the background only when neither the user's vipBg nor
                // the chat's own avatar is set, so an existing background is never overwritten.
                if (TextUtils.isEmpty(LitePalUtils.getUserDao().vipBg) && TextUtils.isEmpty(mChatInfo.avatar))
                    ImageLoaderUtil.loadImgBlurWithPlaceholder(binding.ivChatBg, it.userBasic.avatar)
                Unit
            }
            Unit
        })
    }

    /**
     * Labels are matched by text, not by index, so titleList may hold any subset in any order; a
     * label outside the four known ones does nothing. position is passed on to revokeMessage so it
     * can refresh that row.
     */
    internal fun showItemLongPressPopup(content: String?, v2TIMMessage: V2TIMMessage, titleList: Array<String>, position: Int){
        CenterListPopup(this, titleList.toMutableList()) { index ->
            // 按所点选项的标题处理长按菜单
            when (titleList[index]) {
                "复制" -> ClipboardUtils.copyText(content)
                "删除" -> deleteMessage(v2TIMMessage)
                "撤回" -> revokeMessage(v2TIMMessage, position)
                "添加到表情" -> content?.let { collectFace(it) }
            }
        }.showPopup(this)
    }

    /**红包拆开监听*/
    internal fun observerUnpacking(unpackingData: ChatUnpackingData) {
        // Nothing happens unless a red packet was stored in mRedPacketData beforehand. The JSON
        // round trip copies its fields into the RedPacketDao type for local storage.
        if(mRedPacketData != null){
            val redPacketDao = GsonUtils.fromJson(GsonUtils.toJson(mRedPacketData!!), RedPacketDao::class.java)
            LitePalUtils.recordRedPacketMessage(redPacketDao)
            // An already-received packet opens its detail page. A valid unreceived packet sends a
            // claim tip message of type 108 with tip code 111, naming the current user and the
            // packet owner. An invalid packet only gets recorded.
            if(unpackingData.received){
                // Assumes the stored packet has a non-null redPacketId; a null id throws here.
                ChatPacketDetailActivity.actionStart(this,mRedPacketData!!.redPacketId!!)
            }else if(!unpackingData.invalid){
                sendMessage(
                    data = GsonUtils.toJson(
                        CustomMessageInfo(
                            108,
                            ChatTipData(
                                "${LitePalUtils.getUserDao().name}领取了${unpackingData.ownerName}的红包",
                                111
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Set by the touch handling when the finger slides into the cancel zone; recordComplete reads
     * it to choose cancel over send.
     */
    internal var mAudioCancel: Boolean = false

    /**
     * Stops any voice message that is playing, then shows the overlay with the animated volume
     * icon. The cast requires recording_volume to be an animation drawable, or it throws
     * ClassCastException.
     */
    private fun startRecording() {
        AudioPlayer.getInstance().stopPlay()
        binding.includeChatSingleAudio.llRecordingContainer.setGone(false)
        binding.includeChatSingleAudio.chatRecordingIcon
            .setImageResource(R.drawable.recording_volume)
        mVolumeAnim = binding.includeChatSingleAudio.chatRecordingIcon.drawable as AnimationDrawable
        mVolumeAnim?.start()
        binding.includeChatSingleAudio.chatRecordingTips.text = "手指上滑，取消发送"
    }

    private fun stopRecording() {
        // The 500 ms delay keeps the overlay visible briefly after release before the animation
        // stops and the overlay hides.
        binding.includeChatSingleAudio.llRecordingContainer.postDelayed({
            mVolumeAnim?.stop()
            binding.includeChatSingleAudio.llRecordingContainer.setGone(true)
        }, 500)
    }

    //取消发送
    private fun cancelRecording() {
        binding.includeChatSingleAudio.chatRecordingIcon
            .setImageResource(R.drawable.ic_volume_dialog_cancel)
        binding.includeChatSingleAudio.chatRecordingTips.text = "松开手指，取消发送"
    }


    //录音时间太短或录音失败
    private fun stopAbnormally(i: Int) {
        mVolumeAnim?.stop()
        binding.includeChatSingleAudio.chatRecordingIcon
            .setImageResource(R.drawable.ic_volume_dialog_length_short)
        if (i == RECORD_TOO_SHORT) {
            binding.includeChatSingleAudio.chatRecordingTips.text = "说话时间太短"
        } else {
            binding.includeChatSingleAudio.chatRecordingTips.text = "录音失败"
        }
        binding.includeChatSingleAudio.llRecordingContainer.postDelayed({
            binding.includeChatSingleAudio.llRecordingContainer.setGone(true)
        }, 1000)
    }

    internal var mPictureMin = 20.0

    /**观察分享信息*/
    internal fun observerShareInfo() {
        mViewModel.shareData.observe(this,Observer { shareInfo ->
            shareInfo?.let { SharePopup(this, it, ShareInfoAction(this, it)).showPopup(this) }
        })
    }

    /**异步获取真心话数据*/
    internal fun observerTrueWord() {
        // Each option string is paired with the question id, so every TruthOption carries the same
        // id, and the title gets a bracketed prefix before the view model sends it.
        mViewModel.gameTruthData.observe(this,Observer {
            val options = ArrayList<TruthOption>()
            it.options.toList().forEach { item ->
                options.add(TruthOption(it.id, item))
            }
            val sendMessage = HashMap<String, Any>()
            // The receiver is mUserId, so it must already be set; at its default of 0 the message
            // goes to "0".
            sendMessage["receivers"] = mUserId.toString()
            sendMessage["type"] = 303
            sendMessage["msg"] = TruthData(options, title = "【真心话】${it.title}")
            mViewModel.sendMsg(sendMessage)
        })
    }

    internal fun observerUserBasicData() {
        // Stores intimacy for later checks, shows the bar only when the value is above 0, and
        // hides it for 0 or negatives.
        mViewModel.talkInfoLiveData.observe(this,Observer {
            mIntimacy = it.intimacy
            if (mIntimacy > 0) {
                binding.llIntimacyContainer.setGone(false)
                // The bar shows the value's remainder within its current magnitude. For example,
                // 42.5 gives 42, 350 gives 350 % 100 = 50, 2500 gives 500, and 15000 gives 5000.
                // Exactly 1000 falls in the first range that matches and gives 0.
                val index = when {
                    mIntimacy < 100 -> mIntimacy.toInt()
                    mIntimacy in 100.0..1000.0 -> (mIntimacy % 100).toInt()
                    mIntimacy in 1000.0..10000.0 -> (mIntimacy % 1000).toInt()
                    else -> (mIntimacy % 10000).toInt()
                }
                binding.progressIntimacy.progress = index
                binding.tvIntimacy.text = mIntimacy.toString()
            } else {
                binding.llIntimacyContainer.setGone(true)
            }
        })
    }

    /**
     * type picks the V2TIM message kind: 1 text, 3 image path, 4 sound file, 8 face with index 0
     * and data as bytes, and 2 or any other value a custom message of data's bytes. The message is
     * added to the list before sending, so it shows at once and the error path can find its row.
     */
    internal fun sendMessage(type: Int = 2, data: String, callBack: (Boolean) -> Unit = {}) {
        val v2TIMMessage = when (type) {
            1 -> V2TIMManager.getMessageManager().createTextMessage(data)
            2 -> V2TIMManager.getMessageManager().createCustomMessage(data.toByteArray())
            3 -> V2TIMManager.getMessageManager().createImageMessage(data)
            // The recorder duration is in milliseconds and the SDK takes whole seconds, so 2500 ms
            // is sent as 2 s.
            4 -> V2TIMManager.getMessageManager().createSoundMessage(data, AudioPlayer.getInstance().duration / 1000)
            8 -> V2TIMManager.getMessageManager().createFaceMessage(0, data.toByteArray())
            else -> V2TIMManager.getMessageManager().createCustomMessage(data.toByteArray())
        }
        // The offline push ext carries the message and the peer id as JSON. A JSONException is
        // only printed, and the message is still sent with whatever fields were added.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("timMessage", v2TIMMessage)
            jsonObject.put("userId", mChatInfo.id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val offlinePushInfo = V2TIMOfflinePushInfo()
        offlinePushInfo.setTitle("陌颜消息")
        offlinePushInfo.setDesc("${LitePalUtils.getUserDao().name}给你发来一条消息")
        offlinePushInfo.setExt(jsonObject.toString().toByteArray())
        offlinePushInfo.setAndroidOPPOChannelID("tuikit")
        // read is false, so adding your own outgoing message does not mark the conversation read
        // here.
        addDataToChat(v2TIMMessage, false)
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, mChatInfo.id, null, 0, false, offlinePushInfo,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onError(code: Int, desc: String?) {
                    // The conversation is marked read on failure too, so the failed message's own
                    // row is not counted as unread.
                    TencentManager.markC2CMessageAsRead(mChatInfo.id)
                    callBack(false)
                    // Refreshes this message's own row so it shows its failed state.
                    val failedIndex = mChatAdapter.data.indexOf(v2TIMMessage)
                    // Adapter positions include header rows, so data index 4 with one header
                    // refreshes position 5. A message already removed gives -1 and is skipped.
                    if (failedIndex >= 0) mChatAdapter.notifyItemChanged(failedIndex + mChatAdapter.headerLayoutCount)
                    // 6004 shows a login-expired toast and exits the app, 10017 a muted toast,
                    // 80001 a sensitive-words toast, and 121000 an insufficient-balance toast plus
                    // the shared recharge popup when it exists and is not already showing. 121006
                    // and 121010 show tip popups on the top activity, 121009 is silent, and other
                    // codes go to showIMMsgTip with a fallback text.
                    when (code) {
                        6004 -> {
                            showCenterToast("登录失效,请重新登录")
                            exitApp()
                        }
                        10017 -> showCenterToast("您被禁言了o(╥﹏╥)o")
                        80001 -> showCenterToast("消息内容包含敏感词汇!!")
                        121000 -> {
                            showCenterToast("余额不足")
                            App.instance.topActivity?.let { topActivity ->
                                val rechargePopup = RechargePopupManager.instance.rechargePopup
                                if (rechargePopup != null && !rechargePopup.isShow) {
                                    rechargePopup.showPopup(topActivity)
                                }
                            }
                        }
                        121006 -> {
                            App.instance.topActivity?.let { topActivity ->
                                CenterTipPopup(topActivity, "该用户已被系统封禁").showPopup(topActivity)
                            }
                        }
                        121009 -> {
                        }
                        121010 -> {
                            App.instance.topActivity?.let { topActivity ->
                                CenterTipPopup(
                                    topActivity,
                                    "完成真人认证后才能继续聊天\n认证后收益翻倍哟~",
                                    "前往认证",
                                    gravity = 17
                                ) {}.showPopup(topActivity)
                            }
                        }
                        else -> showIMMsgTip(code, desc ?: "消息发送失败o(╥﹏╥)o")
                    }
                }

                override fun onSuccess(message: V2TIMMessage?) {
                    // Only the caller's callback runs on success; the row already shows the
                    // message added before the send.
                    callBack(true)
                }

                override fun onProgress(progress: Int) {}
            })
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun sendRetryMessage(v2TIMMessage: V2TIMMessage) {
        // The message is removed and then re-added by addDataToChat, so the retried message
        // becomes the last item.
        mChatAdapter.remove(v2TIMMessage)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("timMessage", v2TIMMessage)
            jsonObject.put("userId", mChatInfo.id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val offlinePushInfo = V2TIMOfflinePushInfo()
        offlinePushInfo.setTitle("陌颜消息")
        offlinePushInfo.setDesc("${LitePalUtils.getUserDao().name}给你发来一条消息")
        offlinePushInfo.setExt(jsonObject.toString().toByteArray())
        offlinePushInfo.setAndroidOPPOChannelID("tuikit")
        addDataToChat(v2TIMMessage, false)
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, mChatInfo.id, null, 0, false, offlinePushInfo,
            object : V2TIMSendCallback<V2TIMMessage> {
                // Error handling matches sendMessage, but there is no caller callback, so retries
                // never trigger the cash-back step.
                override fun onError(code: Int, desc: String?) {
                    TencentManager.markC2CMessageAsRead(mChatInfo.id)
                    val failedIndex = mChatAdapter.data.indexOf(v2TIMMessage)
                    if (failedIndex >= 0) mChatAdapter.notifyItemChanged(failedIndex + mChatAdapter.headerLayoutCount)
                    when (code) {
                        6004 -> {
                            showCenterToast("登录失效,请重新登录")
                            exitApp()
                        }
                        10017 -> showCenterToast("您被禁言了o(╥﹏╥)o")
                        80001 -> showCenterToast("消息内容包含敏感词汇!!")
                        121000 -> {
                            showCenterToast("余额不足")
                            App.instance.topActivity?.let { topActivity ->
                                val rechargePopup = RechargePopupManager.instance.rechargePopup
                                if (rechargePopup != null && !rechargePopup.isShow) {
                                    rechargePopup.showPopup(topActivity)
                                }
                            }
                        }
                        121006 -> {
                            App.instance.topActivity?.let { topActivity ->
                                CenterTipPopup(topActivity, "该用户已被系统封禁").showPopup(topActivity)
                            }
                        }
                        121009 -> {
                        }
                        121010 -> {
                            App.instance.topActivity?.let { topActivity ->
                                CenterTipPopup(
                                    topActivity,
                                    "完成真人认证后才能继续聊天\n认证后收益翻倍哟~",
                                    "前往认证",
                                    gravity = 17
                                ) {}.showPopup(topActivity)
                            }
                        }
                        else -> showIMMsgTip(code, desc ?: "消息发送失败o(╥﹏╥)o")
                    }
                }

                override fun onSuccess(message: V2TIMMessage?) {
                    // A full refresh redraws the retried row with its new send status, since its
                    // position changed when it moved to the end.
                    mChatAdapter.notifyDataSetChanged()
                }

                override fun onProgress(progress: Int) {}
            })
    }

    internal fun showGiftPopup() {
        // The dialog's current user is mUserId, while the gift callback fills toUserId and the
        // receivers from mChatInfo.id, so both must refer to the same peer.
        val fragment = GiftDialogFragment.newInstance()
        fragment.show(
            supportFragmentManager,
            currentSealUserInfo = SelectPresenterInfo(userId = mUserId.toString()),
            callBack = { giftData: GiftData ->
                giftData.toUserId = mChatInfo.id
                giftData.toUserName = mChatInfo.chatName
                val sendMessage = HashMap<String, Any>()
                sendMessage["receivers"] = mChatInfo.id
                sendMessage["type"] = 302
                sendMessage["msg"] = giftData
                sendMessage["have"] = giftData.backpack
                sendMessage["warehouseId"] = giftData.warehouseId ?: "0"
                mViewModel.sendMsg(sendMessage)
            },
            sealCallBack = { sealInfo: SealInfo ->
                val content = "${LitePalUtils.getUserDao().name}给 ${mChatInfo.chatName} 盖了${sealInfo.sealName}勋章"
                val data = GsonUtils.toJson(
                    CustomMessageInfo(2005, ChatSealTipInfo(mChatInfo.chatName, sealInfo.sealName, content))
                )
                sendMessage(data = data)
            }
        )
    }

    internal fun showTalkPopup() {
        val list = ArrayList<ItemTalkBean>()
        list.add(ItemTalkBean(true, "视频通话", 0))
        list.add(ItemTalkBean(true, "语音通话", 0))
        // Both entries start enabled. The popup reports through talk whether calling is allowed,
        // and false shows the intimacy tip instead of starting a call. mChatInfo.id must parse as
        // an Int, or toInt throws.
        TalkBottomPopup(this, mChatInfo.id.toInt(), list) { index, talk ->
            when (index) {
                0 -> {
                    AnalyticsHelper.clickMessageVideoCall()
                    if (talk) {
                        // The channel check gets 1 for video and 0 for voice, and the matching
                        // invite action runs only after it passes.
                        checkRtcChannelStatus(1, TalkVideoInviteAction(this))
                    } else {
                        showTalkTipPopup()
                    }
                }
                1 -> {
                    AnalyticsHelper.clickMessageVoiceCall()
                    if (talk) {
                        checkRtcChannelStatus(0, TalkVoiceInviteAction(this))
                    } else {
                        showTalkTipPopup()
                    }
                }
            }
        }.showPopup(this)
    }

    internal fun observerRemoveBlacklist() {
        // Listens to addBlacklistData and marks the cached profile as blacklisted; a null profile
        // still gets the toast.
        mViewModel.addBlacklistData.observe(this,Observer {
            mPersonalInfo?.setBlack(true)
            showCenterToast("添加成功")
        })
    }
    internal fun observerAddBlacklist() {
        // Listens to removeBlacklistData and clears the blacklist flag on the cached profile.
        mViewModel.removeBlacklistData.observe(this,Observer {
            mPersonalInfo?.setBlack(false)
            showCenterToast("移除成功")
        })
    }
    internal fun observerApplyJoinFamily() {
        mViewModel.addFamilyApplyData.observe(this, Observer {
            showCenterToast("申请已提交")
        })
    }
    internal fun observerOperation() {
        // Follow and unfollow results only flip the cached profile flag and toast; no view is
        // refreshed here.
        mViewModel.followData.observe(this,Observer {
            mPersonalInfo?.setFollow(true)
            showCenterToast("已关注")
        })
        mViewModel.unFollowData.observe(this,Observer {
            mPersonalInfo?.setFollow(false)
            showCenterToast("已取消关注")
        })
    }

    override fun viewModelClass(): Class<ChatDetailViewModel> {
        return ChatDetailViewModel::class.java
    }

    override fun getPageName(): String {
        return "单聊"
    }

    override fun translateStatus(): Boolean {
        return true
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Recording statuses are dispatched by onRecordStatusChanged. The input states are values for
     * mCurrentInputState, with -1 meaning no input panel is open.
     */
    companion object {
        /*录音状态*/
        const val RECORD_START = 1
        const val RECORD_STOP = 2
        const val RECORD_CANCEL = 3
        const val RECORD_TOO_SHORT = 4
        const val RECORD_FAILED = 5

        const val STATE_SOFT_INPUT = 0
        const val STATE_VOICE_INPUT = 1
        const val STATE_FACE_INPUT = 2
        const val STATE_PHOTO_INPUT = 3
        const val STATE_NONE_INPUT = -1
    }

    internal lateinit var mChatAdapter: ChatAdapter
    /**
     * The peer's chat record; its id is the IM conversation target for every send, delete and read
     * mark here.
     */
    internal var mChatInfo = ChatInfo()
    internal var mPersonalInfo: PersonalMiniInfo? = null
    internal var mFriendInfo: V2TIMFriendInfo? = null
    internal var mCurrentInputState = STATE_NONE_INPUT
    internal var mIntimacy: Double = 0.0
    /**
     * The packet being opened; observerUnpacking ignores unpack results while this is null.
     */
    internal var mRedPacketData: RedPacketData? = null
    internal var mUserId: Int = 0
    internal var mStartRecordY: Float = 0F
    internal var mSendTrueWordEnable = true

    /**
     * Appends to the end of the list and scrolls to the last adapter position. Incoming messages
     * use the default read = true and mark the conversation read, while outgoing ones pass false.
     */
    internal fun addDataToChat(v2TIMMessage: V2TIMMessage,read: Boolean = true) {
        mChatAdapter.addData(v2TIMMessage)
        if (read)
            TencentManager.markC2CMessageAsRead(mChatInfo.id)
        binding.recyclerChatSingle.smoothScrollToPosition(mChatAdapter.itemCount - 1)
    }

    /**
     * Passes the face URL to the view model with an empty completion, so no result is shown here.
     */
    internal fun collectFace(url: String){
        mViewModel.collectFace(url) {}
    }


    internal fun deleteMessage(message: V2TIMMessage){
        // The row is removed from the adapter only after the SDK confirms, so a failed delete
        // leaves the list unchanged.
        V2TIMManager.getMessageManager().deleteMessages(listOf(message), object : V2TIMCallback {
            override fun onSuccess() {
                showCenterToast("删除成功")
                mChatAdapter.remove(message)
            }
            override fun onError(code: Int, desc: String?) {
                showCenterToast("删除失败")
            }
        })
    }

    /**
     * Any status outside the five RECORD constants is ignored.
     */
    internal fun onRecordStatusChanged(status: Int) {
        when (status) {
            RECORD_START -> {
                startRecording()
            }
            RECORD_STOP -> {
                stopRecording()
            }
            RECORD_CANCEL -> {
                cancelRecording()
            }
            RECORD_TOO_SHORT, RECORD_FAILED -> {
                stopAbnormally(status)
            }
        }
    }

    internal fun playAudio(path: String,imageView: ImageView,userId: String,isSelf: Boolean){
        // Keeps the bubble's still image so it can be restored when playback ends. Playback starts
        // only inside the callback, after the bubble has its animation drawable.
        val first = imageView.drawable
        userId.setAnimationDrawableByBubble(imageView, isSelf) {
            // 播放语音时启动气泡动画，播放结束后恢复原图
            val animation = imageView.drawable as? AnimationDrawable
            animation?.start()
            AudioPlayer.getInstance().startPlay(path) {
                animation?.stop()
                imageView.setImageDrawable(first)
            }
        }
    }
    internal fun revokeMessage(message: V2TIMMessage, position: Int) {
        // On success only the given position is redrawn, so position must be the row's adapter
        // position, headers included.
        V2TIMManager.getMessageManager().revokeMessage(message, object : V2TIMCallback {
            override fun onSuccess() {
                showCenterToast("消息撤回成功")
                mChatAdapter.notifyItemChanged(position)
            }

            override fun onError(code: Int, desc: String?) {
                // Error 6223 shows the two-minute revoke limit toast; every other failure shows a
                // generic message.
                if (code == 6223)
                    showCenterToast("消息发送已超过2分钟")
                else
                    showCenterToast("消息撤回失败")
            }
        })
    }

    /**
     * state is the recorder's success flag and duration is in milliseconds. A zero duration or a
     * false state gives RECORD_FAILED. A cancel shows the cancel icon and then hides the overlay
     * after 500 ms. Under 1000 ms gives RECORD_TOO_SHORT, for example 800 ms. Otherwise the file
     * is sent as a sound message, so 2500 ms arrives as 2 s.
     */
    internal fun recordComplete(state: Boolean) {
        val duration: Int = AudioPlayer.getInstance().duration
        if (duration != 0) { //成功录音
            if (state) {
                if (mAudioCancel) {
                    onRecordStatusChanged(RECORD_CANCEL)
                    stopRecording()
                } else {
                    if (duration < 1000) {
                        onRecordStatusChanged(RECORD_TOO_SHORT)
                    } else {
                        onRecordStatusChanged(RECORD_STOP)
                        val file: String = AudioPlayer.getInstance().path
                        sendMessage(4, file)
                    }
                }

            } else {
                onRecordStatusChanged(RECORD_FAILED)
            }
        } else {
            onRecordStatusChanged(RECORD_FAILED)
        }
    }

    /*观察语音通话*/
    internal fun observerVoiceInvitation() {
        // Each voice-invite result starts a local invitation with type 2 and video false; the
        // video observer below uses type 1 and video true. Both need mChatInfo.id to parse as an
        // Int.
        mViewModel.invitationSendVoiceData.observe(this,Observer {
            sendLocalInvitation(this, it, mChatInfo.id.toInt(),false,type = 2)
        })
    }
    internal fun observerVideoInvitation() {
        mViewModel.invitationSendVideoData.observe(this,Observer {
            sendLocalInvitation(this, it, mChatInfo.id.toInt(),true,type = 1)
        })
    }
}
