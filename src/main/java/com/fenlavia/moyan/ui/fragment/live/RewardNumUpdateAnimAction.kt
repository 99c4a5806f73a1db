/*
 * No-argument action that starts NumAnim on the gift count image view, like RewardNumAnimAction.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.utils.present.NumAnim
import com.fenlavia.moyan.widget.CustomImageView

class RewardNumUpdateAnimAction(
    private val tvPresentNum: CustomImageView,
) : () -> Unit {

    override fun invoke() {
        NumAnim.start(tvPresentNum)
    }
}
