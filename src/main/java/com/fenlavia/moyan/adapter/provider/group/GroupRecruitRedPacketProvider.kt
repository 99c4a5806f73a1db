/*
 * Binds a group chat message carrying a recruit red packet into its list row. After the base
 * binding, the custom bytes are parsed as an outer JSON message whose data string is parsed again
 * into the packet. Whether the current user sent it chooses the right-hand or left-hand views. The
 * greeting is then shown, and when a packet id is present, a local record lookup chooses between
 * the opened and unopened backgrounds and may mark the packet expired.
 */
package com.fenlavia.moyan.adapter.provider.group

import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.provider.BaseChatProvider
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.RecruitRedPacket
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.kt.translateJson

/**
 * @describe :群招量红包消息Provider
 */

class GroupRecruitRedPacketProvider : BaseChatProvider() {
    override val layoutId: Int
        get() = R.layout.item_recruit_red_packet
    override val itemViewType: Int
        get() = 1002

    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        super.convert(helper, item)
        handleRedPacket(item, helper)
    }

    private fun handleRedPacket(item: V2TIMMessage, helper: BaseViewHolder) {
        // The bytes are decoded with the platform default charset; the outer object's data field
        // is a second JSON string.
        val customMessageInfoStr = String(item.customElem.data)
        val customMessageInfo =
            customMessageInfoStr.translateJson(CustomMessageInfo::class.java)
        // Null when the outer parse gives no object or no data; the row then shows the unopened
        // background and no greeting.
        val recruitRedPacket = if (customMessageInfo?.data != null) {
            customMessageInfo.data!!.translateJson(RecruitRedPacket::class.java)
        } else null
        val containerView = if (item.isSelf) {
            helper.getView<RelativeLayout>(R.id.rl_red_packet_container_right)
        } else {
            helper.getView<RelativeLayout>(R.id.rl_red_packet_container_left)
        }
        if (item.isSelf) {
            // Applied on every bind so a reused row drops any opened image from an earlier
            // message.
            containerView.setBackgroundResource(R.mipmap.icon_self_recurit_red_packet)
        } else {
            containerView.setBackgroundResource(R.mipmap.icon_other_recurit_red_packet)
        }
        val tvGreet: TextView = if (item.isSelf) {
            helper.getView(R.id.tv_red_packet_greeting_right)
        } else {
            helper.getView(R.id.tv_red_packet_greeting_left)
        }
        // A missing packet or greeting sets null text, which clears any greeting left on a
        // recycled row.
        tvGreet.text = recruitRedPacket?.greeting
        //本地有该红包记录时换成已拆背景，失效则显示已过期
        recruitRedPacket?.redPacketId?.let {
            // Only the presence of a record decides the background: any record, invalid or not,
            // gives the opened image.
            val recruitRedPacketDao = LitePalUtils.checkRecruitRedPacketExit(it)
            recruitRedPacketDao?.let {
                // An invalid record replaces the greeting with 已过期 and keeps the opened
                // background.
                if (recruitRedPacketDao.invalid) {
                    tvGreet.text = "已过期"
                }
                if (item.isSelf) {
                    containerView.setBackgroundResource(R.mipmap.icon_self_recurit_pack_red_packet)
                } else {
                    containerView.setBackgroundResource(R.mipmap.icon_other_recruit_pack_red_packet)
                }
            } ?: let {
                // No local record: the unopened background is applied again, matching the default
                // set earlier.
                if (item.isSelf) {
                    containerView.setBackgroundResource(R.mipmap.icon_self_recurit_red_packet)
                } else {
                    containerView.setBackgroundResource(R.mipmap.icon_other_recurit_red_packet)
                }
            }
        }
    }

}
