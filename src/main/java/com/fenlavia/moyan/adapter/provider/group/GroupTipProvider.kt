/*
 * Renders a group tip message as one line of styled HTML text. It builds a name from the tip's
 * member list, or from the operating member when that list is empty. The name is wrapped in a
 * coloured font tag, then a phrase is appended for the tip type. The result is converted with
 * fromHtml and shown on a notice background.
 */
package com.fenlavia.moyan.adapter.provider.group

import android.text.TextUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.kt.fromHtml
import com.fenlavia.moyan.utils.TimeUtil

/**
 * description 群组通知
 */
class GroupTipProvider : BaseItemProvider<V2TIMMessage>() {

    override val itemViewType: Int
        get() = 9
    override val layoutId: Int
        get() = R.layout.item_group_tip

    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        val groupTipsElem = item.groupTipsElem
        val title = groupTipsElem.type
        var memberName: String
        val members: List<V2TIMGroupMemberInfo> = groupTipsElem.memberList
        // Names are joined with "，", and more than three members stop after two with "等". For
        // example, [A, B, C, D] becomes "A，B等", while [A, B, C] becomes "A，B，C".
        memberName = if (members.isNotEmpty()) {
            var mName = ""
            for (i in members.indices) {
                val info = members[i]
                if (i == 0) {
                    mName += info.nickName
                } else if (i == 2 && members.size > 3) {
                    mName = "${mName}等" //超过三人时只显示前两个昵称，后面加“等”
                    break
                } else {
                    mName = "$mName，" + info.nickName
                }
            }
            mName
        } else {
            groupTipsElem.opMember.nickName
        }
        // An empty name falls back to "管理员". The name is HTML-encoded before it goes inside the
        // font tag, so nicknames cannot add markup of their own.
        memberName = "\"<font color=\"#5B6B92\">${if (TextUtils.isEmpty(memberName)) "管理员" else TextUtils.htmlEncode(memberName)}</font>\""

        // Types without a branch here show only the quoted name.
        when (title) {
            //加入群组
            1 -> {
                memberName += "加入群组"
            }
            //被邀请进群组
            2 -> {
                memberName += "被邀请进群"
            }
            //退出群组
            3 -> {
                memberName += "退出群组"
            }
            //从群组里被踢出来
            4 -> {
                memberName += "被踢出群组"
            }
            //被设置群管理员
            5 -> {
                memberName += "被设置管理员"
            }
            //取消管理员身份
            6 -> {
                memberName += "被取消管理员"
            }
            //群资料变更
            7 -> {
                val info = groupTipsElem.groupChangeInfoList
                for ((index, value) in info.withIndex()) {
                    // Change types 1–4 replace the whole accumulated text, including the name,
                    // with a fixed sentence. Type 5 appends the new owner's encoded value to it.
                    // Entries are separated with "、".
                    memberName = when (value.type) {
                        1 -> "管理员编辑了群资料"
                        2 -> "管理员编辑了群资料"
                        3 -> "管理员编辑了群资料"
                        4 -> "管理员编辑了群资料"
                        5 -> "${memberName}转让群主给\"${TextUtils.htmlEncode(value.value.toString())}\""
                        else -> memberName
                    }
                    if (index < info.size - 1) {
                        memberName += "、"
                    }
                }
            }
            //成员资料变更，禁言和取消禁言在这里体现
            8 -> {
                val memberChanges = groupTipsElem.memberChangeInfoList
                if (memberChanges.size > 0) {
                    // Only the first member change is read. A positive muteTime shows a formatted
                    // mute duration, and anything else reads as unmuted.
                    memberName += if (memberChanges[0].muteTime > 0) {
                        "被禁言\"${TimeUtil.formatSeconds(memberChanges[0].muteTime)}\""
                    } else {
                        "被取消禁言"
                    }
                }
            }
        }
        // fromHtml turns the font tag into coloured text.
        helper.setText(R.id.tv_tip_content, memberName.fromHtml())
        helper.setBackgroundResource(R.id.tv_tip_content, R.drawable.shape_group_notice_bg)

    }
}
