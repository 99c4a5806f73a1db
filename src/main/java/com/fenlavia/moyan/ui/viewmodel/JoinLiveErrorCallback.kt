/*
 * Function object that accepts a Throwable and discards it, doing nothing.
 */
package com.fenlavia.moyan.ui.viewmodel

object JoinLiveErrorCallback : (Throwable) -> Unit {

    override fun invoke(it: Throwable) = Unit
}
