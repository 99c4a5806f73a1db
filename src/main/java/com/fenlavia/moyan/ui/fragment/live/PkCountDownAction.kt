/*
 * Parameterless callback that shows the fragment's PK punishment countdown for the captured data,
 * always passing true.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.bean.pk.PkMixtureData

/** pk惩罚时间回调 */
class PkCountDownAction(
    private val fragment: LiveBarrageFragment,
    private val data: PkMixtureData,
): () -> Unit {
    override fun invoke() {
        fragment.punishmentCountDownUI(data, true)
    }

}
