@file:JvmName("LiveSettingPopupKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context

import f.c0.b.c

/**
 * Shows an already-built popup; its constructor arguments decide what it displays.
 */
fun LiveSettingPopup.showPopup(context: Context) {
    c.b(context)
            .X(true)
            .t(this)
            .show()
}
