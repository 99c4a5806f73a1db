/*
 * Handles a tap on one entry of a family member's "more" actions menu, where the tapped entry's id
 * chooses the action. It writes its choices into shared fields on FamilyMembersActivity (mRole,
 * mIsMute) and reads the target family and member from mFamilyId and mCurrentUserId. It then calls
 * the activity's view model, shows a confirmation popup or opens another screen. Repeated taps are
 * rejected with a toast before anything happens.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.setting.ComplaintActivity
import com.fenlavia.moyan.ui.popup.CenterTipLeftRightPopup
import com.fenlavia.moyan.ui.popup.showPopup

class FamilyMembersActionMoreClick constructor(
    private val itemList: List<ItemBean>,
    private val activity: FamilyMembersActivity
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (isFastClick()) {
            showCenterToast("您的操作过于频繁，请稍后尝试")
            return
        }
        // Indexes the list directly, so an out-of-range position throws; ids not listed below fall
        // through and do nothing.
        val bean = itemList[position]

        when (bean.id) {
            // Ids 9 and 11 both map to role 20; the chosen role is only stored here and is sent by
            // the check after this block.
            8 -> activity.mRole = 5
            9 -> activity.mRole = 20
            10 -> activity.mRole = 10
            11 -> activity.mRole = 20
            12 -> { //禁言
                // The flag is set before the call, so the view model receives the new value and
                // the activity keeps it for later reads.
                activity.mIsMute = true
                activity.mViewModel.updateMute(
                    activity.mFamilyId,
                    activity.mCurrentUserId,
                    activity.mIsMute
                )
            }
            13 -> { //解除禁言
                activity.mIsMute = false
                activity.mViewModel.updateMute(
                    activity.mFamilyId,
                    activity.mCurrentUserId,
                    activity.mIsMute
                )
            }
            // Kicking out needs confirmation; the popup passes which button was pressed on to
            // FamilyMembersKickOutConfirm.
            14 -> CenterTipLeftRightPopup(
                activity,
                "确定要踢出家族？",
                "确定",
                "我再想想",
                true
            ) { isLeft -> FamilyMembersKickOutConfirm(activity).invoke(isLeft) }.showPopup(activity)
            15 -> { //查看资料
                PersonalCenterActivity.actionStart(
                    activity,
                    activity.mCurrentUserId
                )
            }
            16 -> ComplaintActivity.actionStart(
                activity,
                ComplaintActivity.Companion.ComplaintSource.FAMILY_MEMBER.source,
                activity.mCurrentUserId
            )
        }
        // Must run after the when block, because it sends the mRole value that was just assigned
        // there.
        if (bean.id == 8 || bean.id == 9 || bean.id == 10 || bean.id == 11) {
            activity.mViewModel.setRole(
                activity.mFamilyId,
                activity.mCurrentUserId,
                activity.mRole
            )
        }
    }
}
