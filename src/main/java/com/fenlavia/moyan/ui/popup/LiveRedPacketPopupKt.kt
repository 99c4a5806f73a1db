package com.fenlavia.moyan.ui.popup

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.KeyboardUtils
import f.c0.b.c
import f.c0.b.f.b

fun LiveRedPacketPopup.showPopup(context: Context){
    // Throws ClassCastException unless the context is an Activity; this runs before the builder.
    KeyboardUtils.hideSoftInput(context as Activity)
    c.b(context).M(false).d0(false).X(true).h0(b.ScrollAlphaFromBottom).t(this).show()
}
