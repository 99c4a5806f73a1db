/*
 * Renders a call record on either side. The custom data is decoded from the outer
 * CustomMessageInfo into TalkRecordInfo. Then a status line, the call content, a voice or video
 * icon and a redial label are set. The status depends on the call's duration and on whether the
 * caller is the side holding this copy.
 */
package com.fenlavia.moyan.adapter.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.TalkRecordInfo
import com.fenlavia.moyan.kt.translateJson
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * The record of a call (custom message 100): its duration, or how it ended, and a button to call again.
 */
class TalkRecordProvider : BaseChatProvider() {
    override val itemViewType: Int = 100
    override val layoutId: Int = R.layout.item_chat_talk_record

    private fun handleTalk(helper: BaseViewHolder, item: V2TIMMessage, self: Boolean) {
        val talk = String(item.customElem.data).translateJson(CustomMessageInfo::class.java)?.data
            ?.translateJson(TalkRecordInfo::class.java) ?: return
        val record = if (self) R.id.tv_talk_record_right else R.id.tv_talk_record_left
        // As in the chat page: the caller's own copy and the callee's copy word the same end differently.
        val sameSide = talk.initiative == item.isSelf
        // The order of the checks matters, because any positive duration wins. For example,
        // duration 0 with content containing 对方无应答 gives 已取消 when initiative equals isSelf, and
        // 对方无应答 when it doesn't. Any other zero-duration call gives 已挂断 or 对方已挂断.
        val des = when {
            talk.duration > 0 -> "通话已结束"
            talk.content.contains("对方无应答") -> if (sameSide) "已取消" else "对方无应答"
            else -> if (sameSide) "已挂断" else "对方已挂断"
        }
        helper.setText(if (self) R.id.tv_talk_des_right else R.id.tv_talk_des_left, des)
        helper.setText(record, talk.content)
        // The content line is hidden when the duration is zero or less, so only the status shows.
        helper.setGone(record, talk.duration <= 0)
        helper.setImageResource(
            if (self) R.id.iv_talk_type_right else R.id.iv_talk_type_left,
            if (talk.isVideo()) R.mipmap.img_video_talk else R.mipmap.img_voice_talk
        )
        // My own record offers 再拨, and the other side's record offers 回拨.
        helper.setText(if (self) R.id.tv_call_talk_right else R.id.tv_call_talk_left, if (self) "再拨" else "回拨")
    }

    override fun handleLeftContent(helper: BaseViewHolder, item: V2TIMMessage, userProfile: UserBasic) =
        handleTalk(helper, item, false)

    override fun handleRightContent(helper: BaseViewHolder, item: V2TIMMessage, selfProfile: UserBasic) =
        handleTalk(helper, item, true)
}
