package com.fenlavia.moyan.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMMessageStatus
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupTipsElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.ChatSealTipInfo
import com.fenlavia.moyan.bean.chat.ChatTipData
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.FamilyInviteData
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.GroupGiftData
import com.fenlavia.moyan.bean.chat.LiveInviteData
import com.fenlavia.moyan.bean.chat.MessageTipData
import com.fenlavia.moyan.bean.chat.RedPacketData
import com.fenlavia.moyan.bean.chat.TalkRecordInfo
import com.fenlavia.moyan.bean.chat.TruthData
import com.fenlavia.moyan.bean.chat.VoiceChatRoomInviteData
import com.fenlavia.moyan.bean.chat.group.LiveOpenData
import com.fenlavia.moyan.bean.chat.group.NewRemindMsgData
import com.fenlavia.moyan.bean.chat.msg.GroupWelComeInfo
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.dao.ExclusiveRedEnvelopeDao
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.fromHtml
import com.fenlavia.moyan.kt.isGirl
import com.fenlavia.moyan.kt.isInt
import com.fenlavia.moyan.kt.isJson
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.kt.queryUserFullInfo
import com.fenlavia.moyan.kt.setAvatarFrame
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.utils.FaceEmojiManager
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.klinker.android.link_builder.applyLinks
import com.klinker.android.link_builder.Link
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils

class ConversationListAdapter: BaseQuickAdapter<V2TIMConversation, BaseViewHolder>(R.layout.item_message) {

    private val mAtMap = ArrayMap<String, Boolean>()

    private fun handleTalkDes(info: TalkRecordInfo, conversation: V2TIMConversation): String {
        return if (info.content.contains("对方无应答")) {
            if ((info.initiative && conversation.lastMessage.isSelf)
                || (!info.initiative && !conversation.lastMessage.isSelf)
            ) {
                "已取消"
            } else {
                "对方无应答"
            }
        } else {
            if ((info.initiative && conversation.lastMessage.isSelf)
                || (!info.initiative && !conversation.lastMessage.isSelf)
            ) {
                "已挂断"
            } else {
                "对方已挂断"
            }
        }
    }

    private fun setC2CAndGroupType(holder: BaseViewHolder, conversation: V2TIMConversation) {
        holder.itemView.tag = conversation.conversationID

        holder.getView<TextView>(R.id.tv_chat_title).setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (conversation.type == V2TIMConversation.V2TIM_C2C) 0 else
                if (conversation.groupID.isInt()) R.mipmap.icon_square_label else R.mipmap.icon_family_label,
            0, 0, 0
        )

        if (conversation.type == V2TIMConversation.V2TIM_C2C) {
            // 用户ID为"0"的会话是客服
            if (conversation.userID == "0") {
                holder.setTextColor(R.id.tv_chat_title, ContextCompat.getColor(context, R.color.color_333))
                holder.setText(R.id.tv_chat_title, "陌颜小秘书")
                holder.setGone(R.id.iv_official_icon, false)
                holder.setGone(R.id.iv_vip_icon, true)
                holder.setGone(R.id.iv_user_frame, true)
                ImageLoaderUtil.loadAvatar(holder.getView(R.id.iv_chat_avatar), R.mipmap.icon_kefu)
            } else {
                val userId = conversation.userID
                queryUserFullInfo(userId) { userInfo ->
                    if (holder.itemView.tag != conversation.conversationID) return@queryUserFullInfo
                    holder.setGone(R.id.tv_user_location,
                        TextUtils.isEmpty(userInfo.location) || holder.getView<ImageView>(
                            R.id.iv_red_packet_icon
                        ).visibility != View.GONE
                    )
                    holder.setText(R.id.tv_user_location, userInfo.location ?: "")
                    holder.setGone(R.id.iv_user_frame, TextUtils.isEmpty(userInfo.frame))
                    userInfo.frame.setAvatarFrame(holder.getView<SVGAImageView>(R.id.iv_user_frame), userInfo.vipLevel)
                    holder.setGone(R.id.iv_official_icon, true)
                    holder.setGone(R.id.iv_vip_icon, TextUtils.isEmpty(userInfo.vipIcon))
                    ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_vip_icon), userInfo.vipIcon)
                    holder.getView<TextView>(R.id.tv_chat_title).showRedName(userInfo.vipLevel)
                    ImageLoaderUtil.loadAvatar(holder.getView(R.id.iv_chat_avatar), userInfo.avatar)

                    TIMFriendshipManager.getInstance().queryFriend(conversation.userID)?.let { timFriend ->
                        holder.setText(R.id.tv_chat_title, (if (!TextUtils.isEmpty(timFriend.remark)) timFriend.remark else conversation.showName).fromHtml())

                        TencentManager.getFriendsInfo(listOf(conversation.userID)){ result ->
                            if (holder.itemView.tag != conversation.conversationID) return@getFriendsInfo
                            val friendRemark = result?.get(0)?.friendInfo?.friendRemark
                            val frRemark = if (!TextUtils.isEmpty(friendRemark)) result?.get(0)?.friendInfo?.friendRemark.fromHtml() else conversation.showName.fromHtml()
                            holder.setText(R.id.tv_chat_title, frRemark)
                        }
                    } ?: kotlin.run {
                        holder.setText(R.id.tv_chat_title, (if (!TextUtils.isEmpty(userInfo.name)) userInfo.name else conversation.showName).fromHtml())
                    }


                }
            }

        } else {
            holder.setText(R.id.tv_chat_title, conversation.showName)
            holder.setGone(R.id.iv_user_frame, true)
            holder.setGone(R.id.iv_official_icon, true)
            holder.setGone(R.id.iv_vip_icon, true)
            holder.setTextColor(R.id.tv_chat_title, ContextCompat.getColor(context, R.color.color_333))
            ImageLoaderUtil.loadAvatar(holder.getView(R.id.iv_chat_avatar), conversation.faceUrl)
        }
    }

    private fun setChatContent(holder: BaseViewHolder, content: String, red: Boolean = false) {
        FaceEmojiManager.handlerEmojiHtmlText(holder.getView<TextView>(R.id.tv_chat_content), content)
        holder.setTextColor(R.id.tv_chat_content, ContextCompat.getColor(context, if (red) R.color.color_red else R.color.color_999))
    }

    fun updateConversation(groupId: String, value: Boolean) {
        mAtMap[groupId] = value
        var position = -1
        for (i in data.indices) {
            if (data[i].groupID == groupId) {
                position = i
                break
            }
        }
        notifyItemChanged(position)
    }

    private fun setChatStyle(holder: BaseViewHolder, sendOut: Boolean, content: String) {
        holder.setGone(R.id.iv_red_packet_icon, sendOut)
        if (!sendOut) {
            holder.setGone(R.id.tv_user_location, true)
            holder.setGone(R.id.iv_disturbing_icon, true)
        }
        setChatContent(holder, content, !sendOut)
    }

    override fun convert(holder: BaseViewHolder, item: V2TIMConversation) {

        val lastMessage = item.lastMessage

        holder.setGone(R.id.iv_red_packet_icon, true)
        holder.setGone(R.id.tv_user_location, true)
        holder.setGone(R.id.tv_chat_unread_number, true)
        holder.setText(R.id.tv_chat_unread_number, if (item.unreadCount > 99) "99+" else item.unreadCount.toString())
        holder.setBackgroundResource(R.id.tv_chat_unread_number, if (item.unreadCount > 99) R.drawable.message_number_circle_2 else R.drawable.message_number_circle)
        holder.setGone(R.id.tv_chat_time, lastMessage == null || lastMessage.timestamp == 0L)
        if (lastMessage != null) holder.setText(R.id.tv_chat_time, lastMessage.timestamp.millis2StringFormat(if (TimeUtils.isToday(lastMessage.timestamp * 1000)) "HH:mm" else "MM-dd"))
        holder.setGone(R.id.tv_chat_disturbing_point, true)

        setC2CAndGroupType(holder, item)

        var atInfo = ""
        if (item.type == V2TIMConversation.V2TIM_GROUP && mAtMap[item.groupID] == true) {
            atInfo = "<font color='#D14836'>[有人@我]</font>"
        }

        if (lastMessage?.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
            atInfo += "<font color='#D14836'>[重发]</font>"
        }

        if ("1" == item.draftText) {
            val size = item.unreadCount
            if (size > 0) {
                atInfo = "[${size}条]$atInfo"
            }
            holder.setGone(R.id.tv_chat_disturbing_point, size == 0)
            holder.setGone(R.id.tv_chat_unread_number, true)
            holder.setGone(R.id.tv_user_location, true)
            holder.setGone(R.id.iv_disturbing_icon, false)
        } else {
            holder.setGone(R.id.tv_chat_unread_number, item.unreadCount <= 0)
            holder.setGone(R.id.iv_disturbing_icon, true)
        }

        if (lastMessage == null) {
            setChatContent(holder, "")
            return
        }

        if (lastMessage.status == TIMMessageStatus.HasRevoked.status) {
            setChatContent(holder, if (lastMessage.isSelf) "您撤回了一条消息" else "对方撤回了一条消息")
            return
        }

        when (lastMessage.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_NONE -> setChatContent(holder, atInfo)
            V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                val customMsgStr = String(lastMessage.faceElem.data, Charsets.UTF_8)
                setChatContent(holder, if (!customMsgStr.startsWith("[")) atInfo + "[图片]" else atInfo + customMsgStr)
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> setChatContent(holder, atInfo + lastMessage.textElem?.text)
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                val customMsgStr = String(lastMessage.customElem.data, Charsets.UTF_8)
                if (!TextUtils.isEmpty(customMsgStr) && isJson(customMsgStr, CustomMessageInfo::class.java)) {
                    val customMessageInfo = GsonUtils.fromJson(customMsgStr, CustomMessageInfo::class.java)
                    when (customMessageInfo.type) {

                        //通话记录
                        100 -> {
                            val talkRecordInfo = customMessageInfo.data?.translateJson(TalkRecordInfo::class.java) ?: return setChatContent(holder, atInfo)
                            if (talkRecordInfo.duration > 0L) {
                                setChatContent(holder, "${atInfo}通话时长:${talkRecordInfo.content}")
                            } else {
                                setChatContent(holder, atInfo + handleTalkDes(talkRecordInfo, item))
                            }
                        }

                        //多人红包
                        102 -> {
                            val redPacketData = customMessageInfo.data?.translateJson(RedPacketData::class.java)
                            setChatContent(holder, "${atInfo}[多人红包]${redPacketData?.greeting ?: "恭喜发财"}", true)
                        }

                        108 -> {
                            val chatTipData = customMessageInfo.data?.translateJson(ChatTipData::class.java)
                            setChatContent(holder, "$atInfo${chatTipData?.text}")
                        }

                        //软提示
                        112 -> {
                            val tipData = customMessageInfo.data
                            if (tipData is String && !tipData.contains("msg")) {
                                setChatContent(holder, "$atInfo$tipData")
                            } else {
                                val tipInfo = tipData?.translateJson(MessageTipData::class.java)
                                val tipText = if (!TextUtils.isEmpty(tipInfo?.text)) tipInfo?.text else tipInfo?.msg
                                setChatContent(holder, "$atInfo$tipText")
                            }
                        }

                        151 -> {
                            holder.setTextColor(R.id.tv_chat_content, ContextCompat.getColor(context, R.color.color_999))
                            FaceEmojiManager.handlerEmojiHtmlText(holder.getView<TextView>(R.id.tv_chat_content), "$atInfo${customMessageInfo.data}")
                        }

                        200 -> {
                            if (!lastMessage.isSelf && MMKVUtils.userGender.isGirl()) {
                                setChatStyle(holder, false, "${atInfo}[对方发来搭讪红包]")
                            } else {
                                val tipData = customMessageInfo.data
                                val tipText = if (tipData is String && tipData.contains("{")) {
                                    GsonUtils.fromJson(tipData.toString(), MessageTipData::class.java)?.text ?: "[爱心丘比特]"
                                } else {
                                    (tipData ?: "[爱心丘比特]").toString()
                                }
                                setChatContent(holder, "$atInfo$tipText")
                            }
                        }

                        202 -> {
                            setChatStyle(holder, lastMessage.isSelf, if (lastMessage.isSelf) "[已送出搭讪礼物]" else "[对方发来搭讪红包]")
                        }

                        204 -> {
                            val giftInfo = customMessageInfo.data?.translateJson(GroupGiftData::class.java)
                            setChatContent(holder, "$atInfo${giftInfo?.toUserName}收到${giftInfo?.giftName}x${giftInfo?.giftNum}")
                        }

                        300 -> {
                            val defineInfo = customMessageInfo.data!!.translateJson(MsgDefineInfo::class.java)
                            setChatContent(holder, "$atInfo${defineInfo?.msg}")
                        }

                        301 -> {
                            setChatStyle(holder, lastMessage.isSelf, if (lastMessage.isSelf) "$atInfo[已送出搭讪礼物]" else "[对方发来搭讪红包]")
                        }

                        //礼物
                        302 -> {
                            val giftInfo = customMessageInfo.data?.translateJson(MsgDefineInfo::class.java)
                            val msg = giftInfo?.msg?.translateJson(GiftData::class.java)
                            holder.setTextColor(R.id.tv_chat_content, ContextCompat.getColor(context, R.color.color_999))
                            if (msg != null) {
                                holder.setText(R.id.tv_chat_content, "$atInfo${if (lastMessage.isSelf) "你赠送了" else "对方赠送了"}<font color='#D14836'>${msg.giftName}</font>x${msg.giftNum}".fromHtml())
                            } else {
                                holder.setText(R.id.tv_chat_content, "$atInfo[礼物消息]".fromHtml())
                            }
                        }

                        //真心话
                        303 -> {
                            val test = customMessageInfo.data!!.translateJson(MsgDefineInfo::class.java)?.msg?.translateJson(TruthData::class.java)
                            val truthInfo = if (test != null && test.index >= 0 && test.options != null && test.index < test.options.size) {
                                "${atInfo}真心话答：${test.options[test.index].option}"
                            } else if (!TextUtils.isEmpty(test?.title)) {
                                "${atInfo}${test?.title}"
                            } else {
                                "${atInfo}[真心话游戏]"
                            }
                            setChatContent(holder, truthInfo, true)
                        }

                        304 -> {
                            if (!lastMessage.isSelf && MMKVUtils.userGender.isGirl()) {
                                setChatStyle(holder, false, "${atInfo}[对方发来搭讪红包]")
                            } else {
                                val msg = customMessageInfo.data?.translateJson(MsgDefineInfo::class.java)?.msg ?: "你好"
                                setChatStyle(holder, true, "$atInfo$msg")
                            }
                        }

                        //私聊红包
                        308 -> {
                            val msg = customMessageInfo.data?.translateJson(MsgDefineInfo::class.java)?.msg
                            setChatContent(holder, "${atInfo}[私聊红包]${msg?.translateJson(RedPacketData::class.java)?.greeting ?: "恭喜发财"}")
                        }

                        350 -> {
                            val giftInfo = customMessageInfo.data?.translateJson(GroupWelComeInfo::class.java)
                            setChatContent(holder, "${atInfo}欢迎我们的新成员${giftInfo?.userName}，点击欢迎")
                        }

                        //家族邀请
                        351 -> {
                            val msg = customMessageInfo.data?.translateJson(MsgDefineInfo::class.java)?.msg
                            val inviteData = if (msg != null)
                                msg.translateJson(FamilyInviteData::class.java)
                            else
                                customMessageInfo.data!!.translateJson(FamilyInviteData::class.java)
                            val text = inviteData?.text
                            val inviteText = if (inviteData != null && text != null)
                                text.replace("%s", "${inviteData.familyName}(ID:${inviteData.familyId})")
                            else
                                null
                            setChatContent(holder, "$atInfo$inviteText")
                        }

                        352 -> {
                            setChatContent(holder, "${atInfo}恭喜你拥有了自己的家族，可以通过一下行为，快速增加家族人数和影响力", true)
                        }

                        601 -> {
                            val newRemindMsgData = customMessageInfo.data!!.translateJson(NewRemindMsgData::class.java)

                            holder.setTextColor(R.id.tv_chat_content, ContextCompat.getColor(context, R.color.color_999))
                            FaceEmojiManager.handlerEmojiHtmlText(holder.getView<TextView>(R.id.tv_chat_content), "${atInfo}${newRemindMsgData?.msg}")
                            val groupSpanList: ArrayList<Link> = ArrayList()
                            newRemindMsgData?.markList?.forEach { markItem ->
                                groupSpanList.add(Link(markItem.markMsg).setTextColor(ContextCompat.getColor(context, R.color.colorAccent)).setBold(false).setUnderlined(false))
                            }
                            holder.getView<TextView>(R.id.tv_chat_content).applyLinks(groupSpanList)
                        }

                        1000, 2000 -> {
                            setChatContent(holder, "${atInfo}[猜拳游戏]", true)
                        }

                        1001, 2001 -> {
                            setChatContent(holder, "${atInfo}[骰子游戏]", true)
                        }

                        1002 -> {
                            setChatContent(holder, "${atInfo}[家族招募红包]", true)
                        }

                        1003 -> {
                            setChatContent(holder, "${atInfo}[专属红包]${customMessageInfo.data?.translateJson(ExclusiveRedEnvelopeDao::class.java)?.greeting ?: "恭喜发财"}", true)
                        }

                        1004, 2004 -> {
                            setChatContent(holder, "${atInfo}[自定义表情]", true)
                        }

                        //勋章
                        2005 -> {
                            val sealInfo = customMessageInfo.data?.translateJson(ChatSealTipInfo::class.java)
                            val spiltText = if (item.lastMessage.isSelf){
                                "你给${sealInfo?.sealedName} 盖了${sealInfo?.sealName}勋章"
                            }else if(item.type==V2TIMConversation.V2TIM_C2C){
                                "${item.showName}给你盖了${sealInfo?.sealName}勋章"
                            }else{
                                sealInfo?.content
                            }
                            setChatContent(holder, "${atInfo}${spiltText}")
                        }

                        //开播提醒
                        2006 -> {
                            val liveOpenData = customMessageInfo.data?.translateJson(LiveOpenData::class.java) ?: return setChatContent(holder, atInfo)
                            val liveText = "${liveOpenData.userName} 开直播啦，赶紧去围观吧！点击传送"
                            setChatContent(holder, liveText)
                        }

                        //直播间邀请
                        60001 -> {
                            val msg = customMessageInfo.data?.translateJson(MsgDefineInfo::class.java)?.msg
                            val inviteData = if (msg != null)
                                msg.translateJson(LiveInviteData::class.java)
                            else
                                customMessageInfo.data!!.translateJson(LiveInviteData::class.java)
                            val text = inviteData?.text
                            val inviteText = if (inviteData != null && text != null)
                                text.replace("%s", "${inviteData.title}(ID:${inviteData.roomId})")
                            else
                                null
                            setChatContent(holder, "$atInfo$inviteText")
                        }

                        //语聊房
                        60002, 60003 -> {
                            val msg = customMessageInfo.data?.translateJson(MsgDefineInfo::class.java)?.msg
                            val inviteData = if (msg != null)
                                msg.translateJson(VoiceChatRoomInviteData::class.java)
                            else
                                customMessageInfo.data?.translateJson(VoiceChatRoomInviteData::class.java)
                            if (inviteData != null) {
                                setChatContent(holder, String.format("邀请加入%s语聊房", inviteData.title))
                            } else {
                                setChatContent(holder, atInfo)
                            }
                        }

                        else -> {
                            setChatContent(holder, "${atInfo}[陌颜消息]", true)
                        }
                    }
                }

            }
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> setChatContent(holder, "$atInfo[图片]")
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> setChatContent(holder, "$atInfo[语音]")
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> setChatContent(holder, "$atInfo[视频]")
            V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> setChatContent(holder, "$atInfo[文件]")
            V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION -> setChatContent(holder, "$atInfo[位置]")

            //群消息提示
            V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS -> {
                setGroupTips(holder, lastMessage.groupTipsElem)
            }
        }

    }

    private fun setGroupTips(holder: BaseViewHolder, groupTipsElem: V2TIMGroupTipsElem) {

        var newMemberNames = ""
        if (groupTipsElem.memberList.isNotEmpty()) {
            var index = 0
            val memberList = groupTipsElem.memberList
            for (nickNameList in memberList) {
                if (index == 0) {
                    newMemberNames += nickNameList.nickName
                } else if (index == 2 && memberList.size > 3) {
                    newMemberNames += "等"
                    break
                } else {
                    newMemberNames += "，" + nickNameList.nickName
                }
                index++
            }
        } else {
            newMemberNames = groupTipsElem.opMember.nickName
        }

        //对群组的系统通知类型
        when(groupTipsElem.type){
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN->{
                //加入群组
                setChatContent(holder, "${newMemberNames}加入群组")
            }
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_INVITE->{
                //被邀请进群
                setChatContent(holder, "${newMemberNames}被邀请进群")
            }
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT->{
                //退出群组
                setChatContent(holder, "${newMemberNames}退出群组")
            }
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_KICKED->{
                //被踢出群组
                setChatContent(holder, "${newMemberNames}被踢出群组")
            }
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_SET_ADMIN->{
                //被设置管理员
                setChatContent(holder, "${newMemberNames}被设置管理员")
            }
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN->{
                //被取消管理员
                setChatContent(holder, "${newMemberNames}被取消管理员")
            }
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE->{
                // "群name、群公告、群头像被修改"
                var index = 0

                val groupChangeInfoList = groupTipsElem.groupChangeInfoList
                groupChangeInfoList.forEach {
                    when (it.type) {
                        V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME,
                        V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_INTRODUCTION,
                        V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION,
                        V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_FACE_URL ->
                            newMemberNames = "管理员编辑了群资料"

                        V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_OWNER ->
                            newMemberNames += "转让群主给\"" + it.value + "\""
                    }
                    if (index < groupChangeInfoList.size - 1) {
                        newMemberNames += "、"
                    }
                    index++
                }
                setChatContent(holder, newMemberNames)
            }
            else -> {
                setChatContent(holder, "群提示类消息")
            }
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.getViewOrNull<SVGAImageView>(R.id.iv_user_frame)?.apply {
            stopAnimation(true)
            clear()
        }
    }
}
