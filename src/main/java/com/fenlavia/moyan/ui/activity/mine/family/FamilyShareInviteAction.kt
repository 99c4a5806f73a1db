/*
 * Sends a family invite to one chosen user: it builds a parameter map with that user's id as
 * receiver, message type 351 and the FamilyInviteData JSON, then hands the map to the activity's
 * view model sendMsg.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.FamilyInviteData
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.bean.share.ShareCommonInfo
import com.blankj.utilcode.util.GsonUtils
import java.util.HashMap

/**
 *@描述: 分享邀请
 */
class FamilyShareInviteAction(
    private val familyDetail: FamilyInfo, private val shareCommonInfo: ShareCommonInfo,
    private val activity: FamilyDetailActivity,
) : Function2<Boolean, UserBasic, Unit> {
    override fun invoke(isGroup: Boolean, userBasic: UserBasic) {
        val params = HashMap<String, Any>()
        // The single user id is stored as a string under "receivers".
        params["receivers"] = userBasic.userId.toString()
        //邀请消息
        params["type"] = 351
        //邀请内容
        val inviteMsg = GsonUtils.toJson(
            FamilyInviteData(
                familyDetail.name,
                familyDetail.familyId,
                shareCommonInfo.text,
                shareCommonInfo.timestamp,
                shareCommonInfo.id
            )
        )
        // The family and share data are sent through GsonUtils.toJson as the msg value of a type-351 message.
        params["msg"] = inviteMsg
        activity.mViewModel.sendMsg(params)
    }

}
