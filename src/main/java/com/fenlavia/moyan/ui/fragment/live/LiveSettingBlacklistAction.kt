/*
 * A callback for a chosen live user that passes the user's id to the fragment's
 * addOrRemove2Blacklist with the flag fixed to false.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.bean.live.LiveUserBasic

class LiveSettingBlacklistAction(private val fragment: LiveBarrageFragment) : (LiveUserBasic) -> Unit {
    override fun invoke(it: LiveUserBasic) {
        fragment.addOrRemove2Blacklist(it.userId,false)
    }

}
