/*
 * Shows a list of V2TIMMessage items, each with a layout chosen by its view type. The delegate set
 * in init gives each position a type: built-in messages use their elemType, custom messages use
 * the type decoded from their UTF-8 JSON payload, and any type without a registered layout becomes
 * -1. convert then fills in only two of these types: -1 shows an unknown-message tip, and 201
 * shows a question text and a bubble chosen from the sender's profile. Every other type shows its
 * layout with nothing set by convert.
 */
package com.fenlavia.moyan.adapter

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.kt.isGirl
import com.fenlavia.moyan.kt.loadUserInfo
import com.fenlavia.moyan.kt.translateJson

class ChatDetailAdapter :
    BaseDelegateMultiAdapter<V2TIMMessage, BaseViewHolder>() {

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<V2TIMMessage>() {
            override fun getItemType(data: List<V2TIMMessage>, position: Int): Int {
                // Custom messages carry their own view type inside the JSON payload
                val type = if (data[position].elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    // The payload is decoded as UTF-8 JSON on every type lookup. An unparsable
                    // payload, or a type with no key added below, gets the -1 layout.
                    val bytes = data[position].customElem.data
                    val str = String(bytes, Charsets.UTF_8)
                    str.translateJson(CustomMessageInfo::class.java)?.type ?: -1
                } else data[position].elemType
                // getLayoutId is tried inside runCatching. A type with no addItemType entry, such
                // as a custom type 105, then falls back to -1 instead of failing when the holder
                // is built.
                return if (runCatching { getLayoutId(type) }.isSuccess) type else -1
            }

        })
        // These registrations must follow setMultiTypeDelegate. Before it, getMultiTypeDelegate()
        // is null and the ?. calls would do nothing.
        getMultiTypeDelegate()?.addItemType(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, R.layout.item_message_text)
        getMultiTypeDelegate()?.addItemType(V2TIMMessage.V2TIM_ELEM_TYPE_FACE, R.layout.item_message_face)
        getMultiTypeDelegate()?.addItemType(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, R.layout.item_message_image)
        getMultiTypeDelegate()?.addItemType(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, R.layout.item_message_sound)
        getMultiTypeDelegate()?.addItemType(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO, R.layout.item_message_video)
        getMultiTypeDelegate()?.addItemType(100, R.layout.item_talk_record)
        getMultiTypeDelegate()?.addItemType(112, R.layout.item_chat_tip)
        getMultiTypeDelegate()?.addItemType(102, R.layout.chat_red_packet)
        getMultiTypeDelegate()?.addItemType(103, R.layout.item_custom_text_word)
        getMultiTypeDelegate()?.addItemType(104, R.layout.item_word_option)
        getMultiTypeDelegate()?.addItemType(106, R.layout.item_chat_present)
        getMultiTypeDelegate()?.addItemType(108, R.layout.chat_tip_info)
        getMultiTypeDelegate()?.addItemType(113, R.layout.item_chat_accost)
        getMultiTypeDelegate()?.addItemType(114, R.layout.item_true_word)
        getMultiTypeDelegate()?.addItemType(151, R.layout.chat_text_layout)
        getMultiTypeDelegate()?.addItemType(200, R.layout.item_new_chat_accost)
        // 201 shares item_true_word with 114, but only 201 is filled in by convert.
        getMultiTypeDelegate()?.addItemType(201, R.layout.item_true_word)
        // The -1 entry is what lets the fallback in getItemType pass its own getLayoutId check.
        getMultiTypeDelegate()?.addItemType(-1, R.layout.item_chat_tip)
    }

    override fun convert(holder: BaseViewHolder, item: V2TIMMessage) {
        // itemViewType is the value getItemType returned for this item, including the -1 fallback.
        when (holder.itemViewType) {
            -1 -> holder.setText(R.id.tv_tip_content, R.string.txt_unknown_message)
            201 -> {
                // The sender's profile comes from userID, and loadUserInfo turns it into the
                // gender and bubble values used below.
                val profile =
                    TIMFriendshipManager.getInstance().queryUserProfile(item.userID)
                val info = loadUserInfo(profile)
                val bytes = item.customElem.data
                val str = String(bytes, Charsets.UTF_8)
                // The payload is decoded again here, and its data field is shown through
                // toString().
                holder.setText(R.id.tv_word_question, GsonUtils.fromJson(str, CustomMessageInfo::class.java).data.toString())
                // The red-packet icon is hidden when the sender's gender passes isGirl.
                holder.setGone(R.id.iv_accost_redpacket, info.gender.isGirl())
                // isSelf picks the myself or other drawable set. A bubble of "1" gives the plain
                // bubble, and any other value, for example "2", gives the vip bubble.
                if (item.isSelf) {
                    holder.setBackgroundResource(
                        R.id.fl_accost_content,
                        if (info.bubble != "1") R.drawable.chat_vip_bubble_myself else R.drawable.chat_bubble_myself
                    )
                } else {
                    holder.setBackgroundResource(
                        R.id.fl_accost_content,
                        if (info.bubble != "1") R.drawable.chat_vip_bubble_other else R.drawable.chat_bubble_other
                    )
                }
            }
        }
    }
}
