/*
 * Last step of the permission flow: given the user's mute state, it filters the authority list and
 * opens the personal info dialog for that user in the room's IM group, whose choice goes back to
 * the fragment through LivePermissionAuthorityCallback.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.bean.live.LiveInfo
import com.fenlavia.moyan.bean.live.UserAuthority
import com.fenlavia.moyan.ui.fragment.PersonalInfoDialogFragment

internal class LivePermissionMuteCallback(
    private val dataList: List<UserAuthority>,
    private val fragment: LiveBarrageFragment,
    private val userId: Int,
    private val liveInfo: LiveInfo,
) : (Boolean, Long) -> Unit {
    override fun invoke(mute: Boolean, aLong: Long) {
        // A new list is built, so dataList is left unchanged, and aLong is not used.
        PersonalInfoDialogFragment.show(fragment.childFragmentManager, userId, liveInfo.liveRoom.imId, ArrayList<UserAuthority>().also { list ->
            for (userAuthority in dataList) {
                // Leave out authority 30 for a muted user and 31 otherwise
                if (mute && userAuthority.id == 30 || !mute && userAuthority.id == 31) {
                    continue
                }
                // Example: with ids 30, 31 and 5 and mute true, the dialog gets 31 and 5.
                list.add(userAuthority)
            }
        }, LivePermissionAuthorityCallback(fragment, userId))
    }
}
