/*
 * Runs the group chat screen: it sets up the chat layout, a three-item action grid, avatar menus
 * and the send-failure toasts, and it draws the app's custom message types itself. Input events,
 * picker results and EventBus events all lead back into the shared GroupChatLayout. A pinned
 * message takes this path: startSwitchMsgTop sets mMessageTop, startSendMessage stores the text
 * message in mCurrentMessageInfo and asks mViewModel to charge for it, and the messageTopLiveData
 * observer then sends it as a type 151 custom message that onDraw renders and may pin. muteState
 * is shared by handleMuteState, the action grid and event 1012, so the input stays locked while
 * one countdown runs.
 */
package com.fenlavia.moyan.ui.activity.chat.group

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.component.face.FaceManager
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.ChatBottomAdapter
import com.fenlavia.moyan.bean.BaseResponse
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.bean.chat.ChatTipData
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.GroupGiftData
import com.fenlavia.moyan.bean.chat.RedPacketData
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.judgeFileOk
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.requestStoragePermissions
import com.fenlavia.moyan.kt.selectPhotoOrVideo
import com.fenlavia.moyan.kt.showBaseBottomPopup
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showIMMsgTip
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.redpacket.SendRedPacketActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.GiftPopup
import com.fenlavia.moyan.ui.popup.RechargePopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.utils.AffairManager
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.TimeUtil
import com.fenlavia.moyan.widget.chat.GroupAbsChatLayout
import com.fenlavia.moyan.widget.chat.GroupChatLayout
import com.fenlavia.moyan.widget.chat.GroupInputLayout
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import java.math.BigDecimal

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered as the message layout's custom draw listener in handleGroupListener, so onDraw below
 * builds the bubble for every custom message.
 */
class ChatGroupActivity : BaseGroupActivity(), IOnCustomMessageDrawListener {

    companion object {
        /**
         * Stores the ChatInfo under EXTRA_CHAT_INFO and getPageName reads it back with
         * getSerializableExtra, so every launch should go through here.
         */
        fun actionStart(context: Context, chatInfo: ChatInfo) {
            val intent = Intent(context, ChatGroupActivity::class.java)
            intent.putExtra(EXTRA_CHAT_INFO, chatInfo)
            context.startActivity(intent)
        }

        const val EXTRA_CHAT_INFO = "extra_chat_info"
    }

    override fun getPageName(): String {
        // The cast to ChatInfo throws if the activity was started without this extra.
        val chatInfo = intent.getSerializableExtra(EXTRA_CHAT_INFO) as ChatInfo
        return chatInfo.chatName
    }

    /**
     * The storage permission request comes first, then layout, bottom grid and listeners. The mute
     * check runs last and returns through an async callback.
     */
    override fun initView(savedInstanceState: Bundle?) {
        requestStoragePermissions(this)
        initChatDetail()
        initChatBottom()
        handleGroupListener()
        // 检查是否已经被禁言
        TencentManager.getGroupMembersInfo(mChatInfo.id, MMKVUtils.userId.toString()) { muteUntil ->
            if (muteUntil - System.currentTimeMillis() / 1000 > 0) {
                // muteUntil is an absolute time in seconds, and what is passed on is the remaining
                // length. For example, muteUntil 5060 at now 5000 passes 60. Zero or past values
                // leave the input enabled.
                handleMuteState(muteUntil - System.currentTimeMillis() / 1000)
            }
        }
    }

    /**
     * Fills the input layout's bottom RecyclerView as a 3-column grid. Click positions map to the
     * icon order set below.
     */
    private fun initChatBottom() {
        val adapter = ChatBottomAdapter()
        val groupChatDetailLayout = findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
        val inputLayout = groupChatDetailLayout.inputLayout
        val recyclerBottom = inputLayout.recyclerChatBottom

        recyclerBottom.also {
            it.layoutManager = GridLayoutManager(this, 3)
            it.adapter = adapter
        }

        // Order matters: index 0 is photo, 1 is red packet, 2 is gift. These match the when
        // branches in the click listener, so reordering icons needs the branches reordered too.
        adapter.setList(
            mutableListOf(
                R.mipmap.icon_chat_photo,
                R.mipmap.icon_chat_redpacket,
                R.mipmap.icon_chat_gift
            )
        )

        // While muteState is true every grid click is dropped, so a muted user cannot send photos,
        // red packets or gifts from here.
        adapter.setOnItemClickListener { _, _, position ->
            if (muteState) return@setOnItemClickListener
            when (position) {
                0 -> {
                    // Request code 103 limited to images; the chosen path comes back in
                    // onActivityResult, which checks it and sends it as an image message.
                    selectPhotoOrVideo(this, 103, MimeType.ofImage())
                }
                1 -> {
                    // The red packet screen reports back through onActivityResult with resultCode
                    // 9004, which turns the result into a type 102 custom message.
                    SendRedPacketActivity.actionStart(this, mChatInfo.id)
                }
                // The gift popup hands back a list of gift items. Each one gets this group's id as
                // toGroupUserId before it is sent with sendPresentMessage and the flag true.
                2 -> {
                    (GiftPopup(this, groupId = mChatInfo.id, groupCallBack = { it.forEach {
                        it.toGroupUserId = mChatInfo.id
                        TencentManager.sendPresentMessage(it, true)
                    } })).showPopup(this)
                }
            }
        }
    }

    /**
     * Set true by handleMuteState and false only when its countdown ends. The action grid and
     * event 1012 both read it, the latter to avoid starting a second countdown.
     */
    private var muteState = false
    /**
     * The argument is a remaining duration in seconds, despite its name. A popup appears on
     * whatever activity is on top, the input is disabled, and a countdown shows the time left in
     * the hint until the end callback re-enables input.
     */
    private fun handleMuteState(muteUntil: Long) {
        CenterTipPopup(
            ActivityUtils.getTopActivity(),
            "您被国王禁言了o(╥﹏╥)o",
            "确定", false, onOkBlock = {}
        ).showPopup(ActivityUtils.getTopActivity())

        muteState = true
        findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
            .inputLayout.enableState(false)
        // Each tick value is seconds left, multiplied by 1000 because getTimeSmartFormat is given
        // milliseconds.
        countDown(muteUntil, true, {
            findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
                .inputLayout.inputText.hint = "${TimeUtil.getTimeSmartFormat(it*1000)}秒后禁言结束"
        }, {
            // On finish the hint resets to the default text, which also replaces a pinned-message
            // price hint if that mode was on.
            muteState = false
            findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
                .inputLayout.enableState(true)
            findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
                    .inputLayout.inputText.hint = "想跟TA说点什么呢"
        })
    }

    /**
     * 头像点击菜单，VIP用户额外包含禁言、踢人
     */
    private val titleVipList = mutableListOf(
        "送礼物",
        "查看资料",
        "@他/她",
        "禁言",
        "踢人",
        "私信",
        "投诉"
    )
    /**
     * The non-VIP avatar menu. The chosen entry goes to handleAvatarEvent, so entries here should
     * change together with that handler; titleVipList feeds handleVipAvatarEvent the same way.
     */
    private val titleList = mutableListOf("送礼物", "查看资料", "@他/她", "私信", "投诉")

    /**
     * Installs four hooks on the same GroupChatLayout: the send-state listener, this activity as
     * custom drawer, the input event handler and the message item click listener.
     */
    private fun handleGroupListener() {
        findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
            .setOnMessageListener(object : GroupAbsChatLayout.onMessageSendStateListener {
                override fun sendSuccess() {
                    loge("消息发送成功")
                }

                override fun sendFailed(code: Int, msg: String?) {
                    loge("消息发送失败code=${code}  msg=$msg")
                    // A failure message that looks like a JSON object containing "code" is parsed
                    // as BaseResponse and its message is shown. For example,
                    // {"code":1,"message":"x"} shows x. Anything else falls through to the numeric
                    // code mapping.
                    if (msg != null && msg.contains("code") && msg.trimStart().startsWith("{")) {
                        val data = GsonUtils.fromJson(msg, BaseResponse::class.java)
                        showCenterToast(data.message)
                    } else {
                        // Code 121000 also opens RechargePopup after the toast. Unlisted codes go
                        // to showIMMsgTip with the SDK message, or with fixed text when msg is
                        // null.
                        when (code) {
                            121000 -> {
                                showCenterToast("余额不足")
                                RechargePopup(this@ChatGroupActivity).showPopup(this@ChatGroupActivity)
                            }
                            80001 -> {
                                showCenterToast("消息内容包含敏感词汇!!")
                            }
                            6008 -> {
                                showCenterToast("文件传输上传失败,请重试o(╥﹏╥)o")
                            }
                            10017 -> {
                                showCenterToast("你被国王禁言了o(╥﹏╥)o")
                            }
                            10007 -> showCenterToast("没有权限o(╥﹏╥)o")
                            else -> code.showIMMsgTip(msg ?: "消息发送失败o(╥﹏╥)o")
                        }
                    }
                }

                override fun onGroupForceExit() {

                }
            })
        findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
            .messageLayout.apply {
                // After this call the layout routes custom messages to onDraw.
                setOnCustomMessageDrawListener(this@ChatGroupActivity)
            }
        findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.setEventHandler(object :
            GroupInputLayout.EventHandler {
            // The same red packet screen as grid item 1, and its result comes back through
            // onActivityResult the same way.
            override fun startSendRedPacket() {
                SendRedPacketActivity.actionStart(this@ChatGroupActivity, mChatInfo.id)
            }

            // The hint shows the per-message price from the number config's topPm. mMessageTop is
            // what startSendMessage checks to divert the next text message.
            override fun startSwitchMsgTop(switchMsgTop: Boolean) {
                // 处理置顶消息占位
                findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).also {
                    it.inputLayout.inputText.hint =
                            if (switchMsgTop) "置顶消息:${LitePalUtils.getNumberConfig().topPm}金币/条" else "想跟TA说点什么呢"
                }
                mMessageTop = switchMsgTop
            }

            override fun startSendMessage(messageInfo: MessageInfo) {
                // Only text messages are diverted in pin mode; images and other elements are sent
                // normally. The diverted message is not sent here: it waits in mCurrentMessageInfo
                // until messageTopLiveData emits, and a null topPm charges 100.
                if (mMessageTop && messageInfo.timMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    // 置顶消息
                    mCurrentMessageInfo = messageInfo
                    mViewModel.setMessageTop(LitePalUtils.getNumberConfig().topPm ?: 100)
                } else {
                    // 发消息
                    findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.sendMessage(messageInfo)
                }
            }

            override fun startAudio() {

            }

            override fun startPhoto() {
                // Same picker path as grid item 0, handled under request code 103.
                selectPhotoOrVideo(this@ChatGroupActivity, 103, MimeType.ofImage())
            }
        })
        findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
            .messageLayout.apply {
            setOnItemClickListener(object : MessageLayout.OnItemClickListener {
                // Long-click and click both ignore null messages before handing off with the
                // adapter position.
                override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo?) {
                    messageInfo?.let {
                        handleItemLongEvent(position, it, view)
                    }
                }

                override fun onMessageItemClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                    messageInfo?.let { handleItemEvent(position, it) }
                }

                // Retry resends the same MessageInfo through the layout with the flag true.
                override fun onMessageRetryClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                    findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
                            .sendMessage(messageInfo, true)
                }

                override fun onUserIconClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                    // Own avatar, or a null message, opens the personal center only when a message
                    // exists. fromUser must be a decimal integer string for toInt.
                    if (messageInfo == null || messageInfo.isSelf) {
                        messageInfo?.let { PersonalCenterActivity.actionStart(this@ChatGroupActivity, it.fromUser.toInt()) }
                    } else {
                        val list = mutableListOf<ItemBean>()

                        // Only vipLevel exactly 6 gets the menu that adds mute and kick. Every
                        // other level, including higher ones, gets titleList.
                        if (LitePalUtils.getUserDao().vipLevel == 6) {
                            titleVipList.forEach { list.add(ItemBean(0, it)) }
                            showBaseBottomPopup(this@ChatGroupActivity, list,
                                    callBack = { handleVipAvatarEvent(it, messageInfo) })
                        } else {
                            titleList.forEach { list.add(ItemBean(0, it)) }
                            showBaseBottomPopup(this@ChatGroupActivity, list,
                                    callBack = { handleAvatarEvent(it, messageInfo) })
                        }
                    }
                }
            })
        }
    }

    /**
     * The custom element's bytes are decoded as UTF-8 JSON into CustomMessageInfo and dispatched
     * on type: 102 red packet, 151 pinned text, 106 gift, 204 new group gift, 108 tip. Any other
     * type adds no view. Views are inflated with the application context and no parent, and all
     * but the tip go in as content views.
     */
    override fun onDraw(parent: ICustomMessageViewGroup?, info: MessageInfo?) {
        if (info == null) return
        val data = info.timMessage.customElem.data
        val jsonString = data.toString(Charsets.UTF_8)
        // An empty payload draws nothing, so the bubble stays empty.
        if (TextUtils.isEmpty(jsonString)) return
        val customMessageInfo = GsonUtils.fromJson(jsonString, CustomMessageInfo::class.java)
        when (customMessageInfo.type) {
            // 红包
            102 -> {
                // Null data gives a null redPacketData; the bubble is still drawn, with an empty
                // greeting.
                val redPacketData = customMessageInfo.data?.run {
                    this.translateJson(RedPacketData::class.java)
                }
                val redPacketView =
                        LayoutInflater.from(App.instance)
                                .inflate(R.layout.chat_red_packet, null, false)


                val rl = redPacketView as RelativeLayout
                // This background by sender side is the default, used when there is no data or no
                // redPacketId.
                if (info.isSelf) {
                    rl.setBackgroundResource(R.mipmap.icon_self_red_packet)
                } else {
                    rl.setBackgroundResource(R.mipmap.icon_other_red_packet)
                }

                redPacketData?.also {
                    val redPacketId = it.redPacketId ?: return@also
                    // When LitePalUtils.checkRedPacketExit finds a record for this id, the opened
                    // or disabled background is used; otherwise the default one is set again.
                    val redPacket = LitePalUtils.checkRedPacketExit(redPacketId)
                    if (redPacket != null) {
                        if (info.isSelf) {
                            rl.setBackgroundResource(R.mipmap.icon_self_other_red_packet)
                        } else {
                            rl.setBackgroundResource(R.mipmap.icon_disable_other_red_packet)
                        }
                    } else {
                        if (info.isSelf) {
                            rl.setBackgroundResource(R.mipmap.icon_self_red_packet)
                        } else {
                            rl.setBackgroundResource(R.mipmap.icon_other_red_packet)
                        }
                    }
                }

                rl.findViewById<TextView>(R.id.tv_red_packet_greeting).text = redPacketData?.greeting
                // The title is the app name from resources followed by a fixed suffix.
                rl.findViewById<TextView>(R.id.tv_red_packet_name).text = "${resources.getString(R.string.app_name)}红包"
                parent?.addMessageContentView(rl)
            }

            // 置顶文本消息
            151 -> {
                // The payload is text here: data.toString() goes through FaceManager so emoji
                // codes render inside the bubble.
                val customTextView = LayoutInflater.from(App.instance)
                        .inflate(R.layout.chat_text_layout, null, false)
                FaceManager.handlerEmojiText(
                        customTextView.findViewById(R.id.tv_message_content),
                        customMessageInfo.data.toString(), false)
                val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER_VERTICAL or Gravity.START
                customTextView.layoutParams = params
                parent?.addMessageContentView(customTextView)
                // 判断该消息是否需要置顶
                if (BigDecimal(System.currentTimeMillis()/1000).subtract(BigDecimal(info.msgTime)).toLong() < 30) {
                    // 30秒内的消息才处理
                    if (!AffairManager.INSTANCE.isContain(info)) {
                        // Age is the current second minus msgTime. For example, now 1000 and
                        // msgTime 985 give 15, which is under 30, so the message is pinned. The
                        // isContain check means redrawing the same message while scrolling does
                        // not hand it to AffairManager twice.
                        loge("置顶消息")
                        // 处理置顶消息
                        AffairManager.INSTANCE.handleAffair(info)
                    }
                }
            }

            // 礼物
            106 -> {
                // A null payload or a failed translateJson returns before anything is added, so
                // the message shows no content view.
                if (customMessageInfo.data == null) return
                val giftData = customMessageInfo.data!!.translateJson(GiftData::class.java) ?: return
                val giftView = LayoutInflater.from(App.instance)
                        .inflate(R.layout.item_group_present, null, false)
                giftView.findViewById<TextView>(R.id.tv_send_obj).text = giftData.toUserName
                giftView.findViewById<TextView>(R.id.tv_gift_name).text = giftData.giftName
                giftView.findViewById<TextView>(R.id.tv_gift_num).text  = "x" + giftData.giftNum
                // The gift icon is on the right for own messages and on the left for others.
                if(info.isSelf){
                    giftView.findViewById<ImageView>(R.id.iv_left_gift).visibility = View.GONE
                    giftView.findViewById<ImageView>(R.id.iv_right_gift).visibility = View.VISIBLE
                }else{
                    giftView.findViewById<ImageView>(R.id.iv_left_gift).visibility = View.VISIBLE
                    giftView.findViewById<ImageView>(R.id.iv_right_gift).visibility = View.GONE
                }
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER_VERTICAL
                giftView.layoutParams = params
                parent?.addMessageContentView(giftView)
            }

            // 新版群礼物
            204 -> {
                // As with type 106, missing or unparseable data leaves the message without
                // content.
                if (customMessageInfo.data == null) return
                val giftData = customMessageInfo.data!!.translateJson(GroupGiftData::class.java) ?: return
                val giftView = LayoutInflater.from(App.instance)
                        .inflate(R.layout.item_new_group_present, null, false)
                val giftName = giftView.findViewById<TextView>(R.id.tv_gift_name)
                val senderName = giftView.findViewById<TextView>(R.id.tv_sender_name)
                val leftIcon = giftView.findViewById<ImageView>(R.id.iv_left_icon)
                val rightIcon = giftView.findViewById<ImageView>(R.id.iv_right_icon)
                senderName.text = "送给\t" + giftData.toUserName
                val layoutGiftParams = rightIcon.layoutParams as RelativeLayout.LayoutParams
                val layoutIconParams = leftIcon.layoutParams as RelativeLayout.LayoutParams
                // Positions mirror by sender, but sizes follow roles: the gift image is always
                // 60dp and the sender avatar always 40dp. For self the gift is on the right, for
                // others on the left.
                if(info.isSelf){
                    layoutGiftParams.width = SizeUtils.dp2px(60f)
                    layoutGiftParams.height = SizeUtils.dp2px(60f)
                    layoutIconParams.width = SizeUtils.dp2px(40f)
                    layoutIconParams.height = SizeUtils.dp2px(40f)
                    ImageLoaderUtil.loadImgNoPlace(rightIcon, giftData.giftIcon)
                    ImageLoaderUtil.loadAvatar(leftIcon, giftData.senderAvatar)
                }else{
                    layoutGiftParams.width = SizeUtils.dp2px(40f)
                    layoutGiftParams.height = SizeUtils.dp2px(40f)
                    layoutIconParams.width = SizeUtils.dp2px(60f)
                    layoutIconParams.height = SizeUtils.dp2px(60f)
                    ImageLoaderUtil.loadImgNoPlace(leftIcon, giftData.giftIcon)
                    ImageLoaderUtil.loadAvatar(rightIcon, giftData.senderAvatar)
                }
                // For example, giftName "Rose" with giftNum 3 shows "Rosex3".
                giftName.text = giftData.giftName + "x" + giftData.giftNum
                parent?.addMessageContentView(giftView)
            }

            // 提示消息
            108 -> {
                // Tips are added with addMessageItemView rather than as content, and their
                // full-width params centre them in the item.
                val data = customMessageInfo.data?.let { it.translateJson(ChatTipData::class.java) }
                val tipsView = LayoutInflater.from(App.instance)
                        .inflate(R.layout.chat_tip_info, null, false)
                val messageInfo = tipsView.findViewById<TextView>(R.id.tv_tip_content)
                // Type 111 is a red packet claim tip. For own messages the text keeps what follows
                // the first "领取" and gets a "你领取" prefix, so "X领取Y" becomes "你领取Y". If the marker
                // is missing, substringAfter returns the whole text, which then gets the prefix.
                if (data?.type != null && data.type == 111) {
                    messageInfo.text = if (info.isSelf) "你领取" + data.text.substringAfter("领取") else data.text
                    messageInfo.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_red_packet, 0,0, 0)
                } else {
                    messageInfo.text = data?.text
                    messageInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                val paramsInfo = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
                paramsInfo.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                tipsView.layoutParams = paramsInfo
                parent?.addMessageItemView(tipsView)
            }
        }
    }

    /**
     * Written by startSendMessage in pin mode and read by the messageTopLiveData observer. It is
     * never cleared here, so a later emission resends the last stored text.
     */
    private var mCurrentMessageInfo: MessageInfo? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result with code 9004 counts as a finished red packet, whatever the request code.
        // The parcelable extra becomes the payload of a type 102 message, even when it is null.
        if (resultCode == 9004) {
            val redPacketData =
                    data?.getParcelableExtra<RedPacketData>("extra_red_packet")
            sendCustomMessage(CustomMessageInfo(102, redPacketData))
        } else if (requestCode == 7711 && resultCode == 7712) {
            // The picked member's name replaces the whole input text as "@name" and does not
            // append to it.
            findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
                .inputLayout.inputText.setText("@${data?.getStringExtra("extra_member_name")}")
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            // Only the first picked path is used, even if several come back.
            val mediaList = Matisse.obtainPathResult(data)
            if (mediaList != null && mediaList.isNotEmpty()) {
                val path = mediaList[0]
                // 收起软键盘
                findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.hideSoftInput()
                // judgeFileOk answers asynchronously. The image message is built from the path
                // only when the check passes; otherwise a warning popup is shown and nothing is
                // sent.
                judgeFileOk(path) {
                    if (it) {
                        findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.sendMessage(
                            MessageInfoUtil.buildImageMessage(Uri.parse(path))
                        )
                    }else
                        CenterTipPopup(this, "该图片涉嫌违规!!").showPopup(this)
                }
            }
        }
    }


    /**
     * Each emission sends the stored message's text as a type 151 custom message. onDraw then
     * renders it and pins it while it is under 30 seconds old.
     */
    override fun initObserver() {
        mViewModel.messageTopLiveData.observe(this, Observer {
            if (mCurrentMessageInfo != null) {
                sendCustomMessage(CustomMessageInfo(151, mCurrentMessageInfo!!.timMessage.textElem.text))
            }
        })
    }

    override fun onDestroy() {
        // Resets the app-wide current group id to "-1" before the base teardown runs.
        App.instance.currentGroupId = "-1"
        super.onDestroy()
    }

    /**
     * The real finish is deferred: a loading view shows while the group is left, and super.finish
     * runs in the callback whatever the result. The success toast only shows when exitGroup
     * reports true.
     */
    override fun finish() {
        showLoading()
        TencentManager.exitGroup(mChatInfo.id) {
            hideLoading()
            if (it) {
                showCenterToast("已离开脱单广场")
            }
            super.finish()
        }
    }

    /**
     * EventBus delivers these on the main thread, so the view updates below can touch the layout
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshPageEvent) {
        when (event.type) {
            1001 -> {
                // 刷新消息列表
                findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)?.postDelayed({
                    findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
                            .loadChatMessages(null)
                }, 500)
            }
            // Only the entry for the current user matters. Here muteTime is passed straight
            // through as remaining seconds, unlike initView, which subtracts the current time from
            // an absolute value. Nothing starts if already muted or muteTime is zero.
            1012 -> {
                // 检查自己是否被禁言
                val infoList = event.data as MutableList<V2TIMGroupMemberChangeInfo>
                infoList.forEach {
                    if (it.userID == MMKVUtils.userId.toString()) {
                        if (it.muteTime > 0L && !muteState) handleMuteState(it.muteTime)
                        return@forEach
                    }
                }
            }
            // Reloads info for this one group and shows the first result's member count. An empty
            // or null result, or a missing title bar, leaves the count unchanged.
            1007 -> {
                // 刷新群成员数
                TencentManager.loadGroupsInfo(mutableListOf(mChatInfo.id)) {
                    if (!it.isNullOrEmpty()) {
                        findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
                            ?.titleBar ?.tvGroupMember?.text = "${it[0].groupInfo.memberCount}"
                    }
                }
            }
        }
    }
}
