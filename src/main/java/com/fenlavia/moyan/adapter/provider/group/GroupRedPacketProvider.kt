/*
 * Binds an ordinary group red packet message into its list row. It follows the same flow as the
 * other red packet providers, starting with the base binding and a two-step JSON parse of the
 * custom payload. The left or right views are chosen by whether the current user sent the message.
 * The code then sets the greeting text and looks up a local record by packet id, which selects the
 * opened background and may show 已过期. Unlike the others, it also labels the packet with the app's
 * name on every bind.
 */
package com.fenlavia.moyan.adapter.provider.group

import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.provider.BaseChatProvider
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.RedPacketDao
import com.fenlavia.moyan.bean.chat.RedPacketData
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.kt.translateJson

/**
 * @describe :群普通红包消息Provider
 */

class GroupRedPacketProvider : BaseChatProvider() {
    override val layoutId: Int
        get() = R.layout.item_chat_red_packet
    override val itemViewType: Int
        get() = 102

    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        super.convert(helper, item)
        handleRedPacket(item, helper)
    }


    private fun handleRedPacket(item: V2TIMMessage, helper: BaseViewHolder) {
        // The custom element bytes are decoded with the platform default charset; the data field
        // inside is parsed as a second JSON string.
        val customMessageInfoStr = String(item.customElem.data)
        val customMessageInfo =
            customMessageInfoStr.translateJson(CustomMessageInfo::class.java)
        // Null when the outer parse yields no object or no data; the greeting then becomes null
        // and the background stays unopened.
        val redPacketData = if (customMessageInfo?.data != null) {
            customMessageInfo.data!!.translateJson(RedPacketData::class.java)
        } else null
        val containerView = if (item.isSelf) {
            helper.getView<RelativeLayout>(R.id.rl_red_packet_container_right)
        } else {
            helper.getView<RelativeLayout>(R.id.rl_red_packet_container_left)
        }
        if (item.isSelf) {
            // The default unopened background is reset on each bind so a recycled row does not
            // keep another message's opened image.
            containerView.setBackgroundResource(R.mipmap.icon_self_normal_red_packet)
        } else {
            containerView.setBackgroundResource(R.mipmap.icon_other_normal_red_packet)
        }
        val tvGreet: TextView = if (item.isSelf) {
            helper.getView(R.id.tv_red_packet_greeting_right)
        } else {
            helper.getView(R.id.tv_red_packet_greeting_left)
        }
        // Null text here empties the greeting rather than leaving an earlier message's text.
        tvGreet.text = redPacketData?.greeting
        //本地有该红包记录时换成已拆背景，失效则显示已过期
        redPacketData?.redPacketId?.let {
            // Reached only when a packet id was parsed. Any returned record switches to the opened
            // background, whatever its invalid flag.
            val redPacketDao: RedPacketDao? = LitePalUtils.checkRedPacketExit(it)
            redPacketDao?.let {
                // Expiry changes only the text; the opened background below is still applied.
                if (redPacketDao.invalid) {
                    tvGreet.text = "已过期"
                }
                if (item.isSelf) {
                    containerView.setBackgroundResource(R.mipmap.icon_self_pack_normal_red_packet)
                } else {
                    containerView.setBackgroundResource(R.mipmap.icon_other_pack_normal_red_packet)
                }
            } ?: let {
                // Without a local record the unopened background is applied again.
                if (item.isSelf) {
                    containerView.setBackgroundResource(R.mipmap.icon_self_normal_red_packet)
                } else {
                    containerView.setBackgroundResource(R.mipmap.icon_other_normal_red_packet)
                }
            }
        }
        // The name label is chosen by the same isSelf side rule as the other views.
        val tvPlatformName: TextView = if (item.isSelf)
            helper.getView(R.id.tv_red_packet_name_right)
        else
            helper.getView(R.id.tv_red_packet_name_left)
        // Built from the app_name resource; for example, an app name "X" gives "X红包". It is set
        // even when the payload failed to parse.
        tvPlatformName.text =
            String.format("%s红包", context.resources.getString(R.string.app_name))
    }
}
