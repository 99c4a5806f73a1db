package com.fenlavia.moyan.ui.popup

import android.content.Context

import i.a0.b.e_2

fun ShareRoom2FriendsPopup.showPopup(context: Context) {
    // toggle shows the popup when it is hidden and dismisses it when it is shown.
    e_2.a(context).c(this).toggle()
}
