/*
 * Renders a count string as x plus the count, handed character by character to the image view, so
 * "12" becomes x, 1, 2.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.widget.CustomImageView

class RewardNumTextHandler(
    private val tvPresentNum: CustomImageView,
) : (String) -> Unit {

    override fun invoke(it: String) {
        val numStr = "x$it"
        tvPresentNum.setImageResourceList(numStr.toCharArray())
    }
}
