/*
 * Renders an accost chat message. Both side handlers delegate to one routine, and that routine
 * picks the side from the message's own isSelf flag. The routine decodes the custom element in two
 * steps, from UTF-8 JSON into CustomMessageInfo and then from its data string into MsgDefineInfo.
 * It inflates a word bubble, fills in the text, styles the bubble from the given profile and adds
 * the bubble to the left or right content frame. When decoding succeeds, it then passes the
 * decoded info to handleTipMsgDraw to fill the tip list, together with mShowNormal.
 */
package com.fenlavia.moyan.adapter.provider

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.kt.setBubbleByVipLevel
import com.fenlavia.moyan.kt.setBubbleTxtColorByVipLevel
import com.fenlavia.moyan.kt.translateJson

import java.util.ArrayList

class ChatAccostProvider(private val mShowNormal: Boolean = true) : BaseChatProvider() {

    override val itemViewType: Int = 301
    override val layoutId: Int = R.layout.item_chat_single_accost


    /**
     * The side is chosen from it.isSelf here, not from which handler called this routine.
     */
    private fun handleAccost(it: V2TIMMessage, helper: BaseViewHolder, userProfile: UserBasic) {
        val holderContainer = helper.getView<FrameLayout>(
            if (it.isSelf) R.id.chat_msg_content_right else R.id.chat_msg_content_left
        )
        // The data field of the outer message holds another JSON string, which is parsed into
        // MsgDefineInfo.
        val msgInfo = String(it.customElem.data, Charsets.UTF_8).translateJson(CustomMessageInfo::class.java)
        val defineInfo = msgInfo?.data?.translateJson(MsgDefineInfo::class.java)
        // A fresh view is inflated with no parent and then attached below with addView.
        val accostView = View.inflate(context, R.layout.item_true_word, null);
        val tv_word_content = accostView.findViewById<TextView>(R.id.tv_word_question)
        val fl_accost_content = accostView.findViewById<FrameLayout>(R.id.fl_accost_content)
        val iv_accost_redpacket = accostView.findViewById<ImageView>(R.id.iv_accost_redpacket)
        val iv_accost_left_redpacket = accostView.findViewById<ImageView>(R.id.iv_accost_left_redpacket)
        tv_word_content.text = "${defineInfo?.msg}"
        val layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // Messages the user sent show the icon whose ID says left; received messages show the
        // other icon.
        if (it.isSelf){
            iv_accost_redpacket.visibility = View.GONE
            iv_accost_left_redpacket.visibility = View.VISIBLE
            layoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }else{
            iv_accost_redpacket.visibility = View.VISIBLE
            iv_accost_left_redpacket.visibility = View.GONE
            layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }

        // The bubble value of the profile passed in sets the background and text colour, and
        // isSelf picks the mirrored background.
        userProfile.bubble.run {
            setBubbleByVipLevel(fl_accost_content, it.isSelf)
            setBubbleTxtColorByVipLevel(tv_word_content)
        }
        // addView appends the new view to the holder container without removing any existing
        // children.
        holderContainer.addView(accostView)

        val llWords = ArrayList<View>()
        // Inside run the receiver is this, so it still refers to the message parameter. The tip
        // list is drawn only when the second decode produced a result.
        defineInfo?.run {
            handleTipMsgDraw(
                helper.getView<LinearLayout>(R.id.msg_tip_list),
                it, defineInfo, llWords, mShowNormal
            )
        }
    }

    override fun handleLeftContent(
        helper: BaseViewHolder,
        item: V2TIMMessage,
        userProfile: UserBasic
    ) {

        // The left handler passes its profile straight to handleAccost.
        handleAccost(item, helper, userProfile)
    }

    override fun handleRightContent(
        helper: BaseViewHolder,
        item: V2TIMMessage,
        selfProfile: UserBasic
    ) {

        // The right handler passes its profile straight to handleAccost in the same way as the
        // left one.
        handleAccost(item, helper, selfProfile)
    }


}
