/*
 * Shows each posted value's text as a centered toast; a null value appears as "null".
 */
package com.fenlavia.moyan.ui.activity.chat

import androidx.lifecycle.Observer
import com.fenlavia.moyan.kt.showCenterToast

object MuteUserObserver : Observer<Any?> {
    override fun onChanged(t: Any?) {
        showCenterToast(t.toString())
    }
}
