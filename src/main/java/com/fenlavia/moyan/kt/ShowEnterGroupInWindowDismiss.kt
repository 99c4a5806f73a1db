/*
 * Callback that hides the stored view via App.instance.hideView, then runs callBack.
 */
package com.fenlavia.moyan.kt

import android.view.View
import com.fenlavia.moyan.App

class ShowEnterGroupInWindowDismiss(
    private val view: View,
    private val callBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        App.instance.hideView(view)
        callBack()
    }
}
