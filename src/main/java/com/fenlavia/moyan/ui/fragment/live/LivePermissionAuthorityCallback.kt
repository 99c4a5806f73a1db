/*
 * Passes the personal info dialog's choice back to the fragment, adding the user id this callback
 * was built for.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.bean.live.PersonalUserInfo

internal class LivePermissionAuthorityCallback(
    private val fragment: LiveBarrageFragment,
    private val userId: Int,
) : (PersonalUserInfo, Int) -> Unit {
    override fun invoke(userInfo: PersonalUserInfo, id: Int) {
        fragment.doLiveAuthority(userInfo, userId, id)
    }
}
