/*
 * Provides a no-op callback that accepts any value, including null, and ignores it.
 */
package com.fenlavia.moyan.ui.viewmodel

object DeletePhotoCallback : (Any?) -> Unit {
    override fun invoke(it: Any?) {}
}
