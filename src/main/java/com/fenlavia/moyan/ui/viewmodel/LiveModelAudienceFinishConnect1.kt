/*
 * Result callback for the audience ending a connection, which does nothing with the result.
 */
package com.fenlavia.moyan.ui.viewmodel

object LiveModelAudienceFinishConnect1 //观众结束连麦
    : (Any?) -> Unit {
    override fun invoke(p1: Any?) {

    }
}
