/*
 * Renders an accost gift card from a custom IM message. The card has a time label, the gift name
 * and icon, a send-failure marker and a one-line tip. Decoding takes two steps: the custom element
 * bytes are read as UTF-8 JSON into CustomMessageInfo, then its data string is parsed again into
 * AccostPresentInfo. The card is then mirrored to the right for messages the user sent and to the
 * left for received ones. mShowNormal switches the title and gift text between white and darker
 * colours.
 */
package com.fenlavia.moyan.adapter.provider

import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.AccostPresentInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.TimeUtil

import com.blankj.utilcode.util.SizeUtils

import java.util.Date

/**
 * Describe:聊天页赠送礼物item
 *
 */
class ChatAccostPresentProvider(private val mShowNormal: Boolean = true) :
    BaseItemProvider<V2TIMMessage>() {

    override val itemViewType: Int = 202
    override val layoutId: Int = R.layout.item_new_accost_present

    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        // The message timestamp is in seconds, so it is multiplied by 1000 to get the milliseconds
        // that Date expects.
        helper.setText(R.id.chat_time_tv, TimeUtil.getTimeFormatText(Date(item.timestamp * 1000)))
        // The time label of this item is hidden when the next item in the adapter was sent less
        // than a minute later. For example, this item at 1000 s and the next at 1030 s differ by
        // 30, so the label is hidden. When this item is the last one, there is no next item and
        // the label stays visible.
        val position = helper.adapterPosition + 1
        if (position < (getAdapter()?.itemCount ?: 0) && position >= 0) {
            val timestampNext = getAdapter()!!.data[position].timestamp
            val timestampNext2Last = timestampNext
            helper.setGone(R.id.chat_time_tv, (timestampNext2Last - item.timestamp) < 1 * 60L)
        } else {
            helper.setGone(R.id.chat_time_tv, false)

        }
        // The outer JSON envelope carries the gift details as a nested JSON string in its data
        // field, so that string is parsed a second time.
        val msgInfo = String(item.customElem.data, Charsets.UTF_8).translateJson(CustomMessageInfo::class.java)
        val accostPresentInfo =
            msgInfo?.data?.translateJson(AccostPresentInfo::class.java)
        // The count is always shown as x1; no quantity is read from the message.
        helper.setText(R.id.tv_gift_name_num, "${accostPresentInfo?.giftName} x1")
        // The status icon is visible only when the message status is send-failed.
        helper.setGone(R.id.iv_message_status, item.status != V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL)
        helper.setTextColor(
            R.id.tv_receive_gift_title, if (mShowNormal) ContextCompat.getColor(context, R.color.color_white)
            else ContextCompat.getColor(context, R.color.color_333)
        )
        helper.setTextColor(
            R.id.tv_gift_name_num,
            ContextCompat.getColor(context, if (mShowNormal) R.color.color_white else R.color.color_666)
        )
        // The cast requires the container's parent to be a LinearLayout. The params are changed in
        // place, so they take effect without being set again.
        val layoutParams = helper.getView<RelativeLayout>(R.id.rl_accost_container).layoutParams
        layoutParams as LinearLayout.LayoutParams
        // For messages the user sent, the card sits at the end with a 65 dp end margin, shows the
        // right gift frame and shows the fixed sent-gift tip.
        if (item.isSelf) {
            helper.setText(R.id.tv_receive_gift_title, "送出礼物")
            helper.setGone(R.id.tv_tip_content, false)
            helper.setText(R.id.tv_tip_content, "已给喜欢的TA送出搭讪礼物,请静候佳音吧")
            ImageLoaderUtil.loadImgWithPlaceholder(
                helper.getView<ImageView>(R.id.iv_right_accost_gift),
                accostPresentInfo?.giftIcon,
                R.mipmap.icon_gift_placeholder
            )
            layoutParams.gravity = Gravity.END
            // The start margin is reset to 0 because a recycled holder may still carry the margin
            // set by the other branch.
            layoutParams.setMarginStart(0)
            layoutParams.setMarginEnd(SizeUtils.dp2px(65f))
            helper.setGone(R.id.fl_right_accost_container, false)
            helper.setGone(R.id.fl_left_accost_container, true)
        } else {
            // For received messages, the tip is hidden and the layout mirrors to the start, using
            // the left gift frame.
            helper.setGone(R.id.tv_tip_content, true)
            helper.setText(R.id.tv_receive_gift_title, "收到礼物")
            ImageLoaderUtil.loadImgWithPlaceholder(
                helper.getView<ImageView>(R.id.iv_left_accost_gift),
                accostPresentInfo?.giftIcon,
                R.mipmap.icon_gift_placeholder
            )
            layoutParams.gravity = Gravity.START
            // The end margin is reset to 0 for the same reason: a recycled holder may still have
            // the end margin from the sent branch.
            layoutParams.setMarginEnd(0)
            layoutParams.setMarginStart(SizeUtils.dp2px(65f))
            helper.setGone(R.id.fl_right_accost_container, true)
            helper.setGone(R.id.fl_left_accost_container, false)
        }
    }

}
