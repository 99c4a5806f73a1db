/*
 * Reports a promotion banner to the view model's recordPromote with its userPromoteActiveTypeId
 * and the isDialog flag. A null banner records nothing.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.PromoteBannerInfo

class PromoteBannerAction(private val activity: BaseSingleChatActivity):(PromoteBannerInfo?,Boolean)->Unit{
    override fun invoke(info: PromoteBannerInfo?, isDialog: Boolean) {
        info?.let {
            activity.mViewModel.recordPromote(
                info.userPromoteActiveTypeId,
                isDialog
            )
        }
    }
}
