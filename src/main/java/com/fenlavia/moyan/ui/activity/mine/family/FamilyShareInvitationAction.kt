/*
 * Serializes the family's name and id plus the share text, timestamp and id into a
 * FamilyInviteData JSON string, then passes it to InvitationListActivity.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import com.fenlavia.moyan.bean.chat.FamilyInviteData
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.bean.share.ShareCommonInfo
import com.blankj.utilcode.util.GsonUtils

/**
 *@描述: 分享邀请
 */
class FamilyShareInvitationAction(
    private val activity: FamilyDetailActivity,
    private val familyDetail: FamilyInfo,
    private val shareCommonInfo: ShareCommonInfo
) : Function0<Unit> {
    override fun invoke() {
        val familyInviteMsg = GsonUtils.toJson(
            FamilyInviteData(
                familyDetail.name,
                familyDetail.familyId,
                shareCommonInfo.text,
                shareCommonInfo.timestamp,
                shareCommonInfo.id
            )
        )
        // This JSON has the same shape as the payload FamilyShareInviteAction sends with the same
        // 351 value.
        InvitationListActivity.actionStart(activity, 0, 351, familyInviteMsg)
    }
}
