package com.fenlavia.moyan.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.MessageTipData
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.utils.TimeUtil
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.Date

/**
 * The system's accost line between two users (custom message 200), centred with its time.
 */
class ChatSystemAccostProvider : BaseItemProvider<V2TIMMessage>() {
    override val itemViewType: Int = 200
    override val layoutId: Int = R.layout.item_new_chat_accost

    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        val data = String(item.customElem.data).translateJson(CustomMessageInfo::class.java)?.data
        // A JSON tip carries its line in text; a plain payload is the line itself.
        val text = if (data is String && !data.contains("{")) data else data?.translateJson(MessageTipData::class.java)?.text
        helper.setText(R.id.tv_accost_like_title, text ?: "[爱心丘比特]")
        helper.setText(R.id.chat_time_tv, TimeUtil.getTimeFormatText(Date(item.timestamp * 1000)))
    }
}
