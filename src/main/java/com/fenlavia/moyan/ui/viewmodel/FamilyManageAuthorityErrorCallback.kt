/*
 * Wraps an Int callback so it can handle a Throwable by passing along the code that getCode
 * extracts from it.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.kt.getCode

internal class FamilyManageAuthorityErrorCallback(private val callback: (Int) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.invoke(p1.getCode())
    }
}
