/*
 * Renders a system tip line by parsing the custom element's JSON and showing its data, either
 * directly or through the msg field of MessageTipData. The result is rendered as HTML and colored
 * by its wording.
 */
package com.fenlavia.moyan.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.MessageTipData
import com.fenlavia.moyan.kt.fromHtml
import com.fenlavia.moyan.kt.getColor
import com.fenlavia.moyan.kt.translateJson
import com.blankj.utilcode.util.GsonUtils

/**
 * @description chat tip
 */
class ChatTipProvider : BaseItemProvider<V2TIMMessage>() {
    override val layoutId: Int
        get() = R.layout.item_chat_single_tip
    override val itemViewType: Int
        get() = 112

    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        val customElem = item.customElem
        val customMessageInfo = String(customElem.data, Charsets.UTF_8).translateJson(CustomMessageInfo::class.java)

        // A string without "msg" is shown as it is. A string containing "msg" anywhere, or a data
        // value that is not a string, is parsed as MessageTipData. For example, data 已禁言 shows
        // unchanged, while {"msg":"x"} shows x.
        val content = if (customMessageInfo?.data is String) {
            val str = customMessageInfo?.data
            if (!str.contains("msg")) str else GsonUtils.fromJson("${customMessageInfo?.data}", MessageTipData::class.java).msg
        } else {
            GsonUtils.fromJson("${customMessageInfo?.data}", MessageTipData::class.java).msg
        }

        // color_FCCA42 applies only when the text contains both 被帝皇 and 踢出; every other tip is
        // white.
        helper.setTextColor(
            R.id.tv_tip_content,
            getColor(if ("$content".contains("被帝皇") && "$content".contains("踢出")) R.color.color_FCCA42 else R.color.color_white)
        )
        helper.setText(R.id.tv_tip_content, fromHtml("$content"))
    }
}
