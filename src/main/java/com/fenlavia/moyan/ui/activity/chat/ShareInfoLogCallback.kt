/*
 * Each call adds a share log for the held share item's id; the received code string is not used.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.share.ShareInfo

internal class ShareInfoLogCallback(private val activity: ChatSettingActivity, private val shareInfo: ShareInfo) : ((String) -> Unit) {
    override fun invoke(code: String) {
        activity.mViewModel.addShareLog(shareInfo.id)
    }
}
