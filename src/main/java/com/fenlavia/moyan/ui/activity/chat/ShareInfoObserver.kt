/*
 * Shows a share popup for each non-null share info; the popup's callback logs the share by the
 * info's id.
 */
package com.fenlavia.moyan.ui.activity.chat

import androidx.lifecycle.Observer
import com.fenlavia.moyan.bean.share.ShareInfo
import com.fenlavia.moyan.ui.popup.SharePopup
import com.fenlavia.moyan.ui.popup.showPopup

class ShareInfoObserver(private val activity: BaseChatActivity) : Observer<ShareInfo?> {
    override fun onChanged(t: ShareInfo?) {
        // Null values are ignored, so no popup opens.
        t ?: return
        SharePopup(activity, t) {
            activity.mViewModel.addShareLog(t.id)
        }.showPopup(activity)
    }
}
