/*
 * Result callback for cancelling a connect request, which ignores its argument.
 */
package com.fenlavia.moyan.ui.viewmodel

object LiveModelAudienceCancelConnect1 //取消连麦
    : (Any?) -> Unit {
    override fun invoke(p1: Any?) {

    }

}
