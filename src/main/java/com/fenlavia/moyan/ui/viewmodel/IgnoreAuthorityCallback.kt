/*
 * A do-nothing callback that takes an authority list and discards it.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.UserAuthority

internal object IgnoreAuthorityCallback : (List<UserAuthority>) -> Unit {
    override fun invoke(it: List<UserAuthority>) {}
}
