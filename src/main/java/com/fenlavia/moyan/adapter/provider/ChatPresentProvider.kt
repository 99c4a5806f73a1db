/*
 * Renders a gift chat message in a recycler list. convert decodes the custom element's bytes as
 * JSON in three nested stages: envelope, then definition, then gift. It fills the time, title,
 * gift name and icon, and places the bubble on the end or start side depending on whether the
 * current user sent it. It then rebuilds the tip area below the bubble by passing the definition
 * to handleTipMsgDraw, which picks notice lists by sender and hands each entry to
 * handleChildMsgType to inflate a view for its type. mShowNormal switches every text colour and
 * tip background between two palettes.
 */
package com.fenlavia.moyan.adapter.provider

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.AccostPresentInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.msg.MsgChildInfo
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.kt.fromHtml
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.TimeUtil

import com.blankj.utilcode.util.SizeUtils

import java.util.Date

/**
 * mShowNormal true selects white text and the group tip background, while false selects the darker
 * colours and the chat tip background; it defaults to true.
 */
class ChatPresentProvider(private val mShowNormal: Boolean = true) : BaseItemProvider<V2TIMMessage>() {

    /**
     * Must differ from the other providers on the same adapter, because the adapter matches a
     * message's item type against this value to choose which provider binds it.
     */
    override val itemViewType: Int
        get() = 302
    override val layoutId: Int
        get() = R.layout.item_chat_single_gift

    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        // Message timestamps are in seconds, so they are scaled to milliseconds for Date.
        helper.setText(R.id.chat_time_tv, TimeUtil.getTimeFormatText(Date(item.timestamp * 1000)))
        val position = helper.absoluteAdapterPosition
        val nextPosition = position + 1
        // The time label is hidden when the following message arrives less than 60 seconds later,
        // so a burst of messages shows a single time. For example, this message at 1000 and the
        // next at 1030 gives 30, so the label is hidden; a next message at 1100 gives 100, so it
        // is shown. The last item has no next message and always shows its time.
        if (nextPosition < getAdapter()?.itemCount ?: 0 && nextPosition >= 0) {
            // The !! relies on the bounds check above, which only passes when the adapter is
            // non-null.
            val nextMsg = getAdapter()!!.data[nextPosition]
            val timeItv = nextMsg.timestamp - item.timestamp
            helper.setGone(R.id.chat_time_tv, timeItv < 60)
        } else {
            helper.setGone(R.id.chat_time_tv, false)
        }

        // The custom element carries JSON bytes, decoded as the envelope, then its data string as
        // MsgDefineInfo, then that definition's msg string as GiftData; a null at any stage
        // carries through the ?. chain to the later ones.
        val msgStr = String(item.customElem.data)
        val customInfo = msgStr.translateJson(CustomMessageInfo::class.java)
        val msgDefine = customInfo?.data?.translateJson(MsgDefineInfo::class.java)

        val giftData = msgDefine?.msg?.translateJson(GiftData::class.java)
        helper.setText(R.id.tv_gift_name_num, giftData?.giftName + " x" + giftData?.giftNum)
        // status 3: the message failed to send
        helper.setGone(R.id.iv_message_status, item.status != 3)
        helper.setTextColor(R.id.tv_receive_gift_title,
            if (mShowNormal) ContextCompat.getColor(context, R.color.color_white) else ContextCompat.getColor(context, R.color.color_333)
        )
        helper.setTextColor(R.id.tv_gift_name_num,
            if (mShowNormal) ContextCompat.getColor(context, R.color.color_white) else ContextCompat.getColor(context, R.color.color_666)
        )
        // The container's parent must use LinearLayout params, or the cast throws. View holders
        // are recycled, so each branch sets gravity and both margins to overwrite values left by
        // the other side.
        val container = helper.getView<RelativeLayout>(R.id.rl_presenter_container)
        val params = container.layoutParams as LinearLayout.LayoutParams
        // Own messages sit at the end with the right-hand icon frame shown, and received ones sit
        // at the start with the left frame; setGone with true hides a view.
        if (item.isSelf) {
            helper.setText(R.id.tv_receive_gift_title, "送出礼物")
            ImageLoaderUtil.loadImgWithPlaceholder(
                helper.getView<ImageView>(R.id.iv_right_accost_gift),
                giftData?.giftIcon, R.mipmap.icon_gift_placeholder
            )
            params.gravity = Gravity.END
            params.marginEnd = SizeUtils.dp2px(65f)
            params.marginStart = 0
            helper.setGone(R.id.fl_right_accost_container, false)
            helper.setGone(R.id.fl_left_accost_container, true)
        } else {
            helper.setText(R.id.tv_receive_gift_title, "收到礼物")
            ImageLoaderUtil.loadImgWithPlaceholder(
                helper.getView<ImageView>(R.id.iv_left_accost_gift),
                giftData?.giftIcon, R.mipmap.icon_gift_placeholder
            )
            params.gravity = Gravity.START
            params.marginStart = SizeUtils.dp2px(65f)
            params.marginEnd = 0
            helper.setGone(R.id.fl_right_accost_container, true)
            helper.setGone(R.id.fl_left_accost_container, false)
        }
        val container2 = helper.getView<LinearLayout>(R.id.msg_tip_list)
        // A recycled holder still contains tip views from its previous message, so the list is
        // cleared before rebuilding.
        container2.removeAllViews()
        // Views are collected first and added to the layout in one pass once every notice has been
        // processed.
        val viewList = mutableListOf<View>()
        msgDefine?.let {
            handleTipMsgDraw(container2, item, it, viewList)
        }
    }


    /**
     * Side-specific notices come first, chosen by sender: rightNotice for own messages and
     * leftNotice otherwise. bothNotice is then appended after them. A null list counts as empty,
     * so a definition with no notices adds nothing, and the order within each list is kept in the
     * layout.
     */
    private fun handleTipMsgDraw(linearLayout: LinearLayout, message: V2TIMMessage, info: MsgDefineInfo, viewList: MutableList<View>) {
        val msgTip: List<MsgChildInfo>
        if (message.isSelf) {
            msgTip = info.rightNotice ?: mutableListOf()
            for (msgChild in msgTip) {
                handleChildMsgType(msgChild, viewList)
            }
        } else {
            msgTip = info.leftNotice ?: mutableListOf()
            for (msgChild in msgTip) {
                handleChildMsgType(msgChild, viewList)
            }
        }
        val bothMsgChild = info.bothNotice
        for (msgChild in bothMsgChild ?: mutableListOf()) {
            handleChildMsgType(msgChild, viewList)
        }
        for (view in viewList) {
            linearLayout.addView(view)
        }
    }

    /**
     * Inflates one view for each recognised notice type and appends it to viewList; any other type
     * is skipped without adding anything. Views are inflated with the application context and no
     * parent, so layout params are set by hand where they matter. Colours follow the same
     * mShowNormal palette as convert.
     */
    private fun handleChildMsgType(info: MsgChildInfo, viewList: MutableList<View>) {
        when (info.type) {
            112 -> {
                val msgView = View.inflate(App.context, R.layout.item_chat_tip, null)
                val container = msgView.findViewById<TextView>(R.id.tv_tip_content)
                container.setBackgroundResource(if (mShowNormal) R.drawable.shape_group_tip_bg else R.drawable.shape_chat_tip_bg)
                container.setTextColor(if (mShowNormal) ContextCompat.getColor(context, R.color.color_white) else ContextCompat.getColor(context, R.color.color_666))
                // msg is rendered as HTML, so markup inside it becomes styled text.
                msgView.findViewById<TextView>(R.id.tv_tip_content).text = info.msg.toString().fromHtml()
                viewList.add(msgView)
            }
            200 -> {
                val accostView = View.inflate(App.context, R.layout.item_new_chat_accost, null)
                // The inflated layout has its own time label, which is hidden here because the
                // enclosing item already shows the time.
                accostView.findViewById<TextView>(R.id.chat_time_tv).visibility = View.GONE
                val container = accostView.findViewById<TextView>(R.id.tv_accost_like_title)
                container.text = "${info.msg}"
                container.setBackgroundResource(if (mShowNormal) R.drawable.shape_group_tip_bg else R.drawable.shape_chat_tip_bg)
                container.setTextColor(if (mShowNormal) ContextCompat.getColor(context, R.color.color_white) else ContextCompat.getColor(context, R.color.color_666))
                // The view spans the full width and is centred horizontally.
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                accostView.layoutParams = params
                viewList.add(accostView)
            }
            202 -> {
                // msg holds a nested JSON object describing the present; if it cannot be decoded,
                // presentInfo is null and the defaults below apply.
                val presentInfo = info.msg.translateJson(AccostPresentInfo::class.java)
                val presentView = View.inflate(App.context, R.layout.item_new_accost_present, null)
                val container = presentView.findViewById<RelativeLayout>(R.id.rl_accost_container)
                val tipTv = presentView.findViewById<TextView>(R.id.tv_tip_content)
                val titleTv = presentView.findViewById<TextView>(R.id.tv_receive_gift_title)
                val giftDesc = presentView.findViewById<TextView>(R.id.tv_gift_name_num)
                // The count is fixed at 1, and a missing name falls back to the built-in text.
                giftDesc.text = String.format("%s x1",presentInfo?.giftName ?: "未知礼物")
                // These params are created fresh for each view, so unlike convert only one margin
                // needs setting; they are applied to the inner container at the end.
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                tipTv.setBackgroundResource(if (mShowNormal) R.drawable.shape_group_tip_bg else R.drawable.shape_chat_tip_bg)
                tipTv.setTextColor(if (mShowNormal) ContextCompat.getColor(context, R.color.color_white) else ContextCompat.getColor(context, R.color.color_666))
                titleTv.setTextColor(if (mShowNormal) ContextCompat.getColor(context, R.color.color_white) else ContextCompat.getColor(context, R.color.color_333))
                giftDesc.setTextColor(if (mShowNormal) ContextCompat.getColor(context, R.color.color_white) else ContextCompat.getColor(context, R.color.color_666))
                // Only an explicit false direction takes the outgoing layout at the end. True, or
                // a null presentInfo, falls through to the start-side layout; for example, a
                // failed decode shows the received title and the left icon.
                if (presentInfo?.direction == false) {
                    titleTv.text = "送出礼物"
                    val giftIv = presentView.findViewById<ImageView>(R.id.iv_right_accost_gift)
                    ImageLoaderUtil.loadImgWithPlaceholder(
                        giftIv,
                        presentInfo.giftIcon,
                        R.mipmap.icon_gift_placeholder
                    )
                    params.gravity = Gravity.END
                    params.marginEnd = SizeUtils.dp2px(65f)
                    presentView.findViewById<FrameLayout>(R.id.fl_right_accost_container).visibility = View.VISIBLE
                    presentView.findViewById<FrameLayout>(R.id.fl_left_accost_container).visibility = View.GONE
                } else {
                    titleTv.text = "收到礼物"
                    val giftIv = presentView.findViewById<ImageView>(R.id.iv_left_accost_gift)
                    ImageLoaderUtil.loadImgWithPlaceholder(
                        giftIv,
                        presentInfo?.giftIcon,
                        R.mipmap.icon_gift_placeholder
                    )
                    params.gravity = Gravity.START
                    params.marginStart = SizeUtils.dp2px(65f)
                    presentView.findViewById<FrameLayout>(R.id.fl_right_accost_container).visibility = View.GONE
                    presentView.findViewById<FrameLayout>(R.id.fl_left_accost_container).visibility = View.VISIBLE
                }
                container.layoutParams = params
                viewList.add(presentView)
            }
            else -> {

            }
        }
    }

}
