/*
 * The invoke body is empty, so any throwable passed in is dropped.
 */
package com.fenlavia.moyan.ui.viewmodel

object CreateFamilyCheckIgnoreError: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {

    }
}
