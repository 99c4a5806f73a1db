/*
 * Renders a voice message as a chat bubble for either side of the conversation. Each handler takes
 * the bubble value from the given profile and uses it for three things: the bubble background, the
 * text colour and the play icon. It also writes the sound duration as the bubble text. The two
 * handlers differ only in which view IDs they fill and in the flags they pass to the bubble
 * helpers.
 */
package com.fenlavia.moyan.adapter.provider

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.kt.setBubbleAudioByVipLevel
import com.fenlavia.moyan.kt.setBubbleByVipLevel
import com.fenlavia.moyan.kt.setBubbleTxtColorByVipLevel

class AudioProvider : BaseChatProvider() {

    /**
     * The adapter uses this value to match voice items to this provider, so no other provider in
     * the same adapter may use 4.
     */
    override val itemViewType: Int = 4
    override val layoutId: Int = R.layout.item_chat_audio

    override fun handleLeftContent(
        helper: BaseViewHolder,
        item: V2TIMMessage,
        userProfile: UserBasic
    ) {
        userProfile.run {
            bubble.setBubbleByVipLevel(helper.getView<ViewGroup>(R.id.ll_bubble_left), false)
            // The duration is shown as a number followed by two apostrophes, so a 7-second clip
            // reads 7''.
            helper.setText(R.id.chat_msg_content_left, "${item.soundElem.duration}''")
            bubble.setBubbleTxtColorByVipLevel(
                helper.getView<TextView>(R.id.chat_msg_content_left)
            )
            // The flag here is true on the left side, which is the reverse of the flag given to
            // setBubbleByVipLevel for the same side.
            bubble.setBubbleAudioByVipLevel(
                helper.getView<ImageView>(R.id.audio_play_iv_left),
                true
            )
        }
    }

    override fun handleRightContent(
        helper: BaseViewHolder,
        item: V2TIMMessage,
        selfProfile: UserBasic
    ) {
        selfProfile.run {
            bubble.setBubbleByVipLevel(helper.getView<ViewGroup>(R.id.ll_bubble_right), true)
            helper.setText(R.id.chat_msg_content_right, "${item.soundElem.duration}''")
            bubble.setBubbleTxtColorByVipLevel(
                helper.getView<TextView>(R.id.chat_msg_content_right)
            )
            // This is false on the right, again the reverse of the true passed to
            // setBubbleByVipLevel above.
            bubble.setBubbleAudioByVipLevel(
                helper.getView<ImageView>(R.id.audio_play_iv_right),
                false
            )
        }
    }


}
