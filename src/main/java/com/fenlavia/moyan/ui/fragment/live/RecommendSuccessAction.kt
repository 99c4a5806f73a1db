/*
 * Success callback that ignores its argument and shows a fixed toast.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.kt.showCenterToast

object RecommendSuccessAction : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        showCenterToast("推荐成功")
    }

}
