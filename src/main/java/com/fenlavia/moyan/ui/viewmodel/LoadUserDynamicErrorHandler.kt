/*
 * Passes null to the callback on any request failure, whatever the error's type.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.ChatDynamic

/**
 * 请求失败时回调null
 */
private class LoadUserDynamicErrorHandler(private val callBack: (ChatDynamic?) -> Unit) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        callBack(null)
    }

}
