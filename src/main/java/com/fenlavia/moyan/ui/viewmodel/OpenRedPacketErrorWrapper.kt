/*
 * Wraps an error callback and passes every throwable it receives through to it unchanged.
 */
package com.fenlavia.moyan.ui.viewmodel

private class OpenRedPacketErrorWrapper(
    private val errorCallback: (Throwable) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        errorCallback.invoke(it)
    }

}
