/*
 * Turns a live-start group message into a centered tip with two tappable spans: one opens the
 * streamer's profile and the other joins the room. The payload is parsed twice, first as the outer
 * CustomMessageInfo and then its data field as LiveOpenData.
 */
package com.fenlavia.moyan.adapter.provider.group

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.group.LiveOpenData
import com.fenlavia.moyan.kt.handleLink
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.ui.activity.live.LiveAudienceActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.klinker.android.link_builder.applyLinks

class ChatLiveOpenProvider : BaseItemProvider<V2TIMMessage>() {

    override val itemViewType: Int = 2006

    override val layoutId: Int = R.layout.item_group_tip

    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        val customMessage = String(item.customElem.data)
        val info = customMessage.translateJson(CustomMessageInfo::class.java)
        info?.data?.let {
            // If the inner parse fails, convert returns without changing the view.
            val message = it.translateJson(LiveOpenData::class.java) ?: return
            helper.setText(
                R.id.tv_tip_content,
                "${message.userName} 开直播啦，赶紧去围观吧！点击传送"
            )
            helper.setBackgroundResource(R.id.tv_tip_content, R.drawable.shape_group_link_tip_bg).setTextColorRes(R.id.tv_tip_content, R.color.color_white)
            val title = helper.getView<TextView>(R.id.tv_tip_content)
            val nickName = handleLink(message.userName, R.color.color_gold).setOnClickListener {
                PersonalCenterActivity.actionStart(context, message.userId)
            }
            val select = handleLink("点击传送").setOnClickListener {
                LiveAudienceActivity.actionStart(context, message.roomId)
            }
            // applyLinks matches each link's text against what setText already put in the view.
            // The text must therefore be set first, and the literal passed to handleLink must
            // match the one in the tip text exactly.
            title.applyLinks(nickName, select)
        }
    }

}
