/*
 * Shared base for group chat screens built on GroupChatLayout. It wires the title bar, input bar,
 * message list callbacks and the bottom action grid, and it draws custom message payloads by their
 * numeric type in onDraw. A subclass sets mChatInfo and then calls initChatDetail,
 * handleGroupListener, initChatBottom and whichever observe methods it needs, which bind
 * GroupChatViewModel LiveData to outgoing custom messages. Pending @ mentions live in mMarkList:
 * avatar actions, the member picker result and welcome taps add to it, the text watcher trims it
 * on deletion, and sendAtMsg sends and clears it. Mute state read from the IM member info blocks
 * list clicks and drives a countdown that re-enables the input bar.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.klinker.android.link_builder.applyLinks
import com.klinker.android.link_builder.Link
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout
import com.tencent.qcloud.tim.uikit.component.face.FaceManager
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.ChatBottomAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.chat.ChatTipData
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.GroupGiftData
import com.fenlavia.moyan.bean.chat.RedPacketDao
import com.fenlavia.moyan.bean.chat.RedPacketData
import com.fenlavia.moyan.bean.chat.group.MarkItem
import com.fenlavia.moyan.bean.chat.group.NewRemindMsgData
import com.fenlavia.moyan.bean.chat.group.RemindMsgData
import com.fenlavia.moyan.bean.chat.group.UnpackingData
import com.fenlavia.moyan.bean.chat.msg.GroupWelComeInfo
import com.fenlavia.moyan.bean.push.PresentNotice
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.queryTIMUserProfile
import com.fenlavia.moyan.kt.requestStoragePermissions
import com.fenlavia.moyan.kt.isInt
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.selectPhotoOrVideo
import com.fenlavia.moyan.kt.judgeFileOk
import com.fenlavia.moyan.kt.handleLink
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.fromJson
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.ui.activity.chat.group.SquareMemberActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.mine.family.FamilyDetailActivity
import com.fenlavia.moyan.ui.activity.redpacket.RedPacketDetailActivity
import com.fenlavia.moyan.ui.activity.redpacket.SendRedPacketActivity
import com.fenlavia.moyan.ui.activity.setting.ComplaintActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.GiftPopup
import com.fenlavia.moyan.ui.popup.RedPacketPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.GroupChatViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.TimeUtil
import com.fenlavia.moyan.utils.present.NumAnim
import com.fenlavia.moyan.widget.chat.GroupAbsChatLayout
import com.fenlavia.moyan.widget.chat.GroupChatLayout
import com.fenlavia.moyan.widget.chat.GroupInputLayout
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import de.hdodenhof.circleimageview.CircleImageView
import io.agora.rtm.RtmChannel
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseGroupActivity : BaseActivity<GroupChatViewModel>(), IOnCustomMessageDrawListener {

    internal var mRtmChannel: RtmChannel? = null

    /**
     * Group shown by this screen; the subclass must assign it before initChatDetail or any handler
     * runs, or the lateinit read throws. id is the IM group ID used for TUIKit and view model
     * calls, joinId is used for the square member screen and kicking, and familyId for the family
     * detail screen.
     */
    lateinit var mChatInfo: ChatInfo
    /**
     * Mute state of the member whose avatar was last tapped, refreshed asynchronously in
     * handleSquareAvatarClick and handleFamilyAvatarClick; the mute action in
     * handleSquareAvatarEvent sends its negation, so one menu entry both mutes and unmutes.
     */
    internal var mIsMute: Boolean = false
    internal var mPivotX: Float = 0F
    /**
     * Set by startSwitchMsgTop. While true, text sends go through the paid setMessageTop request
     * instead of being sent directly, and typing '@' no longer opens the member picker.
     */
    internal var mMessageTop: Boolean = false
    /**
     * Text waiting for the server to confirm the top request; observerMessageTop sends it once
     * messageTopLiveData emits.
     */
    internal var mCurrentTopMsg: String? = null
    internal var mKickOuted: Boolean = false
    /**
     * Pending mentions in insertion order. handleMarkUser only decorates the text, so every caller
     * adds an entry here first; afterTextChanged removes the last entry, and sendAtMsg sends all
     * entries and then clears the list.
     */
    internal var mMarkList: MutableList<MarkItem> = mutableListOf()
    /**
     * Message whose sender avatar was last tapped, kept for the avatar menu handlers.
     */
    internal var mCurrentMessageInfo: MessageInfo = MessageInfo()
    /**
     * Recorded before the kickOutGroup request so that observerKickOut removes the same user from
     * the IM group once the server answers.
     */
    private var kickOutUserId: String = "0"
    /**
     * Text length captured in beforeTextChanged; afterTextChanged compares against it to tell a
     * deletion from an insertion.
     */
    private var mPreviousLength: Int = 0
    /**
     * Overwritten by initChatDetail with its argument, which defaults to false. true selects
     * square behaviour: gift popup type 2, the "groupId" request key and the square avatar
     * handler. false selects family behaviour: type 3, "imid" and the family handler.
     */
    private var mIsSquare: Boolean = true
    /**
     * Running mute countdown; it is disposed before a new one starts, when the mute is lifted and
     * in destroy, so that no stale tick rewrites the hint.
     */
    private var mCountDown: Disposable? = null
    private var mGiftDataList: MutableList<GiftData> = mutableListOf()


    /**
     * Sets up the screen for mChatInfo: it registers the IM listener and marks the current group
     * in App (both undone in destroy), styles the title bar as a transparent overlay with the
     * group name on the left, and starts loading the member avatar stack. The right title button
     * opens the member list of a square or the family detail of a family, and the @ banner opens
     * the list of mentions.
     */
    internal fun initChatDetail(isSquare: Boolean = false) {
        requestStoragePermissions(this)
        TUIKit.addIMEventListener(mIMEventListener)
        mIsSquare = isSquare
        App.instance.setCurrentGroupId(mChatInfo.id)
        val chatLayout = findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
        // The built-in more-input panel is disabled; photo, red packet and gift actions come from
        // the grid set up by initChatBottom.
        chatLayout.inputLayout.disableMoreInput(true)
        // 输入栏布局完成后，让礼物弹幕区域位于输入栏上方
        chatLayout.inputLayout.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so the margin is set once, from
                // the first measured height, rather than on every layout pass.
                findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(
                    this
                )
                val params = findViewById<NestedScrollView>(R.id.reward_scroll)
                    .layoutParams as FrameLayout.LayoutParams
                // The barrage scroll area is lifted by twice the input bar height; a 150 px bar
                // gives a 300 px bottom margin.
                params.bottomMargin =
                    findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.measuredHeight * 2
            }
        })
        val titleBar = chatLayout.titleBar
        // Colour 0 is fully transparent, so the activity background shows behind the title bar.
        titleBar.setBackgroundColor(0)
        titleBar.centerContainer.visibility = View.GONE
        titleBar.setTitle(mChatInfo.chatName, ITitleBarLayout.POSITION.LEFT)
        titleBar.leftTitle.setTextColor(ContextCompat.getColor(this, R.color.color_white))
        titleBar.setLeftIcon(R.mipmap.icon_white_back)
        titleBar.llMemberContainer.setBackgroundResource(R.drawable.shape_white_border_x25)
        loadGroupMembers()
        mPivotX = findViewById<TextView>(R.id.ll_new_message_container).pivotX
        // 更改标题栏右侧按钮的点击逻辑
        titleBar.setOnRightClickListener {
            if (isSquare) {
                SquareMemberActivity.actionStart(this@BaseGroupActivity, mChatInfo.id, mChatInfo.joinId)
            } else {
                FamilyDetailActivity.actionStart(this@BaseGroupActivity, mChatInfo.familyId)
            }
        }
        // Tapping the @ banner hides it, posts RefreshPageEvent(1033) on EventBus and opens
        // AtMsgListActivity for this group; the banner comes back only through observerAtMsgCount.
        findViewById<RelativeLayout>(R.id.rl_at_message_container).setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
            findViewById<RelativeLayout>(R.id.rl_at_message_container).visibility = View.GONE
            EventBus.getDefault().post(RefreshPageEvent(1033))
            AtMsgListActivity.actionStart(this@BaseGroupActivity, mChatInfo.id, isSquare)
        }))
    }

    /**
     * Colours every occurrence of markMsg in the input box through link_builder. afterTextChanged
     * calls it for each remaining mention after setText has replaced the text with a plain string,
     * which drops the earlier colouring.
     */
    open fun handleMarkMsg(markMsg: String) {
        findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.inputText.applyLinks(
            Link(markMsg).setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setUnderlined(false).setBold(false)
        )
    }

    /**
     * Fills the input bar's three-column grid with the photo, red packet and gift icons. The click
     * position follows the icon order, and any position past 1 opens the gift popup.
     */
    internal fun initChatBottom() {
        val chatBottomAdapter = ChatBottomAdapter()
        val recyclerView = findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.recyclerChatBottom
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = chatBottomAdapter
        chatBottomAdapter.setList(
            mutableListOf(
                R.mipmap.icon_chat_photo,
                R.mipmap.icon_chat_redpacket,
                R.mipmap.icon_chat_gift
            )
        )
        chatBottomAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    // Request code 103 is what onActivityResult checks before reading the Matisse
                    // result and sending the image.
                    selectPhotoOrVideo(this, 103, MimeType.ofImage())
                }
                1 -> {
                    // onActivityResult treats result code 9004 as a finished red packet and sends
                    // it as custom type 102.
                    SendRedPacketActivity.actionStart(this, mChatInfo.id)
                }
                else -> {
                    // The chosen gift is only stored in mCurrentGiftData; the popup type is 2 for
                    // squares and 3 for families.
                    val popup = GiftPopup(
                        this,
                        type = if (mIsSquare) 2 else 3,
                        sendListener = { mCurrentGiftData = it }
                    )
                    showPopup(popup, this)
                }
            }
        }
    }

    /**
     * Runs the square avatar menu action at position: 1 gift, 2 profile, 3 mention, 4 toggle mute,
     * 5 kick, 6 private chat, 7 complaint. Position 0 and any other value do nothing. The
     * numbering differs from handleAvatarEvent.
     */
    internal fun handleSquareAvatarEvent(position: Int, messageInfo: MessageInfo) {
        when (position) {
            1 -> {
                showPopup(
                    GiftPopup(
                        this,
                        type = if (mIsSquare) 2 else 3,
                        sendListener = { mCurrentGiftData = it }
                    ),
                    this
                )
            }
            2 -> {
                PersonalCenterActivity.actionStart(this, messageInfo.fromUser.toInt())
            }
            3 -> {
                queryTIMUserProfile(messageInfo.fromUser) {
                    it?.apply {
                        // The mention entry is added before the text is inserted, so sendAtMsg and
                        // the deletion check in afterTextChanged can find it.
                        mMarkList.add(MarkItem(messageInfo.fromUser, "@$name"))
                        handleMarkUser(name)
                    }
                }

            }
            4 -> {
                queryTIMUserProfile(messageInfo.fromUser) {
                    it?.apply {
                        // Sends the opposite of mIsMute. Its value comes from the last avatar tap,
                        // so a slow member-info query can leave the old value in place when this
                        // runs.
                        mViewModel.muteMember(
                            mChatInfo.id,
                            messageInfo.fromUser,
                            name,
                            !mIsMute
                        )
                    }
                }
            }
            5 -> {
                // Stored so that observerKickOut can remove this user from the IM group after the
                // server confirms.
                kickOutUserId = messageInfo.fromUser
                mViewModel.kickOutGroup(mChatInfo.joinId, messageInfo.fromUser)
            }
            6 -> {
                queryTIMUserProfile(messageInfo.fromUser) {
                    it?.let { basic ->
                        val chatInfo = ChatInfo().apply {
                            type = 1
                            chatName = basic.name
                            id = messageInfo.fromUser
                        }
                        ChatDetailActivity.actionStart(this@BaseGroupActivity, chatInfo)
                    }
                }

            }
            7 -> {
                ComplaintActivity.actionStart(
                    this,
                    ComplaintActivity.Companion.ComplaintSource.LETTER.source,
                    messageInfo.fromUser.toInt()
                )
            }
        }
    }

    open fun handleMarkUser(content: String) {
        val contentEditView =
            findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.inputText
        if (contentEditView.text.toString().endsWith("@")) {
            contentEditView.append("$content ")
            contentEditView.applyLinks(
                Link("@$content").setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorAccent
                    )
                ).setUnderlined(false).setBold(false)
            )
        } else {
            contentEditView.append("@$content ")
            contentEditView.applyLinks(
                Link("@$content").setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorAccent
                    )
                ).setUnderlined(false).setBold(false)
            )
        }
        contentEditView.setSelection(contentEditView.text.length)
        contentEditView.isFocusable = true
        contentEditView.isFocusableInTouchMode = true
        contentEditView.requestFocus()
    }

    /**
     * Family avatar menu action at position: 0 gift, 1 profile, 2 mention, 3 private chat, 4
     * complaint. Unlike the square menu there is no mute or kick entry, and the profile entry
     * skips non-numeric sender IDs.
     */
    internal fun handleAvatarEvent(position: Int, messageInfo: MessageInfo) {
        when (position) {
            0 -> {
                showPopup(
                    GiftPopup(
                        this,
                        type = if (mIsSquare) 2 else 3, sendListener = { mCurrentGiftData = it }
                    ),
                    this
                )
            }
            1 -> {
                if (messageInfo.fromUser.isInt()) {
                    PersonalCenterActivity.actionStart(this, messageInfo.fromUser.toInt())
                }
            }
            2 -> {
                queryTIMUserProfile(messageInfo.fromUser) {
                    it?.apply {
                        mMarkList.add(MarkItem(messageInfo.fromUser, "@$name"))
                        handleMarkUser(name)
                    }
                }

            }
            3 -> {
                queryTIMUserProfile(messageInfo.fromUser) {
                    it?.let { basic ->
                        val chatInfo = ChatInfo().apply {
                            type = 1
                            chatName = basic.name
                            id = messageInfo.fromUser
                        }
                        ChatDetailActivity.actionStart(this@BaseGroupActivity, chatInfo)
                    }
                }

            }
            4 -> {
                ComplaintActivity.actionStart(
                    this,
                    ComplaintActivity.Companion.ComplaintSource.LETTER.source,
                    messageInfo.fromUser.toInt()
                )
            }
        }
    }

    /**
     * Member face URLs arrive asynchronously and are passed to handleGroupAvatar.
     */
    private fun loadGroupMembers() {
        TencentManager.loadGroupMemberList(mChatInfo.id) { handleGroupAvatar(it) }
    }

    /**
     * Rebuilds the overlapping avatar stack in the title bar. Each face is a 27 dp circle shifted
     * by half a width per index and placed at z = -100 × index, so earlier faces sit on top. At
     * density 3, 27 dp is 81 px and 81 / 2 = 40 px, so the third face starts 80 px in. An empty
     * list leaves the container empty.
     */
    fun handleGroupAvatar(memberFaces: List<String>) {
        findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).titleBar.flGroupAvatarContainer.removeAllViews()
        if (memberFaces.isNotEmpty()) {
            memberFaces.forEachIndexed { index, s ->
                val circleImageView = CircleImageView(this).apply {
                    ImageLoaderUtil.loadImg(this@BaseGroupActivity, this, s)
                    setBorderColor(Color.WHITE)
                    borderWidth = SizeUtils.dp2px(2F)
                    z = -index * 100f
                    layoutParams = FrameLayout.LayoutParams(
                        SizeUtils.dp2px(27f),
                        SizeUtils.dp2px(27f)
                    ).apply {
                        marginStart = SizeUtils.dp2px(27F) / 2 * index
                    }
                }
                findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).titleBar.flGroupAvatarContainer.addView(
                    circleImageView
                )
            }
        }
    }

    /**
     * Serializes the payload with Gson into a TUIKit custom message and sends it through the input
     * layout, like a typed message; onDraw decodes it again by its type.
     */
    private fun sendCustomMessage(customMessageInfo: CustomMessageInfo) {
        findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.sendMessage(
            MessageInfoUtil.buildCustomMessage(GsonUtils.toJson(customMessageInfo))
        )
    }

    /**
     * Click on a message row. Type 32 is handled as an image through its imageElem and opens the
     * preview. Type 128 is handled as a custom element; only custom type 102 (red packet) reacts,
     * and every other type is ignored.
     */
    internal fun handleItemEvent(position: Int, info: MessageInfo) {
        when (info.msgType) {
            32 -> {
                info.timMessage.imageElem.imageList?.let { imageList ->
                    for (image in imageList) {
                        // Image entries of type 0 are handed to App as the current image before
                        // the preview opens.
                        if (image.type == 0) {
                            App.instance.setCurrentV2TIMImage(image)
                        }
                    }
                }
                val selectedImageUrlList = arrayListOf<String>()
                // The local dataPath is preferred when it is set. Otherwise the path is built from
                // the TUIKit image download directory plus the uuid of each type 0 image.
                if (!TextUtils.isEmpty(info.dataPath)
                ) {
                    selectedImageUrlList.add(info.dataPath)
                } else {
                    info.timMessage.imageElem.imageList?.let { imageList ->
                        for (image in imageList) {
                            if (image.type == 0) {
                                selectedImageUrlList.add(TUIKitConstants.IMAGE_DOWNLOAD_DIR + image.uuid)
                            }
                        }
                    }
                }
                PicturePreviewActivity.actionStart(this, selectedImageUrlList, 0, false)
            }
            128 -> {
                val customMessageInfo = GsonUtils.fromJson(
                    String(info.timMessage.customElem.data),
                    CustomMessageInfo::class.java
                )
                // Custom type 102 carries RedPacketData. With no local record for its ID (a null
                // ID is looked up as "0"), the unpacking popup opens; once a record exists, the
                // detail screen opens instead.
                if (customMessageInfo.type == 102) {
                    val redPacketData = if (customMessageInfo.data != null) translateJson(
                        customMessageInfo.data!!,
                        RedPacketData::class.java
                    ) else null
                    if (redPacketData != null) {
                        if(LitePalUtils.checkRedPacketExit(redPacketData.redPacketId?:"0")==null) {
                            // Kept so that observerUnpacking can record and announce this packet
                            // when the popup reports a result.
                            mRedPacketData = redPacketData
                            showPopup(
                                RedPacketPopup(
                                    this,
                                    redPacketData
                                ) { unpackingData ->
                                    findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).messageLayout.adapter?.notifyItemChanged(
                                        position
                                    )
                                    // The row is rebound so that onDraw picks the red packet
                                    // background again, and observerUnpacking runs only when the
                                    // popup returns unpacking data.
                                    unpackingData?.let { observerUnpacking(it) }
                                }, this
                            )
                        }else{
                            redPacketData.redPacketId?.apply {
                                RedPacketDetailActivity.actionStart(this@BaseGroupActivity,this)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates to the message list's own popup menu for the long-pressed row.
     */
    internal fun handleItemLongEvent(position: Int, info: MessageInfo, view: View) {
        val layout: GroupChatLayout =
            findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
        layout.messageLayout.showItemPopMenu(position, info, view)
    }

    /**
     * Written only by the gift popup callbacks; reading it before a gift is chosen throws.
     */
    private lateinit var mCurrentGiftData: GiftData
    /**
     * Red packet from the last row click that opened the popup; null until then.
     */
    private var mRedPacketData: RedPacketData? = null


    /**
     * After a successful unpack, stores a copy of the packet through a Gson round trip into
     * RedPacketDao. Later clicks then open the detail screen and onDraw uses the opened
     * backgrounds. It then sends a type 108 tip of subtype 111 with the text "<me>领取了<owner>的红包".
     * If no packet is held, nothing happens.
     */
    private fun observerUnpacking(unpackingData: UnpackingData) {
        mRedPacketData?.apply {
            LitePalUtils.recordRedPacketMessage(GsonUtils.fromJson(GsonUtils.toJson(this),RedPacketDao::class.java))
            sendCustomMessage(
                CustomMessageInfo(
                    108, ChatTipData(
                        "${LitePalUtils.getUserDao().name}领取了${unpackingData.ownerName}的红包",
                        111
                    )
                )
            )
        }
    }

    /**
     * Attaches every list and input callback to the chat layout; call it once, after
     * initChatDetail, because it reads mChatInfo and mIsSquare.
     */
    fun handleGroupListener() {
        findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)?.apply {
            messageLayout?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Hides the new-message badge once scrolling stops on the last row; with 20
                    // items, a last visible position of 19 hides it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The cast assumes the message list uses a LinearLayoutManager.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val lastVisibleItemPosition =
                            layoutManager.findLastVisibleItemPosition()
                        val itemCount: Int = layoutManager.getItemCount()
                        if (lastVisibleItemPosition == itemCount - 1) {
                            this@BaseGroupActivity.findViewById<TextView>(R.id.ll_new_message_container)?.visibility = View.GONE
                        }
                    }
                }
            })
            messageLayout?.setOnScrollToEndListener(object :
                MessageLayout.OnScrollToEndListener {
                override fun onScrollToEnd() {
                    this@BaseGroupActivity.findViewById<TextView>(R.id.ll_new_message_container)?.visibility = View.GONE
                }
            })
            setOnMessageListener(object : GroupAbsChatLayout.onMessageSendStateListener {
                override fun onSendSuccess(messageInfo: MessageInfo?) = Unit

                override fun onSendFailed(code: Int, desc: String?) = Unit
            })
        }

        // Routes every custom message row to onDraw in this class.
        findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).messageLayout.setOnCustomMessageDrawListener(
            this
        )
        findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.setEventHandler(object :
            GroupInputLayout.EventHandler {

            override fun afterTextChanged(s: Editable?) {
                // On a deletion, the trimmed text after the last '@' is rebuilt as "@name" and
                // looked up in mMarkList. If it matches, the last mention is dropped and the text
                // is cut back to before that '@'. For "hi @Ann " losing its trailing space, "hi
                // @Ann" matches "@Ann" and the box becomes "hi ". Because of trim, any deletion
                // that leaves the text ending in a recorded mention triggers this.
                if (mPreviousLength > (s?.length?:0) && mMarkList.isNotEmpty()) {
                    findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)?.apply {
                        val contentText = inputLayout.inputText
                        val originText = s?.toString()?.trim().toString()
                        val atItem = "@${originText.substringAfterLast("@")}"
                        val match = mMarkList.filter {
                            it.markMsg == atItem
                        }
                        if (match.isNotEmpty() && mMarkList.contains(match[0])) {
                            // The entry removed is always the last one in the list, not
                            // necessarily the matched one.
                            mMarkList.removeAt(mMarkList.size - 1)
                            contentText.setText(originText.substringBeforeLast("@"))
                            // setText dropped the colouring, so every remaining mention is
                            // coloured again.
                            mMarkList.forEach {
                                handleMarkMsg(it.markMsg)
                            }
                            contentText.setSelection(contentText.text.length)
                            contentText.isFocusable = true
                            contentText.isFocusableInTouchMode = true
                            contentText.requestFocus()
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?) {
                mPreviousLength = s?.length?:0
            }

            override fun startSendMessage(messageInfo: MessageInfo) {
                // Rapid repeat sends are refused with a toast before any branch runs.
                if (isFastClick()) {
                    showCenterToast("不要心急哟,持久才是'硬道理'(*╹▽╹*)")
                    return
                }

                when {
                    // A text message sent in top mode is never sent here; a paid request with the
                    // price from config (100 when topPm is null), the group key and the text goes
                    // out first, and observerMessageTop sends the text after the server answers.
                    mMessageTop && messageInfo.timMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                        mCurrentTopMsg =
                            messageInfo.timMessage.textElem.text ?: ""
                        mViewModel.setMessageTop(hashMapOf<String, Any>().apply {
                            this["toppingPrice"] = LitePalUtils.getNumberConfig().topPm ?:100
                            // Families are addressed by "imid" and squares by "groupId", both with
                            // the IM group ID.
                            this[if (!mIsSquare) "imid" else "groupId"] = mChatInfo.id
                            this["msg"] = mCurrentTopMsg!!
                        })
                    }
                    // Outside top mode, a text that contains '@' while mentions are pending is
                    // sent as a type 601 mention message by sendAtMsg instead of as plain text.
                    mMarkList.size > 0 && messageInfo.timMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && messageInfo.timMessage.textElem.text.contains(
                        "@"
                    ) && !mMessageTop ->
                        sendAtMsg(messageInfo.timMessage.textElem.text)
                    mMarkList.size > 0 && mMessageTop && messageInfo.timMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && messageInfo.timMessage.textElem.text.contains(
                        "@"
                    ) -> {
                        mCurrentTopMsg =
                            messageInfo.timMessage.textElem.text ?: ""
                        mViewModel.setMessageTop(hashMapOf<String, Any>().apply {
                            this["toppingPrice"] = LitePalUtils.getNumberConfig().topPm ?:100
                            this[if (!mIsSquare) "imid" else "groupId"] = mChatInfo.id
                            this["msg"] = mCurrentTopMsg!!
                        })
                    }
                    else -> findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.sendMessage(
                        messageInfo
                    )
                }
            }

            override fun startAudio() = Unit

            // Switches the hint to show the price per top message from config, and the flag
            // decides how startSendMessage routes the next text.
            override fun startSwitchMsgTop(messageTop: Boolean) {
                findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.inputText.apply {
                    hint = if (messageTop) {
                        "置顶消息:${LitePalUtils.getNumberConfig().topPm}金币/条"
                    } else {
                        "想跟TA说点什么呢"
                    }
                }
                mMessageTop = messageTop
            }

            override fun onTextChanged(content: String) {
                // Typing '@' outside top mode opens the member picker for this group.
                if (content.endsWith("@") && !mMessageTop) {
                    GroupAtActivity.actionStart(this@BaseGroupActivity, mChatInfo.id)
                }
            }

            override fun startPhoto() {
                selectPhotoOrVideo(this@BaseGroupActivity, 103, MimeType.ofImage())
            }

            override fun startSendRedPacket() {
                SendRedPacketActivity.actionStart(this@BaseGroupActivity, mChatInfo.id)
            }

        })
        findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).messageLayout.setOnItemClickListener(
            object :
                MessageLayout.OnItemClickListener {
                // A long press on a message is still handled while muted, because it only opens
                // the local menu.
                override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo?) {
                    messageInfo?.let {
                        handleItemLongEvent(position, messageInfo, view)
                    }
                }

                override fun onMessageRetryClick(view: View, position: Int, messageInfo: MessageInfo?) {
                    // While this user is muted, retry, item taps and avatar taps are ignored.
                    if (muteState) return
                    findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).sendMessage(messageInfo, true)
                }

                override fun onMessageItemClick(view: View, position: Int, messageInfo: MessageInfo?) {
                    if (muteState) return
                    messageInfo?.let {
                        handleItemEvent(position, it)
                    }
                }

                override fun onUserIconLongClick(view: View, position: Int, messageInfo: MessageInfo) {
                    if (muteState) return
                    with(mMarkList) {
                        // A long press on an avatar mentions the sender by the nickname carried on
                        // the message, with no profile lookup.
                        add(MarkItem(messageInfo.fromUser, "@" + messageInfo.timMessage.nickName))
                    }
                    handleMarkUser(messageInfo.timMessage.nickName)
                }

                override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo?) {
                    if (muteState) return
                    // A tap on one's own avatar opens the personal center. A null message does
                    // nothing, and other senders go to the square or family handler.
                    if (messageInfo == null || messageInfo.isSelf) {
                        messageInfo?.apply {
                            PersonalCenterActivity.actionStart(
                                this@BaseGroupActivity,
                                this.fromUser.toInt()
                            )
                        }
                    } else {
                        if (mIsSquare) {
                            handleSquareAvatarClick(messageInfo)
                        } else {
                            handleFamilyAvatarClick(messageInfo)
                        }

                    }
                }
            })
    }

    /**
     * Records the tapped message and refreshes mIsMute from the sender's mute end time in seconds.
     * With muteUntil = now + 60 the sender counts as muted, and with 0 as not muted. The query
     * returns asynchronously.
     */
    private fun handleFamilyAvatarClick(messageInfo: MessageInfo) {
        mCurrentMessageInfo = messageInfo
        val params = hashMapOf<String, Any>().apply {
            put("type", 3)
            put("familyId", mChatInfo.familyId)
            put("userId", mCurrentMessageInfo.fromUser)
        }
        TencentManager.getGroupMembersInfo(mChatInfo.id, mCurrentMessageInfo.fromUser) { muteUntil ->
            mIsMute = muteUntil > System.currentTimeMillis() / 1000
        }
    }

    /**
     * Same record and mute refresh as the family handler; the result feeds the mute toggle in
     * handleSquareAvatarEvent.
     */
    private fun handleSquareAvatarClick(messageInfo: MessageInfo) {
        mCurrentMessageInfo = messageInfo
        TencentManager.getGroupMembersInfo(
            mChatInfo.id,
            mCurrentMessageInfo.fromUser
        ) { muteUntil ->
            mIsMute = muteUntil > System.currentTimeMillis() / 1000
        }
    }

    /**
     * Whether this user is currently muted in this group; set only by handleMuteState and cleared
     * by the unmute paths.
     */
    private var muteState = false

    /**
     * With shutUp false, clears the mute at once without a query. Otherwise it reads this user's
     * mute end time from the IM group. If muteUntil is now + 90 seconds, remain is 90 and the
     * countdown starts. A muteUntil of 0 or a past time restores the normal input bar.
     */
    internal fun queryMemberMuteState(shutUp: Boolean = true) {
        if (!shutUp) {
            mCountDown?.dispose()
            muteState = false
            findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.enableState(true)
            findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.inputText.apply {
                hint = "想跟TA说点什么呢"
            }
        } else {
            TencentManager.getGroupMembersInfo(
                mChatInfo.id,
                MMKVUtils.userId.toString()
            ) { muteUntil ->
                // 距离禁言结束的剩余秒数
                val remain = muteUntil - System.currentTimeMillis() / 1000
                if (muteUntil > 0L && remain > 0L && shutUp) {
                    handleMuteState(remain)
                } else {
                    mCountDown?.dispose()
                    muteState = false
                    findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.enableState(true)
                    findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.inputText.apply {
                        hint = "想跟TA说点什么呢"
                    }
                }
            }
        }
    }

    /**
     * Receives the remaining seconds that queryMemberMuteState computed. Any earlier countdown is
     * disposed first so that only one updates the hint. The notice is shown on the topmost
     * activity, which can be a different screen. Input is disabled, and each tick writes the
     * remaining time (multiplied by 1000 for the formatter) into the hint until completion
     * re-enables it.
     */
    private fun handleMuteState(muteUntil: Long) {
        mCountDown?.dispose()
        val topActivity = ActivityUtils.getTopActivity()
        showPopup(
            CenterTipPopup(
                topActivity,
                "您当前处于禁言状态~"
            ), topActivity
        )
        muteState = true
        findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.enableState(false)
        mCountDown = countDown(muteUntil, true, {
            findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.inputText.apply {
                hint = "${TimeUtil.getTimeSmartFormat(it * 1000)}秒后禁言结束"
            }
        }, {
            muteState = false
            findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.enableState(true)
            findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.inputText.apply {
                hint = "想跟TA说点什么呢"
            }
        })
    }

    /**
     * Messages for this group that arrive while the screen is open and not finishing are marked
     * read at once.
     */
    private val mIMEventListener = object : IMEventListener() {
        override fun onNewMessage(v2TIMMessage: V2TIMMessage?) {
            super.onNewMessage(v2TIMMessage)
            if (mChatInfo.id == v2TIMMessage?.groupID && !isFinishing) {
                TencentManager.markFamilyMessageAsRead(v2TIMMessage!!.groupID)
            }
        }

    }

    /**
     * Draws custom messages. The custom element bytes are decoded into CustomMessageInfo, and type
     * selects the layout. Gifts, red packets, mentions and plain text go into the bubble through
     * addMessageContentView. Welcome, tip and HTML notices replace the whole row through
     * addMessageItemView and are centered at full width. An empty payload or an unknown type draws
     * nothing.
     */
    override fun onDraw(parent: ICustomMessageViewGroup?, info: MessageInfo?) {
        info ?: return
        val customStr = String(info.timMessage.customElem.data)
        if (TextUtils.isEmpty(customStr)) return
        val customElem =
                fromJson(
                    this,
                    customStr,
                    CustomMessageInfo::class.java
                )

        when (customElem.type) {
            // Type 106 is a single gift. The arrow image is on the right for one's own messages
            // and on the left for others.
            106 -> {
                customElem.data ?: return
                val giftData = translateJson(customElem.data!!, GiftData::class.java)
                val giftView = LayoutInflater.from(App.instance).inflate(
                    R.layout.item_group_present,
                    null,
                    false
                )
                giftView?.apply {
                    with(this) {
                        if (info.isSelf) {
                            findViewById<ImageView>(R.id.iv_left_gift).visibility = View.GONE
                            findViewById<ImageView>(R.id.iv_right_gift).visibility = View.VISIBLE
                        } else {
                            findViewById<ImageView>(R.id.iv_left_gift).visibility = View.VISIBLE
                            findViewById<ImageView>(R.id.iv_right_gift).visibility = View.GONE
                        }
                        findViewById<TextView>(R.id.tv_send_obj).text = giftData.toUserName
                        findViewById<TextView>(R.id.tv_gift_name).text = giftData.giftName
                        findViewById<TextView>(R.id.tv_present_num).text = "x" + giftData.giftNum

                        this.layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER_VERTICAL
                        }

                    }
                    parent?.addMessageContentView(this)
                }
            }

            // Type 204 is a group gift. On one's own message the gift icon is 60 dp on the right
            // and the sender avatar 40 dp on the left; for others the sizes and sides swap.
            204 -> {
                customElem.data ?: return
                val groupGiftData = translateJson(customElem.data!!, GroupGiftData::class.java)
                val giftView = LayoutInflater.from(App.instance).inflate(
                    R.layout.item_new_group_present,
                    null,
                    false
                )
                giftView?.apply {
                    with(this) {
                        val presentName = findViewById<TextView>(R.id.tv_gift_name)
                        val senderName = findViewById<TextView>(R.id.tv_sender_name)
                        val leftIcon = findViewById<ImageView>(R.id.iv_left_icon)
                        val rightIcon = findViewById<ImageView>(R.id.iv_right_icon)
                        senderName.text = "送给\t${groupGiftData.toUserName}"
                        val rightIconParams = rightIcon.layoutParams as RelativeLayout.LayoutParams
                        val leftIconParams = leftIcon.layoutParams as RelativeLayout.LayoutParams
                        if (info.isSelf) {
                            rightIconParams.width = SizeUtils.dp2px(60F)
                            rightIconParams.height = SizeUtils.dp2px(60F)
                            leftIconParams.width = SizeUtils.dp2px(40F)
                            leftIconParams.height = SizeUtils.dp2px(40F)
                            ImageLoaderUtil.loadImgNoPlace(this@BaseGroupActivity, rightIcon, groupGiftData.giftIcon)
                            ImageLoaderUtil.loadCircleImg(this@BaseGroupActivity, leftIcon, groupGiftData.senderAvatar)
                        } else {
                            rightIconParams.width = SizeUtils.dp2px(40F)
                            rightIconParams.height = SizeUtils.dp2px(40F)
                            leftIconParams.width = SizeUtils.dp2px(60F)
                            leftIconParams.height = SizeUtils.dp2px(60F)
                            ImageLoaderUtil.loadImgNoPlace(this@BaseGroupActivity, leftIcon, groupGiftData.giftIcon)
                            ImageLoaderUtil.loadCircleImg(this@BaseGroupActivity, rightIcon, groupGiftData.senderAvatar)
                        }
                        presentName.text = "${groupGiftData.giftName}x${groupGiftData.giftNum}"
                    }
                    parent?.addMessageContentView(this)
                }
            }
            // Type 350 welcomes a new member. The name opens their profile, and tapping the "点击欢迎"
            // link records a mention and sends "@<name> 欢迎加入大家庭！" through sendAtMsg.
            350 -> {
                customElem.data ?: return
                val groupWelComeInfo = translateJson(customElem.data!!, GroupWelComeInfo::class.java)
                val giftView = LayoutInflater.from(App.instance).inflate(
                    R.layout.item_group_tip,
                    null,
                    false
                )
                giftView?.apply {
                    findViewById<TextView>(R.id.tv_tip_content)?.apply {
                        text = "欢迎我们的新成员${groupWelComeInfo.userName}\n点击欢迎"
                        applyLinks(
                            handleLink(groupWelComeInfo.userName,onUserClick = {
                                PersonalCenterActivity.actionStart(
                                    this@BaseGroupActivity,
                                    groupWelComeInfo.userId.toInt()
                                )
                            }),
                            Link("点击欢迎").setTextColor(ContextCompat.getColor(
                                this@BaseGroupActivity,
                                R.color.colorAccent
                            )).setBold(false).setUnderlined(true).setOnClickListener {
                                mMarkList.add(MarkItem(groupWelComeInfo.userId, "@${groupWelComeInfo.userName}"))
                                sendAtMsg("@${groupWelComeInfo.userName} 欢迎加入大家庭！")
                            }
                        )
                    }
                    this.layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                    }
                    parent?.addMessageItemView(this)
                }
            }
            // Type 108 is a centered tip. Subtype 111 (red packet claimed) gets the red packet
            // icon, and on one's own message the text is rewritten from the first "领取" onward, so
            // "Bo领取了Ann的红包" shows as "你领取了Ann的红包".
            108 -> {
                val chatTipInfo = if (customElem.data != null) translateJson(
                    customElem.data!!,
                    ChatTipData::class.java
                ) else null
                val tipView = LayoutInflater.from(App.instance).inflate(
                    R.layout.chat_tip_info,
                    null,
                    false
                )
                tipView?.apply {
                    with(this) {
                        findViewById<TextView>(R.id.tv_tip_content).apply {
                            when (chatTipInfo?.type) {
                                111 -> {
                                    text =
                                        if (info.isSelf) "你领取${chatTipInfo!!.text.substringAfter("领取")}" else chatTipInfo!!.text
                                    setCompoundDrawablesWithIntrinsicBounds(
                                        R.mipmap.icon_red_packet,
                                        0,
                                        0,
                                        0
                                    )
                                }
                                else -> {
                                    text = chatTipInfo?.text
                                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                }
                            }
                        }
                        this.layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                        }
                    }
                    parent?.addMessageItemView(this)
                }
            }

            // Type 102 is a red packet bubble. The background depends on the side and on whether a
            // local record exists for its ID. A packet with no ID keeps the unopened background
            // for its side.
            102 -> {

                val redPacketData = if (customElem.data != null) translateJson(
                    customElem.data!!,
                    RedPacketData::class.java
                ) else null

                val red = LayoutInflater.from(App.instance)
                    .inflate(R.layout.chat_red_packet, null, false) as RelativeLayout
                if (info.isSelf) {
                    red.setBackgroundResource(R.mipmap.icon_self_red_packet)
                } else {
                    red.setBackgroundResource(R.mipmap.icon_other_red_packet)
                }
                if(redPacketData!=null&&redPacketData.redPacketId!=null){
                    if(LitePalUtils.checkRedPacketExit(redPacketData.redPacketId!!)!=null){
                        if (info.isSelf) {
                            red.setBackgroundResource(R.mipmap.icon_self_other_red_packet)
                        } else {
                            red.setBackgroundResource(R.mipmap.icon_disable_other_red_packet)
                        }
                    }else{
                        if (info.isSelf) {
                            red.setBackgroundResource(R.mipmap.icon_self_red_packet)
                        } else {
                            red.setBackgroundResource(R.mipmap.icon_other_red_packet)
                        }
                    }
                }
                with(red) {
                    findViewById<TextView>(R.id.tv_red_packet_greeting).text = redPacketData?.greeting
                    findViewById<TextView>(R.id.tv_red_packet_name).text =
                        resources.getString(R.string.app_name) + "红包"
                }
                parent?.addMessageContentView(red)
            }
            // Type 600 shows the remind text with remindMsg coloured as a link to the user's
            // profile; a missing or unparsable payload draws nothing.
            600 -> {
                val remindMsgInfo = customElem.data ?: return
                val remindData = translateJson(remindMsgInfo, RemindMsgData::class.java) ?: return
                val chatTextRemind = LayoutInflater.from(App.instance).inflate(
                    R.layout.chat_text_remind_layout,
                    null,
                    false
                )
                chatTextRemind?.findViewById<TextView>(R.id.tv_message_remind)?.apply {
                    text = remindData.msg
                    applyLinks(
                        Link(remindData.remindMsg).setTextColor(
                            ContextCompat.getColor(
                                this@BaseGroupActivity,
                                R.color.colorAccent
                            )
                        )
                            .setUnderlined(false)
                            .setBold(false)
                            .setOnClickListener {
                                PersonalCenterActivity.actionStart(
                                    this@BaseGroupActivity,
                                    remindData.userId.toInt()
                                )
                            }
                    )
                }
                chatTextRemind?.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
                parent?.addMessageContentView(chatTextRemind)
            }
            // Type 601 is the mention message that sendAtMsg builds. The text gets emoji handling,
            // and each recorded mention becomes a coloured link that opens the profile only when
            // the user ID is numeric.
            601 -> {
                val remindMsgInfo = customElem.data ?: return
                val remindData =
                    translateJson(remindMsgInfo, NewRemindMsgData::class.java) ?: return
                val chatMarkRemind = LayoutInflater.from(App.instance).inflate(
                    R.layout.chat_text_mark_layout,
                    null,
                    false
                )
                chatMarkRemind?.findViewById<TextView>(R.id.tv_message_remind)?.apply {
                    FaceManager.handlerEmojiText(this, remindData.msg, false)
                    val linkList = mutableListOf<Link>()
                    remindData.markList.forEach { markItem ->
                        linkList += Link(markItem.markMsg).setTextColor(
                            ContextCompat.getColor(
                                this@BaseGroupActivity,
                                R.color.colorAccent
                            )
                        )
                            .setUnderlined(false)
                            .setBold(false)
                            .setOnClickListener {
                                if (markItem.userId.isInt()) {
                                    PersonalCenterActivity.actionStart(
                                        this@BaseGroupActivity,
                                        markItem.userId.toInt()
                                    )
                                }
                            }
                    }
                    applyLinks(linkList)
                }
                chatMarkRemind?.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
                parent?.addMessageContentView(chatMarkRemind)
            }
            // Type 112 renders its payload as HTML in a centered full-width tip.
            112 -> {
                val tipView = LayoutInflater.from(App.instance).inflate(
                    R.layout.item_group_tip,
                    null,
                    false
                )
                tipView?.apply {
                    (findViewById<View>(R.id.tv_tip_content) as TextView).text = Html.fromHtml(customElem.data.toString())
                    this.layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                    }
                    parent?.addMessageItemView(this)
                }
            }
            // Type 151 is plain text with emoji handling; observerMessageTop sends pinned text in
            // this form.
            151 -> {
                val textView = LayoutInflater.from(App.instance).inflate(R.layout.chat_text_layout,null,false)
                textView?.findViewById<TextView>(R.id.tv_message_content)?.apply {
                    FaceManager.handlerEmojiText(this, customElem.data.toString(), false)
                }
                textView?.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
                parent?.addMessageContentView(textView)
            }
        }

    }

    /**
     * Handles three results. Result code 9004 is a red packet and matches any request code; it is
     * sent as type 102. Request 1123 with result 1124 is a member picked for a mention. Request
     * 103 with RESULT_OK is a photo from Matisse, sent only after judgeFileOk approves it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode==9004){ // 发送红包
            sendCustomMessage(CustomMessageInfo(102, data?.getParcelableExtra<RedPacketData>(
                "extra_red_packet")))
        }else if(requestCode==1123&&resultCode==1124) { //@成员回传结果
            // A picker result with no data is ignored; missing extras become empty strings, which
            // gives a mention entry of just "@".
            data ?: return
            val memberId = data.getStringExtra("extra_member_id") ?: ""
            val memberName = data.getStringExtra("extra_member_name") ?: ""
            mMarkList.add(MarkItem(memberId, "@$memberName"))
            handleMarkUser(memberName)
        } else if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            val selectedList = Matisse.obtainPathResult(data)
            // A cancelled or empty selection sends nothing; only the first picked path is used.
            if(selectedList.isNullOrEmpty()) return
            val image = selectedList[0]
            findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.hideSoftInput()
            // The check returns asynchronously; a rejected image shows a warning popup instead of
            // being sent.
            judgeFileOk(image) { ok ->
                if (ok) {
                    findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.sendMessage(
                        MessageInfoUtil.buildImageMessage(Uri.parse(image))
                    )
                } else {
                    showPopup(
                        CenterTipPopup(
                            this@BaseGroupActivity,
                            "该图片涉嫌违规!!"
                        ), this@BaseGroupActivity
                    )
                }
            }
        }
    }

    /**
     * Only the mute observer is bound here; the other observe methods must be called by the
     * subclass.
     */
    override fun initObserver() {
        observerMuteUser()
    }

    /**
     * Undoes what initChatDetail set up: the current group is reset to "-1", the IM listener is
     * removed and the countdown is disposed.
     */
    override fun destroy() {
        super.destroy()
        if(!isDestroyed){
            App.instance.setCurrentGroupId("-1")
            TUIKit.removeIMEventListener(mIMEventListener)
            mCountDown?.dispose()
        }
    }

    /**
     * The count arrives on atMsgCountLiveData, which observerAtMsgCount turns into the @ banner.
     */
    internal fun loadAtMsgCount() {
        mViewModel.loadAtMsgCount(mChatInfo.id,mIsSquare)
    }

    /**
     * Sends msg as a type 601 message holding mMarkList, then reports the mentions to the server.
     * userIds is built from mMarkList.toSet(), so entries equal under MarkItem's equals collapse;
     * users 1, 2, 1 give "1,2,", and the trailing comma is cut to "1,2". Both payloads are
     * serialized before the list is cleared.
     */
    private fun sendAtMsg(msg: String) {
        val remindInfo = NewRemindMsgData(mMarkList).apply { this.msg = msg }
        findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.sendMessage(
            MessageInfoUtil.buildCustomMessage(
                GsonUtils.toJson(
                    CustomMessageInfo(
                        601,
                        remindInfo
                    )
                )
            )
        )
        mViewModel.sendAtMessage(hashMapOf<String, Any>().apply {
            this[if (mIsSquare) "groupId" else "imid"] = mChatInfo.id
            this["userIds"] =
                mMarkList.toSet().fold(StringBuilder()) { sb, item -> sb.append(item.userId).append(",") }
                    .toString().substringBeforeLast(",")
            this["content"] = GsonUtils.toJson(remindInfo)
        })
        mMarkList.clear()
    }

    override fun darkMode() = false

    override fun translateStatus() = true

    override fun viewModelClass() = GroupChatViewModel::class.java

    override fun getLayoutId() = R.layout.activity_chat_group

    override fun useEventBus() = true

    /**
     * EventBus delivers on the main thread because the handler touches views; useEventBus
     * returning true lets the base class register this subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshPageEvent) {
        handleGroupEvent(event)
    }

    /**
     * Open for subclasses to handle more event types. Type 1037 carries a PresentNotice and adds a
     * gift barrage, and a null payload is ignored.
     */
    open fun handleGroupEvent(event: RefreshPageEvent) {
        when (event.type) {
            1037 -> {
                addPresentBarrage(
                    if (event.data != null) translateJson(
                        event.data!!,
                        PresentNotice::class.java
                    ) else null
                )
            }
        }
    }

    /**
     * Inflates one gift barrage row into reward_layout. The background follows barrageType: 0
     * dark, 1 VIP, any other value the other style. The number animation removes the row when it
     * ends, and the scroll view is pushed to the bottom so the newest row is visible.
     */
    private fun addPresentBarrage(presentNotice: PresentNotice?) {
        presentNotice ?: return
        val presentView = LayoutInflater.from(this).inflate(
            R.layout.item_present_barrage,
            findViewById<LinearLayout>(R.id.reward_layout),
            false
        )
        presentView?.apply {
            ImageLoaderUtil.loadAvatar(
                this@BaseGroupActivity,
                findViewById<ImageView>(R.id.civ_user_avatar),
                presentNotice.sender.avatar
            )
            findViewById<ConstraintLayout>(R.id.cl_barrage_bg)
                .setBackgroundResource(
                    when (presentNotice.gift.barrageType) {
                        // Any barrageType other than 0 or 1 falls through to the third background.
                        0 -> R.drawable.shape_black_30_radius_45
                        1 -> R.drawable.shape_barrage_vip
                        else -> R.drawable.shape_barrage_other
                    }
                )
            findViewById<TextView>(R.id.tv_user_name).apply {
                text = presentNotice.sender.name
            }
            ImageLoaderUtil.loadImgWithPlaceholder(
                this@BaseGroupActivity,
                findViewById<ImageView>(R.id.iv_present_thumb),
                presentNotice.gift.icon,
                R.mipmap.gift_1
            )
            findViewById<TextView>(R.id.tv_present_name).apply {
                text = "送 ${presentNotice.receiverName}"
                applyLinks(
                    handleLink(presentNotice.gift.name,R.color.color_29F2FF)
                )
            }
            findViewById<TextView>(R.id.tv_present_num).apply {
                text = "x" + presentNotice.gift.num
            }
            NumAnim().start(
                findViewById<TextView>(R.id.tv_present_num)
            ) {
                this@BaseGroupActivity.findViewById<LinearLayout>(R.id.reward_layout)?.removeView(this)
            }
            val params =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            params.bottomMargin =
                SizeUtils.dp2px(10F)
            this@BaseGroupActivity.findViewById<LinearLayout>(R.id.reward_layout)?.addView(this, params)

        }
        findViewById<NestedScrollView>(R.id.reward_scroll).fullScroll(View.FOCUS_DOWN)
    }

    internal fun observerMuteUser() {
        mViewModel.muteLiveData.observe(this, Observer {
        })
    }

    internal fun observeSendMsg() {
        mViewModel.sendMsgLiveData.observe(this, Observer {
        })
    }

    /**
     * When the server confirms a group gift, its data is announced to the group as custom type
     * 204.
     */
    internal fun observeSendGroupGift() {
        mViewModel.sendGroupGiftLiveData.observe(this, Observer {
            sendCustomMessage(CustomMessageInfo(204, it))
        })
    }

    /**
     * When the server confirms a kick, the user stored in kickOutUserId is also removed from the
     * IM group.
     */
    internal fun observerKickOut() {
        mViewModel.kickOutLiveData.observe(this, Observer {
            TencentManager.kickGroupMember(mChatInfo.id, kickOutUserId)
        })
    }

    /**
     * When the server confirms a top purchase, the stored text is sent as a mention message if
     * mentions are pending, or otherwise as custom type 151. Nothing is sent when the text is null
     * or empty.
     */
    internal fun observerMessageTop() {
        mViewModel.messageTopLiveData.observe(this, Observer {
            if (!TextUtils.isEmpty(mCurrentTopMsg)) {
                if (mMarkList.size > 0) {
                    sendAtMsg(mCurrentTopMsg!!)
                } else {
                val messageInfo = MessageInfoUtil.buildCustomMessage(
                    GsonUtils.toJson(
                        CustomMessageInfo(
                            151,
                            mCurrentTopMsg
                        )
                    )
                )
                findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).inputLayout.sendMessage(
                    messageInfo
                )
            }}
        })
    }

    /**
     * The @ banner is shown only for a positive count, and the number is written only then; zero
     * hides the banner and leaves the old number in place.
     */
    internal fun observerAtMsgCount() {
        mViewModel.atMsgCountLiveData.observe(this, Observer {
            findViewById<RelativeLayout>(R.id.rl_at_message_container).visibility = if (it>0)  View.VISIBLE else View.GONE
            if(it>0){
                findViewById<TextView>(R.id.tv_at_msg_count).text = it.toString()
            }

        })
    }
}
