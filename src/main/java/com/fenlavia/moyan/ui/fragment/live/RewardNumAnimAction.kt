/*
 * No-argument action that starts NumAnim on the given gift count image view.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.utils.present.NumAnim
import com.fenlavia.moyan.widget.CustomImageView

class RewardNumAnimAction(
    private val tvPresentNum: CustomImageView,
) : () -> Unit {

    override fun invoke() {
        NumAnim.start(tvPresentNum)
    }
}
