/*
 * Success handler that ignores the response value it receives.
 */
package com.fenlavia.moyan.ui.viewmodel

/**
 * 禁言
 */
object LiveMuteSuccessHandler : (Any?) -> Unit {
    override fun invoke(it: Any?) {

    }
}
