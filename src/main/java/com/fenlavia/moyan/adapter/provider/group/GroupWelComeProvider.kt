/*
 * Renders a centred welcome tip for a new group member, using GroupWelComeInfo decoded from
 * CustomMessageInfo. The tip text carries two links. The gold member name opens that member's
 * profile. The underlined 点击欢迎 passes the info to callBack with type 350.
 */
package com.fenlavia.moyan.adapter.provider.group

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.applyLinks
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.msg.GroupWelComeInfo
import com.fenlavia.moyan.kt.handleLink
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity

/**
 * 新成员欢迎 (350): "欢迎我们的新成员 name 点击欢迎"; the name opens the profile and "点击欢迎"
 * goes to callBack(350, the member) so the chat can @ them.
 */
class GroupWelComeProvider(private val callBack: (type: Int, data: Any?) -> Unit) : BaseItemProvider<V2TIMMessage>() {
    override val itemViewType: Int
        get() = 350
    override val layoutId: Int
        get() = R.layout.item_group_tip

    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        val info = String(item.customElem.data).translateJson(CustomMessageInfo::class.java)?.data
            ?.translateJson(GroupWelComeInfo::class.java) ?: return
        // The links are found by matching strings, so the name and 点击欢迎 must appear in this text
        // exactly as written.
        helper.setText(R.id.tv_tip_content, "欢迎我们的新成员${info.userName}\n点击欢迎")
        // The background and white text colour are set on every bind, so any recycled view gets
        // the tip styling.
        helper.setBackgroundResource(R.id.tv_tip_content, R.drawable.shape_group_link_tip_bg).setTextColorRes(R.id.tv_tip_content, R.color.color_white)
        helper.getView<TextView>(R.id.tv_tip_content).applyLinks(
            handleLink(info.userName, R.color.color_gold).setOnClickListener { PersonalCenterActivity.actionStart(context, info.userId.toInt()) },
            Link("点击欢迎").setTextColor(ContextCompat.getColor(context, R.color.colorAccent)).setBold(false).setUnderlined(true)
                .setOnClickListener { callBack(350, info) }
        )
    }
}
