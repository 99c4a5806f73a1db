/*
 * Renders a service chat's custom message types into the message row that the chat UI kit
 * supplies, and wires taps on those rows back to ChatDetailViewModel. handleMsgType switches on
 * the integer type of a CustomMessageInfo, parses the data payload with translateJson or
 * GsonUtils, inflates a layout and hands the view to one of the ICustomMessageViewGroup slots.
 * Wrapped types 300 to 304 carry a MsgDefineInfo whose notice lists become extra tip views through
 * handleTipMsgDraw and handleChildMsgType. Truth-question picks are stored by message id through
 * LitePalUtils, so an answered option list stays locked when the row is drawn again. mChatInfo
 * must be initialised before a type 113 row is drawn or a gift card is tapped, and mUserId is read
 * at tap time to address outgoing messages.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.qcloud.tim.uikit.component.face.FaceManager
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.CupidTipAdapter
import com.fenlavia.moyan.adapter.WordOptionAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.TrueWordsInfoDao
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.AccostPresentInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.MessageCupidData
import com.fenlavia.moyan.bean.chat.MessageTipData
import com.fenlavia.moyan.bean.chat.TalkRecordInfo
import com.fenlavia.moyan.bean.chat.TruthData
import com.fenlavia.moyan.bean.chat.msg.MsgChildInfo
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.bean.mine.ReceiveGift
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.kt.isGirl
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.ui.popup.PresentInfoPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.ChatDetailViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.CommonItemDecoration
import java.util.Date

/**
 * Abstract base for the service chat screen. The view model class, layout and page name are fixed
 * here, and handleMsgType is open so that subclasses can extend the type switch.
 */
abstract class BaseServiceActivity : BaseActivity<ChatDetailViewModel>() {

    /**
     * Peer conversation info. It is lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException. Its id is the profile looked up for type 113 rows, and
     * the receiver of gifts re-sent from handlePresenterDraw.
     */
    lateinit var mChatInfo: ChatInfo

    /**
     * Receiver id for call invitations and for the type 301 and 303 messages sent from row taps.
     * It stays 0 until something assigns it. Click lambdas read it when tapped, not when drawn, so
     * the value current at tap time is the one sent, as a string.
     */
    internal var mUserId = 0

    override fun viewModelClass(): Class<ChatDetailViewModel> = ChatDetailViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_chat_detail

    override fun getPageName(): String = "客服聊天详情"

    /**
     * Draws one custom message into parent. An unknown type matches no branch and adds nothing.
     * Branches that need a payload mostly return early on null data, which leaves the row empty.
     * Each branch inflates its view with a null root, so the XML root's layout params are dropped.
     * That is why params are built in code and set before the view is attached.
     */
    open fun handleMsgType(
        parent: ICustomMessageViewGroup,
        info: MessageInfo,
        userInfo: UserBasic,
        messageData: CustomMessageInfo
    ) {
        when (messageData.type) {
            100 -> {
                messageData.data ?: return
                // The parsed call record supplies the duration, the record text, whether this side
                // started the call (initiative) and the video or voice kind.
                val talkRecordInfo = messageData.data?.translateJson(TalkRecordInfo::class.java)
                val view = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_talk_record, null, false)
                val talkRecord: TextView = view.findViewById(R.id.tv_talk_record)
                val talkDes: TextView = view.findViewById(R.id.tv_talk_des)
                val talkType: ImageView = view.findViewById(R.id.iv_talk_type)
                val talkCall: TextView = view.findViewById(R.id.tv_call_talk)
                // A positive duration means the call connected, so the ended label and the record
                // text are shown. A duration of zero or less hides the record text and picks a
                // cancel or hang-up label instead.
                if (talkRecordInfo!!.duration > 0) {
                    talkDes.text = "通话已结束"
                    talkRecord.visibility = View.VISIBLE
                    talkRecord.text = talkRecordInfo.content
                } else {
                    talkRecord.visibility = View.GONE
                    // Unanswered case. The label depends on whether initiative and info.isSelf
                    // agree: both true or both false gives 已取消, otherwise 对方无应答. Example:
                    // initiative true on a received message (isSelf false) gives (true && false)
                    // || (false && true) = false, so 对方无应答 is shown.
                    if (talkRecordInfo.content.contains("对方无应答")) {
                        val cancelTalkTip =
                            if (talkRecordInfo.initiative && info.isSelf || !talkRecordInfo.initiative && !info.isSelf)
                                "已取消"
                            else
                                "对方无应答"
                        talkDes.text = cancelTalkTip
                    } else {
                        // Same agreement rule for calls that ended without an answer-timeout text:
                        // agreement gives 已挂断, disagreement gives 对方已挂断.
                        val cancelTalkTip =
                            if (talkRecordInfo.initiative && info.isSelf || !talkRecordInfo.initiative && !info.isSelf)
                                "已挂断"
                            else
                                "对方已挂断"
                        talkDes.text = cancelTalkTip
                    }
                }
                // The call-back button is styled and labelled per side. A tap starts a new
                // invitation of the same media kind through the view model, addressed to mUserId
                // as read at tap time.
                talkCall.run {
                    if (info.isSelf)
                        setBackgroundResource(R.drawable.shape_right_call)
                    else
                        setBackgroundResource(R.drawable.shape_left_call)
                    text = if (info.isSelf) "再拨" else "回拨"
                    setOnClickListener(DotOnclickListener.getDotOnclickListener {
                        if (talkRecordInfo.isVideo()) {
                            mViewModel.localVideoInvitationSend(mUserId)
                        } else {
                            mViewModel.localVoiceInvitationSend(mUserId)
                        }
                    })
                }
                // The icon follows the same isVideo() check as the call-back action, so the icon
                // and the re-dial kind match.
                talkType.setImageResource(
                    if (talkRecordInfo.isVideo())
                        R.mipmap.img_video_talk
                    else
                        R.mipmap.img_voice_talk
                )
                // -2 is WRAP_CONTENT. The params are set here because the view was inflated
                // without a parent.
                val params = FrameLayout.LayoutParams(-2, -2)
                params.gravity = Gravity.CENTER_VERTICAL
                view.layoutParams = params
                parent.addMessageContentView(view)
            }
            // Answered-question text. getOrNull returns null for a negative or out-of-range index,
            // and both fall back to the bare title. Example: options [A, B], index 1, title T
            // gives 问:T and 答:B on two lines. The same index with an empty title gives 答:B. Index
            // 2 gives just T.
            103 -> {
                messageData.data ?: return
                val truthData = messageData.data?.translateJson(TruthData::class.java)
                val view = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_custom_text_word, null, false) as TextView

                val answer = truthData!!.options.getOrNull(truthData.index)
                view.text = when {
                    truthData.index >= 0 && answer != null -> when {
                        !TextUtils.isEmpty(truthData.title) -> "问:" + truthData.title + "\n答:" + answer.option
                        else -> "答:" + answer.option
                    }
                    else -> truthData.title
                }
                val params = FrameLayout.LayoutParams(-2, -2)
                params.gravity = Gravity.CENTER_VERTICAL
                view.layoutParams = params
                parent.addMessageContentView(view)
            }
            // Interactive option list for one question. The adapter is filled with the payload's
            // options, then the earlier pick, if any, is restored from LitePal by message id.
            104 -> {
                messageData.data ?: return
                val truthData = messageData.data?.translateJson(TruthData::class.java)
                val view = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_word_option, null, false)
                // Each row gets its own adapter instance, so a selection belongs to this message
                // only.
                val adapter = WordOptionAdapter()
                view.findViewById<RecyclerView>(R.id.recycler_word_option).run {
                    isNestedScrollingEnabled = false
                    addItemDecoration(CommonItemDecoration(30))
                    layoutManager = LinearLayoutManager(this@BaseServiceActivity)
                    this.adapter = adapter
                }
                adapter.setList(truthData!!.options)

                // checkTrueWordExit returns the stored record for this message id, or null. The
                // stored selectIndex restores the earlier pick. updateSelect(-1) marks no pick,
                // which leaves the options tappable.
                val trueWord = LitePalUtils.checkTrueWordExit(info.id)
                if (trueWord != null) {
                    adapter.updateSelect(trueWord.selectIndex)
                } else {
                    adapter.updateSelect(-1)
                }

                // -1 as a size is MATCH_PARENT, and -1 as the rule value is RelativeLayout.TRUE,
                // so the list spans the row and is centred horizontally.
                val params = RelativeLayout.LayoutParams(-1, -2)
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
                view.layoutParams = params
                parent.addMessageItemView(view)
                // The listener is attached after the restore, so getSelectIndex already reflects
                // any stored answer when the first tap arrives.
                adapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(
                        baseQuickAdapter: BaseQuickAdapter<*, *>,
                        itemView: View,
                        position: Int
                    ) {
                        // an option that was already answered can't be changed
                        if (adapter.getSelectIndex() > -1) {
                            return
                        }
                        // Order matters here. The local selection and the LitePal record are
                        // written before sending, so a second tap on this row is ignored at once,
                        // without waiting for any reply.
                        val truthOption = adapter.data[position]
                        adapter.updateSelect(position)
                        LitePalUtils.recordTrueWordMessage(
                            TrueWordsInfoDao(
                                info.id,
                                position
                            )
                        )
                        // Sends the answer as type 303 to mUserId. The payload carries the full
                        // option list, the chosen option's truthId, the tapped position as the new
                        // index, and the original title. A type 303 row is drawn by drawTrueGame,
                        // which with a non-negative index shows the question and answer instead of
                        // the options.
                        mViewModel.sendMsg(HashMap<String, Any>().apply {
                            this["receivers"] = mUserId.toString()
                            this["type"] = 303
                            this["msg"] =
                                TruthData(adapter.data, truthOption.truthId, position, truthData.title)
                        })
                    }
                })
            }
            106 -> {
                // A null payload reaches handlePresenterDraw as null, which returns without
                // drawing a card.
                val presenterData = messageData.data?.translateJson(GiftData::class.java)
                handlePresenterDraw(parent, info, presenterData)
            }
            112 -> {
                messageData.data ?: return
                // A string payload that contains msg is parsed as MessageTipData and its msg field
                // is used; any other string is shown as it is.
                val tip = when (messageData.data) {
                    is String -> {
                        if (messageData.data.contains("msg")) {
                            GsonUtils.fromJson(
                                messageData.data.toString(),
                                MessageTipData::class.java
                            ).msg
                        } else {
                            messageData.data
                        }
                    }
                    else -> {
                        // A non-string payload, such as a parsed map, is turned back into text
                        // with toString and parsed as MessageTipData.
                        GsonUtils.fromJson(
                            messageData.data.toString(),
                            MessageTipData::class.java
                        ).msg
                    }
                }
                val view = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_chat_tip, null, false)
                val tipView: TextView = view.findViewById(R.id.tv_tip_content)
                // The tip is treated as HTML markup, so tags in it are rendered rather than shown
                // as text.
                tipView.text =
                    HtmlCompat.fromHtml(tip.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                val params = RelativeLayout.LayoutParams(-1, -2)
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
                view.layoutParams = params
                // The tip view is added on both sides but is visible only on received messages; on
                // own messages it is GONE.
                view.visibility = if (info.isSelf) View.GONE else View.VISIBLE
                parent.addMessageItemView(view)
            }
            // Like card showing two avatars. The left avatar is always the message sender's face
            // from timMessage. The right avatar is the other party: the peer's profile, queried by
            // mChatInfo.id, on own messages, and the local user's profile on received ones.
            113 -> {
                val view = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_chat_accost, null, false)
                val likeTitle: TextView = view.findViewById(R.id.tv_accost_like_title)
                if (info.isSelf) {
                    likeTitle.text = "你对TA表达了喜欢"
                    val leftCircle: ImageView = view.findViewById(R.id.iv_circle_left_avatar)
                    ImageLoaderUtil.loadAvatar(leftCircle, info.timMessage.faceUrl)
                    val rightCircle: ImageView = view.findViewById(R.id.iv_circle_right_avatar)
                    val chatInfo = TIMFriendshipManager.getInstance().queryUserProfile(mChatInfo.id)
                    ImageLoaderUtil.loadAvatar(rightCircle, chatInfo.faceUrl)
                } else {
                    likeTitle.text = "TA对你表达了喜欢"
                    val leftCircle: ImageView = view.findViewById(R.id.iv_circle_left_avatar)
                    ImageLoaderUtil.loadAvatar(leftCircle, info.timMessage.faceUrl)
                    val rightCircle: ImageView = view.findViewById(R.id.iv_circle_right_avatar)
                    val selfProfile = TIMFriendshipManager.getInstance().querySelfProfile()
                    ImageLoaderUtil.loadAvatar(rightCircle, selfProfile.faceUrl)
                }
                //时间
                val timeTV: TextView = view.findViewById(R.id.chat_time_tv)
                // msgTime is multiplied by 1000 because Date takes milliseconds. For example, a
                // msgTime of 1000 becomes 1,000,000 ms.
                val time = Date(info.msgTime * 1000)
                timeTV.text = DateTimeUtil.getTimeFormatText(time)

                val params = RelativeLayout.LayoutParams(-1, -2)
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
                view.layoutParams = params
                parent.addMessageItemView(view)
            }
            // Question bubble with a red-packet image. The data payload is shown through toString.
            // Any bubble value other than "1" picks the chat_vip drawables.
            114 -> {
                val view = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_true_word, null, false)
                val question: TextView = view.findViewById(R.id.tv_word_question)
                val contentLayout = view.findViewById<FrameLayout>(R.id.fl_accost_content)
                val redPacketImg = view.findViewById<ImageView>(R.id.iv_accost_redpacket)

                question.text = messageData.data.toString()
                val params = FrameLayout.LayoutParams(-2, -2)
                // Own messages sit at the end with the red packet hidden. Received messages sit at
                // the start with it shown.
                if (info.isSelf) {
                    params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    redPacketImg.visibility = View.GONE
                    contentLayout.setBackgroundResource(
                        if (userInfo.bubble != "1")
                            R.drawable.chat_vip_bubble_myself
                        else
                            R.drawable.chat_bubble_myself
                    )
                } else {
                    params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    redPacketImg.visibility = View.VISIBLE
                    contentLayout.setBackgroundResource(
                        if (userInfo.bubble != "1")
                            R.drawable.chat_vip_bubble_other
                        else
                            R.drawable.chat_bubble_other
                    )
                }
                view.layoutParams = params
                parent.addMessageContentView(view)
            }
            // Header card that sets only a timestamp, using the same seconds-to-milliseconds
            // conversion as type 113.
            200 -> {
                val view = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_new_chat_accost, null, false)
                val timeTV: TextView = view.findViewById(R.id.chat_time_tv)
                val time = Date(info.msgTime * 1000)
                timeTV.text = DateTimeUtil.getTimeFormatText(time)
                val params = RelativeLayout.LayoutParams(-1, -2)
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
                view.layoutParams = params
                parent.addMessageItemView(view)
            }
            // Same bubble layout as type 114, but full width (-1) and vertically centred. The red
            // packet's visibility follows userInfo.gender through isGirl, not which side sent the
            // message.
            201 -> {
                val view = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_true_word, null, false)
                //问题
                val question: TextView = view.findViewById(R.id.tv_word_question)
                val contentLayout = view.findViewById<FrameLayout>(R.id.fl_accost_content)
                val redPacketImg = view.findViewById<ImageView>(R.id.iv_accost_redpacket)
                question.text = messageData.data.toString()
                redPacketImg.visibility = if (userInfo.gender.isGirl()) View.GONE else View.VISIBLE
                if (info.isSelf) {
                    contentLayout.setBackgroundResource(
                        if (userInfo.bubble != "1")
                            R.drawable.chat_vip_bubble_myself
                        else
                            R.drawable.chat_bubble_myself
                    )
                } else {
                    contentLayout.setBackgroundResource(
                        if (userInfo.bubble != "1")
                            R.drawable.chat_vip_bubble_other
                        else
                            R.drawable.chat_bubble_other
                    )
                }
                val params = FrameLayout.LayoutParams(-1, -2)
                params.gravity = Gravity.CENTER_VERTICAL
                view.layoutParams = params
                parent.addMessageContentView(view)
            }
            // Accost gift card. direction false draws the sent variant, with the gift in the right
            // container and the card aligned to the end. direction true draws the received variant
            // on the start side. The count text is fixed at x1.
            202 -> {
                messageData.data ?: return
                val accostData = messageData.data?.translateJson(AccostPresentInfo::class.java)
                val view = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_new_accost_present, null, false)
                val trueGameLayout = view.findViewById<RelativeLayout>(R.id.rl_accost_container)
                val titleView = view.findViewById<TextView>(R.id.tv_receive_gift_title)
                val giftName = view.findViewById<TextView>(R.id.tv_gift_name_num)
                val desTextTV = view.findViewById<TextView>(R.id.tv_tip_content)
                giftName.text = "${accostData!!.giftName} x1"
                val params = RelativeLayout.LayoutParams(-2, -2)
                desTextTV.visibility = View.VISIBLE
                val rightContainer = view.findViewById<FrameLayout>(R.id.fl_right_accost_container)
                val leftContainer = view.findViewById<FrameLayout>(R.id.fl_left_accost_container)
                val btnText: String
                if (!accostData.direction) {
                    titleView.text = "送出礼物"
                    val rightGift = view.findViewById<ImageView>(R.id.iv_right_accost_gift)
                    ImageLoaderUtil.loadImgWithPlaceholder(rightGift,
                        accostData.giftIcon,
                        R.mipmap.gift_1
                    )
                    // ALIGN_PARENT_END with a 65dp end margin. dp2px converts the margin so the
                    // gap scales with screen density.
                    params.addRule(RelativeLayout.ALIGN_PARENT_END, -1)
                    params.marginEnd = SizeUtils.dp2px(65f)
                    rightContainer.visibility = View.VISIBLE
                    leftContainer.visibility = View.GONE
                    desTextTV.text = "已给喜欢的TA送出搭讪礼物,请静候佳音吧"
                    btnText = "继续搭讪"
                } else {
                    titleView.text = "收到礼物"
                    val leftGift = view.findViewById<ImageView>(R.id.iv_left_accost_gift)
                    ImageLoaderUtil.loadImgWithPlaceholder(leftGift,
                        accostData.giftIcon,
                        R.mipmap.gift_1
                    )
                    params.addRule(RelativeLayout.ALIGN_PARENT_START, -1)
                    params.marginStart = SizeUtils.dp2px(65f)
                    rightContainer.visibility = View.GONE
                    leftContainer.visibility = View.VISIBLE
                    desTextTV.text = "收到对方赠送的${accostData.giftName}"
                    btnText = "回赠"
                }
                trueGameLayout.layoutParams = params
                // A tap opens PresentInfoPopup for this gift with the side-specific button label.
                // Its callback returns a gift id, which is sent as type 301 to mUserId with a
                // fixed greeting text and that giftId.
                trueGameLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener {
                    PresentInfoPopup(
                        this,
                        ReceiveGift(
                            accostData.giftId,
                            1,
                            10,
                            accostData.giftName,
                            accostData.giftIcon
                        ),
                        btnText
                    ) { giftId ->
                        mViewModel.sendMsg(HashMap<String, Any>().apply {
                            this["receivers"] = mUserId.toString()
                            this["type"] = 301
                            this["msg"] = "你好~\u263a\ufe0f"
                            this["giftId"] = giftId
                        })
                    }.showPopup(this)
                })
                // Only the inner container gets params here. The root is added to the item slot
                // without params set in code.
                parent.addMessageItemView(view)
            }
            // Red-packet question bubble. Both images get the invalid icon when info.isInvalid()
            // is true. After that only one is shown: the left image on own messages and the right
            // image on received ones.
            203 -> {
                val view = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_true_word, null, false)
                val question: TextView = view.findViewById(R.id.tv_word_question)
                val contentLayout = view.findViewById<FrameLayout>(R.id.fl_accost_content)
                val redPacketImg = view.findViewById<ImageView>(R.id.iv_accost_redpacket)
                val leftRedPacketImg = view.findViewById<ImageView>(R.id.iv_accost_left_redpacket)
                question.text = messageData.data.toString()
                val params = FrameLayout.LayoutParams(-2, -2)
                redPacketImg.setImageResource(
                    if (info.isInvalid())
                        R.mipmap.icon_invalid_red_packet
                    else
                        R.mipmap.icon_red_packet
                )
                leftRedPacketImg.setImageResource(
                    if (info.isInvalid())
                        R.mipmap.icon_invalid_red_packet
                    else
                        R.mipmap.icon_red_packet
                )
                when (info.isSelf) {
                    true -> {
                        redPacketImg.visibility = View.GONE
                        leftRedPacketImg.visibility = View.VISIBLE
                        params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        contentLayout.setBackgroundResource(
                            if (userInfo.bubble != "1")
                                R.drawable.chat_vip_bubble_myself
                            else
                                R.drawable.chat_bubble_myself
                        )
                    }
                    else -> {
                        redPacketImg.visibility = View.VISIBLE
                        leftRedPacketImg.visibility = View.GONE
                        params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        contentLayout.setBackgroundResource(
                            if (userInfo.bubble != "1")
                                R.drawable.chat_vip_bubble_other
                            else
                                R.drawable.chat_bubble_other
                        )
                    }
                }
                view.layoutParams = params
                parent.addMessageContentView(view)
                // Received messages also get a fixed tip string, added through the tip slot below
                // the bubble.
                if (!info.isSelf) {
                    val tipView = LayoutInflater.from(App.instance)
                        .inflate(R.layout.item_chat_tip, null, false)
                    val tipTextView = tipView.findViewById<TextView>(R.id.tv_tip_content)
                    tipTextView.setText(R.string.txt_accost_tip_des)
                    parent.addMessageTipView(tipView)
                }
            }
            // Cupid question. If the payload is null, or translateJson yields null, nothing is
            // drawn. The bubble text comes from cupid, and the optional tinys list feeds a
            // separate system tip block.
            206 -> {
                val cupidData =
                    messageData.data?.translateJson(MessageCupidData::class.java) ?: return
                val view = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_true_word, null, false)
                val question: TextView = view.findViewById(R.id.tv_word_question)
                val contentLayout = view.findViewById<FrameLayout>(R.id.fl_accost_content)
                val redPacketImg = view.findViewById<ImageView>(R.id.iv_accost_redpacket)
                val systemMessageTip =
                    LayoutInflater.from(App.instance)
                        .inflate(R.layout.item_accost_system, null, false)

                val cupidTips = systemMessageTip.findViewById<RecyclerView>(R.id.recycler_tip)
                val likeTitle = systemMessageTip.findViewById<TextView>(R.id.tv_accost_like_title)

                if (!cupidData.tinys.isNullOrEmpty()) {
                    likeTitle.visibility = View.VISIBLE
                    cupidTips.visibility = View.VISIBLE
                    // the first tip is the title, the rest go into the list
                    val firstBubbleTip = cupidData.tinys[0]
                    likeTitle.text = firstBubbleTip
                    cupidTips.layoutManager = LinearLayoutManager(this)
                    // The filter drops every entry equal to the first tip, not only index 0. For
                    // example, [A, B, A] leaves [B] in the list.
                    cupidTips.adapter = CupidTipAdapter(cupidData.tinys.filter {
                        it != firstBubbleTip
                    })
                } else {
                    likeTitle.visibility = View.GONE
                    cupidTips.visibility = View.GONE
                }

                question.text = cupidData.cupid
                // The red packet shows only when redCupid is true, whichever side sent the
                // message.
                redPacketImg.visibility = if (!cupidData.redCupid) View.GONE else View.VISIBLE
                if (info.isSelf) {
                    contentLayout.setBackgroundResource(
                        if (userInfo.bubble != "1")
                            R.drawable.chat_vip_bubble_myself
                        else
                            R.drawable.chat_bubble_myself
                    )
                } else {
                    contentLayout.setBackgroundResource(
                        if (userInfo.bubble != "1")
                            R.drawable.chat_vip_bubble_other
                        else
                            R.drawable.chat_bubble_other
                    )
                }
                // Only the tip block gets params here (MATCH_PARENT width). The bubble view is
                // added without params set in code.
                val tipParams = LinearLayout.LayoutParams(-1, -2)
                systemMessageTip.layoutParams = tipParams
                parent.addMessageContentView(view)
                parent.addMessageTipView(systemMessageTip)
            }
            // drawTrueGame adds the question text itself. Only the option view it returns goes to
            // the list slot, wrapped in a one-element list; nothing is added there when it returns
            // null.
            207 -> {
                messageData.data ?: return
                // The option list, returned only while the question is unanswered, is attached here.
                drawTrueGame(parent, info, messageData.data)?.let { parent.addMessageListTipView(mutableListOf(it)) }
            }
            // Wrapped text message. pricePay is copied onto info before drawing, so later checks
            // on info see it. The text goes through FaceManager for emoji handling, and the
            // notices are then drawn into a fresh empty list.
            300 -> {
                val msgDefineInfo = messageData.data?.translateJson(MsgDefineInfo::class.java)
                info.pricePay = msgDefineInfo!!.pricePay
                // Inflated with the activity as context, unlike most branches, which use
                // App.instance.
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.item_custom_text_word, null, false)
                FaceManager.handlerEmojiText(
                    view.findViewById<TextView>(R.id.tv_word_question),
                    msgDefineInfo.msg.toString(),
                    false
                )
                val params = FrameLayout.LayoutParams(-2, -2)
                params.gravity = Gravity.CENTER_VERTICAL
                view.layoutParams = params
                parent.addMessageContentView(view)
                handleTipMsgDraw(parent, info, msgDefineInfo, mutableListOf())
            }
            // Wrapped red-packet bubble. Unlike type 203, the invalid icon needs both isInvalid()
            // and a positive pricePay. So an invalid message with pricePay 0 still shows the
            // normal icon.
            301 -> {
                val msgDefineInfo = messageData.data?.translateJson(MsgDefineInfo::class.java)
                info.pricePay = msgDefineInfo!!.pricePay
                val view = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_true_word, null, false)
                //问题
                val question: TextView = view.findViewById(R.id.tv_word_question)
                val contentLayout = view.findViewById<FrameLayout>(R.id.fl_accost_content)
                val redPacketImg = view.findViewById<ImageView>(R.id.iv_accost_redpacket)
                val leftRedPacketImg = view.findViewById<ImageView>(R.id.iv_accost_left_redpacket)
                // The bubble text is the wrapped msg field, not the whole payload as in type 203.
                question.text = msgDefineInfo.msg.toString()
                val params = FrameLayout.LayoutParams(-2, -2)
                redPacketImg.setImageResource(
                    if (info.isInvalid() && info.pricePay > 0)
                        R.mipmap.icon_invalid_red_packet
                    else
                        R.mipmap.icon_red_packet
                )
                leftRedPacketImg.setImageResource(
                    if (info.isInvalid() && info.pricePay > 0)
                        R.mipmap.icon_invalid_red_packet
                    else
                        R.mipmap.icon_red_packet
                )
                when (info.isSelf) {
                    true -> {
                        redPacketImg.visibility = View.GONE
                        leftRedPacketImg.visibility = View.VISIBLE
                        params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        contentLayout.setBackgroundResource(
                            if (userInfo.bubble != "1")
                                R.drawable.chat_vip_bubble_myself
                            else
                                R.drawable.chat_bubble_myself
                        )
                    }
                    else -> {
                        redPacketImg.visibility = View.VISIBLE
                        leftRedPacketImg.visibility = View.GONE
                        params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        contentLayout.setBackgroundResource(
                            if (userInfo.bubble != "1")
                                R.drawable.chat_vip_bubble_other
                            else
                                R.drawable.chat_bubble_other
                        )
                    }
                }
                view.layoutParams = params
                parent.addMessageContentView(view)
                handleTipMsgDraw(parent, info, msgDefineInfo, mutableListOf())
            }
            // Wrapped gift. The inner msg is parsed a second time as GiftData. When that parse
            // yields null, no card is drawn, but the notices are still drawn.
            302 -> {
                val viewList: MutableList<View> = mutableListOf()
                val msgDefineInfo = messageData.data?.translateJson(MsgDefineInfo::class.java)
                info.pricePay = msgDefineInfo!!.pricePay
                handlePresenterDraw(
                    parent,
                    info,
                    msgDefineInfo.msg.translateJson(GiftData::class.java)
                )
                handleTipMsgDraw(parent, info, msgDefineInfo, viewList)
            }
            // Wrapped truth question. The option view, if any, goes first in the list. Notices are
            // drawn only when that view exists, so an answered 303 (index >= 0) shows the
            // question-and-answer text with no notices.
            303 -> {
                val viewList: MutableList<View> = mutableListOf()
                val msgDefineInfo = messageData.data?.translateJson(MsgDefineInfo::class.java)
                info.pricePay = msgDefineInfo!!.pricePay
                val trueGameView = drawTrueGame(parent, info, msgDefineInfo.msg)
                trueGameView?.let {
                    viewList.add(it)
                }
                if (viewList.isNotEmpty()) {
                    handleTipMsgDraw(parent, info, msgDefineInfo, viewList)
                }
            }
            // Drawn the same way as type 300: emoji text in the content slot, then the notices.
            304 -> {
                val msgDefineInfo = messageData.data?.translateJson(MsgDefineInfo::class.java)
                info.pricePay = msgDefineInfo!!.pricePay
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.item_custom_text_word, null, false)

                FaceManager.handlerEmojiText(
                    view.findViewById<TextView>(R.id.tv_word_question),
                    msgDefineInfo.msg.toString(),
                    false
                )

                val params = FrameLayout.LayoutParams(-2, -2)
                params.gravity = Gravity.CENTER_VERTICAL
                view.layoutParams = params
                parent.addMessageContentView(view)
                handleTipMsgDraw(parent, info, msgDefineInfo, mutableListOf())
            }
        }
    }

    /**
     * Adds the question or question-and-answer text to the content slot straight away, using the
     * same text rule as type 103. Only when index is negative does it build an option list, which
     * it returns without attaching so the caller decides where it goes. Returns null for an
     * answered question.
     */
    private fun drawTrueGame(
        parent: ICustomMessageViewGroup,
        info: MessageInfo,
        json: Any?
    ): View? {
        val truthData = json?.translateJson(TruthData::class.java)
        var trueGameView: View? = null
        val view = LayoutInflater.from(App.instance)
            .inflate(R.layout.item_custom_text_word, null, false)

        // getOrNull guards both a negative index and an index past the end of the options.
        val answer = truthData!!.options.getOrNull(truthData.index)
        view.findViewById<TextView>(R.id.tv_word_question).text = when {
            truthData.index >= 0 && answer != null -> when {
                !TextUtils.isEmpty(truthData.title) -> "问:" + truthData.title + "\n答:" + answer.option
                else -> "答:" + answer.option
            }
            else -> truthData.title
        }
        val params = FrameLayout.LayoutParams(-2, -2)
        params.gravity = Gravity.CENTER_VERTICAL
        view.layoutParams = params
        parent.addMessageContentView(view)

        // unanswered question: build the option list for the caller to show
        if (truthData.index < 0) {
            trueGameView = LayoutInflater.from(App.instance)
                .inflate(R.layout.item_word_option, null, false)
            val adapter = WordOptionAdapter()
            trueGameView.findViewById<RecyclerView>(R.id.recycler_word_option).run {
                isNestedScrollingEnabled = false
                addItemDecoration(CommonItemDecoration(30))
                layoutManager = LinearLayoutManager(this@BaseServiceActivity)
                this.adapter = adapter
            }
            adapter.setList(truthData.options)

            // A stored pick for this message id wins over the payload's negative index, so the
            // returned list arrives already locked.
            val trueWord = LitePalUtils.checkTrueWordExit(info.id)
            if (trueWord != null) {
                adapter.updateSelect(trueWord.selectIndex)
            } else {
                adapter.updateSelect(-1)
            }

            val params = RelativeLayout.LayoutParams(-1, -2)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
            trueGameView.layoutParams = params
            // Same one-shot flow as type 104: lock the selection, persist it by message id, then
            // send type 303 to mUserId.
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    baseQuickAdapter: BaseQuickAdapter<*, *>,
                    itemView: View,
                    position: Int
                ) {
                    // an option that was already answered can't be changed
                    if (adapter.getSelectIndex() > -1) {
                        return
                    }
                    val truthOption = adapter.data[position]
                    adapter.updateSelect(position)
                    LitePalUtils.recordTrueWordMessage(
                        TrueWordsInfoDao(
                            info.id,
                            position
                        )
                    )
                    mViewModel.sendMsg(HashMap<String, Any>().apply {
                        this["receivers"] = mUserId.toString()
                        this["type"] = 303
                        this["msg"] =
                            TruthData(adapter.data, truthOption.truthId, position, truthData.title)
                    })
                }
            })
        }
        return trueGameView
    }

    /**
     * Gift card for a GiftData. Null data draws nothing. The count shows giftNum, and the side
     * comes from info.isSelf rather than a direction flag as in type 202. The status icon is
     * visible only when info.status equals 3.
     */
    private fun handlePresenterDraw(
        parent: ICustomMessageViewGroup,
        info: MessageInfo,
        accostData: GiftData?
    ) {
        accostData ?: return
        val view = LayoutInflater.from(App.instance)
            .inflate(R.layout.item_new_accost_present, null, false)
        val giftName = view.findViewById<TextView>(R.id.tv_gift_name_num)
        giftName.text = "${accostData.giftName} x${accostData.giftNum}"
        val titleView = view.findViewById<TextView>(R.id.tv_receive_gift_title)
        val messageStatus = view.findViewById<ImageView>(R.id.iv_message_status)
        messageStatus.visibility = if (info.status == 3) View.VISIBLE else View.GONE
        // Uses LinearLayout params with gravity and margins set on the root view. The type 202
        // card instead sets RelativeLayout rules on its inner container.
        val params = LinearLayout.LayoutParams(-2, -2)
        val rightContainer = view.findViewById<FrameLayout>(R.id.fl_right_accost_container)
        val leftContainer = view.findViewById<FrameLayout>(R.id.fl_left_accost_container)
        val btnText: String
        if (info.isSelf) {
            titleView.text = "送出礼物"
            val rightGift = view.findViewById<ImageView>(R.id.iv_right_accost_gift)
            ImageLoaderUtil.loadImgWithPlaceholder(rightGift,
                accostData.giftIcon,
                R.mipmap.gift_1
            )
            params.gravity = Gravity.END
            params.marginEnd = SizeUtils.dp2px(65f)
            rightContainer.visibility = View.VISIBLE
            leftContainer.visibility = View.GONE
            btnText = "继续赠送"
        } else {
            titleView.text = "收到礼物"
            val leftGift = view.findViewById<ImageView>(R.id.iv_left_accost_gift)
            ImageLoaderUtil.loadImgWithPlaceholder(leftGift,
                accostData.giftIcon,
                R.mipmap.gift_1
            )
            params.gravity = Gravity.START
            params.marginStart = SizeUtils.dp2px(65f)
            rightContainer.visibility = View.GONE
            leftContainer.visibility = View.VISIBLE
            btnText = "回赠"
        }
        view.layoutParams = params
        // A tap opens the popup with giftAmount as the price. Confirming re-sends the same gift as
        // type 302 to mChatInfo.id with a count of 1, including the peer's id and chat name in
        // GiftData. The callback uses no value that the popup passes back.
        view.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            PresentInfoPopup(
                this,
                ReceiveGift(
                    accostData.giftId,
                    1,
                    accostData.giftAmount,
                    accostData.giftName,
                    accostData.giftIcon
                ),
                btnText
            ) {
                mViewModel.sendMsg(HashMap<String, Any>().apply {
                    this["receivers"] = mChatInfo.id
                    this["type"] = 302
                    this["msg"] = GiftData(
                        accostData.giftId,
                        accostData.giftName,
                        1,
                        accostData.giftAmount,
                        accostData.giftIcon,
                        accostData.giftAnim,
                        mChatInfo.id,
                        mChatInfo.chatName
                    )
                })
            }.showPopup(this)
        })
        parent.addMessageItemView(view)
    }

    /**
     * Appends notice views to viewList: rightNotice on own messages, leftNotice otherwise, then
     * bothNotice on either side. Null lists are skipped. The list, which may still be empty, is
     * then passed to addMessageListTipView once. Example: an own 303 with list [options],
     * rightNotice [a] and bothNotice [b] gives [options, a, b].
     */
    private fun handleTipMsgDraw(
        parent: ICustomMessageViewGroup,
        info: MessageInfo,
        msgDefineInfo: MsgDefineInfo,
        viewList: MutableList<View>
    ) {
        if (info.isSelf) {
            msgDefineInfo.rightNotice?.forEach { notice ->
                handleChildMsgType(notice, viewList)
            }
        } else {
            msgDefineInfo.leftNotice?.forEach { notice ->
                handleChildMsgType(notice, viewList)
            }
        }
        msgDefineInfo.bothNotice?.forEach { notice ->
            handleChildMsgType(notice, viewList)
        }
        parent.addMessageListTipView(viewList)
    }

    /**
     * Turns one notice into a view and appends it to viewList without attaching it to the row.
     * Only types 112, 200 and 202 produce a view; any other type is skipped.
     */
    private fun handleChildMsgType(
        msgInfo: MsgChildInfo,
        viewList: MutableList<View>
    ) {
        when (msgInfo.type) {
            112 -> {
                val tipView = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_chat_tip, null, false)
                val tipTextView = tipView.findViewById<TextView>(R.id.tv_tip_content)
                // Uses the framework Html.fromHtml without flags, while the top-level type 112 tip
                // uses HtmlCompat in legacy mode.
                tipTextView.text = Html.fromHtml(msgInfo.msg.toString())
                viewList.add(tipView)
            }
            200 -> {
                val view = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_new_chat_accost, null, false)
                //时间
                val timeTV: TextView = view.findViewById(R.id.chat_time_tv)
                // The timestamp is hidden, and the title is set from the notice text.
                timeTV.visibility = View.GONE
                val likeTitle: TextView = view.findViewById(R.id.tv_accost_like_title)
                likeTitle.text = msgInfo.msg.toString()
                val params = RelativeLayout.LayoutParams(-1, -2)
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
                view.layoutParams = params
                viewList.add(view)
            }
            202 -> {
                // A null parse returns before any view is built, so nothing is appended for this
                // notice.
                val accostData = msgInfo.msg.translateJson(AccostPresentInfo::class.java) ?: return
                val view = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_new_accost_present, null, false)
                val trueGameLayout = view.findViewById<RelativeLayout>(R.id.rl_accost_container)
                val titleView = view.findViewById<TextView>(R.id.tv_receive_gift_title)
                val giftName = view.findViewById<TextView>(R.id.tv_gift_name_num)
                giftName.text = "${accostData.giftName} x1"
                val params = RelativeLayout.LayoutParams(-2, -2)
                val rightContainer = view.findViewById<FrameLayout>(R.id.fl_right_accost_container)
                val leftContainer = view.findViewById<FrameLayout>(R.id.fl_left_accost_container)
                val btnText: String
                if (!accostData.direction) {
                    titleView.text = "送出礼物"
                    val rightGift = view.findViewById<ImageView>(R.id.iv_right_accost_gift)
                    ImageLoaderUtil.loadImgWithPlaceholder(rightGift,
                        accostData.giftIcon,
                        R.mipmap.gift_1
                    )
                    params.addRule(RelativeLayout.ALIGN_PARENT_END, -1)
                    params.marginEnd = SizeUtils.dp2px(65f)
                    rightContainer.visibility = View.VISIBLE
                    leftContainer.visibility = View.GONE
                    btnText = "继续搭讪"
                } else {
                    titleView.text = "收到礼物"
                    val leftGift = view.findViewById<ImageView>(R.id.iv_left_accost_gift)
                    ImageLoaderUtil.loadImgWithPlaceholder(leftGift,
                        accostData.giftIcon,
                        R.mipmap.gift_1
                    )
                    params.addRule(RelativeLayout.ALIGN_PARENT_START, -1)
                    params.marginStart = SizeUtils.dp2px(65f)
                    rightContainer.visibility = View.GONE
                    leftContainer.visibility = View.VISIBLE
                    btnText = "回赠"
                }

                trueGameLayout.layoutParams = params
                // Same popup and type 301 send to mUserId as the top-level type 202 card.
                trueGameLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener {
                    PresentInfoPopup(
                        this,
                        ReceiveGift(
                            accostData.giftId,
                            1,
                            10,
                            accostData.giftName,
                            accostData.giftIcon
                        ),
                        btnText
                    ) { giftId ->
                        mViewModel.sendMsg(HashMap<String, Any>().apply {
                            this["receivers"] = mUserId.toString()
                            this["type"] = 301
                            this["msg"] = "你好~\u263a\ufe0f"
                            this["giftId"] = giftId
                        })
                    }.showPopup(this)
                })
                // The card is only collected here. handleTipMsgDraw attaches the whole list once
                // every notice has been processed.
                viewList.add(view)
            }
        }
    }
}
