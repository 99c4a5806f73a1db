/*
 * Shows the popup through an XPopup builder that destroys it once dismissed.
 */
package com.fenlavia.moyan.ui.popup.pk

import android.content.Context
import com.lxj.xpopup.XPopup

fun PkInviteInfoPopup.showPopup(context: Context) {
    XPopup.Builder(context).isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
