/*
 * Result callback accepting any nullable value; invoking it does nothing.
 */
package com.fenlavia.moyan.ui.viewmodel

internal object SetOrCancelAdminCallback : (Any?) -> Unit {
    override fun invoke(it: Any?) {

    }
}
