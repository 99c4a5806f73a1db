package com.fenlavia.moyan.adapter.provider

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.AccostPresentInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.msg.MsgChildInfo
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.kt.fromHtml
import com.fenlavia.moyan.kt.loadUserInfo
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.TimeUtil
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.Date

/**
 * A chat row with the sender on the left (others) or the right (me): time, avatar and send state are drawn
 * here, the content by handleLeftContent / handleRightContent with the sender's profile.
 */
abstract class BaseChatProvider : BaseItemProvider<V2TIMMessage>() {

    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        helper.getViewOrNull<TextView>(R.id.chat_time_tv)?.let {
            it.text = TimeUtil.getTimeFormatText(Date(item.timestamp * 1000))
            // Like the gift rows: the time shows on the last message of a burst (next one 60 s or more later).
            val next = getAdapter()?.data?.getOrNull(helper.absoluteAdapterPosition + 1)
            it.visibility = if (next != null && next.timestamp - item.timestamp < 60) View.GONE else View.VISIBLE
        }
        helper.getViewOrNull<View>(R.id.ll_content_left)?.visibility = if (item.isSelf) View.GONE else View.VISIBLE
        helper.getViewOrNull<View>(R.id.ll_content_right)?.visibility = if (item.isSelf) View.VISIBLE else View.GONE
        helper.getViewOrNull<View>(R.id.chat_msg_status_left)?.visibility = View.GONE
        // a failed message of mine shows the resend button with its word
        listOf(R.id.chat_msg_status_right, R.id.tv_msg_status_right).forEach {
            helper.getViewOrNull<View>(it)?.visibility = if (item.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) View.VISIBLE else View.GONE
        }
        // A recycled row drops the notices and content views a previous message added.
        listOf(R.id.msg_tip_list, R.id.chat_msg_content_left, R.id.chat_msg_content_right).forEach {
            (helper.getViewOrNull<View>(it) as? ViewGroup)?.removeAllViews()
        }
        if (item.isSelf) {
            val self = loadUserInfo(TIMFriendshipManager.getInstance().querySelfProfile())
            helper.getViewOrNull<ImageView>(R.id.right_user_avatar_iv)?.let { ImageLoaderUtil.loadAvatar(it, self.avatar) }
            handleRightContent(helper, item, self)
        } else {
            val profile = loadUserInfo(TIMFriendshipManager.getInstance().queryUserProfile(item.sender))
            helper.getViewOrNull<ImageView>(R.id.left_user_avatar_iv)?.let {
                ImageLoaderUtil.loadAvatar(it, profile.avatar.ifEmpty { item.faceUrl })
            }
            handleLeftContent(helper, item, profile)
        }
    }

    open fun handleLeftContent(helper: BaseViewHolder, item: V2TIMMessage, userProfile: UserBasic) {}

    open fun handleRightContent(helper: BaseViewHolder, item: V2TIMMessage, selfProfile: UserBasic) {}

    /**
     * The notices under a message: the side-specific list first (rightNotice for mine, leftNotice for the
     * other's), then bothNotice; 112 is an HTML tip, 200 an accost title, 202 an accost gift. showNormal
     * draws them for the normal (not VIP) chat background.
     */
    fun handleTipMsgDraw(
        linearLayout: LinearLayout,
        message: V2TIMMessage,
        info: MsgDefineInfo,
        viewList: MutableList<View>,
        showNormal: Boolean
    ) {
        val notices = (if (message.isSelf) info.rightNotice else info.leftNotice).orEmpty() + info.bothNotice.orEmpty()
        notices.forEach { child -> childView(child, showNormal)?.let { viewList.add(it) } }
        viewList.forEach { linearLayout.addView(it) }
    }

    private fun childView(info: MsgChildInfo, showNormal: Boolean): View? {
        val textColor = ContextCompat.getColor(context, if (showNormal) R.color.color_666 else R.color.color_white)
        return when (info.type) {
            112 -> View.inflate(App.context, R.layout.item_chat_tip, null).apply {
                findViewById<TextView>(R.id.tv_tip_content).apply {
                    text = info.msg.toString().fromHtml()
                    setTextColor(textColor)
                }
            }
            200 -> View.inflate(App.context, R.layout.item_new_chat_accost, null).apply {
                findViewById<TextView>(R.id.chat_time_tv).visibility = View.GONE
                findViewById<TextView>(R.id.tv_accost_like_title).apply {
                    text = "${info.msg}"
                    setTextColor(textColor)
                }
            }
            202 -> View.inflate(App.context, R.layout.item_new_accost_present, null).apply {
                val presentInfo = info.msg?.translateJson(AccostPresentInfo::class.java)
                findViewById<TextView>(R.id.tv_gift_name_num).text = String.format("%s x1", presentInfo?.giftName ?: "未知礼物")
                val sent = presentInfo?.direction == false
                findViewById<TextView>(R.id.tv_receive_gift_title).text = if (sent) "送出礼物" else "收到礼物"
                findViewById<View>(R.id.fl_right_accost_container).visibility = if (sent) View.VISIBLE else View.GONE
                findViewById<View>(R.id.fl_left_accost_container).visibility = if (sent) View.GONE else View.VISIBLE
                ImageLoaderUtil.loadImgWithPlaceholder(
                    findViewById<ImageView>(if (sent) R.id.iv_right_accost_gift else R.id.iv_left_accost_gift),
                    presentInfo?.giftIcon, R.mipmap.icon_gift_placeholder
                )
            }
            else -> null
        }
    }
}

/** The payload of a custom message: the msg of the server's definition, or the bare data. */
internal fun customPayload(message: V2TIMMessage): Any? {
    val data = String(message.customElem.data).translateJson(CustomMessageInfo::class.java)?.data
    return data?.translateJson(MsgDefineInfo::class.java)?.msg ?: data
}
