/*
 * Wraps a no-argument callback so invoking this object simply runs it.
 */
package com.fenlavia.moyan.ui.fragment.live

class PKDisposeCompleteForwarder(
    private val completeCallback: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        completeCallback.invoke()
    }
}
