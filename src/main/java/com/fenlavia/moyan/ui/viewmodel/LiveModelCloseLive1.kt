/*
 * Callback for closing the live stream, which ignores the LiveCloseInfo it receives.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveCloseInfo

object LiveModelCloseLive1 //关播
    : (LiveCloseInfo?) -> Unit {
    override fun invoke(p1: LiveCloseInfo?) {

    }
}
