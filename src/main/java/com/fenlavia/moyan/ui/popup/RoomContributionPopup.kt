package com.fenlavia.moyan.ui.popup

import android.content.Context
import f.c0.b.c

fun RoomContributionPopup.showPopup(context: Context) {
    // Shows this popup via the same builder as RelationshipSealPopup.showPopup, with a different
    // option chain.
    c.b(context).N(false).X(true).t(this).show()
}
