/*
 * Singleton error callback whose invoke receives a throwable and does nothing with it.
 */
package com.fenlavia.moyan.ui.viewmodel

private object OpenRedPacketErrorHandler : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {

    }

}
