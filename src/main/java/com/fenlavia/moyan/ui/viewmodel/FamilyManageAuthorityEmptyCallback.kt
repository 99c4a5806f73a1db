/*
 * Callback that accepts an Int and does nothing, for callers that can skip the result.
 */
package com.fenlavia.moyan.ui.viewmodel

internal object FamilyManageAuthorityEmptyCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
