/*
 * Function object that accepts a LiveInfo and ignores it entirely.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveInfo

object JoinLiveSuccessCallback : (LiveInfo) -> Unit {

    override fun invoke(it: LiveInfo) = Unit
}
