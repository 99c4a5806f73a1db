/*
 * Runs a one-to-one chat screen on top of the TUIKit ChatLayout. User actions become view-model
 * requests, and the view model's LiveData results come back as IM messages or popups. initView
 * reads the ChatInfo extra, sets up the layout, bottom grid and listeners, then asks for phrases
 * and the partner's profile; initObserver wires the matching observers. Text, gift and
 * truth-question sends go through mViewModel.sendMsg first, and each returned MsgDefineInfo is
 * serialized into a custom message whose send callbacks re-enable the truth button. An IM
 * listener, added at setup and removed in finish, marks this partner's incoming messages as read.
 */
package com.fenlavia.moyan.ui.activity.chat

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
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.ChatBottomAdapter
import com.fenlavia.moyan.bean.BaseResponse
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.bean.ItemTalkBean
import com.fenlavia.moyan.bean.share.ShareInfo
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.PhraseData
import com.fenlavia.moyan.bean.chat.TrueWordData
import com.fenlavia.moyan.bean.chat.TruthData
import com.fenlavia.moyan.bean.chat.TruthOption
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.bean.mine.PersonalInfo
import com.fenlavia.moyan.bean.videotalk.InvitationSendInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.handleTextCopy
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.loadUserInfo
import com.fenlavia.moyan.kt.requestStoragePermissions
import com.fenlavia.moyan.kt.selectPhotoOrVideo
import com.fenlavia.moyan.kt.showAccostAnim
import com.fenlavia.moyan.kt.showBaseBottomPopup
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showIMMsgTip
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.kt.sendLocalInvitation
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.ui.activity.certificate.CertificateActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.GiftPopup
import com.fenlavia.moyan.ui.popup.RechargePopup
import com.fenlavia.moyan.ui.popup.SharePopup
import com.fenlavia.moyan.ui.popup.TalkBottomPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.ShareViewModel
import com.fenlavia.moyan.utils.AffairManager
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

class ServiceChatActivity : BaseServiceActivity(), IOnCustomMessageDrawListener {

    /**
     * Gate for the truth-question cell in the bottom grid. It is cleared when a question is
     * requested and set back in both send callbacks in observeSendMsg, so a second tap before the
     * send finishes only shows a toast.
     */
    private var mSendTrueWordEnable = true
    /**
     * Partner profile delivered by personalInfoData; while it is still null, the title-bar more
     * button builds no menu and shows nothing.
     */
    private var mPersonalInfo: PersonalInfo? = null


    /**
     * Registered in initChatDetail and removed in finish; marks the conversation read whenever a
     * new message's userID equals this chat's id and the activity is not finishing.
     */
    private val mIMEventListener = object : IMEventListener() {
        override fun onNewMessage(v2TIMMessage: V2TIMMessage?) {
            super.onNewMessage(v2TIMMessage)
            if (mChatInfo.id == v2TIMMessage?.userID) {
                if (!isFinishing) {
                    TencentManager.markC2CMessageAsRead(mChatInfo.id)
                }
            }
        }
    }


    /**
     * initChatDetail must run first because it sets mChatInfo and mUserId, which the bottom grid,
     * the listeners and getPersonalInfo all read.
     */
    override fun initView(savedInstanceState: Bundle?) {
        requestStoragePermissions(this)
        initChatDetail()
        initChatBottom()
        handleChatListener()

        mViewModel.loadPhraseData()
        mViewModel.getPersonalInfo(mUserId)
    }

    override fun initObserver() {
        observerTrueWord()
        observerVideoInvitation()
        observerVoiceInvitation()
        observerPhraseData()
        observerPersonalInfo()
        observerShareInfo()
        observerOperation()
        observeSendMsg()
    }

    private fun initChatDetail() {
        // The cast throws if the extra is missing or is not a ChatInfo; actionStart is what puts
        // it there.
        mChatInfo = intent.getSerializableExtra(EXTRA_CHAT_INFO) as ChatInfo
        App.instance.currentChatId = mChatInfo.id
        // The chat id is parsed as a number: "10086" gives mUserId 10086, a null id gives 0, and a
        // non-numeric id throws NumberFormatException.
        mUserId = (mChatInfo.id ?: "0").toInt()
        TencentManager.markC2CMessageAsRead(mChatInfo.id ?: "0")
        TencentManager.checkFriend(mChatInfo.id)
        findViewById<ChatLayout>(R.id.chat_detail_layout).apply {
            initDefault()
            // The stock more-input panel is turned off; the app's own three-cell grid from
            // initChatBottom sits in the input layout instead.
            inputLayout.disableMoreInput(true)
            chatInfo = mChatInfo
            titleBar.apply {
                setLeftIcon(R.mipmap.icon_black_back)
                setBackgroundColor(ContextCompat.getColor(this@ServiceChatActivity, R.color.color_white))
                middleTitle.setTextColor(ContextCompat.getColor(this@ServiceChatActivity, R.color.color_333))
                rightTitle.visibility = View.GONE
                // The right icon opens the menu built in handleChatListener.
                rightIcon.setImageResource(R.mipmap.icon_dynamic_more)
            }
            messageLayout.setBackgroundColor(
                ContextCompat.getColor(
                    this@ServiceChatActivity,
                    R.color.color_f1
                )
            )
        }
        TUIKit.addIMEventListener(mIMEventListener);
    }

    private fun initChatBottom() {
        // The click position alone picks the action, so the setList order must match the when
        // branches: 0 album, 1 truth question, 2 gift.
        val bottomAdapter = ChatBottomAdapter().apply chatBottom@{
            findViewById<ChatLayout>(R.id.chat_detail_layout).inputLayout.recyclerChatBottom.apply {
                // Three columns, so the three icons set below fill one row.
                layoutManager = GridLayoutManager(this@ServiceChatActivity, 3)
                adapter = this@chatBottom
            }
            setList(mutableListOf(R.mipmap.icon_chat_photo, R.mipmap.icon_chat_true_word, R.mipmap.icon_chat_gift))
            setOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> {
                        AnalyticsHelper.clickMessageAlbum()
                        // Request code 102 links the picker to onActivityResult, which sends the
                        // first chosen path as an image message.
                        selectPhotoOrVideo(this@ServiceChatActivity, 102, MimeType.ofImage(), capture = false)
                    }
                    1 -> {
                        if (!mSendTrueWordEnable) {
                            showCenterToast("您的真心话发送过于频繁,请稍后再发๑ŐεŐ๑")
                        } else {
                            // Cleared before the request goes out; only the callbacks in
                            // observeSendMsg set it back to true.
                            mSendTrueWordEnable = false
                            AnalyticsHelper.clickMessageTrueWords()
                            mViewModel.loadTruth(mChatInfo.id)
                        }
                    }
                    2 -> {
                        showGiftPopup()
                    }
                }
            }
        }
    }


    /**
     * Offers video and voice calls. The popup reports the chosen index and an isVip flag, and an
     * invitation is requested only when isVip is true. The result arrives through
     * observerVideoInvitation or observerVoiceInvitation.
     */
    fun showTalkPopup() {
        val list = arrayListOf<ItemTalkBean>()
        list.add(ItemTalkBean(false, "视频通话", 0))
        list.add(ItemTalkBean(false, "语音通话", 0))
            TalkBottomPopup(this@ServiceChatActivity, mChatInfo.id.toInt(), list) { index, isVip ->
                when (index) {
                    0 -> {
                        AnalyticsHelper.clickMessageVideoCall()
                        if (isVip) {
                            mViewModel.localVideoInvitationSend(mChatInfo.id.toInt())
                        }
                    }
                    1 -> {
                        AnalyticsHelper.clickMessageVoiceCall()
                        if (isVip) {
                            mViewModel.localVoiceInvitationSend(mChatInfo.id.toInt())
                        }
                    }
                }
            }.showPopup(this)
    }


    /**
     * Fills the receiver id and name into the chosen GiftData and sends it as type 302 to
     * mChatInfo.id via the view model. Once the send succeeds, observeSendMsg starts the gift
     * animation.
     */
    private fun showGiftPopup() {
            GiftPopup(this@ServiceChatActivity, callBack = { giftData ->
                giftData.toUserId = mChatInfo.id
                giftData.toUserName = mChatInfo.chatName
                mViewModel.sendMsg(hashMapOf<String, Any>().apply {
                    this["receivers"] = mChatInfo.id
                    this["type"] = 302
                    this["msg"] = giftData
                })
            }).showPopup(this)
    }


    /**
     * Indexes follow the order of operationList built in handleChatListener: 0 opens the profile,
     * 1 toggles follow, 2 shares.
     */
    private fun showMorePopup() {
        showBaseBottomPopup(this@ServiceChatActivity, operationList, Gravity.START or Gravity.CENTER_VERTICAL) {
            when (it) {
                0 -> {
                    PersonalCenterActivity.actionStart(this, mUserId)
                }
                1 -> {
                    val isFollow = mPersonalInfo?.follow
                    // An unknown follow state (null) is treated like followed, so unfollow is
                    // requested.
                    if (isFollow == null || isFollow) {
                        mViewModel.unFollow(mUserId)
                    } else {
                        mViewModel.follow(mUserId)
                    }
                }
                2 -> {
                    AnalyticsHelper.clickMessageShare()
                    val shareInfoParams = hashMapOf<String, Any>()
                    // The share request is answered in observerShareInfo, which opens SharePopup.
                    shareInfoParams["type"] = ShareViewModel.ShareType.PERSONAL.type
                    shareInfoParams["targetUserId"] = mUserId
                    mViewModel.getShareInfo(shareInfoParams)
                }
            }
        }
    }

    /**
     * Rebuilt on every title-bar right click, so the follow label matches the current
     * mPersonalInfo.follow.
     */
    private var operationList = mutableListOf<ItemBean>()


    /**
     * 聊天页面事件
     * */
    private fun handleChatListener() {
        /*更多操作*/
        findViewById<ChatLayout>(R.id.chat_detail_layout).titleBar.setOnRightClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // Cleared first so repeated clicks do not pile up duplicate entries.
                operationList.clear()
                mPersonalInfo?.let {
                    operationList.add(ItemBean(R.mipmap.icon_check_profile, "查看资料"))
                    // The label is taken from the cached follow flag, which observerOperation
                    // flips after each follow or unfollow result.
                    operationList.add(ItemBean(R.mipmap.img_dynamic_following, if (it.follow) "取消关注" else "关注"))
                    operationList.add(ItemBean(R.mipmap.img_dynamic_not_interested, "分享"))
                    showMorePopup()
                }
            }
        })

        /*列表事件*/
        findViewById<ChatLayout>(R.id.chat_detail_layout).messageLayout.setOnItemClickListener(object : MessageLayout.OnItemClickListener {
            override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo?) {
                messageInfo?.let {
                    findViewById<ChatLayout>(R.id.chat_detail_layout).messageLayout.showItemPopMenu(position, it, view)
                }
            }

            override fun onMessageItemClick(view: View?, position: Int, messageInfo: MessageInfo?) {

                // Only image messages react to a tap: the original-size image is stored on
                // App.instance, and the preview opens at index 0.
                if (messageInfo?.msgType == MessageInfo.MSG_TYPE_IMAGE) {
                    val currentImageElem = messageInfo.timMessage.imageElem
                    currentImageElem.imageList?.forEach { currentImage ->
                        if (currentImage.type == V2TIMImageElem.V2TIMImage.V2TIM_IMAGE_TYPE_ORIGIN) {
                            App.instance.currentV2TIMImage = currentImage
                        }
                    }

                    val selectPathList = arrayListOf<String>()
                    // A local dataPath wins; otherwise the path is the TUIKit download directory
                    // joined with the uuid of each original-size image.
                    if (!TextUtils.isEmpty(messageInfo.dataPath)) {
                        selectPathList.add(messageInfo.dataPath)
                    } else {
                        messageInfo.timMessage.imageElem.imageList?.forEach {
                            if (it.type == V2TIMImageElem.V2TIMImage.V2TIM_IMAGE_TYPE_ORIGIN) {
                                selectPathList.add(TUIKitConstants.IMAGE_DOWNLOAD_DIR + it.uuid)
                            }
                        }
                    }
                    PicturePreviewActivity.actionStart(this@ServiceChatActivity, selectPathList, 0, showMore = false)
                }
            }

            override fun onUserIconClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                // Tapping one's own avatar opens the profile for MMKVUtils.userId; any other
                // avatar opens the partner's profile.
                if (messageInfo?.isSelf == true) {
                    PersonalCenterActivity.actionStart(this@ServiceChatActivity, MMKVUtils.userId)
                } else {
                    PersonalCenterActivity.actionStart(this@ServiceChatActivity, mUserId)
                }
            }

            override fun onUserIconLongClick(view: View?, position: Int, messageInfo: MessageInfo?) {
            }

            override fun onMessageRetryClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                // Resends the failed message with the retry flag set to true.
                findViewById<ChatLayout>(R.id.chat_detail_layout).sendMessage(messageInfo, true)
            }
        })

        /*发送失败处理*/
        findViewById<ChatLayout>(R.id.chat_detail_layout).setOnMessageListener(object : AbsChatLayout.onMessageSendStateListener {
            override fun sendFailed(errorCode: Int, errorMsg: String?) {
                // Error text that starts with "{" and contains "code" is parsed as a BaseResponse,
                // and its message is shown. Any other error falls through to the error-code
                // switch.
                if (errorMsg?.contains("code") == true && errorMsg.trimStart().startsWith("{")) {
                    val baseResponse = GsonUtils.fromJson(errorMsg, BaseResponse::class.java)
                    showCenterToast(baseResponse.message)
                } else {
                    // Listed codes get their own toast or popup, and 121009 shows nothing. Any
                    // other code goes to showIMMsgTip with errorMsg, or a default text when
                    // errorMsg is null.
                    when (errorCode) {
                        121000 -> {
                            showCenterToast("余额不足")
                            // A recharge popup follows the toast.
                            RechargePopup(this@ServiceChatActivity).showPopup(this@ServiceChatActivity)
                        }
                        121010 -> {
                                // The popup's button opens CertificateActivity.
                                CenterTipPopup(this@ServiceChatActivity, "完成真人认证后才能继续聊天\n认证后收益翻倍哟~", "前往认证", false, Gravity.CENTER) {
                                    CertificateActivity.actionStart(this@ServiceChatActivity)
                                }.showPopup(this@ServiceChatActivity)
                        }
                        121009 -> {
                        }
                        80001 -> {
                            showCenterToast("消息内容包含敏感词汇!!")
                        }
                        6008 -> {
                            showCenterToast("文件传输上传失败,请重试o(╥﹏╥)o")
                        }
                        else -> {
                            errorCode.showIMMsgTip(errorMsg ?: "消息发送失败o(╥﹏╥)o")
                        }
                    }
                }
            }


            override fun sendSuccess() {

            }

            override fun onMessageCopy(messageInfo: MessageInfo) {
                // Copying a message is delegated to the handleTextCopy extension on MessageInfo.
                messageInfo.handleTextCopy()
            }

            override fun onMessageLoadComplete() {
            }

        })

        /*自定义消息*/
        findViewById<ChatLayout>(R.id.chat_detail_layout).messageLayout.setOnCustomMessageDrawListener(this@ServiceChatActivity)
        /*输入框事件*/
        findViewById<ChatLayout>(R.id.chat_detail_layout).inputLayout.setEventHandler(object : InputLayout.EventHandler {
            override fun startPhoto() {
                AnalyticsHelper.clickMessageAlbum()
                selectPhotoOrVideo(this@ServiceChatActivity, 102, MimeType.ofImage(), capture = false)
            }

            override fun startCamera(): Boolean {
                AnalyticsHelper.clickMessageCamera()
                // Returns true after logging the analytics event.
                return true
            }

            override fun startTalk() {
                AnalyticsHelper.clickMessageCall()
                showTalkPopup()
            }

            // Requests a truth question directly, without the mSendTrueWordEnable check used by
            // the bottom grid.
            override fun startTrueWords() {
                AnalyticsHelper.clickMessageTrueWords()
                mViewModel.loadTruth(mChatInfo.id)
            }

            override fun startAudio() {
                AnalyticsHelper.clickMessageVoice()
            }

            override fun handleCommonMessage() {
                // The list stays empty until observerPhraseData fills it; until then the button
                // does nothing.
                if (commonMessageList.isEmpty()) {
                    return
                }
                AnalyticsHelper.clickMessageCommonWords()
                KeyboardUtils.hideSoftInput(this@ServiceChatActivity)
                showBaseBottomPopup(this@ServiceChatActivity, commonMessageList) {
                    // The chosen phrase is put into the input box and the send button is clicked,
                    // so it passes through sendMsg below, including its fast-click check.
                    findViewById<ChatLayout>(R.id.chat_detail_layout).inputLayout.inputText.setText(commonMessageList[it].title)
                    findViewById<ChatLayout>(R.id.chat_detail_layout).inputLayout.sendTextButton.performClick()
                }
            }

            override fun sendMsg(content: String?) {
                // Taps that isFastClick reports as too close together are dropped with a toast.
                if (isFastClick()) {
                    showCenterToast("不要心急哟,持久才是'硬道理'(*╹▽╹*)")
                    return
                }
                // Null or empty text is ignored. Other text is sent as type 300 through the view
                // model and reaches the chat only via observeSendMsg.
                if (!TextUtils.isEmpty(content)) {
                    mViewModel.sendMsg(hashMapOf<String, Any>().apply {
                        this["receivers"] = mUserId.toString()
                        this["type"] = 300
                        this["msg"] = content ?: ""
                    })
                }
            }
        })
    }

    /**
     * Filled by observerPhraseData in order of ascending text length.
     */
    private val commonMessageList = mutableListOf<ItemBean>()


    /**
     * Called by MessageLayout for custom messages. The custom element's bytes are decoded as UTF-8
     * JSON into CustomMessageInfo. The sender's profile is read from the TIM friendship cache (own
     * profile when isSelf, otherwise fromUser), then handleMsgType draws the view. Null input or a
     * null parse result draws nothing.
     */
    override fun onDraw(parent: ICustomMessageViewGroup?, info: MessageInfo?) {
        if (info != null && parent != null) {
            val customMsg = GsonUtils.fromJson(String(info.timMessage.customElem.data), CustomMessageInfo::class.java)
            if (customMsg != null) {
                val userBasic: UserBasic = if (info.isSelf) {
                    loadUserInfo(TIMFriendshipManager.getInstance().querySelfProfile())
                } else {
                    loadUserInfo(TIMFriendshipManager.getInstance().queryUserProfile(info.fromUser))
                }
                handleMsgType(parent, info, userBasic, customMsg)
            }
        }
    }

    /*常用语,按长度排序*/
    private fun observerPhraseData() {
        // Entries are appended, not replaced, each time the data is emitted. For example, phrases
        // "hello there" and "hi" are added as "hi" then "hello there".
        mViewModel.phraseData.observe(this, Observer<List<PhraseData>> { phraseList ->
            phraseList.sortedBy { it.text.length }.forEach {
                commonMessageList.add(ItemBean(0, it.text))
            }
        })
    }

    private fun observerVideoInvitation() {
        mViewModel.invitationSendVideoData.observe(this, Observer<InvitationSendInfo> {
            // The flag true and mode 1 mark a video invitation; the voice observer below passes
            // false and 2.
            sendLocalInvitation(this, it, (mChatInfo.id ?: "0").toInt(), true, 1)
        })
    }

    private fun observerVoiceInvitation() {
        mViewModel.invitationSendVoiceData.observe(this, Observer<InvitationSendInfo> {
            sendLocalInvitation(this, it, (mChatInfo.id ?: "0").toInt(), false, 2)
        })
    }

    private fun observerTrueWord() {
        // Each non-null option becomes a TruthOption tagged with the question id. They are sent as
        // type 303 together with the question title under a bracketed prefix.
        mViewModel.gameTruthData.observe(this, Observer<TrueWordData> { trueWord ->
            val optionList = mutableListOf<TruthOption>()
            trueWord.options.filterNotNull().forEach {
                optionList.add(TruthOption(trueWord.id, it))
            }
            mViewModel.sendMsg(hashMapOf<String, Any>().apply {
                this["receivers"] = mUserId.toString()
                this["type"] = 303
                this["msg"] = TruthData(optionList, 0, 0, "【真心话】" + trueWord.title)
            })
        })
    }

    private fun observerPersonalInfo() {
        mViewModel.personalInfoData.observe(this, Observer<PersonalInfo> {
            mPersonalInfo = it
            // The partner's name becomes the middle title once the profile arrives.
            findViewById<ChatLayout>(R.id.chat_detail_layout).titleBar.setTitle(it.userBasic.name, ITitleBarLayout.POSITION.MIDDLE)
        })
    }

    private fun observerShareInfo() {
        mViewModel.shareData.observe(this, Observer<ShareInfo?> { shareInfo ->
            shareInfo ?: return@Observer
            SharePopup(this, shareInfo) {
                // The share is logged only when the popup's callback fires.
                mViewModel.addShareLog(shareInfo.id)
            }.showPopup(this)
        })
    }

    private fun observerOperation() {
        mViewModel.followData.observe(this, Observer {
            // Updates the cached flag so the next menu shows the opposite label; when
            // mPersonalInfo is null, only the toast appears.
            mPersonalInfo?.follow = true
            showCenterToast("已关注")
        })
        mViewModel.unFollowData.observe(this, Observer {
            mPersonalInfo?.follow = false
            showCenterToast("已取消关注")
        })
    }

    private fun observeSendMsg() {
        // Each MsgDefineInfo from the view model is wrapped in a CustomMessageInfo with its type,
        // serialized to JSON and sent as a custom message through the chat manager.
        mViewModel.sendMsgLiveData.observe(this, Observer<List<MsgDefineInfo>> { dataList ->
            dataList.forEach { info ->
                findViewById<ChatLayout>(R.id.chat_detail_layout).chatManager.sendMessage(
                    MessageInfoUtil.buildCustomMessage(GsonUtils.toJson(CustomMessageInfo(info.type, info))),
                    false,
                    object : IUIKitCallBack {
                        override fun onSuccess(data: Any?) {
                            // Both success and error set the gate back, so a failed send does not
                            // leave the truth button blocked.
                            mSendTrueWordEnable = true
                            // Effects depend on the type. For 300, 301 and 303, rightNotice plays
                            // its accost animation. For 302, msg is parsed as GiftData and its
                            // giftAnim is handed to AffairManager. Other types do nothing.
                            when (info.type) {
                                300 -> info.rightNotice.showAccostAnim()
                                301 -> info.rightNotice.showAccostAnim()
                                302 -> AffairManager.INSTANCE.handleAffair(translateJson(info.msg, GiftData::class.java).giftAnim)
                                303 -> info.rightNotice.showAccostAnim()
                            }
                        }

                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                            mSendTrueWordEnable = true
                        }
                    })
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 102 is the request code used by both album entry points.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            val imagePath = Matisse.obtainPathResult(data)
            if (!imagePath.isNullOrEmpty()) {
                // Only the first selected path is sent, even if several were returned.
                val realPath = imagePath[0]
                findViewById<ChatLayout>(R.id.chat_detail_layout).inputLayout.hideSoftInput()
                findViewById<ChatLayout>(R.id.chat_detail_layout).inputLayout.sendMessage(MessageInfoUtil.buildImageMessage(Uri.parse(realPath)))
            }
        }
    }

    override fun finish() {
        super.finish()
        // Pairs with addIMEventListener in initChatDetail, so the listener stops marking messages
        // read once the screen closes.
        TUIKit.removeIMEventListener(mIMEventListener)
    }

    companion object {
        private const val EXTRA_CHAT_INFO = "extra_chat_info"
        /**
         * Entry point for this screen; the ChatInfo is read back in initChatDetail with
         * getSerializableExtra.
         */
        fun actionStart(activity: Context, chatInfo: ChatInfo) {
            val intent = Intent(activity, ServiceChatActivity::class.java)
            intent.putExtra(
                EXTRA_CHAT_INFO, chatInfo,
            )
            activity.startActivity(intent)
        }
    }

}
