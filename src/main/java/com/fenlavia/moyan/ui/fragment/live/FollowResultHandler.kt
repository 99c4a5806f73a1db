/*
 * Runs after a follow succeeds: toasts, then updates the view for the followed user, either the
 * room's host or the PK opponent.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast

class FollowResultHandler(
    private val userId: Int,
    private val fragment: LiveBarrageFragment,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        showCenterToast("已关注")
        // The host is checked first; a user matching neither only gets the toast.
        if (userId == fragment.mLiveInfo?.user?.userId) {
            fragment.sendLiveMsg("：关注了主播")
            fragment.mLiveInfo?.focus = true
            fragment.binding.actionFollow.setGone(true)
        } else if (userId == fragment.mPkMixtureData?.live?.targetUser?.userId) {
            fragment.binding.llPkAnchorNameFollow.setGone(true)
        }
    }
}
