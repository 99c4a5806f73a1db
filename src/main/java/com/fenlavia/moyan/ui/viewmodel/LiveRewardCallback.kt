/*
 * Callback object for a reward combo acknowledgement; invoking it has no effect.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.chat.AckGiftCombo

internal object LiveRewardCallback : (AckGiftCombo) -> Unit {
    override fun invoke(it: AckGiftCombo) {
    }
}
