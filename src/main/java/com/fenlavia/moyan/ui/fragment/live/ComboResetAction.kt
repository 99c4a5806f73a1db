/*
 * Reopens combo sending on the fragment by setting mCanComboNext back to true.
 */
package com.fenlavia.moyan.ui.fragment.live

class ComboResetAction(
    private val fragment: LiveBarrageFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.mCanComboNext = true
    }
}
