/*
 * Renders a one-line tip item for a custom message. It decodes the element's bytes as an envelope
 * and then its data as ChatTipData, applies the mShowNormal background and text colour, and
 * chooses the text and a leading icon by the tip type.
 */
package com.fenlavia.moyan.adapter.provider

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.ChatTipData
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.kt.translateJson

class ChatRedPacketPackingProvider(private val mShowNormal: Boolean = true) : BaseItemProvider<V2TIMMessage>() {

    /**
     * Must differ from the other providers on the same adapter, because the adapter selects the
     * provider by this value.
     */
    override val itemViewType: Int
        get() = 108

    override val layoutId: Int
        get() = R.layout.item_chat_packing_tip

    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        val msgStr = String(item.customElem.data)
        val customInfo = msgStr.translateJson(CustomMessageInfo::class.java)
        val msgDefine = customInfo?.data?.translateJson(ChatTipData::class.java)

        helper.setBackgroundResource(R.id.ll_tip_container, if (mShowNormal) R.drawable.shape_group_tip_bg else R.drawable.shape_chat_tip_bg)
        helper.setTextColor(R.id.tv_tip_content, if (mShowNormal) ContextCompat.getColor(context, R.color.color_white) else ContextCompat.getColor(context, R.color.color_666))
        // Type 111 shows the red packet icon. For own messages it rewrites the text to the fixed
        // prefix plus everything after the first delimiter, so "X领取Y" becomes "你领取Y". If the
        // delimiter is absent, substringAfter returns the whole text, and text must be non-null
        // here because !! throws otherwise.
        when (msgDefine?.type) {
            111 -> {
                helper.setText(R.id.tv_tip_content,
                    if (item.isSelf) "你领取" + msgDefine.text!!.substringAfter("领取") else msgDefine.text)
                helper.getView<TextView>(R.id.tv_tip_content).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_red_packet, 0, 0, 0)
            }
            else -> {
                helper.setText(R.id.tv_tip_content, msgDefine?.text)
                // Clears any icon a recycled holder kept from a type 111 item; a null msgDefine
                // leaves the text null.
                helper.getView<TextView>(R.id.tv_tip_content).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }
}
