package com.fenlavia.moyan.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup

fun RoomContributionPopup.showPopup(context: Context) {
    // Shows this popup via the same builder as RelationshipSealPopup.showPopup, with a different
    // option chain.
    XPopup.Builder(context).enableDrag(false).isDestroyOnDismiss(true).asCustom(this).show()
}
