/*
 * Success callback for a kick-out request that ignores its result and fetches the kicked user's
 * profile, then hands it to KickOutUserCallback to announce the kick.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.kt.queryUserFullInfoNoCustom

internal class KickOutQueryCallback(
    private val targetUserId: Int,
    private val fragment: LiveBarrageFragment,
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        queryUserFullInfoNoCustom(targetUserId.toString(), KickOutUserCallback(fragment, targetUserId))
    }
}
