/*
 * Displays room barrage messages from the IM SDK, drawing only text messages, each as one styled
 * line made of the sender's nickname and the message text.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.utils.ImageSpanObj

class RoomBarrageAdapter :
    BaseQuickAdapter<V2TIMMessage, BaseViewHolder>(R.layout.item_room_barrage) {
    override fun convert(holder: BaseViewHolder, item: V2TIMMessage) {
        if (item.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            // Prefix and full line share their start: nickname A with text hi gives "A：" and
            // "A：hi".
            ImageSpanObj.createSpan(
                context,
                "${item.nickName}：",
                "${item.nickName}：${item.textElem.text}",
                holder.getView(R.id.tv_barrage_content)
            )
        }
    }
}
