package com.fenlavia.moyan.adapter.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * Messages of a type this version can't show (item type -1): a plain hint in a bubble.
 */
class ChatUnknownProvider : BaseChatProvider() {
    override val itemViewType: Int = -1
    override val layoutId: Int = R.layout.item_chat_txt

    override fun handleLeftContent(helper: BaseViewHolder, item: V2TIMMessage, userProfile: UserBasic) {
        helper.setText(R.id.chat_msg_content_left, R.string.txt_unknown_message)
    }

    override fun handleRightContent(helper: BaseViewHolder, item: V2TIMMessage, selfProfile: UserBasic) {
        helper.setText(R.id.chat_msg_content_right, R.string.txt_unknown_message)
    }
}
