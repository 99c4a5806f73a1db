/*
 * Base for group chat screens, built on a GroupChatLayout view and a GroupChatViewModel. A
 * subclass calls initChatDetail first. It reads the ChatInfo from the intent, records the group id
 * on the App singleton, styles the title bar and message area, and starts an asynchronous member
 * load that draws a row of overlapping avatars. Avatar menu choices, item taps and long presses go
 * through the handle methods, which open screens, send gifts or custom JSON messages, or act on
 * group members. Red packet state passes from handleItemEvent through mRedPacketData to
 * observerUnpacking, which runs after the popup reports an opened packet.
 */
package com.fenlavia.moyan.ui.activity.chat.group

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.chat.ChatTipData
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.RedPacketDao
import com.fenlavia.moyan.bean.chat.RedPacketData
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.kt.queryTIMUserProfile
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.setting.ComplaintActivity
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.ui.activity.chat.ChatDetailActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.redpacket.RedPacketDetailActivity
import com.fenlavia.moyan.ui.popup.GiftPopup
import com.fenlavia.moyan.ui.popup.RedPacketPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.GroupChatViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import de.hdodenhof.circleimageview.CircleImageView
import com.fenlavia.moyan.widget.chat.GroupChatLayout

/**
 * @description 群聊详情
 */
abstract class BaseGroupActivity : BaseActivity<GroupChatViewModel>() {

    /**
     * Holds the packet from the latest first-time open in handleItemEvent. observerUnpacking
     * stores this instance, so it must be set before the popup callback fires. It stays null until
     * such a packet is tapped.
     */
    private var mRedPacketData: RedPacketData? = null

    //是否置顶
    internal var mMessageTop = false

    /**
     * Tells BaseActivity which view model class to create for this screen.
     */
    override fun viewModelClass(): Class<GroupChatViewModel> {
        return GroupChatViewModel::class.java
    }

    /**
     * Returns true for BaseActivity's darkMode switch, whose effect is decided there.
     */
    override fun darkMode(): Boolean {
        return true;
    }

    /**
     * Assigned in initChatDetail. Any handler that reads it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mChatInfo: ChatInfo

    /**
     * Resolved with findViewById on every access, so it only works once the content view from
     * getLayoutId is set.
     */
    private val group_chat_detail_layout: GroupChatLayout get() = findViewById(R.id.group_chat_detail_layout)

    /**
     * The cast throws if "extra_chat_info" is missing or is not a ChatInfo, so the starting intent
     * must carry it.
     */
    internal fun initChatDetail() {
        mChatInfo = intent.getSerializableExtra("extra_chat_info") as ChatInfo
        App.instance.currentGroupId = mChatInfo.id
        group_chat_detail_layout.initDefault()
        group_chat_detail_layout.setChatInfo(mChatInfo)
        group_chat_detail_layout.getInputLayout().disableMoreInput(true)

        val titleBar = group_chat_detail_layout.getTitleBar()
        // Hides the centred title so the chat name appears only at the left position set next.
        titleBar.getCenterContainer().visibility = View.GONE
        titleBar.setTitle(mChatInfo.chatName, ITitleBarLayout.POSITION.LEFT)
        titleBar.leftTitle.setTextColor(ContextCompat.getColor(this, R.color.color_666))
        titleBar.setLeftIcon(R.mipmap.icon_black_back)
        titleBar.llMemberContainer.setBackgroundResource(R.drawable.shape_accent_x25_border)
        // The badge shows memberCount plus one, so a ChatInfo with memberCount 4 displays "5".
        titleBar.tvGroupMember.text = (mChatInfo.memberCount + 1).toString()
        titleBar.ivGroupIcon.setImageResource(R.mipmap.icon_group_friends)
        group_chat_detail_layout.getMessageLayout()
            .setBackgroundColor(ContextCompat.getColor(this, R.color.color_f1))

        // Runs after mChatInfo is assigned because it reads mChatInfo.id. Results arrive later in
        // a callback.
        loadGroupMembers()

        // The right title click opens the member list for this group id.
        titleBar.setOnRightClickListener {
            GroupMemberActivity.actionStart(this, mChatInfo.id)
        }
    }

    /**
     * Each index maps to an action: 0 gift, 1 profile, 2 mention, 3 mute, 4 kick, 5 direct
     * message, 6 report. Any other index does nothing.
     */
    internal fun handleVipAvatarEvent(position: Int, messageInfo: MessageInfo) {
        when (position) {
            0 -> {
                // The popup returns giftData, then the sender's profile is fetched by fromUser.
                // Only a non-null profile leads to the gift being addressed to that user in this
                // group and sent. A null profile shows a failure toast.
                GiftPopup(this, callBack = { giftData ->
                        queryTIMUserProfile(messageInfo.fromUser) { userBasic ->
                            if (userBasic != null) {
                                giftData.toUserName = userBasic.name
                                giftData.toGroupUserId = mChatInfo.id
                                giftData.toUserId = messageInfo.fromUser
                                TencentManager.sendPresentMessage(giftData, true)
                            } else {
                                "礼物赠送失败o(╥﹏╥)o".showCenterToast()
                            }
                        }
                    }).showPopup(this)
            }
            1 -> {
                // fromUser.toInt() throws NumberFormatException if the sender id is not numeric.
                PersonalCenterActivity.actionStart(this, messageInfo.fromUser.toInt())
            }
            2 -> {
                //@对方
                TencentManager.loadUserInfo(mutableListOf(messageInfo.fromUser)) {
                    // A null or empty result leaves the input alone. Otherwise the whole input
                    // text is replaced, so a nickname N becomes "@N".
                    if (!it.isNullOrEmpty()) {
                        group_chat_detail_layout.inputLayout.inputText.setText(
                            "@" + it[0].nickName
                        )
                    }
                }
            }
            3 -> {
                //禁言
                TencentManager.muteGroupMember(mChatInfo.id, messageInfo.fromUser)
            }
            4 -> {
                //踢人
                TencentManager.kickGroupMember(mChatInfo.id, messageInfo.fromUser)
            }
            5 -> {
                //私信
                TencentManager.loadUserInfo(mutableListOf(messageInfo.fromUser)) {
                    if (!it.isNullOrEmpty()) {
                        // Builds a one-to-one ChatInfo from the loaded profile, with its userID as
                        // the conversation id, and opens a direct chat.
                        val chatInfo = ChatInfo()
                        chatInfo.type = V2TIMConversation.V2TIM_C2C
                        chatInfo.chatName = it[0].nickName
                        chatInfo.id = it[0].userID
                        ChatDetailActivity.actionStart(this, chatInfo)
                    }
                }
            }
            // Opens a complaint with source LETTER and the sender id as an Int, which has the same
            // numeric requirement as index 1.
            6 -> {
                // 举报
                ComplaintActivity.actionStart(
                    this,
                    ComplaintActivity.Companion.ComplaintSource.LETTER.source,
                    messageInfo.fromUser.toInt()
                )
            }
        }
    }

    /**
     * Same as handleVipAvatarEvent without mute and kick, so the indexes shift: 3 is direct
     * message and 4 is report. Index 5 or 6 does nothing here.
     */
    internal fun handleAvatarEvent(position: Int, messageInfo: MessageInfo) {
        when (position) {
            0 -> {
                GiftPopup(this, callBack = { giftData ->
                        queryTIMUserProfile(messageInfo.fromUser) { userBasic ->
                            if (userBasic != null) {
                                giftData.toUserName = userBasic.name
                                giftData.toGroupUserId = mChatInfo.id
                                giftData.toUserId = messageInfo.fromUser
                                TencentManager.sendPresentMessage(giftData, true)
                            } else {
                                "礼物赠送失败o(╥﹏╥)o".showCenterToast()
                            }
                        }
                    }).showPopup(this)
            }
            1 -> {
                PersonalCenterActivity.actionStart(this, messageInfo.fromUser.toInt())
            }
            2 -> {
                //@对方
                TencentManager.loadUserInfo(mutableListOf(messageInfo.fromUser)) {
                    if (!it.isNullOrEmpty()) {
                        group_chat_detail_layout.inputLayout.inputText.setText(
                            "@" + it[0].nickName
                        )
                    }
                }
            }
            3 -> {
                //私信
                TencentManager.loadUserInfo(mutableListOf(messageInfo.fromUser)) {
                    if (!it.isNullOrEmpty()) {
                        val chatInfo = ChatInfo()
                        chatInfo.type = V2TIMConversation.V2TIM_C2C
                        chatInfo.chatName = it[0].nickName
                        chatInfo.id = it[0].userID
                        ChatDetailActivity.actionStart(this, chatInfo)
                    }
                }
            }
            4 -> {
                // 举报
                ComplaintActivity.actionStart(
                    this,
                    ComplaintActivity.Companion.ComplaintSource.LETTER.source,
                    messageInfo.fromUser.toInt()
                )
            }
        }
    }

    /**
     * Serialises customMessageInfo to JSON with Gson and sends it as a custom message through the
     * input layout, to the chat given in setChatInfo.
     */
    internal fun sendCustomMessage(customMessageInfo: CustomMessageInfo) {
        group_chat_detail_layout.inputLayout.sendMessage(
            MessageInfoUtil.buildCustomMessage(
                GsonUtils.toJson(customMessageInfo)
            )
        )
    }


    //条目事件
    internal fun handleItemEvent(position: Int, info: MessageInfo) {
        when (info.msgType) {
            MessageInfo.MSG_TYPE_IMAGE -> {
                // Only entries with image type 0 are stored, and the last match is the one left on
                // App.currentV2TIMImage. A null imageList counts as empty.
                for (image in info.timMessage.imageElem.imageList ?: emptyList()) {
                    if (image.type == 0) {
                        App.instance.currentV2TIMImage = image
                    }
                }
                val path: MutableList<String> = mutableListOf()
                // Prefers the local data path. If it is empty, paths are built from the download
                // directory plus each type-0 uuid, which can give zero or several paths.
                if (!TextUtils.isEmpty(info.getDataPath())) {
                    path.add(info.getDataPath())
                } else {
                    for (image in info.timMessage.imageElem.imageList ?: emptyList()) {
                        if (image.type == 0) {
                            path.add(TUIKitConstants.IMAGE_DOWNLOAD_DIR + image.uuid)
                        }
                    }
                }
                // The preview opens even when the path list is empty.
                PicturePreviewActivity.actionStart(this, ArrayList(path), showMore = false)
            }

            MessageInfo.MSG_TYPE_CUSTOM -> {
                // The custom element bytes become a String with the platform default charset and
                // are parsed as CustomMessageInfo. Only type 102 is acted on, and every other type
                // falls into the empty branch.
                val customMessageInfo =
                    GsonUtils.fromJson(
                        String(info.timMessage.customElem.data),
                        CustomMessageInfo::class.java
                    )
                when (customMessageInfo.type) {
                    //开红包 消息
                    102 -> {
                        // A null data field, or a failed translation to RedPacketData, ends
                        // handling with no feedback.
                        customMessageInfo.data?.let { data ->
                            data.translateJson(RedPacketData::class.java)?.let { data ->
                                if (LitePalUtils.checkRedPacketExit(
                                        data.redPacketId ?: "0"
                                    ) == null
                                ) {
                                    //第一次打开
                                    mRedPacketData = data
                                    // The callback passes a packet and a flag. Only a true flag
                                    // calls observerUnpacking, which stores mRedPacketData, set
                                    // just above, and uses the callback's packet only for the
                                    // sender name.
                                    RedPacketPopup(this, data) { info, pack -> if (pack) observerUnpacking(info) }.showPopup(this)
                                } else {
                                    RedPacketDetailActivity.actionStart(
                                        this,
                                        data.redPacketId ?: return, 1
                                    )
                                }
                                // Leaves handleItemEvent once a translated packet has been
                                // handled.
                                return
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }


    //条目长按事件
    internal fun handleItemLongEvent(
        position: Int,
        info: MessageInfo,
        view: View
    ) {
        // Hands the long press to the message layout's popup menu, anchored at the pressed view.
        group_chat_detail_layout.messageLayout.showItemPopMenu(position, info, view)
    }

    /**
     * Does nothing while mRedPacketData is null. Otherwise it copies the packet into a
     * RedPacketDao by a Gson JSON round trip, so fields carry over by matching names. It then
     * sends a type 108 ChatTipData with code 111, naming the current user and
     * redPacketData.fromUser.
     */
    private fun observerUnpacking(redPacketData: RedPacketData) {
        mRedPacketData?.let {
            //更新本地保存的数据
            val dao = GsonUtils.fromJson(GsonUtils.toJson(it), RedPacketDao::class.java)
            // Once recorded, checkRedPacketExit finds the packet, so the next tap on it opens the
            // detail screen instead of the popup.
            LitePalUtils.recordRedPacketMessage(dao)
            //发送接受红包
            sendCustomMessage(
                CustomMessageInfo(
                    108,
                    ChatTipData(
                        "${LitePalUtils.getUserDao().name}领取了${redPacketData.fromUser}的红包",
                        111
                    )
                )
            )
        }
    }

    private fun handleGroupAvatar(memberFaces: List<String>) {
        // Clearing first keeps repeated member loads from stacking duplicate avatars.
        group_chat_detail_layout.titleBar.flGroupAvatarContainer.removeAllViews()
        if (memberFaces.isNotEmpty()) {
            var z = 0
            memberFaces.forEachIndexed { index, face ->
                val circleImageView = CircleImageView(this)
                ImageLoaderUtil.loadImg(circleImageView, face)
                circleImageView.borderColor = Color.WHITE
                circleImageView.borderWidth = SizeUtils.dp2px(2f)
                // z falls by 100 per face (0, -100, -200), so earlier faces draw above later ones.
                circleImageView.z = -z * 100f
                circleImageView.layoutParams =
                    FrameLayout.LayoutParams(
                        SizeUtils.dp2px(27f),
                        SizeUtils.dp2px(27f)
                    ).apply {
                        // Each 27dp circle is shifted by half its pixel width per index. If
                        // dp2px(27) gave 81, integer division makes the offsets 0, 40 and 80.
                        marginStart =
                            (SizeUtils.dp2px(27f) / 2) * index
                    }
                group_chat_detail_layout.titleBar.flGroupAvatarContainer.addView(circleImageView)
                z += 1
            }
        }
    }


    /**
     * A null member result leaves the avatar row and profiles untouched.
     */
    private fun loadGroupMembers() {
        TencentManager.loadGroupMemberList(mChatInfo.id) {
            it?.let { member ->
                val subMemberList = mutableListOf<String>()
                // 群头像最多取前三个成员
                val groupMemberFullInfo = if (member.memberInfoList.size >= 3) {
                    member.memberInfoList.subList(0, 3)
                } else {
                    member.memberInfoList
                }

                groupMemberFullInfo.forEach { memberFullInfo ->
                    subMemberList.add(memberFullInfo.faceUrl)
                }

                handleGroupAvatar(subMemberList)
                // Every member's userID is passed, not just the three shown in the avatar row.
                TencentManager.updateUserProfile(mutableListOf<String>().apply {
                    member.memberInfoList.forEach {
                        add(it.userID)
                    }
                })
            }
        }
    }

    /**
     * This layout must contain group_chat_detail_layout, or the getter above fails.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_chat_group
    }

    override fun translateStatus(): Boolean {
        return true
    }

    /**
     * Returns true so BaseActivity treats this screen as an event bus user.
     */
    override fun useEventBus(): Boolean {
        return true
    }

}
