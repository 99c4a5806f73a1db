/*
 * Result handler that discards whatever value it receives, null included.
 */
package com.fenlavia.moyan.ui.viewmodel

object IgnoreAuditResult : (Any?) -> Unit {
    override fun invoke(p1: Any?) {

    }
}
