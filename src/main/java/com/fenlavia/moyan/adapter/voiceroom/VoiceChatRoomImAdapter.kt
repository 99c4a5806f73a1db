/*
 * Formats each room message as one line: the name, a full-width colon, then the text, with the
 * name tinted. A plain text message uses the nickname, or else the sender ID, and its own text. A
 * custom message decoded into VoiceChatRoomMsgInfo replaces both the name and the text.
 */
package com.fenlavia.moyan.adapter.voiceroom

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.voiceroom.VoiceChatRoomMsgInfo
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.utils.ImageSpanObj
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * The room's messages: text messages show the sender's nickname, custom ones (types 3001 to 3004) the
 * VoiceChatRoomMsgInfo they carry, a gift with its name and count.
 */
class VoiceChatRoomImAdapter : BaseQuickAdapter<V2TIMMessage, BaseViewHolder>(R.layout.item_voice_chat_room_message) {

    override fun convert(holder: BaseViewHolder, item: V2TIMMessage) {
        // The fallbacks keep name non-null, so the tint span always has a defined length.
        var name = item.nickName ?: item.sender ?: ""
        var text = item.textElem?.text ?: ""
        item.customElem?.data?.let { bytes ->
            String(bytes).translateJson(CustomMessageInfo::class.java)?.data?.translateJson(VoiceChatRoomMsgInfo::class.java)?.let {
                name = it.userInfo?.name ?: name
                // For example, msg 送出 with giftName 火箭 gives 送出 火箭, while an empty giftName leaves
                // msg unchanged.
                text = if (it.giftName.isEmpty()) it.msg else "${it.msg} ${it.giftName}"
            }
        }
        // Text that already starts with the full-width colon is not given a second one.
        val content = if (text.startsWith("：")) name + text else "$name：$text"
        // The span covers characters 0 to name.length, which is exactly the name at the start of
        // content.
        holder.setText(R.id.message, ImageSpanObj.setSpanTextColor(0, name.length, Color.parseColor("#B4FFF6"), content))
    }
}
