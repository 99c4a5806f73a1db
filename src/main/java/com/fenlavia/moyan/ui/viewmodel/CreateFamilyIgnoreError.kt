/*
 * Because the invoke body is empty, any throwable passed to it has no effect.
 */
package com.fenlavia.moyan.ui.viewmodel

object CreateFamilyIgnoreError: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {

    }
}
