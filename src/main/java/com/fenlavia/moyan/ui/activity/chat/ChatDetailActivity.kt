/*
 * Runs a one-to-one chat screen built on TUIKit's ChatLayout. It reads the ChatInfo passed in the
 * intent, then sets up the title bar, the notice strip, the background, a grid of bottom actions
 * and a promotion banner. Message clicks, send state and input events are handed to separate
 * listener classes. Most user actions become calls on the inherited view model, such as sending
 * messages, following, blacklisting, sharing and call invitations, and initObserver subscribes to
 * its LiveData so results flow back into the layout. RefreshPageEvent posts on EventBus can reload
 * messages, the banner or user info, or send a gift, and destroy unregisters the IM listener and
 * resets the app-wide current chat id.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NotificationUtils
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tendcloud.dot.DotOnclickListener
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.ChatBottomAdapter
import com.fenlavia.moyan.adapter.banner.PromoteBannerAdapter
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.bean.ItemTalkBean
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.RedPacketData
import com.fenlavia.moyan.bean.chat.RemarkInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.formatNoZero
import com.fenlavia.moyan.kt.judgeFileOk
import com.fenlavia.moyan.kt.loadUserInfo
import com.fenlavia.moyan.kt.requestStoragePermissions
import com.fenlavia.moyan.kt.showBaseBottomPopup
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.selectPhotoOrVideo
import com.fenlavia.moyan.kt.switchSpeedMatch
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.setting.ComplaintActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.EditRemarkPopup
import com.fenlavia.moyan.ui.popup.GiftPopup
import com.fenlavia.moyan.ui.popup.TalkBottomPopup
import com.fenlavia.moyan.ui.popup.TalkTipPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.ShareViewModel
import com.fenlavia.moyan.utils.SvgUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also acts as the custom message drawer: handleChatListener registers this activity on the
 * message layout, so every custom message passes through onDraw.
 */
class ChatDetailActivity : BaseChatActivity(), IOnCustomMessageDrawListener {

    companion object {
        /**
         * The extra may hold either a ChatInfo object or a JSON string of one; initChatDetail
         * accepts both forms.
         */
        const val EXTRA_CHAT_INFO = "extra_chat_info"

        /**
         * Rejects a ChatInfo with an empty id before any intent is built and shows a centered
         * toast instead, so the screen is never opened without a peer id. The cast to Serializable
         * picks the Serializable overload of putExtra.
         */
        fun actionStart(activity: Context, chatInfo: ChatInfo) {
            if (TextUtils.isEmpty(chatInfo.id)) {
                showCenterToast("该用户不存在")
                return
            }
            val intent = Intent(activity, ChatDetailActivity::class.java)
            intent.putExtra(EXTRA_CHAT_INFO, chatInfo as Serializable)
            activity.startActivity(intent)
        }
    }

    /**
     * Resolved with findViewById on every access rather than stored in a field.
     */
    private val chat_detail_layout get() = findViewById<ChatLayout>(R.id.chat_detail_layout)

    /**
     * Rebuilt on each click of the title bar's right icon; its order must match the index branches
     * in showMorePopup (0 profile, 1 remark, 2 clear, 3 follow, 4 share, 5 complaint, 6
     * blacklist).
     */
    private var operationList: MutableList<ItemBean> = mutableListOf()

    /**
     * Holds this default only until initView overwrites it from LitePalUtils.getNumberConfig().
     */
    private var mVoiceVideoMin = 20.0

    /**
     * Intimacy threshold for sending pictures, compared with mIntimacy in the bottom grid;
     * internal visibility makes it readable elsewhere in the module.
     */
    internal var mPictureMin = 20.0
    /**
     * initChatDetail must run before the view model calls below, because it sets mChatInfo and
     * mUserId, which those calls read. NotificationUtils.cancelAll clears the app's notifications
     * once a chat opens.
     */
    override fun initView(savedInstanceState: Bundle?) {
        requestStoragePermissions(this)
        val numberConfig = LitePalUtils.getNumberConfig()
        mVoiceVideoMin = numberConfig.videoVoiceMin
        mPictureMin = numberConfig.pictureMin
        initChatDetail()
        initChatBottom()
        initWarnView()
        loadFloatBanner()
        NotificationUtils.cancelAll()
        handleChatListener()
        mViewModel.loadPhraseData()
        mViewModel.loadTalkUserInfo(mUserId)
        mViewModel.getPersonalInfo(mUserId)
        // Keeps the first returned entry's friendInfo; showRemarkPopup only applies a new remark
        // when this has been set.
        TencentManager.getFriendsInfo(mutableListOf(mChatInfo.id)) {
            if (it != null) {
                mFriendInfo = it[0].friendInfo
            }
        }
    }

    /**
     * Stays null until the first banner list arrives; whether it is set decides between refreshing
     * the data and setting up the banner for the first time.
     */
    private var mBannerAdapter: PromoteBannerAdapter? = null
    /**
     * Passes 4, 2 and an optional delay to the view model; the list comes back through
     * promoteLiveData in observerChatFloat. Event 1003 calls this with a 3000 ms delay.
     */
    private fun loadFloatBanner(delay: Long = 0L) {
        mViewModel.loadPromoteActiveList(4, 2, delay)
    }

    /**
     * On later calls it only swaps the data and notifies the adapter; the return inside let skips
     * setting up the Banner again. The first call creates the adapter, ties the banner to this
     * lifecycle and attaches the indicator and the click listener.
     */
    private fun useBannerView(datasource: List<PromoteBannerInfo>) {
        mBannerAdapter?.let {
            it.setDatas(datasource)
            it.notifyDataSetChanged()
            return
        }
        mBannerAdapter =
            PromoteBannerAdapter(this, datasource)
        with(chat_detail_layout.banner) {
            addBannerLifecycleObserver(this@ChatDetailActivity)
            setAdapter(mBannerAdapter)
            setIndicator(CircleIndicator(this@ChatDetailActivity))
            setOnBannerListener(object : OnBannerListener<Any> {
                override fun OnBannerClick(data: Any?, position: Int) {
                    (data as? PromoteBannerInfo)?.let {
                        // Routes by userPromoteActiveTypeId. Types 7 and 8 call switchSpeedMatch
                        // with true and false, 11 posts RefreshPageEvent(1040), and any other type
                        // opens skipLinks with ACTION_VIEW. For example, type 5 carrying a link
                        // opens that link.
                        when (it.userPromoteActiveTypeId) {
                            7 -> {
                                switchSpeedMatch(this@ChatDetailActivity, true)
                            }

                            8 -> {
                                switchSpeedMatch(this@ChatDetailActivity, false)
                            }

                            11 -> {
                                EventBus.getDefault().post(RefreshPageEvent(1040))
                            }

                            else -> {
                                ActivityUtils.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(it.skipLinks))
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                )
                            }
                        }
                    }

                }
            })

        }

    }


    /**
     * Banner playback follows visibility: it stops here and restarts in onStart, and onDestroy
     * releases it.
     */
    override fun onStop() {
        super.onStop()
        chat_detail_layout?.banner?.stop()
    }

    override fun onStart() {
        super.onStart()
        chat_detail_layout?.banner?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        chat_detail_layout?.banner?.destroy()
    }

    /**
     * warnConfig.time picks the notice behaviour. A value of 0 hides the notice, -1 keeps it
     * shown, and any other value shows it and hides it again when countDown for that time
     * completes.
     */
    private fun initWarnView() {
        val warnConfig = LitePalUtils.getLaunchWarn()
        chat_detail_layout.noticeLayout.content.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.mipmap.icon_notice,
            0,
            0,
            0
        )

        chat_detail_layout.noticeLayout.content.text = warnConfig.content
        if (warnConfig.time == 0L) {
            chat_detail_layout?.noticeLayout?.alwaysShow(false)
        } else if (warnConfig.time == -1L) {
            chat_detail_layout?.noticeLayout?.alwaysShow(true)
        } else {
            chat_detail_layout?.noticeLayout?.alwaysShow(true)//放出消息
            countDown(warnConfig.time, true, callCompleteBack = { chat_detail_layout?.noticeLayout?.alwaysShow(false) })
        }
    }

    /**
     * Lays the five icons in a five-column grid. The click position follows the icon order: 0
     * photo, 1 true word, 2 call, 3 red packet, 4 gift.
     */
    private fun initChatBottom() {
        //初始化聊天底部栏
        val recyclerChatBottom = chat_detail_layout?.inputLayout?.recyclerChatBottom
        val bottomAdapter by lazy { ChatBottomAdapter() }
        recyclerChatBottom?.layoutManager = GridLayoutManager(this, 5)
        recyclerChatBottom?.adapter = bottomAdapter
        bottomAdapter.setList(
            mutableListOf(
                R.mipmap.icon_chat_photo,
                R.mipmap.icon_chat_true_word,
                R.mipmap.icon_chat_talk,
                R.mipmap.icon_chat_redpacket,
                R.mipmap.icon_chat_gift
            )
        )
        bottomAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    AnalyticsHelper.clickMessageAlbum()
                    // Pictures need intimacy at or above the configured minimum. With mPictureMin
                    // 20.0 and mIntimacy 15, the tip popup shows the threshold run through
                    // formatNoZero instead of opening the picker. Request code 102 is matched
                    // again in onActivityResult.
                    if (mIntimacy >= mPictureMin) {
                        selectPhotoOrVideo(this, 102, MimeType.ofImage(), capture = false)
                    } else {
                        showTalkTipPopup("亲密度达到${mPictureMin.toString().formatNoZero()}℃才能发送图片。")
                    }
                }

                1 -> {
                    // The flag is cleared before loadTruth is called, so later taps only show the
                    // "too frequent" toast until the flag is set true again.
                    if (mSendTrueWordEnable) {
                        mSendTrueWordEnable = false
                        AnalyticsHelper.clickMessageTrueWords()
                        mViewModel.loadTruth(mChatInfo.id)
                    } else {
                        showCenterToast("您的真心话发送过于频繁,请稍后再发๑ŐεŐ๑")
                    }
                }

                2 -> {
                    AnalyticsHelper.clickMessageCall()
                    showTalkPopup()
                }

                // The red packet entry only shows a toast here; the red packet result is still
                // handled in onActivityResult under codes 9003/9004.
                3 -> {
                    showCenterToast("私聊红包功能开发中,敬请期待...")
                }

                4 -> {
                    showGiftPopup()
                }

            }
        }
    }

    /**
     * The intimacy container's click is wrapped by DotOnclickListener around
     * ChatProfileClickListener.
     */
    private fun handleChatListener() {
        chat_detail_layout?.llIntimacyContainer?.setOnClickListener(DotOnclickListener.getDotOnclickListener(
            ChatProfileClickListener(this@ChatDetailActivity)
        ))

        // The menu is built and shown only once mPersonalInfo has loaded; before that, a click
        // does nothing. The follow and blacklist labels reflect the current state of that info.
        chat_detail_layout?.titleBar?.setOnRightClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                operationList.clear()
                mPersonalInfo?.let {
                    operationList.add(ItemBean(R.mipmap.icon_check_profile, "查看资料"))
                    operationList.add(ItemBean(R.mipmap.icon_remark, "备注"))
                    operationList.add(ItemBean(R.mipmap.icon_clear_message, "清除记录"))
                    operationList.add(
                        ItemBean(
                            R.mipmap.img_dynamic_following,
                            if (it.follow) "取消关注" else "关注"
                        )
                    )
                    operationList.add(ItemBean(R.mipmap.img_dynamic_not_interested, "分享"))
                    operationList.add(ItemBean(R.mipmap.img_dynamic_complaint, "投诉"))
                    operationList.add(
                        ItemBean(
                            R.mipmap.icon_add_black,
                            if (it.black) "取消拉黑" else "拉黑"
                        )
                    )
                    showMorePopup()
                }
            }
        })
        // Message item clicks, send state, custom message drawing and input events are each
        // delegated to their own handler, all given this activity.
        chat_detail_layout?.messageLayout?.setOnItemClickListener(ChatMessageItemListener(this))
        chat_detail_layout?.setOnMessageListener(ChatSendStateListener(this))
        chat_detail_layout?.messageLayout?.setOnCustomMessageDrawListener(this)
        chat_detail_layout?.inputLayout?.setEventHandler(ChatInputEventHandler(this))
    }

    /**
     * Marks the conversation read when a new message arrives from the current peer while the
     * activity is not finishing. It is registered in initChatDetail and removed in destroy.
     */
    private val mIMEventListener = object : IMEventListener() {
        override fun onNewMessage(timMessage: V2TIMMessage?) {
            super.onNewMessage(timMessage)
            if (mChatInfo.id == timMessage?.userID && !this@ChatDetailActivity.isFinishing) {
                TencentManager.markC2CMessageAsRead(mChatInfo.id)
            }
        }
    }

    /**
     * Restores the ChatInfo from either a Serializable object or a JSON string, then records its
     * id in App.instance.currentChatId, which destroy resets to "-1".
     */
    private fun initChatDetail() {
        val extra = intent.getSerializableExtra(EXTRA_CHAT_INFO)
        mChatInfo = if (extra is ChatInfo) {
            extra
        } else {
            GsonUtils.fromJson(extra as String, ChatInfo::class.java)
        }
        App.instance.currentChatId = mChatInfo.id
        // mUserId is parsed from the peer id as an integer, and "0" is used when the id is null.
        mUserId = (mChatInfo.id ?: "0").toInt()
        TencentManager.checkFriend(mChatInfo.id)
        chat_detail_layout?.initDefault()
        chat_detail_layout?.inputLayout?.disableMoreInput(true)
        chat_detail_layout?.setChatInfo(mChatInfo)
        chat_detail_layout.titleBar.apply {
            setLeftIcon(R.mipmap.icon_black_back)
            setBackgroundColor(ContextCompat.getColor(this@ChatDetailActivity, R.color.color_white))
            middleTitle.setTextColor(ContextCompat.getColor(this@ChatDetailActivity, R.color.color_333))
            rightTitle.visibility = View.GONE
            rightIcon.setImageResource(R.mipmap.icon_dynamic_more)
        }
        // A non-empty vipBg loads an SVG into svgChatBg and sets mShowVipBg; otherwise the message
        // list gets the plain color_f1 background.
        val userDao = LitePalUtils.getUserDao()
        if (!TextUtils.isEmpty(userDao.vipBg)) {
            //有VIP聊天背景
            mShowVipBg = true
            SvgUtil.loadSvg(userDao.vipBg, chat_detail_layout.svgChatBg)
        } else {
            mShowVipBg = false
            chat_detail_layout?.messageLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    this@ChatDetailActivity,
                    R.color.color_f1
                )
            )
        }
        // Registered here and removed only in destroy, so the two must stay paired.
        TUIKit.addIMEventListener(mIMEventListener)
    }

    /**
     * Decodes the custom element's bytes as a string and parses it as JSON into CustomMessageInfo;
     * a null parse result draws nothing. The profile comes from the own profile for outgoing
     * messages and from the sender's profile otherwise, and then handleMsgType renders into
     * parent.
     */
    override fun onDraw(parent: ICustomMessageViewGroup, info: MessageInfo) {
        val timMessage = info.timMessage
        val elem = timMessage.customElem
        val data = elem.data
        val customInfo = GsonUtils.fromJson(String(data), CustomMessageInfo::class.java)
        customInfo?.let { msgInfo ->
            val userBasic = if (info.isSelf) {
                loadUserInfo(TIMFriendshipManager.getInstance().querySelfProfile())
            } else {
                loadUserInfo(TIMFriendshipManager.getInstance().queryUserProfile(info.fromUser))
            }
            handleMsgType(parent, info, userBasic, msgInfo)
        }
    }

    /**
     * Subscribes to each view model LiveData; every observer is bound to this activity's
     * lifecycle.
     */
    override fun initObserver() {
        observerTrueWord()
        observerVideoInvitation()
        observerVoiceInvitation()
        observerPhraseData()
        observerUserBasicData()
        observerPersonalInfo()
        observerShareInfo()
        observerOperation()
        observerAddBlacklist()
        observerRemoveBlacklist()
        observeSendMsg()
        observeSessionStatus()
        observerApplyJoinFamily()
        observerChatFloat()
    }

    /**
     * Null lists are ignored, and a non-null list goes to useBannerView.
     */
    private fun observerChatFloat() {
        mViewModel.promoteLiveData.observe(this, Observer {
            it?.let { list ->
                useBannerView(list)
            }
        })
    }

    /**
     * Acts only when drawBack is true, and payer picks which refund tip is shown. The tip is
     * wrapped as a custom message of type 112 and appended only to the adapter's in-memory list,
     * not sent. The list is then refreshed and scrolled to the end.
     */
    private fun observeSessionStatus() {
        mViewModel.tinyWarnLiveData.observe(this, Observer {
            if (it.drawBack) {
                val tips = if (it.payer) {
                    "由于对方没有及时回复消息，金币已被退回"
                } else {
                    "您没有及时回复对方消息，金币已被退回"
                }
                chat_detail_layout?.messageLayout?.currentAdapter?.dataSource?.add(
                    MessageInfoUtil.buildCustomMessage(
                        GsonUtils.toJson(
                            CustomMessageInfo(
                                112,
                                tips
                            )
                        )
                    )
                )
                chat_detail_layout?.messageLayout?.currentAdapter?.notifyDataSetChanged()
                chat_detail_layout?.messageLayout?.scrollToEnd()

            }
        })
    }

    /**
     * All handling of send results lives in ChatMsgObserver.
     */
    private fun observeSendMsg() {
        mViewModel.sendMsgLiveData.observe(
            this, ChatMsgObserver(
                activity = this
            )
        )
    }

    /**
     * Returns early until personal info has loaded. The callback takes effect only when
     * mFriendInfo is known: the title shows the new remark and intimacyTitle shows the original
     * name. The remark is then written to the friend info, and RefreshPageEvent(1008) is posted.
     */
    private fun showRemarkPopup() {
        if (mPersonalInfo == null) {
            return
        }
        EditRemarkPopup(
                context = this,
                remarkInfo = RemarkInfo(
                    name = mPersonalInfo!!.userBasic.name,
                    remark = mChatInfo.chatName
                ),
                callBack = {
                    mFriendInfo?.let { friendInfo ->
                        chat_detail_layout?.titleBar?.intimacyTitle?.visibility = View.VISIBLE
                        chat_detail_layout?.titleBar?.setTitle(it, ITitleBarLayout.POSITION.MIDDLE)
                        chat_detail_layout?.titleBar?.intimacyTitle?.text = "昵称:${mPersonalInfo!!.userBasic.name}"
                        friendInfo.friendRemark = it
                        friendInfo.userID = mChatInfo.id
                        TencentManager.setFriendInfo(friendInfo)
                        EventBus.getDefault().post(RefreshPageEvent(1008))
                    }
                }
            ).showPopup(this)
    }

    /**
     * Stamps the chosen gift with the peer's id and chat name, then sends it as a type 302 message
     * to the string peer id; onRefreshData's 1045 branch builds the same map.
     */
    private fun showGiftPopup() {
        GiftPopup(
                context = this,
                callBack = { gift ->
                    gift.let {
                        it.toUserId = mChatInfo.id
                        it.toUserName = mChatInfo.chatName
                        val param = HashMap<String, Any>()
                        param["receivers"] = mChatInfo.id
                        param["type"] = 302
                        param["msg"] = it
                        mViewModel.sendMsg(param)
                    }
                }
            ).showPopup(this)
    }

    /**
     * Entry 0 is video and entry 1 is voice, and the peer id is passed as the popup's type. When
     * isOld is true, a local invitation is sent; otherwise the intimacy tip popup appears.
     */
    fun showTalkPopup() {
        val talkList = mutableListOf<ItemTalkBean>()
        talkList.add(ItemTalkBean(true, "视频通话", 0))
        talkList.add(ItemTalkBean(true, "语音通话", 0))
        TalkBottomPopup(
                context = this,
                type = mChatInfo.id.toInt(),
                talkList = talkList,
            ) { position, isOld ->
                if (position == 0) {
                    AnalyticsHelper.clickMessageVideoCall()
                    if (isOld) {
                        mViewModel.localVideoInvitationSend(mChatInfo.id.toInt())
                    } else showTalkTipPopup()
                } else if (position == 1) {
                    AnalyticsHelper.clickMessageVoiceCall()
                    if (isOld) {
                        mViewModel.localVoiceInvitationSend(mChatInfo.id.toInt())
                    } else showTalkTipPopup()
                }
            }.showPopup(this)

    }

    /**
     * The default text is the call-unlock tip; a flag of 0 from the popup opens the gift popup.
     */
    fun showTalkTipPopup(content: String = "亲密度达到6℃才能解锁通话，文字聊和送礼物可提高亲密度。") {
        TalkTipPopup(
            context = this,
            content = content
        ) { flag ->
            if (flag == 0) {
                showGiftPopup()
            }
        }.showPopup(this)
    }

    /**
     * The index matches the order of operationList built in handleChatListener.
     */
    private fun showMorePopup() {
        showBaseBottomPopup(this, operationList, Gravity.START or Gravity.CENTER_VERTICAL) {
            when (it) {
                0 -> {
                    //查看对方资料
                    PersonalCenterActivity.actionStart(this, mUserId)
                }

                1 -> {
                    // 备注
                    AnalyticsHelper.clickMessageRemark()
                    showRemarkPopup()
                }

                2 -> {
                    //清除历史消息记录
                    AnalyticsHelper.clickMessageClearMessage()
                    // Deletes only the messages currently loaded in the adapter from local
                    // storage, with no completion callback, then clears the view with
                    // setDataProvider(null).
                    val messageInfoList =
                        (chat_detail_layout?.messageLayout?.adapter as MessageListAdapter).dataSource
                    messageInfoList.forEach {
                        V2TIMManager.getMessageManager()
                            .deleteMessageFromLocalStorage(it.timMessage, null)
                    }
                    chat_detail_layout?.setDataProvider(null)
                }

                // Follows only when info exists and is not yet followed; every other case,
                // including null info, unfollows.
                3 -> {
                    //关注或取消关注
                    if (mPersonalInfo != null && !mPersonalInfo!!.follow) {
                        mViewModel.follow(mUserId)
                    } else {
                        mViewModel.unFollow(mUserId)
                    }
                }

                4 -> {
                    //分享
                    AnalyticsHelper.clickMessageShare()
                    val params = HashMap<String, Any>()
                    params["type"] = ShareViewModel.ShareType.PERSONAL.type
                    params["targetUserId"] = mUserId
                    mViewModel.getShareInfo(params)
                }

                5 -> {
                    //投诉
                    ComplaintActivity.actionStart(
                        this,
                        ComplaintActivity.Companion.ComplaintSource.PERSONAL.source,
                        mUserId
                    )
                }

                // Same pattern as follow: blacklists only when info exists and the peer is not yet
                // blacklisted, and otherwise removes the peer from the blacklist.
                6 -> {
                    //拉黑或取消拉黑
                    if (mPersonalInfo != null && !mPersonalInfo!!.black) {
                        mViewModel.addBlacklist(mUserId)
                    } else {
                        mViewModel.removeBlacklist(mUserId)
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread. 1002 reloads the messages after 500 ms, 1003 reloads the banner
     * after 3000 ms, 1013 reloads the talk user info, and 1045 sends the event's gift the same way
     * showGiftPopup does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshPageEvent) {
        when (event.type) {
            1002 -> {
                //刷新聊天消息
                chat_detail_layout?.postDelayed({
                    chat_detail_layout?.loadChatMessages(null)
                }, 500)
            }

            1003 -> {
                loadFloatBanner(3000L)
            }

            1013 -> {
                mViewModel.loadTalkUserInfo(mUserId)
            }

            1045 -> {
                val giftData = event.data as GiftData
                giftData?.let {
                    it.toUserId = mChatInfo.id
                    it.toUserName = mChatInfo.chatName
                    val param = HashMap<String, Any>()
                    param["receivers"] = mChatInfo.id
                    param["type"] = 302
                    param["msg"] = it
                    mViewModel.sendMsg(param)
                }
            }
        }
    }

    /**
     * Skips the cleanup when the activity is already destroyed. Otherwise it stops the SVG
     * background animation, resets currentChatId to "-1", unregisters the IM listener and exits
     * the chat layout.
     */
    override fun destroy() {
        super.destroy()
        if (!isDestroyed) {
            chat_detail_layout?.svgChatBg?.stopAnimation(true)
            chat_detail_layout?.svgChatBg?.clearAnimation()
            App.instance.currentChatId = "-1"
            TUIKit.removeIMEventListener(mIMEventListener)
            chat_detail_layout?.exitChat()
        }

    }

    /**
     * For code 102 with RESULT_OK, only the first picked path is used. The keyboard is hidden,
     * judgeFileOk checks the file, and a true result sends it as an image message; false shows a
     * violation tip instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {//选中图片
            val paths = Matisse.obtainPathResult(data)
            if (!paths.isNullOrEmpty()) {
                val path = paths[0]
                chat_detail_layout.inputLayout.hideSoftInput()
                path.judgeFileOk { flag ->
                    if (flag) {
                        chat_detail_layout.inputLayout.sendMessage(MessageInfoUtil.buildImageMessage(Uri.parse(path)))
                    } else {
                            CenterTipPopup(
                                this@ChatDetailActivity,
                                content = "该图片涉嫌违规!!"
                            ).showPopup(this@ChatDetailActivity)
                    }
                }
            }
        } else if (resultCode == 9004 && requestCode == 9003) {
            //发送红包
            val redPacketData: RedPacketData? = data?.getParcelableExtra("extra_red_packet")
            redPacketData?.let {
                val param = HashMap<String, Any>()
                param["receivers"] = mUserId
                param["type"] = 308
                param["msg"] = it
                mViewModel.sendMsg(param)
            }
        }
    }

    /**
     * Supplies the fixed page name the base class asks for.
     */
    override fun getPageName(): String {
        return "单聊消息"
    }
}
