/*
 * Callback that accepts any result and ignores it, with an empty body.
 */
package com.fenlavia.moyan.ui.viewmodel

object AudienceApplyConnectCallback : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {

    }

}
