/*
 * Listener with one callback for a start and one for an end.
 */
package com.fenlavia.moyan.widget.fallview

interface OnFallListener {
    fun onStart()
    fun onEnd()
}
