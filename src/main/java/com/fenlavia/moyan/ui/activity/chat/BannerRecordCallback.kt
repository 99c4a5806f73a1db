/*
 * Function object that takes a promotion banner entry and a status flag and records that status
 * through the activity's view model, keyed by the entry's active type id; a null entry records
 * nothing.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.PromoteBannerInfo

/**
 * Description: 推广横幅状态记录回调
 */
class BannerRecordCallback(
    private val activity: BaseChatGroupActivity
) : (PromoteBannerInfo?, Boolean) -> Unit {

    override fun invoke(dialogInfo: PromoteBannerInfo?, status: Boolean) {
        dialogInfo?.let {
            activity.mViewModel.recordPromote(
                it.userPromoteActiveTypeId,
                status
            )
        }
    }
}
