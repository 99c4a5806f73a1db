package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

/**
 * The builder gets the context passed here, not the popup's own.
 */
fun InputGiftNumPopup.showPopup(context: Context) {
    c.b(context).X(true).t(this).show()
}
