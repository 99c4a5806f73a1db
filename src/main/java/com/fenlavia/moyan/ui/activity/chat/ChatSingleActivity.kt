/*
 * Runs a one-to-one chat screen on the Tencent IM SDK. It reads a ChatInfo from the intent or from
 * saved state, pages history into ChatAdapter, and passes live messages from an advanced message
 * listener to addDataToChat; the listener is added in handleTIMListener and removed in destroy.
 * Outgoing text, dice, guess, truth, red packet and collected-face messages are put into the
 * shared mParams map and handed to mViewModel.sendMsg. The input bar switches between keyboard,
 * voice recording, face panel and photo panel, tracked by mCurrentInputState, and both panels
 * share the fl_chat_container slot. initView calls initChatView and initChatBottom before
 * handleTIMListener, because the callbacks installed there read mChatAdapter and
 * mChatBottomAdapter, which those two methods assign.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.ChatAdapter
import com.fenlavia.moyan.adapter.ChatBottomAdapter
import com.fenlavia.moyan.bean.ChatDynamic
import com.fenlavia.moyan.bean.chat.ChatInfo
import com.fenlavia.moyan.bean.chat.ChatUserInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.RedPacketDao
import com.fenlavia.moyan.bean.chat.RedPacketData
import com.fenlavia.moyan.bean.chat.TruthData
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.bean.mine.Minder
import com.fenlavia.moyan.bean.mine.ReceiveGift
import com.fenlavia.moyan.bean.share.ShareInviteBean
import com.fenlavia.moyan.common.TUIKitConstants
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.*
import com.fenlavia.moyan.listener.BaseTextWatcher
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.ui.activity.dynamic.PersonDynamicActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.redpacket.ChatPacketDetailActivity
import com.fenlavia.moyan.ui.fragment.chat.ChatFaceFragment
import com.fenlavia.moyan.ui.fragment.chat.ChatPhotoFragment
import com.fenlavia.moyan.ui.popup.*
import com.fenlavia.moyan.utils.AudioPlayer
import com.fenlavia.moyan.utils.FaceEmojiManager
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NotificationUtils
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Extends BaseSingleChatActivity, from which it uses mChatInfo, mUserId, mViewModel, mChatAdapter
 * and the input-state fields. Every view registered with setOnClickListener(this) is handled in
 * onClick.
 */
class ChatSingleActivity : BaseSingleChatActivity(), View.OnClickListener {
    companion object {
        /**
         * Key under which the ChatInfo is stored, both in the starting intent and in the saved
         * instance state; initView reads it from whichever applies.
         */
        const val EXTRA_CHAT_INFO: String = "EXTRA_CHAT_INFO"

        /**
         * A ChatInfo with an empty id only shows a toast and starts nothing, so ids passed in
         * through this entry point are never empty.
         */
        fun actionStart(context: Context, chatInfo: ChatInfo) {
            if (TextUtils.isEmpty(chatInfo.id)) {
                showCenterToast("该用户不存在")
                return
            }
            val intent = Intent(context, ChatSingleActivity::class.java)
            intent.putExtra(EXTRA_CHAT_INFO, chatInfo)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_single
    }

    /**
     * 表情面板
     */
    private val mFaceFragment = ChatFaceFragment.newInstance()

    /**
     * 图片选择集合界面
     */
    private val mPhotoFragment = ChatPhotoFragment.newInstance()

    /**
     * 定时隐藏公告
     */
    private var mChatNoticeDisposable: Disposable? = null

    /**
     * 腾讯会话监听
     */
    private val mTIMAdvancedMsgListener = object : V2TIMAdvancedMsgListener() {
        // The SDK calls this for each incoming message. Messages from other conversations are
        // ignored by comparing the sender's userID with the chat id, and once the activity is
        // destroyed the message is dropped instead of touching the adapter.
        override fun onRecvNewMessage(message: V2TIMMessage?) {
            super.onRecvNewMessage(message)
            if (mChatInfo.id == message?.userID) {
                if (!isDestroyed) {
                    addDataToChat(message)
                }
            }
        }

        // A revoke is handled by reloading the newest history page and the dynamic card, but only
        // when the revoked id is among the loaded items. Revokes of messages not shown here change
        // nothing.
        override fun onRecvMessageRevoked(msgID: String?) {
            super.onRecvMessageRevoked(msgID)
            if (isDestroyed) {
                return
            }
            mChatAdapter.data.filter {
                it.msgID == msgID
            }.forEach {
                loadDynamicAndMessage()
            }
        }
    }

    /**
     * 设置key-value参数值
     */
    private val mParams: HashMap<String, Any> = HashMap()

    /**
     * 监听文本输入框变化
     */
    private var mTextWatcher: BaseTextWatcher? = null

    /**
     * 上拉加载历史消息时的锚点消息
     */
    private var mLastMsg: V2TIMMessage? = null

    /**
     * 相册选择器，真心话按钮，更多按钮适配器
     */
    private lateinit var mChatBottomAdapter: ChatBottomAdapter

    /**
     * Set up in initChatView with stackFromEnd, so the newest message sits at the bottom of the
     * list.
     */
    private lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Holds all eight bottom-bar icons once initChatBottom runs. The adapter shows either the
     * first five or all of them, and click positions 0 to 7 follow this same order.
     */
    private var mChatBottomList: MutableList<Int> = ArrayList()

    /**
     * 注册观察者
     */
    override fun initObserver() {
        // Each call wires one view-model LiveData to this activity. For example, observeGuard
        // reloads the peer data after a guard is removed.
        observerTrueWord()
        observerVideoInvitation()
        observerVoiceInvitation()
        observerUserBasicData()
        observerPersonalInfo()
        observerShareInfo()
        observerOperation()
        observerAddBlacklist()
        observerRemoveBlacklist()
        observeSendMsg()
        observerApplyJoinFamily()
        observerChatFloat()
        observeGuard()
        observerPaySuccessData()
    }

    /**
     * Restores the chat from saved state when there is one. Otherwise the intent extra may hold a
     * ChatInfo or a JSON string of one, and a missing extra closes the activity.
     */
    override fun initView(savedInstanceState: Bundle?) {
        requestStoragePermissions(this)
        if (savedInstanceState != null) {
            val any = savedInstanceState.getSerializable(EXTRA_CHAT_INFO)
            if (any is ChatInfo) {
                mChatInfo = any
            }
        } else {
            val any = intent.getSerializableExtra(EXTRA_CHAT_INFO)
            if (any == null) {
                showCenterToast("当前会话不存在")
                finish()
                return
            }
            if (any is ChatInfo) {
                mChatInfo = any
            } else if (any is String) {
                val info = GsonUtils.fromJson(any, ChatInfo::class.java)
                mChatInfo = info
            }
        }
        // This check runs after both branches, so a restored or parsed ChatInfo without an id also
        // closes the screen before any view is set up.
        if (TextUtils.isEmpty(mChatInfo.id)) {
            showCenterToast("当前会话不存在")
            finish()
            return
        }
        // Cancels the notification whose id is the hash code of the chat id.
        NotificationUtils.cancel(mChatInfo.id.hashCode())
        // The conversation is marked read only when the caller set needRed.
        if (mChatInfo.needRed) {
            TencentManager.markC2CMessageAsRead(mChatInfo.id)
        }
        // The order matters. initChatView assigns mUserId and mChatAdapter, initChatBottom assigns
        // mChatBottomAdapter, handleTIMListener then installs callbacks that use them, and
        // initData last uses mUserId.
        initChatView()
        initWarnView()
        initChatBottom()
        handleTIMListener()
        initData()
    }

    /**
     * 加载消息、动态、悬浮横幅与好友信息
     */
    private fun initData() {
        // The history load and the friend lookup are both asynchronous, and their callbacks arrive
        // independently of each other.
        loadDynamicAndMessage()
        loadFloatBanner()
        //获取好友信息
        V2TIMManager.getFriendshipManager().getFriendsInfo(
            mutableListOf(mChatInfo.id),
            object : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
                // A failed lookup is treated like an empty result: handleFriendsInfo(null) does
                // nothing.
                override fun onError(code: Int, desc: String?) {
                    handleFriendsInfo(null)
                }

                override fun onSuccess(t: List<V2TIMFriendInfoResult>?) {
                    handleFriendsInfo(t)
                }
            }
        )
    }

    /**
     * mFriendInfo, the talk user info and the person request are loaded only when the SDK returns
     * at least one friend entry. A null or empty list leaves all three untouched.
     */
    private fun handleFriendsInfo(friendInfoList: List<V2TIMFriendInfoResult>?) {
        if (!friendInfoList.isNullOrEmpty()) {
            mFriendInfo = friendInfoList[0].friendInfo
            mViewModel.loadTalkUserInfo(mUserId)
            mViewModel.sendPersonRequest(mUserId)
        }
    }

    /**
     * Shows the launch warning banner from the LitePal config. A time of 0 hides it and -1 keeps
     * it visible. Any other value, for example 5, shows it and starts countDown(5, ...), whose
     * completion hides it again.
     */
    private fun initWarnView() {
        val warnConfig = LitePalUtils.getLaunchWarn()
        binding.chatSingleNotice.let { noticeLayout ->
            noticeLayout.setNoticeIcon(R.mipmap.icon_notice)
            noticeLayout.setNoticeContent(warnConfig.content)
            val time = warnConfig.time
            if (time == 0L) {
                noticeLayout.setGone(true)
            } else if (time == -1L) {
                noticeLayout.setGone(false)
            } else {
                noticeLayout.setGone(false)
                // The disposable is stored so destroy can stop the countdown if the activity ends
                // first. The completion callback also disposes it before hiding the banner.
                mChatNoticeDisposable = countDown(warnConfig.time, true, callCompleteBack = {
                    mChatNoticeDisposable?.dispose()
                    noticeLayout.setGone(true)
                })
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initChatView() {
        binding.titleBarSingleChat.setTitle(mChatInfo.chatName)
        val userDao = LitePalUtils.getUserDao()
        // The chat background uses the user's vipBg SVG when one is set; without it, the peer
        // avatar is loaded blurred.
        if (!TextUtils.isEmpty(userDao.vipBg)) {
            SvgUtil.loadSvg(userDao.vipBg, binding.ivChatBg)
        } else {
            ImageLoaderUtil.loadImgBlurWithPlaceholder(binding.ivChatBg, mChatInfo.avatar)
        }
        // The chat id must be a decimal integer string, because Integer.parseInt throws otherwise.
        // mUserId is then reused for every request and send below.
        mUserId = Integer.parseInt(mChatInfo.id)
        // Items report a type code and a payload. Code 351 sends a family join request built from
        // the share fields, and code 303 sends the TruthData to this user as a type 303 message.
        mChatAdapter = ChatAdapter { type, data ->
            when (type) {
                351 -> {//分享邀请
                    if (data is ShareInviteBean) {
                        mViewModel.addFamilyApply(
                            data.id,
                            data.inviteUserId,
                            data.shareTime,
                            data.shareId
                        )
                    }
                }

                303 -> {//真心话
                    if (data is TruthData) {
                        // mParams is one shared map, so each send clears it first; otherwise keys
                        // from an earlier message would go out with this one.
                        mParams.clear()
                        mParams["receivers"] = mUserId.toString()
                        mParams["type"] = 303
                        mParams["msg"] = data
                        mViewModel.sendMsg(mParams)
                    }
                }
            }
        }
        mChatAdapter.setOnItemChildClickListener { _, view, position ->

            val chatMessage = mChatAdapter.data[position]
            // The fast-click guard covers every child view in this listener, so rapid taps on any
            // bubble only show a toast.
            if (isFastClick()) {
                showCenterToast("请不要频繁操作(*╹▽╹*)")
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.chat_msg_status_left,
                R.id.chat_msg_status_right -> {//重新发送
                    chatMessage.let { sendRetryMessage(it) }
                }

                R.id.chat_thumb_left,
                R.id.chat_thumb_right -> {//点击图片
                    // Only image messages open the preview. The gallery collects the thumbnail
                    // URLs, and the preview starts once for each origin-type image, with index 0
                    // and that image as JSON.
                    if (chatMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                        val imageList =
                            chatMessage.imageElem.imageList ?: return@setOnItemChildClickListener
                        if (!imageList.isNullOrEmpty()) {
                            val gallery = ArrayList<String>()
                            chatMessage.imageElem.imageList?.filter {
                                it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB
                            }?.forEach {
                                gallery.add(it.url)
                            }
                            chatMessage.imageElem.imageList?.filter {
                                it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN
                            }?.forEach {
                                PicturePreviewActivity.actionStart(
                                    this@ChatSingleActivity,
                                    gallery,
                                    0,
                                    GsonUtils.toJson(it),
                                    false
                                )
                            }
                        }
                    }
                }

                R.id.rl_red_packet_container_left,
                R.id.rl_red_packet_container_right -> {//红包详情
                    handleRedPacketEvent(chatMessage, position)
                }

                // Calls need both the camera and the microphone. Any recording is stopped before
                // the talk popup opens.
                R.id.tv_call_talk_left,
                R.id.tv_call_talk_right -> {//音视频聊天
                    requestAppPermissions(
                        mChatAdapter.context as FragmentActivity,
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    ) { allGranted ->
                        if (allGranted) {
                            AudioPlayer.getInstance().stopRecord()
                            showTalkPopup()
                        }
                    }
                }

                // Opens the dynamics page of this chat's peer, whichever message was tapped.
                R.id.rl_chat_dynamic_container -> {//查看用户动态
                    PersonDynamicActivity.actionStart(this@ChatSingleActivity, mUserId)
                }

                R.id.left_user_avatar_container,
                R.id.right_user_avatar_container -> {//点击头像
                    // The profile opened is the message sender when that field is set, otherwise
                    // the conversation userID, parsed as an int and passed along with the
                    // message's face URL.
                    PersonalCenterActivity.actionStart(
                        this@ChatSingleActivity,
                        Integer.parseInt(
                            if (!TextUtils.isEmpty(chatMessage.sender))
                                chatMessage.sender
                            else
                                chatMessage.userID
                        ), chatMessage.faceUrl
                    )
                }

                R.id.ll_bubble_left,
                R.id.ll_bubble_right -> {//播放音频
                    // Any clip that is already playing is stopped before the tapped one starts, so
                    // only one bubble plays at a time.
                    if (AudioPlayer.getInstance().isPlaying) {
                        AudioPlayer.getInstance().stopPlay()
                    }
                    // The cache path is the record download directory followed by the sound uuid.
                    // playNetAudio later downloads to this same path.
                    val recordPath =
                        TUIKitConstants.RECORD_DOWNLOAD_DIR + chatMessage.soundElem.uuid
                    // The play icon is looked up inside the tapped bubble, using the right-side
                    // view for own messages and the left-side view otherwise.
                    val playView = view.run {
                        if (chatMessage.isSelf)
                            findViewById<ImageView>(R.id.audio_play_iv_right)
                        else
                            findViewById<ImageView>(R.id.audio_play_iv_left)
                    }
                    // A regular file at the cache path is played locally. A missing path, or a
                    // directory at that path, falls through to fetching the remote URL.
                    if (FileUtils.isFileExists(recordPath) && !FileUtils.isDir(recordPath)) {
                        // The speaker id passed to playAudio is the logged-in user's MMKV id for
                        // own messages and the sender for received ones.
                        val voiceUserId = if (chatMessage.isSelf) {
                            "${MMKVUtils.userId}"
                        } else {
                            chatMessage.sender
                        }
                        if (!TextUtils.isEmpty(chatMessage.soundElem.uuid)) {//播放下载的语音文件
                            playAudio(recordPath, playView, voiceUserId, chatMessage.isSelf)
                        } else {//播放录制的语音文件
                            playAudio(
                                AudioPlayer.getInstance().path,
                                playView,
                                voiceUserId,
                                chatMessage.isSelf
                            )
                        }
                    } else {//播放远程语音文件
                        playNetAudio(chatMessage, playView, recordPath)
                    }
                }

                R.id.rl_presenter_container -> {//送礼物，再送TA
                    // Gift bubbles carry nested JSON. The custom element bytes are decoded as
                    // UTF-8 into CustomMessageInfo, its data into MsgDefineInfo, and that object's
                    // msg into GiftData; a null at any step skips the popup.
                    val msgDefine = chatMessage
                        .customElem
                        .data
                        .toString(Charsets.UTF_8)
                        .translateJson(CustomMessageInfo::class.java)
                        ?.data
                        ?.translateJson(MsgDefineInfo::class.java)
                    val giftData = msgDefine?.msg?.translateJson(GiftData::class.java)
                    // The popup shows the gift with a quantity of 1. Its button reads "send again"
                    // on own messages and "give back" on received ones, and both open the gift
                    // popup.
                    giftData?.let { gift ->
                        PresentInfoPopup(
                            this@ChatSingleActivity,
                            ReceiveGift(
                                gift.giftId,
                                1,
                                gift.giftAmount,
                                gift.giftName,
                                gift.giftIcon
                            ),
                            if (chatMessage.isSelf) "继续赠送" else "回赠"
                        ) {
                            showGiftPopup()
                        }.showPopup(this@ChatSingleActivity)
                    }
                }
            }
        }
        // Long-press menus depend on the bubble. Received (left) items offer delete, own (right)
        // items add revoke, images add collect, and text bubbles add copy, using the text read
        // from the content TextView.
        mChatAdapter.setOnItemChildLongClickListener { _, view, position ->
            val chatMessage = mChatAdapter.data[position]
            when (view.id) {
                R.id.ll_bubble_left -> {
                    showItemLongPressPopup(
                        null,
                        chatMessage,
                        arrayOf("删除"),
                        position
                    )
                }

                R.id.ll_bubble_right -> {
                    showItemLongPressPopup(
                        null,
                        chatMessage,
                        arrayOf("删除", "撤回"),
                        position
                    )
                }

                R.id.chat_thumb_left -> {
                    showItemLongPressPopup(
                        null,
                        chatMessage,
                        arrayOf("删除", "收藏"),
                        position
                    )
                }

                R.id.chat_thumb_right -> {
                    showItemLongPressPopup(
                        null,
                        chatMessage,
                        arrayOf("删除", "撤回", "收藏"),
                        position
                    )
                }

                R.id.fl_bubble_left -> {
                    val content =
                        view.findViewById<TextView>(R.id.chat_msg_content_left)?.text?.toString()
                    showItemLongPressPopup(
                        content,
                        chatMessage,
                        arrayOf("复制", "删除"),
                        position
                    )
                }

                R.id.fl_bubble_right -> {//长按对话框
                    val content =
                        view.findViewById<TextView>(R.id.chat_msg_content_right)?.text?.toString()
                    showItemLongPressPopup(
                        content,
                        chatMessage,
                        arrayOf("复制", "删除", "撤回"),
                        position
                    )
                }
            }
            // Returning true consumes the long press, so the item-child click listener does not
            // also fire.
            true
        }
        // Up-fetch asks for older pages when the list reaches the top. The guard skips a request
        // while one is in flight, and loadChatMessages switches fetching off at the end of the
        // history.
        mChatAdapter.upFetchModule.isUpFetchEnable = true
        mChatAdapter.upFetchModule.setOnUpFetchListener {
            if (mChatAdapter.upFetchModule.isUpFetchEnable && !mChatAdapter.upFetchModule.isUpFetching) {
                loadChatMessages(mLastMsg)
            }
        }
        mLayoutManager = LinearLayoutManager(this)
        // stackFromEnd anchors items at the bottom, which matches the oldest-first order that
        // loadChatMessages builds.
        mLayoutManager.stackFromEnd = true
        binding.recyclerChatSingle.let {
            it.layoutManager = mLayoutManager
            it.adapter = mChatAdapter
            // Only ACTION_DOWN is watched, to close the keyboard and both panels. The default
            // intercept result is returned, so taps still reach the items.
            it.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(
                    rv: RecyclerView,
                    event: MotionEvent
                ): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {//用户点击消息区域
                        //隐藏键盘
                        KeyboardUtils.hideSoftInput(this@ChatSingleActivity)
                        //隐藏面板
                        hideFacePanel()
                        hidePhotoPanel()
                    }
                    return super.onInterceptTouchEvent(rv, event)
                }
            })
        }
    }

    /**
     * 加载聊天信息
     */
    private fun loadChatMessages(lastMsg: V2TIMMessage? = null, count: Int = 20) {
        // Marks a fetch as in flight before the asynchronous SDK call, and every callback path
        // below clears the mark. A null lastMsg loads the newest page and replaces the list; a
        // non-null anchor loads the page before it and prepends it.
        mChatAdapter.upFetchModule.isUpFetching = true
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(
            mChatInfo.id,
            count,
            lastMsg,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>?) {
                    // An empty or null page ends paging. Both flags are reset so the up-fetch
                    // guard does not stay stuck; an empty first page (history cleared) empties the list.
                    if (t.isNullOrEmpty()) {
                        if (lastMsg == null) mChatAdapter.setList(null)
                        mChatAdapter.upFetchModule.isUpFetchEnable = false
                        mChatAdapter.upFetchModule.isUpFetching = false
                        return
                    }
                    // The page comes newest first; reversed before the stable sort, messages of the
                    // same second keep their sending order. Oldest first is what stackFromEnd shows.
                    val list = t.reversed().sortedBy { it.timestamp }
                    if (lastMsg == null) {
                        mChatAdapter.setList(list)
                        binding.recyclerChatSingle.scrollToPosition(mChatAdapter.itemCount - 1)
                    } else {
                        mChatAdapter.addData(0, list)
                    }
                    // The last item of the raw page is its oldest message, so it becomes the
                    // anchor for the next, older page.
                    mLastMsg = t[t.size - 1]
                    mChatAdapter.upFetchModule.isUpFetching = false
                    // A full page means more history may exist. With count 20, a page of 20
                    // messages keeps up-fetch on, while a page of 7 switches it off.
                    mChatAdapter.upFetchModule.isUpFetchEnable = t.size >= count
                }

                // On error, paging stops and the list keeps what it already shows.
                override fun onError(code: Int, desc: String?) {
                    mChatAdapter.upFetchModule.isUpFetchEnable = false
                    mChatAdapter.upFetchModule.isUpFetching = false
                }
            })
    }

    /**
     * Reloads the newest history page, then asks the view model for the peer's dynamic so it can
     * be appended as a card.
     */
    private fun loadDynamicAndMessage() {
        loadChatMessages()
        mViewModel.loadUserDynamic(mUserId) { chatDynamic ->
            addDynamicToMessage(chatDynamic)
        }
    }

    /**
     * Builds local custom messages with createCustomMessage and hands each to addDataToChat with
     * false. A type 112 tip is added when tinyWarn reports drawBack, followed by a type 1005 card
     * when a dynamic exists. The second lambda given to tinyWarn appends only the dynamic card.
     */
    private fun addDynamicToMessage(dynamic: ChatDynamic?) {
        mViewModel.tinyWarn(mUserId, { sessionStatus ->
            if (sessionStatus.drawBack) {
                // The tip text depends on payer. The paying side is told the other party did not
                // reply in time, the other side that it did not reply; in both cases the coins are
                // returned.
                val tips =
                    if (sessionStatus.payer) "由于对方没有及时回复消息，金币已被退回" else "您没有及时回复对方消息，金币已被退回"
                val messageInfo = CustomMessageInfo(112, tips)
                val tipsMsg = V2TIMManager
                    .getMessageManager()
                    .createCustomMessage(GsonUtils.toJson(messageInfo).toByteArray())
                addDataToChat(tipsMsg, false)
            }
            dynamic?.let { da ->
                val messageInfo = CustomMessageInfo(1005, da)
                //创建消息
                val message = V2TIMManager
                    .getMessageManager()
                    .createCustomMessage(GsonUtils.toJson(messageInfo).toByteArray())
                addDataToChat(message, false)
            }
        }) {
            dynamic?.let { da ->
                val messageInfo = CustomMessageInfo(1005, da)
                val message = V2TIMManager
                    .getMessageManager()
                    .createCustomMessage(GsonUtils.toJson(messageInfo).toByteArray())
                addDataToChat(message, false)
            }
        }
    }

    private fun observeGuard() {
        // After a guard is removed, the person request and the talk user info are reloaded for
        // this peer.
        mViewModel.relieveGuardLiveData.observe(
            this,
            Observer {
                mViewModel.sendPersonRequest(mUserId)
                mViewModel.loadTalkUserInfo(mUserId)
            }
        )
    }

    /**
     * Installs the SDK message listener, the click handlers routed to onClick, the keyboard height
     * listener, the text watcher and the voice-button touch handling. destroy removes them again.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun handleTIMListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mTIMAdvancedMsgListener)
        binding.llIntimacyContainer.setOnClickListener(this)
        binding.titleBarSingleChat.rightIcon.setOnClickListener(this)
        binding.actionGuardTa.setOnClickListener(this)
        binding.includeChatSingleInput.let {
            it.actionSendMsg.setOnClickListener(this)
            it.chatVoiceSwitch.setOnClickListener(this)
            it.actionFaceBtn.setOnClickListener(this)
        }
        binding.actionCloseBanner.setOnClickListener(this)
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height > 0) {//当键盘高度>0,说明键盘处于打开状态
                // Opening the keyboard collapses an expanded bottom bar back to its first five
                // icons.
                if (mChatBottomAdapter.itemCount > 5) {
                    mChatBottomAdapter.setList(mChatBottomList.subList(0, 5))
                }
                binding.recyclerChatSingle.scrollToPosition(mChatAdapter.itemCount - 1)
                // The panel container takes the keyboard height, so the face and photo panels
                // later open at the same height as the keyboard.
                binding.flChatContainer.layoutParams.height = height
                // State 0 marks keyboard input, and any open face panel is closed.
                mCurrentInputState = 0
                hideFacePanel()
            }
        }
        mTextWatcher = object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The send button shows only when the input has text beyond characters up to a
                // space, such as spaces and newlines.
                if (TextUtils.isEmpty(s.toString().trim { it <= ' ' })) {
                    binding.includeChatSingleInput.actionSendMsg.setGone(true)
                } else {
                    binding.includeChatSingleInput.actionSendMsg.setGone(false)
                }
            }
        }
        binding.includeChatSingleInput.chatMessageInput.addTextChangedListener(mTextWatcher)
        // Permissions are requested on every touch event, and the recording steps run only when
        // the callback reports that all of them were granted.
        binding.includeChatSingleInput.actionVoiceBtn.setOnTouchListener { _, event ->
            requestAppPermissions(
                this, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                )
            ) { allGranted ->
                if (allGranted) {
                    // Recording as in the group chat: the press starts it, an upward move marks it
                    // cancelled, the release stops it and recordComplete sends or drops the clip.
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            mAudioCancel = false
                            mStartRecordY = event.y
                            onRecordStatusChanged(RECORD_START)
                            AudioPlayer.getInstance().startRecord { success -> recordComplete(success) }
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Moving above the starting y (y grows downward) marks the clip as
                            // cancelled; moving back below clears the flag again.
                            mAudioCancel = event.y < mStartRecordY
                            if (mAudioCancel) onRecordStatusChanged(RECORD_CANCEL)
                        }
                        // ACTION_CANCEL is treated like a release, so a gesture taken over by a
                        // parent view still stops the recorder.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> AudioPlayer.getInstance().stopRecord()
                    }
                } else {
                    showCenterToast("未允许录音权限")
                }
            }
            //返回false，事件不被消费，后续的ACTION_UP|ACTION_MOVE事件继续分发
            false
        }
    }

    /**
     * 加载表情面板和底部功能栏
     */
    private fun initChatBottom() {
        // The face fragment goes into the panel container first; the photo fragment later replaces
        // it in that same container.
        replaceFragment(R.id.fl_chat_container, mFaceFragment, supportFragmentManager)
        mChatBottomAdapter = ChatBottomAdapter()
        binding.includeChatSingleInput.recyclerChatBottom.let {
            // There are five spans per row, so the collapsed list fills one row and the full
            // eight-item list wraps onto two.
            it.layoutManager = GridLayoutManager(this, 5)
            it.adapter = mChatBottomAdapter
        }
        mChatBottomList = mutableListOf(
            R.mipmap.icon_chat_photo,
            R.mipmap.icon_chat_talk,
            R.mipmap.icon_chat_redpacket,
            R.mipmap.icon_chat_gift,
            R.mipmap.icon_chat_more,
            R.mipmap.icon_chat_true_word,
            R.mipmap.dice_point_3,
            R.mipmap.guess_point_1
        )
        // Only the first five icons show at first. Position 4 is the more button, which toggles
        // the rest.
        mChatBottomAdapter.setList(mChatBottomList.subList(0, 5))
        mChatBottomAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                //打开相册
                0 -> {
                    AnalyticsHelper.clickMessageAlbum()
                    // Pictures are allowed only when the intimacy reaches mPictureMin; below that,
                    // a tip popup is shown instead.
                    if (mIntimacy >= mPictureMin) {
                        togglePhotoPanel()
                    } else {
                        showTalkTipPopup("亲密度达到20℃才能发送图片。")
                    }
                }
                //音视频聊天
                1 -> {
                    // Uses the same camera and microphone gate as the call button inside a talk
                    // bubble.
                    requestAppPermissions(
                        mChatBottomAdapter.context as FragmentActivity,
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    ) { allGranted ->
                        if (allGranted) {
                            AudioPlayer.getInstance().stopRecord()
                            showTalkPopup()
                        }
                    }
                }
                //发送红包
                2 -> {
                    showSendRedPacketPopup()
                }
                //发送礼物
                3 -> {
                    showGiftPopup()
                }
                //展开更多
                4 -> {
                    KeyboardUtils.hideSoftInput(this@ChatSingleActivity)
                    // Toggles by the current size: with 5 items shown it expands to all 8, and
                    // with 8 shown it collapses back to 5.
                    if (mChatBottomAdapter.data.size > 5) {
                        mChatBottomAdapter.setList(mChatBottomList.subList(0, 5))
                    } else {
                        mChatBottomAdapter.setList(mChatBottomList)
                    }
                }
                //加载真心话
                5 -> {
                    // Repeat taps within 1000 ms are dropped silently. mSendTrueWordEnable is
                    // cleared on each request, so another request waits until it is set true
                    // again.
                    if (isFastClick(1000)) {
                        return@setOnItemClickListener
                    }
                    if (mSendTrueWordEnable) {
                        mSendTrueWordEnable = false
                        AnalyticsHelper.clickMessageTrueWords()
                        mViewModel.loadTruth(mChatInfo.id)
                    } else {
                        showCenterToast("您的真心话发送过于频繁,请稍后再发\u0e51\u0150\u03b5\u0150\u0e51")
                    }
                }
                //骰子
                6 -> {
                    // Dice and guess taps within 1500 ms are rejected with a toast. Each send
                    // carries the result of randomNum as a string, as type 1000 for dice or 1001
                    // for guess.
                    if (isFastClick(1500)) {
                        showCenterToast("请不要频繁操作")
                        return@setOnItemClickListener
                    }
                    mParams.clear()
                    mParams["receivers"] = mChatInfo.id
                    mParams["type"] = 1000
                    mParams["msg"] = "${randomNum(3)}"
                    mViewModel.sendMsg(mParams)
                }
                //猜拳
                7 -> {
                    if (isFastClick(1500)) {
                        showCenterToast("请不要频繁操作")
                        return@setOnItemClickListener
                    }
                    mParams.clear()
                    mParams["receivers"] = mChatInfo.id
                    mParams["type"] = 1001
                    mParams["msg"] = "${randomNum(6)}"
                    mViewModel.sendMsg(mParams)
                }
            }
        }
    }

    /**
     * true shows the text field and hides the voice button, and the send button appears only if
     * text is already typed. false shows the voice button and hides the send button.
     */
    private fun updateInputVisible(state: Boolean) {
        binding.includeChatSingleInput.chatMessageInput.setGone(state.not())
        binding.includeChatSingleInput.actionVoiceBtn.setGone(state)
        if (!state) {
            binding.includeChatSingleInput.actionSendMsg.setGone(true)
        } else {
            if (TextUtils.isEmpty(binding.includeChatSingleInput.chatMessageInput.text)) {
                return
            }
            binding.includeChatSingleInput.actionSendMsg.setGone(false)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The more icon stays disabled until loadPersonRequest returns, so a double tap cannot
            // open the settings screen twice. The follow and block flags from the result go into
            // ChatUserInfo.
            R.id.toolbar_right_icon -> {//点击更多按钮:
                val rightIcon = binding.titleBarSingleChat.rightIcon
                rightIcon.isEnabled = false
                rightIcon.isClickable = false
                mViewModel.loadPersonRequest(mUserId) {
                    rightIcon.isEnabled = true
                    rightIcon.isClickable = true
                    ChatSettingActivity.actionStart(
                        this@ChatSingleActivity,
                        ChatUserInfo(
                            it.userBasic.userId.toString(),
                            it.userBasic.name,
                            it.userBasic.avatar,
                            it.userBasic.gender,
                            it.isFollow,
                            it.isBlack
                        )
                    )
                }
            }

            // Does something only after mPersonalInfo has been loaded; before that the tap is
            // ignored.
            R.id.ll_intimacy_container -> {//点亲密值
                mPersonalInfo?.let {
                    IntimacyPopup(this, mIntimacy, it.userBasic.avatar).showPopup(this)
                }
            }

            // The text is trimmed, the input is cleared before the send call, and blank text sends
            // nothing.
            R.id.action_send_msg -> {//发送文本消息
                val content =
                    binding
                        .includeChatSingleInput
                        .chatMessageInput
                        .text
                        .toString()
                        .trim()
                if (!TextUtils.isEmpty(content)) {
                    binding.includeChatSingleInput.chatMessageInput.editableText?.clear()
                    mParams.clear()
                    mParams["receivers"] = "$mUserId"
                    mParams["type"] = 300
                    mParams["msg"] = content
                    mViewModel.sendMsg(mParams)
                }
            }

            // Uses the same disable-until-loaded pattern as the more icon. A missing angel avatar
            // or nickname becomes an empty string in the Minder.
            R.id.action_guard_ta -> {//点击守护TA
                binding.actionGuardTa.isEnabled = false
                binding.actionGuardTa.isClickable = false
                mViewModel.loadPersonRequest(mUserId) { personInfo ->
                    binding.actionGuardTa.isEnabled = true
                    binding.actionGuardTa.isClickable = true
                    val minder = Minder(
                        personInfo.angel.id,
                        personInfo.angel.avatar ?: "",
                        personInfo.angel.expense,
                        personInfo.angel.nickName ?: "",
                        personInfo.angel.deSpend,
                        personInfo.angel.icon
                    )
                    handleGuardPopup(minder)
                }
            }
            //关闭悬浮
            R.id.action_close_banner -> {
                // Closing hides the banner container and destroys the banner view.
                binding.flChatBannerContainer.setGone(true)
                binding.bannerChat.destroy()
            }
            //显示表情
            R.id.action_face_btn -> {
                // Coming from voice (1) or photo (3) state resets the state to -1 and restores the
                // voice-switch icon, so the toggle below sees only -1, 0 or 2.
                if (mCurrentInputState == 1 || mCurrentInputState == 3) {
                    mCurrentInputState = -1
                    binding.includeChatSingleInput.chatVoiceSwitch.setImageResource(R.drawable.action_audio_selector)
                }
                binding.recyclerChatSingle.scrollToPosition(mChatAdapter.itemCount - 1)
                KeyboardUtils.hideSoftInput(this@ChatSingleActivity)
                updateInputVisible(true)
                // State 2 means the face panel is open, so a second tap closes it; any other state
                // opens the panel and records 2.
                if (mCurrentInputState == 2) {
                    mCurrentInputState = -1
                    hideFacePanel()
                } else {
                    showFacePanel()
                    mCurrentInputState = 2
                }
            }
            //切换语音
            R.id.chat_voice_switch -> {
                // The face icon is left as it is here; the branch that switches to voice sets it.
                hideFacePanel(false)
                // State 1 is voice mode. Tapping again returns to the keyboard with state 0;
                // otherwise the keyboard is hidden and voice mode starts.
                if (mCurrentInputState == 1) {
                    KeyboardUtils.showSoftInput(this@ChatSingleActivity)
                    mCurrentInputState = 0
                    updateInputVisible(true)
                    binding.includeChatSingleInput.chatVoiceSwitch.setImageResource(R.drawable.action_audio_selector)
                } else {
                    KeyboardUtils.hideSoftInput(this@ChatSingleActivity)
                    mCurrentInputState = 1
                    updateInputVisible(false)
                    binding.includeChatSingleInput.chatVoiceSwitch.setImageResource(R.drawable.action_textinput_selector)
                    binding.includeChatSingleInput.actionFaceBtn.setImageResource(R.drawable.action_face_selector)
                }
            }
        }
    }

    /**
     * ADJUST_NOTHING stops the window from resizing while the panel takes the keyboard's place.
     * The input keeps focus, so inserting an emoji has a cursor to work with.
     */
    private fun showFacePanel() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding.includeChatSingleInput.chatMessageInput.let { editText ->
            editText.requestFocus()
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
        }
        binding.includeChatSingleInput.actionFaceBtn.setImageResource(R.drawable.action_textinput_selector)
        replaceFragment(R.id.fl_chat_container, mFaceFragment, supportFragmentManager)
        // The face-button path sets state 2 only after this call, so when the panel is opened from
        // there the container is made visible.
        if (binding.flChatContainer.visibility == View.GONE
            || mCurrentInputState != 2
        ) {
            binding.flChatContainer.setGone(false)
        }
    }

    /**
     * Passing recoverFaceIcon as false keeps the face-button icon unchanged, as the voice switch
     * does.
     */
    private fun hideFacePanel(recoverFaceIcon: Boolean = true) {
        if (recoverFaceIcon) {
            binding.includeChatSingleInput.actionFaceBtn.setImageResource(R.drawable.action_face_selector)
        }
        if (binding.flChatContainer.visibility == View.VISIBLE) {
            // After 50 ms, ADJUST_RESIZE is restored and the container is hidden. Nothing happens
            // when the container is not visible.
            binding.flChatContainer.postDelayed({
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                binding.flChatContainer.setGone(true)
            }, 50)
        }
    }

    /**
     * Unlike hideFacePanel, this runs even when the container is already gone, and it always
     * resets the state to -1.
     */
    private fun hidePhotoPanel() {
        mCurrentInputState = -1
        binding.flChatContainer.postDelayed({
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            binding.flChatContainer.setGone(true)
        }, 50)
    }

    /**
     * 切换图片面板
     */
    private fun togglePhotoPanel() {
        // The keyboard is hidden before the photo panel takes the container.
        KeyboardUtils.hideSoftInput(this)
        requestAppPermissions(
            this, arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) { state ->
            if (state) {
                if (mCurrentInputState == 2) {
                    binding.includeChatSingleInput.actionFaceBtn.setImageResource(R.drawable.action_face_selector)
                }
                // Shows the photo fragment when the container is hidden or holds another panel,
                // and closes it otherwise. For example, with state 2 and the face panel open, the
                // photos are swapped in and the face icon is restored.
                if (binding.flChatContainer.visibility == View.GONE
                    || mCurrentInputState != 3
                ) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                    replaceFragment(R.id.fl_chat_container, mPhotoFragment, supportFragmentManager)
                    binding.flChatContainer.setGone(false)
                    mCurrentInputState = 3
                } else {
                    hidePhotoPanel()
                }
            } else {
                showCenterToast("读取权限未授予")
            }
        }
    }

    private fun handleGuardPopup(minder: Minder) {
        // Actions 1 and 2 each go through a confirmation popup. Kicking out calls payRelieve with
        // the guard's id, and its prompt shows the deSpend coin amount in HTML markup.
        GuardPopup(this, mUserId.isSelf(), minder) { type ->
            when (type) {
                0 -> {//去送礼物
                    showGiftPopup()
                }

                1 -> {//解除守护
                    CenterTipLeftRightPopup(
                        this@ChatSingleActivity,
                        "解除守护后你和对方亲密度将降为0",
                        "我再想想",
                        "确定解除"
                    ) {
                        mViewModel.relieveGuard(mUserId)
                    }.showPopup(this@ChatSingleActivity)
                }

                2 -> {//踢除
                    CenterTipLeftRightPopup(
                        this@ChatSingleActivity,
                        "需要<font color='#FCCA42'>${minder.deSpend}金币</font>才能踢除守护<br/>踢除守护后你和对方亲密度将降为0",
                        "我再想想",
                        "确定踢除"
                    ) {
                        mViewModel.payRelieve(minder.id)
                    }.showPopup(this@ChatSingleActivity)
                }
            }
        }.showPopup(this)
    }

    /**
     * 显示发送红包弹框
     */
    private fun showSendRedPacketPopup() {
        // The popup returns an amount and a greeting, and a blank greeting is replaced by a
        // default wish. The packet is sent as type 308 with the sender's name from the user record
        // and a null first field.
        ChatSingleRedEnvelopePopup(this) { amount, greeting ->
            mParams.clear()
            mParams["receivers"] = mUserId
            mParams["type"] = 308
            val sendRedPacket = RedPacketData(
                null,
                LitePalUtils.getUserDao().name,
                amount,
                if (TextUtils.isEmpty(greeting)) "恭喜发财,大吉大利" else greeting
            )
            mParams["msg"] = sendRedPacket
            mViewModel.sendMsg(mParams)
        }.showPopup(this)
    }

    /**
     * 在光标处插入表情
     */
    fun appendFaceEmoji(emoji: String) {
        // Inserts the emoji at the current cursor, then FaceEmojiManager re-renders the whole text
        // into the EditText.
        val cursorStart = binding.includeChatSingleInput.chatMessageInput.selectionStart
        val text = binding.includeChatSingleInput.chatMessageInput.text
        text?.insert(cursorStart, emoji)
        FaceEmojiManager.handlerEmojiEditText(
            binding.includeChatSingleInput.chatMessageInput,
            text.toString()
        )
    }

    /**
     * 模拟按下删除键，删除末尾的表情
     */
    fun deleteFaceEmoji() {
        // Focus and cursor are moved to the end first, so the simulated delete removes from the
        // end of the text rather than at the old cursor position.
        val editEmoji = binding.includeChatSingleInput.chatMessageInput
        editEmoji.isFocusable = true
        editEmoji.isFocusableInTouchMode = true
        //将光标移动到内容末尾
        editEmoji.requestFocus()
        editEmoji.setSelection("${editEmoji.text}".length)
        //删除
        editEmoji.onKeyUp(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
        editEmoji.onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
    }

    /**
     * Releases what initView set up: the SDK listener, text watcher, keyboard listener, notice
     * countdown, banner and audio playback.
     */
    override fun destroy() {
        super.destroy()
        mParams.clear()
        binding.bannerChat.destroy()
        binding.includeChatSingleInput.chatMessageInput.removeTextChangedListener(mTextWatcher)
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mTIMAdvancedMsgListener)
        mChatNoticeDisposable?.dispose()
        AudioPlayer.getInstance().stopPlay()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    /**
     * EventBus delivers on the main thread, so each branch may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshPageEvent) {
        when (event.type) {
            // Looks up the friend info again and sets the title to the friend remark, falling back
            // to the chat name when the remark is null.
            11000003 -> {
                //查询好友信息
                TencentManager.getFriendsInfo(
                    mutableListOf(mChatInfo.id)
                ) { friendInfoList ->
                    if (!friendInfoList.isNullOrEmpty()) {
                        mFriendInfo = friendInfoList[0].friendInfo
                        binding.titleBarSingleChat.setTitle(
                            mFriendInfo?.friendRemark ?: mChatInfo.chatName
                        )
                    }
                }
            }

            // Reloads the newest history page together with the dynamic card.
            1002 -> {
                loadDynamicAndMessage()
            }

            1003 -> {
                loadFloatBanner(3000L)
            }

            // Deletes every loaded message through TencentManager and clears the adapter only in
            // its callback.
            11000001 -> {
                TencentManager.deleteMessages(mChatAdapter.data) {
                    mChatAdapter.setList(ArrayList())
                }
            }

            1013 -> {
                mViewModel.loadTalkUserInfo(mUserId)
            }

            1043 -> {
                // event.data must be an Int, the adapter position of the item to redraw.
                mChatAdapter.notifyItemChanged(event.data as Int)
            }

            // The gift popup opens after a 500 ms delay posted on the list view.
            1045 -> {
                binding.recyclerChatSingle.postDelayed({
                    showGiftPopup()
                }, 500)
            }
        }
    }

    /**
     * Sends a collected face as a type 1004 message carrying its url.
     */
    fun sendCollectFace(url: String) {
        mParams.clear()
        mParams["receivers"] = mUserId.toString()
        mParams["type"] = 1004
        mParams["msg"] = url
        mViewModel.sendMsg(mParams)
    }

    /**
     * Picks up to three items without the camera option. Each result is sent as an image message,
     * using the compressed path when compression happened and the real path otherwise.
     */
    fun openGallery() {
        selectPhotoOrVideo(
            this, maxNum = 3, isCamera = false
        ) { obtainResult ->
            obtainResult.forEach { media ->
                val path = if (media.isCompressed) media.compressPath else media.realPath
                // Items whose chosen path is empty are skipped.
                if (!TextUtils.isEmpty(path)) {
                    sendMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, path)
                }
            }
        }
    }

    /**
     * 发送图片和视频消息
     */
    fun sendImageMessage(path: String) {
        // Unlike openGallery, this closes the photo panel after sending.
        sendMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, path)
        hidePhotoPanel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(mPhotoFragment.id)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Saves mChatInfo so initView can rebuild the chat on recreation without reading the intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(EXTRA_CHAT_INFO, mChatInfo)
    }

    /**
     * The banner runs only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        binding.bannerChat.start()
    }

    override fun onStop() {
        super.onStop()
        binding.bannerChat.stop()
    }

    /**
     * Parses the red packet through the same nested JSON chain as gifts. Own packets are recorded
     * locally if missing and open the detail screen with the position; received packets check
     * their status first.
     */
    private fun handleRedPacketEvent(v2TIMMessage: V2TIMMessage, position: Int) {
        val msgDefine = v2TIMMessage
            .customElem
            .data
            .toString(Charsets.UTF_8)
            .translateJson(CustomMessageInfo::class.java)
            ?.data
            ?.translateJson(MsgDefineInfo::class.java)
        val redPacket = msgDefine?.msg?.translateJson(RedPacketData::class.java)
        if (redPacket != null) {
            if (v2TIMMessage.isSelf) {
                redPacket.redPacketId?.let {
                    // A sent packet that is not yet stored is saved as a RedPacketDao by
                    // round-tripping it through JSON, and the whole list is redrawn.
                    if (LitePalUtils.checkRedPacketExit(it) == null) {
                        LitePalUtils.recordRedPacketMessage(
                            GsonUtils.fromJson(GsonUtils.toJson(redPacket), RedPacketDao::class.java)
                        )
                        mChatAdapter.notifyDataSetChanged()
                    }
                    ChatPacketDetailActivity.actionStart(this, it, true, position)
                }
            } else {
                // Claimed packets go straight to the detail screen. Otherwise the packet is kept
                // in mRedPacketData, and the popup's callback opens the details for its id.
                mViewModel.queryChatRedPacketStatus(redPacket.redPacketId) { state ->
                    if (state) {//已领取，查看详情
                        ChatPacketDetailActivity.actionStart(this, redPacket.redPacketId!!)
                        return@queryChatRedPacketStatus
                    }
                    mRedPacketData = redPacket
                    ChatPacketPopup(this, redPacket) {
                        mRedPacketData?.redPacketId?.let { id ->
                            ChatPacketDetailActivity.actionStart(this, id)
                        }
                    }.showPopup(this)
                }
            }
        }
    }

    /**
     * 播放远程语音并下载到本地
     */
    private fun playNetAudio(v2TIMMessage: V2TIMMessage, imageView: ImageView, path: String) {
        // Fetches the remote URL, plays it directly, and starts caching the file at path for later
        // taps. A failed URL lookup only shows a toast.
        v2TIMMessage.soundElem.getUrl(object : V2TIMValueCallback<String> {
            override fun onError(code: Int, desc: String?) {
                showCenterToast("语音加载失败")
            }

            override fun onSuccess(t: String?) {
                if (!TextUtils.isEmpty(t)) {
                    playAudio(
                        t!!,
                        imageView,
                        if (v2TIMMessage.isSelf) "${MMKVUtils.userId}" else v2TIMMessage.sender,
                        v2TIMMessage.isSelf
                    )
                    downloadNetAudio(v2TIMMessage, path)
                }
            }
        })
    }

    /**
     * All three download callbacks are empty, so progress, success and failure are not reported
     * and playback does not wait for the download.
     */
    private fun downloadNetAudio(v2TIMMessage: V2TIMMessage, path: String) {
        FileUtils.createOrExistsDir(path)
        v2TIMMessage.soundElem.downloadSound(path, object : V2TIMDownloadCallback {
            override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {
            }

            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }
}
