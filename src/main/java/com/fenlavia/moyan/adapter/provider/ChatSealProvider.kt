/*
 * Renders a one-line tip for a seal (勋章) message by parsing the custom element's JSON into
 * ChatSealTipInfo and setting HTML text on the shared tip layout. The sentence depends on the
 * sender: the user's own message, a one-to-one message from someone else, or anything else, which
 * shows the payload's content.
 */
package com.fenlavia.moyan.adapter.provider

import android.text.TextUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.ChatSealTipInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.kt.fromHtml
import com.fenlavia.moyan.kt.translateJson

/**
 * @description 章聊天
 */
class ChatSealProvider : BaseItemProvider<V2TIMMessage>() {
    override val layoutId: Int get() = R.layout.item_chat_single_tip
    override val itemViewType: Int get() = 2005

    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        val customElem = item.customElem
        val customMessageInfo = String(customElem.data, Charsets.UTF_8).translateJson(CustomMessageInfo::class.java)
        val sealTipInfo = customMessageInfo?.data?.translateJson(ChatSealTipInfo::class.java)

        // Names are HTML-encoded, so markup inside them shows as text and only the font tag is
        // interpreted. A null field appears as the literal text null through templating.
        helper.setText(R.id.tv_tip_content, fromHtml(
            if (item.isSelf){
                "你给 ${TextUtils.htmlEncode("${sealTipInfo?.sealedName}")} 盖了<font color='#FFD62C'>${TextUtils.htmlEncode("${sealTipInfo?.sealName}")}</font>勋章"
            }else{
                if (TextUtils.isEmpty(item.groupID) && !TextUtils.isEmpty(item.userID)){
                    "${TextUtils.htmlEncode("${item.nickName}")}给你盖了<font color='#FFD62C'>${TextUtils.htmlEncode("${sealTipInfo?.sealName}")}</font>勋章"
                }else{
                    "${sealTipInfo?.content}"
                }
            }
        ))
    }
}
