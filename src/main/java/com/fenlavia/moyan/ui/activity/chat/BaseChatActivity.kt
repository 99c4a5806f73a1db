/*
 * Base class for chat screens that links ChatDetailViewModel LiveData streams to the chat layout
 * and activity state, and turns custom chat message payloads into views. Nothing in this class
 * calls the observer* methods. Each call registers observers on this activity's lifecycle, and
 * those observers fill fields such as mIntimacy, mPersonalInfo and commonMessageList that later
 * rendering and clicks read. handleMsgType switches on the custom message type, parses the payload
 * with translateJson, inflates a layout and adds it to an ICustomMessageViewGroup. Several types
 * delegate to handlePresenterDraw, drawTrueGame and handleTipMsgDraw, and handleTipMsgDraw feeds
 * nested notices through handleChildMsgType. Truth-game option taps and observerTrueWord both send
 * type 303 messages through mViewModel.sendMsg, and the 303 branch of handleMsgType renders those.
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
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.klinker.android.link_builder.applyLinks
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout
import com.tencent.qcloud.tim.uikit.component.face.FaceManager
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.CupidTipAdapter
import com.fenlavia.moyan.adapter.WordOptionAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.bean.TrueWordsInfoDao
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.AccostPresentInfo
import com.fenlavia.moyan.bean.chat.ChatTipData
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.FamilyInviteData
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.MessageCupidData
import com.fenlavia.moyan.bean.chat.MessageTipData
import com.fenlavia.moyan.bean.chat.RedPacketDao
import com.fenlavia.moyan.bean.chat.RedPacketData
import com.fenlavia.moyan.bean.chat.TalkRecordInfo
import com.fenlavia.moyan.bean.chat.TruthData
import com.fenlavia.moyan.bean.chat.TruthOption
import com.fenlavia.moyan.bean.chat.group.ChatUnpackingData
import com.fenlavia.moyan.bean.chat.msg.MsgChildInfo
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.bean.mine.PersonalInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.kt.handleLink
import com.fenlavia.moyan.kt.isGirl
import com.fenlavia.moyan.kt.sendLocalInvitation
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.ui.activity.mine.family.FamilyDetailActivity
import com.fenlavia.moyan.ui.viewmodel.ChatDetailViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil
import com.fenlavia.moyan.widget.CommonItemDecoration
import java.util.Date
import java.util.HashMap
import kotlin.text.contains
import kotlin.text.replace
import kotlin.text.substringAfter

/**
 * <pre>
 * desc   : 聊天基页面
 */
abstract class BaseChatActivity : BaseActivity<ChatDetailViewModel>() {

    /**
     * Conversation info. Its id is parsed as an Int for call invitations, and the type 113 branch
     * uses it to look up the chat partner's profile.
     */
    internal var mChatInfo = ChatInfo()
    /**
     * Looked up with findViewById on every access, so each use repeats the lookup and only works
     * once the content view holding chat_detail_layout is in place.
     */
    private val chat_detail_layout get() = findViewById<ChatLayout>(R.id.chat_detail_layout)
    /**
     * Last intimacy value from userBasicLiveData. It stays 0.0 until the first emission, and only
     * a positive value makes the intimacy widget appear.
     */
    internal var mIntimacy = 0.0
    /**
     * Quick-phrase items appended by observerPhraseData. Each emission appends without clearing,
     * so a second emission adds the same phrases again.
     */
    internal val commonMessageList = mutableListOf<ItemBean>()
    internal var mSendTrueWordEnable = true
    /**
     * Receiver of truth-game messages, sent as a string under the receivers key. It is also the
     * target of call-back invitations from the call-record bubble.
     */
    internal var mUserId = 0//当前对象的userId

    /**
     * A non-empty friendRemark decides, in observerPersonalInfo, whether the title shows the
     * remark with the nickname on a second line, or just the nickname.
     */
    internal var mFriendInfo: V2TIMFriendInfo? = null

    //关注状态
    internal var mPersonalInfo: PersonalInfo? = null

    /**
     * Red packet read by observerUnpacking. When it is null, that method does nothing at all.
     */
    internal var mRedPacketData: RedPacketData? = null

    /**
     * When true, gift titles and gift names are drawn white instead of color_333 and color_666.
     */
    internal var mShowVipBg: Boolean = false

    override fun viewModelClass(): Class<ChatDetailViewModel> = ChatDetailViewModel::class.java

    /**
     * On each userBasic emission the intimacy is stored. A positive value shows the intimacy
     * widget, loads svg_intimacy.svga into its view, and sets a progress value reduced to the
     * current band, with the full value as text.
     */
    internal fun observerUserBasicData() {
        mViewModel.userBasicLiveData.observe(this) { basic ->
            mIntimacy = basic.intimacy
            // Zero or negative intimacy leaves the widget as it already was, because nothing here
            // hides it.
            if(mIntimacy>0){
                chat_detail_layout.showIntimacy(true)
                SvgUtil.loadSvg("svg_intimacy.svga", chat_detail_layout.intimacySvg)
                // Progress is the remainder within the band. Under 100 it is the value itself, 100
                // to 1000 takes %100, above 1000 up to 10000 takes %1000, and beyond that %10000.
                // For example 250.0 gives 50, 3500.0 gives 500 and 25000.0 gives 5000. Exactly
                // 1000.0 falls in the second band and gives 0. toInt truncates the Double
                // remainder, so 57.9 gives 57.
                val progress = (if (mIntimacy < 100) mIntimacy
                else (if (mIntimacy >= 100 && mIntimacy <= 1000) mIntimacy%100 else if(mIntimacy>=1000&&mIntimacy<=10000) mIntimacy%1000 else mIntimacy%10000)).toInt()
                chat_detail_layout.setProgressIntimacy(progress,mIntimacy.toString())
            }

        }
    }


    /**
     * Orders the phrase list by its sort field and turns each entry into an ItemBean with id 0 and
     * the phrase text.
     */
    internal fun observerPhraseData() {
        mViewModel.phraseData.observe(this) { phraseList ->
            phraseList.sortedBy { it.sort }.forEach { data ->
                commonMessageList.add(ItemBean(0, data.text))
            }
        }
    }


    /**
     * Each video-invitation result is passed to sendLocalInvitation for the chat partner. The chat
     * id falls back to "0" when null, and a non-numeric id makes toInt throw
     * NumberFormatException.
     */
    internal fun observerVideoInvitation() {
        mViewModel.invitationSendVideoData.observe(this) { data ->
            sendLocalInvitation(this, data, (mChatInfo.id ?: "0").toInt(), true, 1)
        }
    }


    /**
     * Voice counterpart of observerVideoInvitation. It passes false and 2 where the video path
     * passes true and 1.
     */
    internal fun observerVoiceInvitation() {
        mViewModel.invitationSendVoiceData.observe(this) { data ->
            sendLocalInvitation(this, data, (mChatInfo.id ?: "0").toInt(), false, 2)
        }
    }

    /**
     * Turns each question from gameTruthData into an outgoing type 303 message to mUserId. Null
     * options are dropped, each remaining option is wrapped together with the question id, and the
     * title gets a bracketed prefix.
     */
    internal fun observerTrueWord() {
        mViewModel.gameTruthData.observe(this) { data ->
            val list = mutableListOf<TruthOption>()
            data.options.filterNotNull().forEach {
                val valueOption = TruthOption(data.id, it)
                list.add(valueOption)
            }
            // Only the option list and title are given here, so the other TruthData fields take
            // their constructor defaults. drawTrueGame shows the clickable options only when index
            // is below 0.
            val info = TruthData(list, title = "【真心话】${data.title}")
            val params = HashMap<String, Any>()
            params["receivers"] = mUserId.toString()
            params["type"] = 303
            params["msg"] = info
            mViewModel.sendMsg(params)
        }
    }

    /**
     * Stores the profile, which the follow and blacklist observers later update, and then sets the
     * title bar text.
     */
    internal fun observerPersonalInfo() {
        mViewModel.personalInfoData.observe(this) { data ->
            mPersonalInfo = data
            // With a remark, the title shows the remark and the secondary line shows the real
            // nickname. Without one, the nickname becomes the title. The else branch never hides
            // intimacyTitle, so a line made visible by an earlier emission stays visible.
            if (!TextUtils.isEmpty(mFriendInfo?.friendRemark)) {
                chat_detail_layout.titleBar.intimacyTitle.apply {
                    visibility = View.VISIBLE;
                }
                chat_detail_layout.titleBar.setTitle(
                    mFriendInfo?.friendRemark,
                    ITitleBarLayout.POSITION.MIDDLE
                );
                chat_detail_layout.titleBar.intimacyTitle.text = "昵称:${data.userBasic.name}";
            } else {
                chat_detail_layout.titleBar.setTitle(
                    data.userBasic.name,
                    ITitleBarLayout.POSITION.MIDDLE
                );
            }
        }
    }

    /**
     * The share stream is handled by ShareInfoObserver, which receives this activity.
     */
    internal fun observerShareInfo() {
        mViewModel.shareData.observe(this, ShareInfoObserver(this))
    }

    /**
     * Keeps the stored profile's follow flag in step with follow and unfollow results, and shows a
     * toast for each. If the profile has not arrived yet, only the toast appears.
     */
    internal fun observerOperation() {
        mViewModel.followData.observe(this) {
            mPersonalInfo?.setFollow(true)
            showCenterToast("已关注")
        }
        mViewModel.unFollowData.observe(this) {
            mPersonalInfo?.setFollow(false)
            showCenterToast("已取消关注")
        }
    }

    /**
     * Registers on addBlacklistData. Each emission sets the black flag on the stored profile, if
     * there is one, and shows the added toast.
     */
    internal fun observerRemoveBlacklist() {
        mViewModel.addBlacklistData.observe(this) {
            mPersonalInfo?.setBlack(true)
            showCenterToast("添加成功")

        }
    }

    /**
     * Registers on removeBlacklistData. Each emission clears the black flag on the stored profile,
     * if there is one, and shows the removed toast.
     */
    internal fun observerAddBlacklist() {
        mViewModel.removeBlacklistData.observe(this) {
            mPersonalInfo?.setBlack(false)
            showCenterToast("移除成功")
        }
    }

    /**
     * Not an observer itself. It is called with an unpacking result, records mRedPacketData
     * locally and announces the claim in the chat.
     */
    internal fun observerUnpacking(unpackingData: ChatUnpackingData) {
        mRedPacketData?.apply {
            // The Gson round trip copies RedPacketData into a RedPacketDao by matching JSON field
            // names, so only fields named the same in both classes carry over.
            LitePalUtils.recordRedPacketMessage(
                GsonUtils.fromJson(
                    GsonUtils.toJson(this),
                    RedPacketDao::class.java
                )
            )
            // The text names the current user as the claimer and the packet owner. Inner type 111
            // makes the 108 branch of handleMsgType add the red-packet icon and rewrite the text
            // on the sender's own copy.
            val chatUnpackingTip = ChatTipData(
                "${LitePalUtils.getUserDao().name}领取了${unpackingData.ownerName}的红包",
                111
            )
            // Sent as a type 108 custom message, so handleMsgType renders it through its 108
            // branch.
            sendCustomMessage(
                CustomMessageInfo(
                    108,
                    chatUnpackingTip
                )
            )

        }
    }

    /**
     * Results of join-family applications go to ApplyJoinFamilyObserver. The invite links in the
     * 351 branch start those applications.
     */
    internal fun observerApplyJoinFamily() {
        mViewModel.addFamilyApplyData.observe(this, ApplyJoinFamilyObserver())
    }

    /**
     * Serializes the message to JSON, builds a custom message from it and sends it through the
     * chat input layout.
     */
    private fun sendCustomMessage(customMessageInfo: CustomMessageInfo) {
        chat_detail_layout.inputLayout.sendMessage(
            MessageInfoUtil.buildCustomMessage(
                GsonUtils.toJson(
                    customMessageInfo
                )
            )
        )
    }

    /**
     * Shows the message layout's popup menu for the long-pressed item at this position.
     */
    internal fun handleItemLongEvent(position: Int, info: MessageInfo, view: View) {
        chat_detail_layout.messageLayout.showItemPopMenu(position, info, view)
    }

    /**
     * Renders one custom message according to its numeric type. Each branch inflates a layout,
     * mostly with the application context, fills it from the parsed payload, sets layout params
     * and adds it to parent as a content, item, tip or tip-list view. Types not listed add
     * nothing. Types 100, 351, 202, 112, 104, 103 and 206 return early on a null payload, while
     * 300, 301, 302, 303 and 304 use !! and throw on one.
     */
    open fun handleMsgType(
        parent: ICustomMessageViewGroup,
        info: MessageInfo,
        userInfo: UserBasic,
        messageData: CustomMessageInfo
    ) {
        when (messageData.type) {
            // Call-record bubble. Its text depends on the duration and on how the initiative flag
            // relates to message ownership.
            100 -> {
                val data = messageData.data ?: return
                val talkMessage = translateJson(data, TalkRecordInfo::class.java)
                val audioView = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_talk_record, null, false)
                val tvTalkRecord = audioView.findViewById<TextView>(R.id.tv_talk_record)
                val tvTalkDes = audioView.findViewById<TextView>(R.id.tv_talk_des)
                val ivTalkType = audioView.findViewById<ImageView>(R.id.iv_talk_type)
                val tvCallTalk = audioView.findViewById<TextView>(R.id.tv_call_talk)
                // A positive duration shows the call-ended label plus the record content. Zero or
                // a negative duration hides the record line and picks a status label instead.
                if (talkMessage.duration > 0) {
                    tvTalkDes.text = "通话已结束"
                    tvTalkRecord.visibility = View.VISIBLE
                    tvTalkRecord.text = talkMessage.content;
                } else {
                    tvTalkRecord.visibility = View.GONE
                    // Both tests reduce to initiative == isSelf(). Example: content with the
                    // no-answer phrase, initiative true and an own message gives the cancelled
                    // label, while the same content with initiative true on an incoming message
                    // gives the no-answer label. Without that phrase, the same rule picks between
                    // the hung-up and other-side-hung-up labels.
                    tvTalkDes.text = if (talkMessage.content.contains("对方无应答")) {
                        if ((talkMessage.initiative && info.isSelf()) || (!talkMessage.initiative && !info.isSelf())) {
                            "已取消"
                        } else {
                            "对方无应答"
                        }
                    } else {
                        if ((talkMessage.initiative && info.isSelf()) || (!talkMessage.initiative && !info.isSelf()))
                            "已挂断" else "对方已挂断"
                    }
                }
                // Own records get the right-side button with the redial label, and incoming ones
                // the left-side button with the call-back label. Either button starts a new
                // invitation to mUserId.
                if (info.isSelf()) {
                    tvCallTalk.setBackgroundResource(R.drawable.shape_right_call)
                    tvCallTalk.text = "再拨"
                } else {
                    tvCallTalk.setBackgroundResource(R.drawable.shape_left_call)
                    tvCallTalk.text = "回拨"
                }
                // Video records request a video invitation through the view model, and all others
                // request a voice invitation.
                tvCallTalk.setOnClickListener {
                    if (talkMessage.isVideo()) {
                        mViewModel.localVideoInvitationSend(mUserId)
                    } else {
                        mViewModel.localVoiceInvitationSend(mUserId)
                    }
                }
                ivTalkType.setImageResource(if (talkMessage.isVideo()) R.mipmap.img_video_talk else R.mipmap.img_voice_talk)
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER_VERTICAL
                audioView.layoutParams = params
                parent.addMessageContentView(audioView)
            }
            // Tip line. A null payload leaves resultInfo null, so the text is null and the plain
            // branch clears the icon.
            108 -> {
                val resultInfo = messageData.data?.let {
                    translateJson(it, ChatTipData::class.java)
                }
                val chatTipView = LayoutInflater.from(App.instance)
                    .inflate(R.layout.chat_tip_info, null, false)
                val tvTipContent = chatTipView.findViewById<TextView>(R.id.tv_tip_content)
                // Type 111 tips are the claim notices built in observerUnpacking. On the sender's
                // own copy, everything after the first claim word is kept behind a "you claimed"
                // prefix, so 'A领取了B的红包' becomes '你领取了B的红包'.
                if (resultInfo != null && resultInfo.type == 111) {
                    tvTipContent.text =
                        if (info.isSelf()) "你领取" + resultInfo.text.substringAfter("领取") else resultInfo.text
                    tvTipContent.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_red_packet, 0, 0, 0
                    )
                } else {
                    // Other tips, or a missing one, show their text plainly with no compound
                    // drawable.
                    tvTipContent.text = resultInfo?.text
                    tvTipContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                val lp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                lp.addRule(RelativeLayout.CENTER_IN_PARENT)
                chatTipView.layoutParams = lp
                parent.addMessageItemView(chatTipView)
            }
            // Family invitation. The invite is parsed from msg when that is present, otherwise
            // from the whole payload. The visible text has %s replaced by the family name followed
            // by its ID.
            351 -> {
                val data = messageData.data ?: return
                val messageDefineInfo = translateJson(data, MsgDefineInfo::class.java) ?: return
                val inviteInfo = if (messageDefineInfo.msg != null) {
                    translateJson(messageDefineInfo.msg, FamilyInviteData::class.java)
                } else {
                    translateJson(messageData.data!!, FamilyInviteData::class.java)
                }
                // Inflated with the activity as context, unlike most branches, which use the
                // application context.
                val contentView = LayoutInflater.from(this).inflate(R.layout.item_custom_text_word, null, false)
                val tvCustomView = contentView.findViewById<TextView>(R.id.tv_word_question)
                // This same string is the pattern handed to handleLink below, so the family link
                // can only match where the substituted name and ID actually appear in the text.
                val familyLinkText = "${inviteInfo.familyName}(ID:${inviteInfo.familyId})"
                // A null template gives null text, and null is also what a long press copies.
                val inviteText = inviteInfo.text?.replace("%s", familyLinkText)
                tvCustomView.text = inviteText
                // Three links. The family name opens the family page. Either join phrase sends a
                // join application for an incoming invite, and opens the family page on the
                // sender's own copy.
                tvCustomView.applyLinks(
                    handleLink(familyLinkText).setOnClickListener {
                        FamilyDetailActivity.actionStart(this, inviteInfo.familyId)
                    },
                    handleLink("点击同意加入家族").setOnClickListener {
                        if (!info.isSelf()) {
                            mViewModel.addFamilyApply(inviteInfo.familyId)
                        } else {
                            FamilyDetailActivity.actionStart(this, inviteInfo.familyId)
                        }
                    },
                    handleLink("点击申请加入").setOnClickListener {
                        if (!info.isSelf()) {
                            mViewModel.addFamilyApply(inviteInfo.familyId)
                        } else {
                            FamilyDetailActivity.actionStart(this, inviteInfo.familyId)
                        }
                    }
                )
                // A long press copies the substituted invite text and returns true to consume the
                // event.
                tvCustomView.setOnLongClickListener {
                    ClipboardUtils.copyText(inviteText)
                    true
                }
                parent.addMessageContentView(contentView)
                // Draws the notice lines carried by the wrapping MsgDefineInfo below the invite,
                // starting from an empty list.
                handleTipMsgDraw(parent, info, messageDefineInfo, mutableListOf<View>())
            }
            // Like message between the two users. The left avatar is always the message's own face
            // URL. The right avatar is the chat partner's profile on own messages and the current
            // user's profile on incoming ones.
            113 -> {
                val itemView = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_chat_accost, null, false)
                if (info.isSelf()) {
                    itemView.findViewById<TextView>(R.id.tv_accost_like_title).text = "你对TA表达了喜欢"
                    ImageLoaderUtil.loadAvatar(itemView.findViewById<ImageView>(R.id.iv_circle_left_avatar),
                        info.getTimMessage().faceUrl
                    )
                    ImageLoaderUtil.loadAvatar(itemView.findViewById<ImageView>(R.id.iv_circle_right_avatar),
                        TIMFriendshipManager.getInstance().queryUserProfile(mChatInfo.getId()).faceUrl
                    )
                } else {
                    itemView.findViewById<TextView>(R.id.tv_accost_like_title).text = "TA对你表达了喜欢"
                    ImageLoaderUtil.loadAvatar(itemView.findViewById<ImageView>(R.id.iv_circle_left_avatar),
                        info.getTimMessage().faceUrl
                    )
                    ImageLoaderUtil.loadAvatar(itemView.findViewById<ImageView>(R.id.iv_circle_right_avatar),
                        TIMFriendshipManager.getInstance().querySelfProfile().faceUrl
                    )
                }
                val timeText = itemView.findViewById<TextView>(R.id.chat_time_tv);
                // getMsgTime is treated as seconds and multiplied by 1000 because Date takes
                // milliseconds. For example, 60 becomes 60000 ms.
                timeText.text = DateTimeUtil.getTimeFormatText(Date(info.getMsgTime() * 1000))
                val itemLp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                itemLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                itemView.layoutParams = itemLp
                parent.addMessageItemView(itemView)
            }
            // Accost item that only shows the message time. The child notice of type 200 reuses
            // this layout with the time hidden and its own title.
            200 -> {
                val itemView = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_new_chat_accost, null, false)
                val timeText = itemView.findViewById<TextView>(R.id.chat_time_tv);
                timeText.text = DateTimeUtil.getTimeFormatText(Date(info.getMsgTime() * 1000))
                val itemLp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                itemLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                itemView.layoutParams = itemLp
                parent.addMessageItemView(itemView)
            }
            // Text bubble built from the raw payload's toString. The red-packet icon is hidden
            // when the user's gender passes isGirl.
            201 -> {
                val contentView = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_true_word, null, false)
                val tvQuestion = contentView.findViewById<TextView>(R.id.tv_word_question)
                val linearLayout =
                    contentView.findViewById<FrameLayout>(R.id.fl_accost_content)
                val ivRedPacket =
                    contentView.findViewById<ImageView>(R.id.iv_accost_redpacket)
                tvQuestion.text = messageData.data.toString()
                ivRedPacket.visibility = if (isGirl(userInfo.gender)) View.GONE else View.VISIBLE
                if (info.isSelf()) {
                    // Any bubble value other than "1" selects the VIP bubble drawable. The same
                    // rule appears in branches 203, 114, 206 and 301.
                    linearLayout.setBackgroundResource(if (userInfo.bubble != "1") R.drawable.chat_vip_bubble_myself else R.drawable.chat_bubble_myself)
                } else {
                    linearLayout.setBackgroundResource(if (userInfo.bubble != "1") R.drawable.chat_vip_bubble_other else R.drawable.chat_bubble_other)
                }
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                contentView.layoutParams = layoutParams
                parent.addMessageContentView(contentView)
            }
            // Accost gift card with the count fixed at x1. When direction is false the card sits
            // on the right with the sent title, the hint line and the continue-accost label. When
            // it is true the card sits on the left as received, with the return-gift label and no
            // hint.
            202 -> {
                val data = messageData.data ?: return
                val accostInfo = translateJson(data, AccostPresentInfo::class.java)
                val itemView = LayoutInflater
                    .from(App.instance)
                    .inflate(R.layout.item_new_accost_present, null, false)
                val rlContainer = itemView.findViewById<RelativeLayout>(R.id.rl_accost_container)!!
                val tvTitle = itemView.findViewById<TextView>(R.id.tv_receive_gift_title)!!
                val tvGiftName = itemView.findViewById<TextView>(R.id.tv_gift_name_num)!!
                val tvTipContent = itemView.findViewById<TextView>(R.id.tv_tip_content)!!
                tvGiftName.text = "${accostInfo.giftName} x1"
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (mShowVipBg) R.color.color_white else R.color.color_333
                    )
                )
                tvGiftName.setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (mShowVipBg) R.color.color_white else R.color.color_666
                    )
                )
                // Label handed to MsgGiftClickListener together with the gift data.
                val viewTag: String
                if (!accostInfo.direction) {
                    tvTipContent.visibility = View.VISIBLE
                    tvTitle.text = "送出礼物"
                    val ivGift = itemView.findViewById<ImageView>(R.id.iv_right_accost_gift)!!
                    ImageLoaderUtil.loadImgWithPlaceholder(ivGift, accostInfo.giftIcon, R.mipmap.gift_1)
                    params.addRule(RelativeLayout.ALIGN_PARENT_END)
                    // 65dp is converted to pixels for the current screen density before being used
                    // as the end margin.
                    params.marginEnd = SizeUtils.dp2px(65.0f)
                    itemView.findViewById<FrameLayout>(R.id.fl_right_accost_container).visibility =
                        View.VISIBLE
                    itemView.findViewById<FrameLayout>(R.id.fl_left_accost_container).visibility =
                        View.GONE
                    tvTipContent.text = "已给喜欢的TA送出搭讪礼物,请静候佳音吧"
                    viewTag = "继续搭讪"
                } else {
                    tvTipContent.visibility = View.GONE
                    tvTitle.text = "收到礼物"
                    val ivGift = itemView.findViewById<ImageView>(R.id.iv_left_accost_gift)!!
                    ImageLoaderUtil.loadImgWithPlaceholder(ivGift, accostInfo.giftIcon, R.mipmap.gift_1)
                    params.addRule(RelativeLayout.ALIGN_PARENT_START)
                    params.marginStart = SizeUtils.dp2px(65.0f)
                    itemView.findViewById<FrameLayout>(R.id.fl_right_accost_container).visibility =
                        View.GONE
                    itemView.findViewById<FrameLayout>(R.id.fl_left_accost_container).visibility =
                        View.VISIBLE
                    viewTag = "回赠"
                }
                rlContainer.layoutParams = params
                // The click listener is wrapped by DotOnclickListener before it is attached to the
                // card container.
                rlContainer.setOnClickListener(DotOnclickListener.getDotOnclickListener(MsgGiftClickListener(this, accostInfo, viewTag)))
                parent.addMessageItemView(itemView)
            }
            // Text bubble with a red-packet icon. Own messages show the left icon and align END,
            // and incoming ones show the right icon and align START. isInvalid swaps both icons
            // for the invalid version whatever the price, unlike type 301.
            203 -> {
                val contentView = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_true_word, null, false)
                val tvQuestion = contentView.findViewById<TextView>(R.id.tv_word_question)
                val linearLayout =
                    contentView.findViewById<FrameLayout>(R.id.fl_accost_content)
                val ivRedPacket =
                    contentView.findViewById<ImageView>(R.id.iv_accost_redpacket)
                val ivLeftAccostRedPacket =
                    contentView.findViewById<ImageView>(R.id.iv_accost_left_redpacket)
                tvQuestion.text = messageData.data.toString()
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                ivRedPacket.setImageResource(
                    if (info.isInvalid()) R.mipmap.icon_invalid_red_packet else R.mipmap.icon_red_packet
                )
                ivLeftAccostRedPacket.setImageResource(
                    if (info.isInvalid()) R.mipmap.icon_invalid_red_packet else R.mipmap.icon_red_packet
                )
                if (info.isSelf()) {
                    ivRedPacket.visibility = View.GONE
                    ivLeftAccostRedPacket.visibility = View.VISIBLE
                    layoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                    linearLayout.setBackgroundResource(if (userInfo.bubble != "1") R.drawable.chat_vip_bubble_myself else R.drawable.chat_bubble_myself)
                } else {
                    ivRedPacket.visibility = View.VISIBLE
                    ivLeftAccostRedPacket.visibility = View.GONE
                    layoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.START
                    linearLayout.setBackgroundResource(if (userInfo.bubble != "1") R.drawable.chat_vip_bubble_other else R.drawable.chat_bubble_other)
                }
                contentView.layoutParams = layoutParams
                parent.addMessageContentView(contentView)
                // Only incoming copies get the fixed accost hint below the bubble.
                if (!info.isSelf()) {
                    val tipView = LayoutInflater.from(App.instance)
                        .inflate(R.layout.item_chat_tip, null, false)
                    tipView.findViewById<TextView>(R.id.tv_tip_content).setText(R.string.txt_accost_tip_des)
                    parent.addMessageTipView(tipView)
                }
            }
            // Gift message. A null payload gives null giftData, and handlePresenterDraw then draws
            // nothing.
            106 -> {
                val giftData = messageData.data?.let { translateJson(it, GiftData::class.java) }
                handlePresenterDraw(parent, info, giftData)
            }
            // HTML tip line. A String payload without the substring msg is used directly as the
            // text. Anything else is parsed as MessageTipData and its msg is used. So "<b>hi</b>"
            // shows bold hi as it is, while the string {"msg":"hi"} is parsed and shows hi.
            112 -> {
                val data = messageData.data ?: return
                val tipContent = if (data is String && !data.contains("msg")) {
                    data
                } else {
                    GsonUtils.fromJson(data.toString(), MessageTipData::class.java).msg
                }
                val chatTipView = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_chat_tip, null, false)
                val tvTipContent = chatTipView.findViewById<TextView>(R.id.tv_tip_content)
                // Flag 0 is HtmlCompat's legacy parsing mode.
                tvTipContent.text = HtmlCompat.fromHtml(tipContent.toString(), 0)
                val lp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                chatTipView.layoutParams = lp
                parent.addMessageItemView(chatTipView)
            }
            // Truth-game question with selectable options, shown as a full-width item view.
            104 -> {
                val data = messageData.data ?: return
                val trueWordData = translateJson(data, TruthData::class.java)
                val adapter = WordOptionAdapter()
                val contentView = LayoutInflater.from(App.instance).inflate(R.layout.item_word_option, null, false)
                contentView.findViewById<RecyclerView>(R.id.recycler_word_option).apply {
                    isNestedScrollingEnabled = false
                    addItemDecoration(CommonItemDecoration(30))
                    layoutManager = LinearLayoutManager(this@BaseChatActivity)
                    this.adapter = adapter
                }
                adapter.setList(trueWordData.options)
                // A selection stored under this message id restores the chosen option. -1 means
                // nothing is chosen yet, which keeps the list clickable.
                val index = LitePalUtils.checkTrueWordExit(info.getId())
                if (index != null) {
                    adapter.updateSelect(index.selectIndex)
                } else {
                    adapter.updateSelect(-1)
                }
                val lp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                contentView.layoutParams = lp
                parent.addMessageItemView(contentView)
                // The first tap wins: once getSelectIndex is above -1, further taps return early.
                // A tap marks the option, stores it under the message id so a redraw restores it,
                // then sends a type 303 answer. The answer carries the option list, the option's
                // truthId, the position and the question title.
                adapter.setOnItemClickListener { _, _, position ->
                    if (adapter.getSelectIndex() > -1) {
                        return@setOnItemClickListener
                    }
                    val optionInfo = adapter.data[position]
                    adapter.updateSelect(position)
                    LitePalUtils.recordTrueWordMessage(TrueWordsInfoDao(info.getId(), position))
                    val params = HashMap<String, Any>()
                    params["receivers"] = mUserId.toString()
                    params["type"] = 303
                    params["msg"] = TruthData(adapter.data, optionInfo.truthId, position, trueWordData.title)
                    mViewModel.sendMsg(params)
                }
            }
            // Paid text message. The price from MsgDefineInfo is stored on the MessageInfo before
            // drawing. Emoji codes in msg are then rendered, and notices follow.
            300, 304 -> {
                val messageDefineInfo = translateJson(messageData.data!!, MsgDefineInfo::class.java)
                info.setPricePay(messageDefineInfo.pricePay)
                val contentView = LayoutInflater.from(this).inflate(R.layout.item_custom_text_word, null, false)
                val tvWord = contentView.findViewById<TextView>(R.id.tv_word_question)
                FaceManager.handlerEmojiText(tvWord, messageDefineInfo.msg.toString(), false)
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER_VERTICAL
                contentView.layoutParams = params
                parent.addMessageContentView(contentView)
                handleTipMsgDraw(parent, info, messageDefineInfo, mutableListOf<View>())
            }
            // Truth answer bubble built from the payload.
            103 -> {
                val data = messageData.data ?: return
                val trueWordData = translateJson(data, TruthData::class.java)
                val contentView = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_custom_text_word, null, false)
                val tvWord = contentView.findViewById<TextView>(R.id.tv_word_question)
                // A valid index shows the question and the answer, or only the answer when the
                // title is empty. An out-of-range index, including a negative one, shows the title
                // alone. Example: index 1, title Q and options [a,b] give 问:Q, then 答:b on a new
                // line.
                if (trueWordData.index in trueWordData.options.indices) {
                    tvWord.text = if (!TextUtils.isEmpty(trueWordData.title)) {
                        "问:" + trueWordData.title + "\n答:" + trueWordData.options[trueWordData.index].option
                    } else {
                        "答:" + trueWordData.options[trueWordData.index].option
                    }
                } else {
                    tvWord.text = trueWordData.title
                }
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER_VERTICAL
                contentView.layoutParams = params
                parent.addMessageContentView(contentView)
            }
            // drawTrueGame adds the answer bubble itself. Only when it also returns an options
            // view, because index is below 0, is that view added as a one-item tip list. A null
            // payload draws nothing.
            207 -> {
                messageData.data?.let { drawTrueGame(parent, info, it) }
                    ?.let { parent.addMessageListTipView(mutableListOf<View>(it)) }
            }
            // Paid gift. The gift card is drawn from msg through handlePresenterDraw, then the
            // notices are drawn into a fresh list.
            302 -> {
                val viewList = mutableListOf<View>()
                val messageDefineInfo = translateJson(messageData.data!!, MsgDefineInfo::class.java)
                info.setPricePay(messageDefineInfo.pricePay)
                handlePresenterDraw(parent, info, translateJson(messageDefineInfo.msg, GiftData::class.java))
                handleTipMsgDraw(parent, info, messageDefineInfo, viewList)
            }
            // Paid truth game. Notices are drawn only when drawTrueGame returned an options view.
            // For an answered question, with index 0 or more, the notice lines are skipped.
            // Otherwise the options view leads the list and the notices follow it.
            303 -> {
                val viewList = mutableListOf<View>()
                val messageDefineInfo = translateJson(messageData.data!!, MsgDefineInfo::class.java)
                info.setPricePay(messageDefineInfo.pricePay)
                val optionView = drawTrueGame(parent, info, messageDefineInfo.msg)
                if (optionView != null) {
                    viewList.add(optionView)
                }
                if (viewList.isNotEmpty()) {
                    handleTipMsgDraw(parent, info, messageDefineInfo, viewList)
                }
            }
            // Text bubble like type 203, but without the left icon or the invalid swap. Incoming
            // copies show the red-packet icon and own copies hide it.
            114 -> {
                val contentView = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_true_word, null, false)
                val tvQuestion = contentView.findViewById<TextView>(R.id.tv_word_question)
                val linearLayout =
                    contentView.findViewById<FrameLayout>(R.id.fl_accost_content)
                val ivRedPacket =
                    contentView.findViewById<ImageView>(R.id.iv_accost_redpacket)
                tvQuestion.text = messageData.data.toString()
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                if (info.isSelf()) {
                    layoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                    ivRedPacket.visibility = View.GONE
                    linearLayout.setBackgroundResource(if (userInfo.bubble != "1") R.drawable.chat_vip_bubble_myself else R.drawable.chat_bubble_myself)
                } else {
                    layoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.START
                    ivRedPacket.visibility = View.VISIBLE
                    linearLayout.setBackgroundResource(if (userInfo.bubble != "1") R.drawable.chat_vip_bubble_other else R.drawable.chat_bubble_other)
                }
                contentView.layoutParams = layoutParams
                parent.addMessageContentView(contentView)
            }
            // Cupid message. From here on the local messageData shadows the parameter, so later
            // references read the parsed MessageCupidData.
            206 -> {
                val data = messageData.data ?: return
                val messageData = translateJson(data, MessageCupidData::class.java) ?: return
                val contentView = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_true_word, null, false)
                val tvQuestion = contentView.findViewById<TextView>(R.id.tv_word_question)
                val linearLayout =
                    contentView.findViewById<FrameLayout>(R.id.fl_accost_content)
                val ivRedPacket =
                    contentView.findViewById<ImageView>(R.id.iv_accost_redpacket)
                val tipView = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_accost_system, null, false)
                val recyclerTip = tipView.findViewById<RecyclerView>(R.id.recycler_tip)//话术
                val tvAccostLikeTitle = tipView.findViewById<TextView>(R.id.tv_accost_like_title)
                // Null or empty tinys hides the title and the list. Otherwise the first entry
                // becomes the title, and the rest fill the list minus every entry equal to the
                // first. So ["a","b","a"] gives title a and list [b].
                if (messageData.tinys.isNullOrEmpty()) {
                    tvAccostLikeTitle.visibility = View.GONE
                    recyclerTip.visibility = View.GONE
                } else {
                    tvAccostLikeTitle.visibility = View.VISIBLE
                    recyclerTip.visibility = View.VISIBLE
                    val first = messageData.tinys[0]
                    tvAccostLikeTitle.text = first
                    recyclerTip.layoutManager = LinearLayoutManager(this@BaseChatActivity)
                    recyclerTip.adapter = CupidTipAdapter(messageData.tinys.filter { it != first })
                }
                tvQuestion.text = messageData.cupid
                // Here only redCupid controls the red-packet icon, not gender.
                ivRedPacket.visibility = if (messageData.redCupid) View.VISIBLE else View.GONE
                if (info.isSelf()) {
                    linearLayout.setBackgroundResource(if (userInfo.bubble != "1") R.drawable.chat_vip_bubble_myself else R.drawable.chat_bubble_myself)
                } else {
                    linearLayout.setBackgroundResource(if (userInfo.bubble != "1") R.drawable.chat_vip_bubble_other else R.drawable.chat_bubble_other)
                }
                // Only the tip view gets layout params. The content view is added without params
                // set here.
                val linearParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                tipView.layoutParams = linearParams
                parent.addMessageContentView(contentView)
                parent.addMessageTipView(tipView)
            }
            // Paid text bubble. The invalid icon needs both isInvalid and a positive pricePay,
            // which is set just above, so a message with pricePay 0 keeps the normal icon.
            301 -> {
                val messageDefineInfo = translateJson(messageData.data!!, MsgDefineInfo::class.java);
                info.setPricePay(messageDefineInfo.pricePay)
                val contentView = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_true_word, null, false)
                val tvQuestion = contentView.findViewById<TextView>(R.id.tv_word_question)
                val linearLayout =
                    contentView.findViewById<FrameLayout>(R.id.fl_accost_content)
                val ivRedPacket =
                    contentView.findViewById<ImageView>(R.id.iv_accost_redpacket)
                val ivLeftAccostRedPacket =
                    contentView.findViewById<ImageView>(R.id.iv_accost_left_redpacket)
                tvQuestion.text = messageDefineInfo.msg.toString()
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                ivRedPacket.setImageResource(
                    if (info.isInvalid() && info.getPricePay() > 0)
                        R.mipmap.icon_invalid_red_packet else R.mipmap.icon_red_packet
                )
                ivLeftAccostRedPacket.setImageResource(
                    if (info.isInvalid() && info.getPricePay() > 0)
                        R.mipmap.icon_invalid_red_packet else R.mipmap.icon_red_packet
                )
                if (info.isSelf()) {
                    ivRedPacket.visibility = View.GONE
                    ivLeftAccostRedPacket.visibility = View.VISIBLE
                    layoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                    linearLayout.setBackgroundResource(if (userInfo.bubble != "1") R.drawable.chat_vip_bubble_myself else R.drawable.chat_bubble_myself)
                } else {
                    ivRedPacket.visibility = View.VISIBLE
                    ivLeftAccostRedPacket.visibility = View.GONE
                    layoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.START
                    linearLayout.setBackgroundResource(if (userInfo.bubble != "1") R.drawable.chat_vip_bubble_other else R.drawable.chat_bubble_other)
                }
                contentView.layoutParams = layoutParams
                parent.addMessageContentView(contentView)
                handleTipMsgDraw(parent, info, messageDefineInfo, mutableListOf<View>())
            }
            // Red-packet card. The background first depends on own versus incoming copy. When a
            // redPacketId is present, a locally recorded id switches it to the claimed variants. A
            // missing payload still draws the card, with a null greeting and no notices.
            308 -> {
                val messageDefineInfo = messageData.data?.let { translateJson(it, MsgDefineInfo::class.java) };
                val handsel =
                    messageDefineInfo?.msg?.let { translateJson(it, RedPacketData::class.java) }
                val contentView = LayoutInflater.from(App.instance)
                    .inflate(R.layout.chat_red_packet, null, false)
                val relativeView = contentView as RelativeLayout
                if (info.isSelf()) {
                    relativeView.setBackgroundResource(R.mipmap.icon_self_red_packet)
                } else {
                    relativeView.setBackgroundResource(R.mipmap.icon_other_red_packet)
                }
                if (handsel?.redPacketId != null) {
                    // A non-null result from checkRedPacketExit selects the claimed backgrounds.
                    // In this class, observerUnpacking is where packets are stored with
                    // recordRedPacketMessage.
                    if (LitePalUtils.checkRedPacketExit(handsel.redPacketId!!) != null) {
                        if (info.isSelf()) {
                            relativeView.setBackgroundResource(R.mipmap.icon_self_other_red_packet)//自己发出
                        } else {
                            relativeView.setBackgroundResource(R.mipmap.icon_disable_other_red_packet)//已领
                        }
                    } else {
                        if (info.isSelf()) {
                            relativeView.setBackgroundResource(R.mipmap.icon_self_red_packet)//自己
                        } else {
                            relativeView.setBackgroundResource(R.mipmap.icon_other_red_packet)//其它
                        }
                    }
                }
                val tvRedPacketGreeting =
                    relativeView.findViewById<TextView>(R.id.tv_red_packet_greeting)
                tvRedPacketGreeting.text = handsel?.greeting
                val tvRedPacketName = relativeView.findViewById<TextView>(R.id.tv_red_packet_name)
                // The title is the app name resource followed by the red-packet word.
                tvRedPacketName.text = resources.getString(R.string.app_name) + "红包"
                parent.addMessageContentView(relativeView)
                if (messageDefineInfo != null) {
                    handleTipMsgDraw(parent, info, messageDefineInfo, mutableListOf<View>())
                }
            }
        }
    }

    /**
     * Gift card for types 106 and 302, drawn only when the gift data is non-null. Own messages
     * align END with the sent title and the continue-giving label. Incoming ones align START as
     * received, with the return-gift label. The count comes from giftNum, unlike the fixed x1 of
     * accost cards.
     */
    private fun handlePresenterDraw(
        parent: ICustomMessageViewGroup,
        info: MessageInfo,
        accostData: GiftData?
    ) {
        if (accostData == null) {
            return
        }
        val itemView = LayoutInflater
            .from(App.instance)
            .inflate(R.layout.item_new_accost_present, null, false)
        val tvGiftName = itemView.findViewById<TextView>(R.id.tv_gift_name_num)!!
        tvGiftName.text = "${accostData.giftName} x${accostData.giftNum}"
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_receive_gift_title)!!
        val ivStatus = itemView.findViewById<ImageView>(R.id.iv_message_status)!!
        // The status icon is visible only when getStatus() returns 3.
        ivStatus.visibility = if (info.getStatus() == 3) View.VISIBLE else View.GONE
        // LinearLayout params, unlike the RelativeLayout rules in the accost cards. Gravity and
        // margins do the side alignment.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        tvTitle.setTextColor(
            ContextCompat.getColor(
                this,
                if (mShowVipBg) R.color.color_white else R.color.color_333
            )
        )
        tvGiftName.setTextColor(
            ContextCompat.getColor(
                this,
                if (mShowVipBg) R.color.color_white else R.color.color_666
            )
        )
        val giftClickText: String
        if (info.isSelf()) {
            tvTitle.text = "送出礼物"
            val ivGift = itemView.findViewById<ImageView>(R.id.iv_right_accost_gift)!!
            ImageLoaderUtil.loadImgWithPlaceholder(ivGift, accostData.giftIcon, R.mipmap.gift_1)
            params.gravity = Gravity.END
            params.marginEnd = SizeUtils.dp2px(65.0f)
            itemView.findViewById<FrameLayout>(R.id.fl_right_accost_container).visibility =
                View.VISIBLE
            itemView.findViewById<FrameLayout>(R.id.fl_left_accost_container).visibility =
                View.GONE
            giftClickText = "继续赠送"
        } else {
            tvTitle.text = "收到礼物"
            val ivGift = itemView.findViewById<ImageView>(R.id.iv_left_accost_gift)!!
            ImageLoaderUtil.loadImgWithPlaceholder(ivGift, accostData.giftIcon, R.mipmap.gift_1)
            params.gravity = Gravity.START
            params.marginStart = SizeUtils.dp2px(65.0f)
            itemView.findViewById<FrameLayout>(R.id.fl_right_accost_container).visibility =
                View.GONE
            itemView.findViewById<FrameLayout>(R.id.fl_left_accost_container).visibility =
                View.VISIBLE
            giftClickText = "回赠"
        }
        itemView.layoutParams = params
        // The whole card is clickable, through GiftPresentClickListener wrapped by
        // DotOnclickListener.
        itemView.setOnClickListener(DotOnclickListener.getDotOnclickListener(GiftPresentClickListener(this, accostData, giftClickText)))
        parent.addMessageItemView(itemView)
    }

    /**
     * Appends notice views to viewList, then hands the list to parent in one call. Own copies use
     * rightNotice, incoming ones leftNotice, and bothNotice is added last for both. Views already
     * in the list, such as the options view from type 303, stay first. With no notices an empty
     * list is still passed.
     */
    private fun handleTipMsgDraw(
        parent: ICustomMessageViewGroup,
        info: MessageInfo,
        msgDefineInfo: MsgDefineInfo,
        viewList: MutableList<View>
    ) {
        if (info.isSelf()) {
            msgDefineInfo.rightNotice?.forEach { messageInfo ->
                handleChildMsgType(messageInfo, viewList)
            }
        } else {
            msgDefineInfo.leftNotice?.forEach { messageInfo ->
                handleChildMsgType(messageInfo, viewList)
            }
        }
        msgDefineInfo.bothNotice?.forEach { messageInfo ->
            handleChildMsgType(messageInfo, viewList)
        }
        parent.addMessageListTipView(viewList)
    }

    /**
     * Builds one notice view by its child type and appends it to the list. Types other than 112,
     * 200 and 202 add nothing.
     */
    private fun handleChildMsgType(msgInfo: MsgChildInfo, viewList: MutableList<View>) {
        when (msgInfo.type) {
            112 -> {
                val itemView = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_chat_tip, null, false)
                val tvTipContent = itemView.findViewById<TextView>(R.id.tv_tip_content)
                // Uses the one-argument Html.fromHtml, whereas the top-level type 112 uses
                // HtmlCompat with flag 0.
                tvTipContent.text = Html.fromHtml(msgInfo.msg.toString())
                viewList.add(itemView)
            }

            // Reuses the accost layout with the time hidden and the child msg as the title.
            200 -> {
                val itemView = LayoutInflater.from(App.instance)
                    .inflate(R.layout.item_new_chat_accost, null, false)
                val timeText = itemView.findViewById<TextView>(R.id.chat_time_tv);
                timeText.visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_accost_like_title).text = msgInfo.msg.toString()
                val itemLp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                itemLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                itemView.layoutParams = itemLp
                viewList.add(itemView)

            }
            // Same card logic as the 202 branch of handleMsgType, without the hint line. Clicks go
            // to ChildMsgGiftClickListener.
            202 -> {
                val accostInfo = translateJson(msgInfo.msg, AccostPresentInfo::class.java)
                val itemView = LayoutInflater
                    .from(App.instance)
                    .inflate(R.layout.item_new_accost_present, null, false);
                val rlContainer = itemView.findViewById<RelativeLayout>(R.id.rl_accost_container)!!
                val tvTitle = itemView.findViewById<TextView>(R.id.tv_receive_gift_title)!!
                val tvGiftName = itemView.findViewById<TextView>(R.id.tv_gift_name_num)!!
                tvGiftName.text = "${accostInfo.giftName} x1"
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (mShowVipBg) R.color.color_white else R.color.color_333
                    )
                )
                tvGiftName.setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (mShowVipBg) R.color.color_white else R.color.color_666
                    )
                )
                val viewTag: String
                if (!accostInfo.direction) {
                    tvTitle.text = "送出礼物"
                    val ivGift = itemView.findViewById<ImageView>(R.id.iv_right_accost_gift)!!
                    ImageLoaderUtil.loadImgWithPlaceholder(ivGift, accostInfo.giftIcon, R.mipmap.gift_1)
                    params.addRule(RelativeLayout.ALIGN_PARENT_END)
                    params.marginEnd = SizeUtils.dp2px(65.0f)
                    itemView.findViewById<FrameLayout>(R.id.fl_right_accost_container).visibility =
                        View.VISIBLE
                    itemView.findViewById<FrameLayout>(R.id.fl_left_accost_container).visibility =
                        View.GONE
                    viewTag = "继续搭讪"
                } else {
                    tvTitle.text = "收到礼物"
                    val ivGift = itemView.findViewById<ImageView>(R.id.iv_left_accost_gift)!!
                    ImageLoaderUtil.loadImgWithPlaceholder(ivGift, accostInfo.giftIcon, R.mipmap.gift_1)
                    params.addRule(RelativeLayout.ALIGN_PARENT_START)
                    params.marginStart = SizeUtils.dp2px(65.0f)
                    itemView.findViewById<FrameLayout>(R.id.fl_right_accost_container).visibility =
                        View.GONE
                    itemView.findViewById<FrameLayout>(R.id.fl_left_accost_container).visibility =
                        View.VISIBLE
                    viewTag = "回赠"
                }
                rlContainer.layoutParams = params
                rlContainer.setOnClickListener(DotOnclickListener.getDotOnclickListener(ChildMsgGiftClickListener(this, accostInfo, viewTag)))
                viewList.add(itemView)
            }
        }
    }

    /**
     * Adds the truth answer bubble to parent. Only when index is below 0 does it build an options
     * list and return it, unattached, for the caller to place. Otherwise it returns null.
     */
    private fun drawTrueGame(
        parent: ICustomMessageViewGroup,
        info: MessageInfo,
        json: Any?
    ): View? {
        val trueWordData = translateJson(json, TruthData::class.java)
        val contentView = LayoutInflater.from(App.instance)
            .inflate(R.layout.item_custom_text_word, null, false)
        val tvWord =
            contentView.findViewById<TextView>(R.id.tv_word_question)
        if (trueWordData.index in trueWordData.options.indices) {
            tvWord.text = if (!TextUtils.isEmpty(trueWordData.title)) {
                "问:" + trueWordData.title + "\n答:" + trueWordData.options[trueWordData.index].option
            } else {
                "答:" + trueWordData.options[trueWordData.index].option
            }
        } else {
            tvWord.text = trueWordData.title
        }
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER_VERTICAL
        contentView.layoutParams = params
        parent.addMessageContentView(contentView)
        // A negative index means no answer is in the payload yet. The options list is returned for
        // the caller to add, and is not added here.
        if (trueWordData.index < 0) {
            // Shadows the outer contentView, which has already been added to parent.
            val contentView = LayoutInflater.from(App.instance)
                .inflate(R.layout.item_word_option, null, false)
            val adapter = WordOptionAdapter()
            val recyclerView =
                contentView.findViewById<RecyclerView>(R.id.recycler_word_option).apply {
                    isNestedScrollingEnabled = false
                    addItemDecoration(CommonItemDecoration(30))
                    layoutManager = LinearLayoutManager(this@BaseChatActivity)
                    this.adapter = adapter
                }
            adapter.setList(trueWordData.options)
            // A selection stored locally under the message id wins over the payload, so an option
            // picked here stays marked even though the payload index is still negative.
            val index = LitePalUtils.checkTrueWordExit(info.getId())
            if (index != null) {
                adapter.updateSelect(index.selectIndex)
            } else {
                adapter.updateSelect(-1)
            }
            val lp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
            contentView.layoutParams = lp
            // Same first-tap-wins flow as the 104 branch: mark the option, record it under the
            // message id, and send a type 303 answer to mUserId.
            adapter.setOnItemClickListener { _, _, position ->
                if (adapter.getSelectIndex() > -1) {
                    return@setOnItemClickListener
                }
                val optionInfo = adapter.data[position]
                adapter.updateSelect(position)
                LitePalUtils.recordTrueWordMessage(TrueWordsInfoDao(info.getId(), position))
                val params = HashMap<String, Any>()
                params["receivers"] = mUserId.toString()
                params["type"] = 303
                params["msg"] = TruthData(
                    adapter.data, optionInfo.truthId, position, trueWordData.title
                )
                mViewModel.sendMsg(params)
            }
            return contentView
        }
        return null
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_chat_detail
    }

    override fun translateStatus(): Boolean {
        return true
    }

    override fun useEventBus(): Boolean {
        return true
    }

}
