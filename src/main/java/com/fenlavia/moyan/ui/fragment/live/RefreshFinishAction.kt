/*
 * Stateless callback passed to showVipRecommendAnim by RefreshVipAnimAction; it only calls
 * OrderFuncUtils.finishFunc.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.utils.queue.OrderFuncUtils

/** VIP推荐动画结束后结束当前队列任务 */
object RefreshFinishAction : () -> Unit {
    override fun invoke() {
        OrderFuncUtils.finishFunc()
    }

}
