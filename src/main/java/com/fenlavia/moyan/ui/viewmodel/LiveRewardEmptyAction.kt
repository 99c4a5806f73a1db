/*
 * Singleton no-argument action whose invoke does nothing, for callers that require a () -> Unit.
 */
package com.fenlavia.moyan.ui.viewmodel

internal object LiveRewardEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
