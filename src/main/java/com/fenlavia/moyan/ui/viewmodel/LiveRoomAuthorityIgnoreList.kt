/*
 * Consumes a UserAuthority list by doing nothing, so the list is discarded.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.UserAuthority

private object LiveRoomAuthorityIgnoreList : (List<UserAuthority>) -> Unit {
    override fun invoke(authorities: List<UserAuthority>) {
    }
}
