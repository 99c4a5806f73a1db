/*
 * Handles a choice from a two-item effects menu by flipping one persisted MMKVUtils flag and
 * toasting its new state: index 0 toggles gift effects, index 1 toggles entry effects.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.utils.queue.OrderFuncUtils

object CloseEffectPopupAction : (Int) -> Unit {
    override fun invoke(which: Int) {
        when (which) {
            0 -> {
                // 点击了关闭礼物特效
                MMKVUtils.closeLiveGiftEffect = !MMKVUtils.closeLiveGiftEffect
                showCenterToast(
                    if (MMKVUtils.closeLiveGiftEffect) "已关闭礼物特效" else "已开启礼物特效"
                )
                // Only switching gift effects off clears the OrderFuncUtils queue; switching them
                // back on leaves the queue untouched.
                if (MMKVUtils.closeLiveGiftEffect) {
                    OrderFuncUtils.clearFunc()
                }
            }
            1 -> {
                // 点击了关闭入场特效
                MMKVUtils.closeLiveEnterEffect = !MMKVUtils.closeLiveEnterEffect
                showCenterToast(
                    if (MMKVUtils.closeLiveEnterEffect) "已关闭入场特效" else "已开启入场特效"
                )
            }
        }
    }

}
