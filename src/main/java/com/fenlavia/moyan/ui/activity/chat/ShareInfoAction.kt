/*
 * After a successful share, logs it through the view model using the shared item's id. The result
 * string passed in is not read.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.share.ShareInfo

/**
 * 分享信息成功后
 */
class ShareInfoAction(
    private val activity: BaseSingleChatActivity,
    private val shareInfo: ShareInfo
) : (String) -> Unit {
    override fun invoke(result: String) {
        activity.mViewModel.addShareLog(shareInfo.id)
    }
}
