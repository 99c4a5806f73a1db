/*
 * Binds a group chat message carrying an exclusive red packet into its list row. After the base
 * binding, the custom payload is parsed in two JSON steps: an outer message, then its data string
 * into the packet. Whether the current user sent the message picks the right-hand or left-hand
 * views. The code then shows the receiver's avatar and a greeting naming the receiver. Finally,
 * when the packet has an id, a local record lookup picks the opened or unopened background and may
 * mark the packet expired.
 */
package com.fenlavia.moyan.adapter.provider.group

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.provider.BaseChatProvider
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.dao.ExclusiveRedEnvelopeDao
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * @describe :群专属红包消息 Provider
 */

class GroupExclusiveRedPacketProvider : BaseChatProvider() {
    override val layoutId: Int
        get() = R.layout.item_exclusive_red_packet
    override val itemViewType: Int
        get() = 1003

    /**
     * Runs on every bind of a reused row, so each view touched below is set here rather than
     * relying on what a previous message left.
     */
    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        super.convert(helper, item)
        handleRedPacket(item, helper)
    }

    /**
     * 群专属红包处理
     */
    private fun handleRedPacket(item: V2TIMMessage, helper: BaseViewHolder) {
        // The custom element bytes are decoded with the platform default charset. The outer
        // object's data field is itself a JSON string, which is parsed again below.
        val customMessageInfoStr = String(item.customElem.data)
        val customMessageInfo =
            customMessageInfoStr.translateJson(CustomMessageInfo::class.java)
        // Stays null when the outer parse gives no object or no data. The row then gets a null
        // avatar source, the unopened background and the name 未知.
        val exclusiveRedEnvelopeData = if (customMessageInfo?.data != null) {
            customMessageInfo.data!!.translateJson(ExclusiveRedEnvelopeDao::class.java)
        } else null
        // isSelf selects the right-hand views for messages sent by the current user and the
        // left-hand views otherwise; the same choice repeats for each view below.
        val containerView = if (item.isSelf) {
            helper.getView<RelativeLayout>(R.id.rl_red_packet_container_right)
        } else {
            helper.getView<RelativeLayout>(R.id.rl_red_packet_container_left)
        }
        if (item.isSelf) {
            ImageLoaderUtil.loadAvatar(
                helper.getView<ImageView>(R.id.civ_right_receiver),
                exclusiveRedEnvelopeData?.receiverAvatar
            )
            // The unopened background is set on every bind, so a recycled row never keeps the
            // opened image from another message.
            containerView.setBackgroundResource(R.mipmap.icon_self_exclusive_red_packet)
        } else {
            ImageLoaderUtil.loadAvatar(
                helper.getView<ImageView>(R.id.civ_left_receiver),
                exclusiveRedEnvelopeData?.receiverAvatar
            )
            containerView.setBackgroundResource(R.mipmap.icon_other_exclusive_red_packet)
        }
        val tvGreet: TextView = if (item.isSelf) {
            helper.getView(R.id.tv_red_packet_greeting_right)
        } else {
            helper.getView(R.id.tv_red_packet_greeting_left)
        }
        // The greeting names the receiver; for example, receiverName "A" gives "A的专属红包".
        tvGreet.text =
            String.format("%s的专属红包", exclusiveRedEnvelopeData?.receiverName ?: "未知")
        //本地有该红包记录时换成已拆背景，失效则显示已过期
        exclusiveRedEnvelopeData?.redPacketId?.let {
            // Reached only when a packet id was parsed; without an id no lookup happens and the
            // background set above stays.
            val redPacketDao = LitePalUtils.checkExclusiveRedPacketExit(it)
            redPacketDao?.let {
                 // An invalid record only changes the greeting to 已过期; the background below still
                 // switches to the opened image.
                 if (redPacketDao.invalid) {
                   tvGreet.text = "已过期"
               }
               //改背景
               if (item.isSelf) {
                   containerView.setBackgroundResource(R.mipmap.icon_self_exclusive_pack_red_packet)
               } else {
                   containerView.setBackgroundResource(R.mipmap.icon_other_exclusive_pack_red_packet)
               }
            } ?: let {
                if (item.isSelf) {
                    containerView.setBackgroundResource(R.mipmap.icon_self_exclusive_red_packet)
                } else {
                    containerView.setBackgroundResource(R.mipmap.icon_other_exclusive_red_packet)
                }
            }
        }
    }

}
