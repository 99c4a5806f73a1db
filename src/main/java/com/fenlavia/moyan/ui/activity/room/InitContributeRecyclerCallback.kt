/*
 * A callback with no parameters whose invoke does nothing.
 */
package com.fenlavia.moyan.ui.activity.room

object InitContributeRecyclerCallback : () -> Unit {
    override fun invoke() {
    }
}
