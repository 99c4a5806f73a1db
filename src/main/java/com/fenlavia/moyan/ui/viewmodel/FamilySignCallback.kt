/*
 * Accepts the sign result and discards it, so invoking it has no effect.
 */
package com.fenlavia.moyan.ui.viewmodel

 object FamilySignCallback : (Any?) -> Unit {

    override fun invoke(data: Any?) {}


}
