/*
 * Each call logs a share for this share info's id; the string argument goes unused.
 */
package com.fenlavia.moyan.ui.activity.mine

import com.fenlavia.moyan.bean.share.ShareInfo

class ShareLogCallback(
    private val activity: PersonalCenterActivity,
    private val shareInfo: ShareInfo
) : ((String) -> Unit) {

    override fun invoke(it: String) {
        activity.mViewModel.addShareLog(shareInfo.id)
    }

}
