/*
 * Shows a voice chat room invitation in a plain text bubble, registered under whatever view type
 * the constructor receives. On each side, the bubble and text color follow the profile's bubble
 * VIP level. The invite is then parsed from either the nested msg field or the outer data.
 * handleInvite writes its text and turns 我要加入 into a link that launches VoiceChatRoomActivity for
 * the parsed room id.
 */
package com.fenlavia.moyan.adapter.provider

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.VoiceChatRoomInviteData
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.kt.handleLink
import com.fenlavia.moyan.kt.setBubbleByVipLevel
import com.fenlavia.moyan.kt.setBubbleTxtColorByVipLevel
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.ui.activity.voice_chat_room.VoiceChatRoomActivity
import com.klinker.android.link_builder.applyLinks

/**
 * @description 语聊房邀请
 */
class ChatVoiceChatRoomInviteProvider(viewType: Int) : BaseChatProvider() {

    /**
     * Because the type comes from the constructor, one class can be registered for several message
     * types.
     */
    override val itemViewType: Int = viewType

    override val layoutId: Int
        get() = R.layout.item_chat_txt

    /**
     * applyLinks works on the text already in the view, so the text is set first. If the phrase is
     * absent from the text, nothing becomes clickable.
     */
    private fun handleInvite(textView: TextView, text: String?, roomId: Int) {
        textView.text = text
        // "我要加入" becomes a clickable link that opens the voice chat room
        textView.applyLinks(handleLink("我要加入").setOnClickListener {
            // The roomId is captured at each bind, so the link opens the room of the message the
            // row currently shows.
            VoiceChatRoomActivity.launch(context = context, roomId = roomId)
        })
    }

    override fun handleLeftContent(
        helper: BaseViewHolder,
        item: V2TIMMessage,
        userProfile: UserBasic
    ) {
        userProfile.bubble.setBubbleByVipLevel(helper.getView<ViewGroup>(R.id.fl_bubble_left), false)
        userProfile.bubble.setBubbleTxtColorByVipLevel(helper.getView(R.id.chat_msg_content_left))

        val customElem = item.customElem
        val customMessageInfo = String(customElem.data, Charsets.UTF_8).translateJson(CustomMessageInfo::class.java)
        val msgDefineInfo = customMessageInfo?.data?.translateJson(MsgDefineInfo::class.java)
        // Two payload shapes are accepted: the invite as a JSON string in msg, or the invite
        // fields directly in data. If neither parses, nothing is written to the text view.
        val takePhoneData = if (msgDefineInfo?.msg != null) {
            msgDefineInfo.msg?.translateJson(VoiceChatRoomInviteData::class.java)
        } else {
            customMessageInfo?.data?.translateJson(VoiceChatRoomInviteData::class.java)
        }

        takePhoneData?.let {
            handleInvite(
                helper.getView(R.id.chat_msg_content_left), it.text, it.roomId
            )
        }
    }


    override fun handleRightContent(
        helper: BaseViewHolder,
        item: V2TIMMessage,
        selfProfile: UserBasic
    ) {
        // The true argument selects right-side bubble styling; the left side passes false.
        selfProfile.bubble.setBubbleByVipLevel(helper.getView<ViewGroup>(R.id.fl_bubble_right), true)
        selfProfile.bubble.setBubbleTxtColorByVipLevel(helper.getView(R.id.chat_msg_content_right))

        val customElem = item.customElem
        val customMessageInfo = String(customElem.data, Charsets.UTF_8).translateJson(CustomMessageInfo::class.java)
        val msgDefineInfo = customMessageInfo?.data?.translateJson(MsgDefineInfo::class.java)
        // This uses the same two-shape parsing as the left side, so both copies must change
        // together.
        val takePhoneData = if (msgDefineInfo?.msg != null) {
            msgDefineInfo.msg?.translateJson(VoiceChatRoomInviteData::class.java)
        } else {
            customMessageInfo?.data?.translateJson(VoiceChatRoomInviteData::class.java)
        }

        takePhoneData?.let {
            handleInvite(
                helper.getView(R.id.chat_msg_content_right), it.text, it.roomId
            )
        }
    }
}
