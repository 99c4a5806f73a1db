/*
 * Stores showNum on the gift bean, then shows the given count string as x plus its characters.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.bean.chat.hit.SendGiftBean
import com.fenlavia.moyan.widget.CustomImageView

class RewardNumUpdateHandler(
    private val bean: SendGiftBean,
    private val showNum: Int,
    private val tvPresentNum: CustomImageView,
) : (String) -> Unit {

    override fun invoke(it: String) {
        // The bean gets showNum, not the string received here.
        bean.theGiftCount = showNum
        val numStr = "x$it"
        tvPresentNum.setImageResourceList(numStr.toCharArray())
    }
}
