/*
 * Sends the kick-out request for the activity's current member and family, but only when the
 * confirmation popup reports its left button.
 */
package com.fenlavia.moyan.ui.activity.mine.family

class FamilyMembersKickOutConfirm constructor(
    private val activity: FamilyMembersActivity
) : (Boolean) -> Unit {
    override fun invoke(isLeft: Boolean) {
        if (isLeft) {
            activity.mViewModel.kickOutFamily(
                activity.mFamilyId,
                activity.mCurrentUserId
            )
        }
    }
}
