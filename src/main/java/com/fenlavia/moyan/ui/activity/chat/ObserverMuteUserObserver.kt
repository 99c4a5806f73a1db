/*
 * Shows each emitted value as a centered toast, using its text form; a null value shows as "null".
 */
package com.fenlavia.moyan.ui.activity.chat

import androidx.lifecycle.Observer
import com.fenlavia.moyan.kt.showCenterToast

class ObserverMuteUserObserver : Observer<Any> {

    override fun onChanged(t: Any?) {
        showCenterToast(t.toString())
    }
}
