/*
 * Attaches the dialog to the given view and places it below that view. XPopup then toggles it,
 * opening it if closed and closing it if open.
 */
@file:JvmName("DeleteDynamicDialogKt")

package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

fun DeleteDynamicDialog.showPopup(context: Context, view: View) {
    XPopup.Builder(context).atView(view)
        .popupPosition(PopupPosition.Bottom)
        .asCustom(this)
        .toggle()
}
