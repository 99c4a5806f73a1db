/*
 * Binds customer-service message history rows. Text messages get clickable link text, any other
 * element type shows a fixed placeholder, and every row uses the same service avatar. Whether a
 * row shows its time depends on the gap to the message at the next position in data.
 */
package com.fenlavia.moyan.adapter

import android.text.method.LinkMovementMethod
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.kt.getClickableHtml
import com.fenlavia.moyan.kt.millis2StringFormat

class MessageHistoryAdapter :
    BaseQuickAdapter<V2TIMMessage, BaseViewHolder>(R.layout.item_message_history) {

    override fun convert(holder: BaseViewHolder, item: V2TIMMessage) {

        if (item.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            val vTextView = holder.getView(R.id.tv_message_content) as TextView
            val message = item.textElem.text
            vTextView.text = getClickableHtml(message)
            vTextView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            holder.setText(R.id.tv_message_content, "未知消息")
        }

        // 显示时间
        if (holder.absoluteAdapterPosition > 1 && holder.absoluteAdapterPosition < data.size - 1) {
            val topMessage = data[holder.absoluteAdapterPosition + 1]// 超过5分钟则显示时间，否则隐藏
            if (item.timestamp - topMessage.timestamp >= 5 * 60) {
                holder.setGone(R.id.tv_message_time, false)
                holder.setText(R.id.tv_message_time, item.timestamp.millis2StringFormat())
            } else {
                holder.setGone(R.id.tv_message_time, true)
            }
        } else {
            holder.setGone(R.id.tv_message_time, false)
            holder.setText(R.id.tv_message_time, item.timestamp.millis2StringFormat())
        }
        holder.setImageResource(R.id.civ_user_avatar, R.mipmap.icon_kefu)
    }
}
