/*
 * Renders a red packet chat item: convert runs the base provider's binding, then handleRedPacket
 * unwraps the custom element through three nested JSON layers to reach the red packet data. Views
 * on the left or right are chosen by whether the message is the user's own. When a local record of
 * the packet exists, the background switches to the opened style, and the greeting is replaced by
 * 已过期 if that record is invalid.
 */
package com.fenlavia.moyan.adapter.provider

import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.RedPacketData
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.kt.translateJson

/**
 * @description 红包聊天
 */
class ChatRedPacketProvider : BaseChatProvider() {

    private fun handleRedPacket(
        message: V2TIMMessage,
        holder: BaseViewHolder
    ) {
        val customElem = message.customElem
        // Each layer is a JSON string held inside the previous one, so a null at any level leaves
        // redPacketData null and the greeting is cleared.
        val customMessageInfo = String(customElem.data, Charsets.UTF_8).translateJson(CustomMessageInfo::class.java)
        val msgDefineInfo = customMessageInfo?.data?.translateJson(MsgDefineInfo::class.java)
        val redPacketData = msgDefineInfo?.msg?.translateJson(RedPacketData::class.java)

        val redPacketContainer = holder.getView<RelativeLayout>(if (message.isSelf) R.id.rl_red_packet_container_right else R.id.rl_red_packet_container_left)

        // The unopened background is set first, so it stays when the packet id is missing and no
        // record lookup happens.
        if (message.isSelf) redPacketContainer.setBackgroundResource(R.mipmap.icon_self_normal_red_packet)
        else redPacketContainer.setBackgroundResource(R.mipmap.icon_other_normal_red_packet)

        holder.getView<TextView>(if (message.isSelf) R.id.tv_red_packet_greeting_right else R.id.tv_red_packet_greeting_left).let {
            it.text = redPacketData?.greeting
            // A record from checkRedPacketExit selects the opened background; with no record, the
            // unopened one is applied again.
            redPacketData?.redPacketId?.let { redId ->
                LitePalUtils.checkRedPacketExit(redId)?.let { redPacketDao ->
                    if (redPacketDao.invalid) it.text = "已过期"
                    if (message.isSelf) redPacketContainer.setBackgroundResource(R.mipmap.icon_self_pack_normal_red_packet)
                    else redPacketContainer.setBackgroundResource(R.mipmap.icon_other_pack_normal_red_packet)
                } ?: run {
                    if (message.isSelf) redPacketContainer.setBackgroundResource(R.mipmap.icon_self_normal_red_packet)
                    else redPacketContainer.setBackgroundResource(R.mipmap.icon_other_normal_red_packet)
                }
            }
        }

        holder.getView<TextView>(if (message.isSelf) R.id.tv_red_packet_name_right else R.id.tv_red_packet_name_left).let {
            // The title is the app_name string followed by 红包, so it follows the resource.
            it.text = String.format(
                "%s红包",
                context.resources.getString(R.string.app_name)
            )
        }
    }

    override val layoutId: Int
        get() = R.layout.item_chat_red_packet
    override val itemViewType: Int
        get() = 308

    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        super.convert(helper, item)
        handleRedPacket(item, helper)
    }
}
