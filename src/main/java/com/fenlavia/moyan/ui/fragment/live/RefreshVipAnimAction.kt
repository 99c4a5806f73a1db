/*
 * Plays the VIP recommend animation for the captured VipRecommendHot and passes
 * RefreshFinishAction so the queue task gets finished.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.bean.live.VipRecommendHot
import com.fenlavia.moyan.kt.showVipRecommendAnim

/** VIP刷新回调 */
class RefreshVipAnimAction(
    private val hot: VipRecommendHot
): () -> Unit {
    override fun invoke() {
        showVipRecommendAnim(hot, RefreshFinishAction)
    }

}
