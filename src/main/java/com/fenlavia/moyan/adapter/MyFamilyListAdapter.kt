package com.fenlavia.moyan.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.TIMMessageStatus
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.component.face.FaceManager
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.ChatTipData
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.MessageTipData
import com.fenlavia.moyan.bean.chat.RedPacketData
import com.fenlavia.moyan.bean.family.FamilyConversationInfo
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.utils.ImageLoaderUtil

class MyFamilyListAdapter : BaseQuickAdapter<FamilyConversationInfo, BaseViewHolder>(R.layout.item_my_family_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: FamilyConversationInfo) {
        val mConversation = item.conversation
        val lastMessage = mConversation?.lastMessage
        // The red packet icon is always hidden in this list.
        holder.setGone(R.id.iv_family_red_packet_icon, true)
        // The badge is hidden when there is no conversation or no unread messages. Its text below
        // is still set in those cases.
        holder.setGone(R.id.tv_family_unread_number, mConversation == null || mConversation.unreadCount <= 0)
        // Counts above 99 are capped to "99+".
        holder.setText(R.id.tv_family_unread_number, if (mConversation != null && mConversation.unreadCount > 99) "99+" else mConversation?.unreadCount.toString())
        // The time is hidden only when a last message exists with timestamp 0.
        holder.setGone(R.id.tv_family_chat_time, lastMessage != null && lastMessage.timestamp == 0L)
        // The timestamp is in seconds, so it is multiplied by 1000 for the today check. Today
        // shows HH:mm, any other day shows MM-dd.
        holder.setText(R.id.tv_family_chat_time, lastMessage?.timestamp?.millis2StringFormat(if (TimeUtils.isToday(lastMessage.timestamp.times(1000))) "HH:mm" else "MM-dd"))
        holder.setText(R.id.tv_family_name, item.familyInfo?.name)
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_conversation_avatar), item.familyInfo?.avatar)
        // A revoked message replaces the preview with a revoke notice worded by sender.
        if (lastMessage != null && lastMessage.status == TIMMessageStatus.HasRevoked.status) {
            //消息被撤回的状态处理
            if (lastMessage.isSelf) {
                holder.setText(R.id.tv_family_chat_content, "您撤回了一条消息")
            } else {
                holder.setText(R.id.tv_family_chat_content, "对方撤回了一条消息")
            }
            holder.setTextColor(R.id.tv_family_chat_content, ContextCompat.getColor(context, R.color.color_999))
        } else {
            var status = ""
            // A failed send puts a red "[重发]" HTML font tag in front of whatever preview follows.
            if (lastMessage != null && lastMessage.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
                //消息发送失败的状态处理
                status = "<font color='#D14836'>[重发]</font>"
            }
            // With no last message, or an element type not listed here, the content text is not
            // touched by this block.
            when (lastMessage?.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                    val text = lastMessage.textElem?.text
                    FaceManager.handlerEmojiText(holder.getView<TextView>(R.id.tv_family_chat_content), status + text, false)
                    holder.setTextColor(R.id.tv_family_chat_content, ContextCompat.getColor(context, R.color.color_999))
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE ->                     //图片消息
                {
                    holder.setText(R.id.tv_family_chat_content, Html.fromHtml(status + "[图片]"))
                    holder.setTextColor(R.id.tv_family_chat_content, ContextCompat.getColor(context, R.color.color_999))
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                    holder.setText(R.id.tv_family_chat_content, Html.fromHtml(status + "[语音]"))
                    holder.setTextColor(R.id.tv_family_chat_content, ContextCompat.getColor(context, R.color.color_999))
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                    holder.setText(R.id.tv_family_chat_content, Html.fromHtml(status + "[视频]"))
                    holder.setTextColor(R.id.tv_family_chat_content, ContextCompat.getColor(context, R.color.color_999))
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> {
                    holder.setText(R.id.tv_family_chat_content, Html.fromHtml(status + "[文件]"))
                    holder.setTextColor(R.id.tv_family_chat_content, ContextCompat.getColor(context, R.color.color_999))
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    val customElem = lastMessage.customElem
                    val data = String(customElem.data)
                    // An empty payload stops binding here, so the content text keeps whatever was
                    // set before.
                    if (TextUtils.isEmpty(data)) {
                        return
                    }
                    val customMessageInfo = GsonUtils.fromJson(data, CustomMessageInfo::class.java)
                    // The custom message type decides how the data payload is parsed.
                    when (customMessageInfo.type) {
                        102 -> {
                            val redPacketInfo: RedPacketData = customMessageInfo.data!!.translateJson(RedPacketData::class.java)!!
                            // The red packet preview is the app name, the red packet label and the
                            // packet greeting.
                            holder.setText(R.id.tv_family_chat_content, Html.fromHtml(status + "[" + context.resources.getString(R.string.app_name) + "红包]" + redPacketInfo.greeting))
                            holder.setTextColor(R.id.tv_family_chat_content, ContextCompat.getColor(context, R.color.color_999))
                        }
                        106 -> {
                            val giftDataInfo: GiftData? = customMessageInfo.data?.translateJson(GiftData::class.java)
                            // The gift preview names the giver from isSelf and shows the gift name
                            // in red followed by "x" and the count. For example, 3 roses give
                            // "...赠送了roses x3".
                            if (giftDataInfo != null) {
                                holder.getView<TextView>(R.id.tv_family_chat_content).text = Html.fromHtml("${status}${if (mConversation!!.lastMessage.isSelf) "你赠送了" else "对方赠送了"}<font color='#D14836'>${giftDataInfo.giftName}</font>x${giftDataInfo.giftNum}")
                                holder.setTextColor(R.id.tv_family_chat_content, ContextCompat.getColor(context, R.color.color_999))
                            } else {
                                // If the gift payload cannot be read, a placeholder is shown in
                                // color_red.
                                holder.setText(R.id.tv_family_chat_content, Html.fromHtml(status + "[礼物消息]"))
                                holder.setTextColor(R.id.tv_family_chat_content, ContextCompat.getColor(context, R.color.color_red))
                            }
                        }
                        108 -> {
                            val gamePlayData: ChatTipData? = customMessageInfo.data?.translateJson(ChatTipData::class.java)
                            holder.setText(R.id.tv_family_chat_content, Html.fromHtml(status + gamePlayData?.text))
                            holder.setTextColor(R.id.tv_family_chat_content, ContextCompat.getColor(context, R.color.color_999))
                        }
                        112 -> {
                            // Type 112 data is either a plain string without "msg", shown as is,
                            // or an object parsed as MessageTipData.
                            if (customMessageInfo.data is String && !customMessageInfo.data.contains("msg")) {
                                holder.setText(R.id.tv_family_chat_content, Html.fromHtml(status + customMessageInfo.data))
                                holder.setTextColor(R.id.tv_family_chat_content, ContextCompat.getColor(context, R.color.color_999))
                            } else {
                                val systemData: MessageTipData = customMessageInfo.data!!.translateJson(MessageTipData::class.java)!!
                                holder.setText(R.id.tv_family_chat_content, Html.fromHtml(status + (systemData.text
                                        ?: "该版本不支持此类消息")))
                                holder.setTextColor(R.id.tv_family_chat_content, ContextCompat.getColor(context, R.color.color_999))
                            }
                        }
                        else -> {
                            // Unknown custom types show a generic placeholder in color_red.
                            holder.setText(R.id.tv_family_chat_content, Html.fromHtml(status + "[陌颜消息]"))
                            holder.setTextColor(R.id.tv_family_chat_content, ContextCompat.getColor(context, R.color.color_red))
                        }
                    }
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION -> {
                    holder.setText(R.id.tv_family_chat_content, Html.fromHtml(status + "[位置]"))
                    holder.setTextColor(R.id.tv_family_chat_content, ContextCompat.getColor(context, R.color.color_999))
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                    FaceManager.handlerEmojiText(holder.getView<TextView>(R.id.tv_family_chat_content), status + String(lastMessage.faceElem.data), false)
                    holder.setTextColor(R.id.tv_family_chat_content, ContextCompat.getColor(context, R.color.color_999))
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_NONE -> {
                    holder.setText(R.id.tv_family_chat_content, "")
                    holder.setTextColor(R.id.tv_family_chat_content, ContextCompat.getColor(context, R.color.color_999))
                }
            }
        }
    }
}
