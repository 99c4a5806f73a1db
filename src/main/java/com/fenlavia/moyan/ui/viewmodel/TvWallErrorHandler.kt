/*
 * Error handler that reports any failure to the TV wall callback as null.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.TvWallInfo

class TvWallErrorHandler(private val callBack: (TvWallInfo?) -> Unit) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callBack.invoke(null)
    }
}
