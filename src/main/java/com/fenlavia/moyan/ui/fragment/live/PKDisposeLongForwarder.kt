/*
 * Passes each Long to the wrapped callback and always returns null.
 */
package com.fenlavia.moyan.ui.fragment.live

class PKDisposeLongForwarder(
    private val callback: (Long) -> Unit,
) : (Long) -> Unit? {

    override fun invoke(it: Long): Unit? {
        callback.invoke(it)
        return null
    }
}
