/*
 * Error callback that shows getMsg's text for the throwable as a centered toast.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast

inline val onLiveSealError: (Throwable) -> Unit
    get() = {
        getMsg(it).showCenterToast()
    }
