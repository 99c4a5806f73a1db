package com.fenlavia.moyan.ui.viewmodel

// Forwards a failure to the caller-supplied error handler.
private class FamilyDetailErrorForwarder(
    private val onError: (Throwable) -> Unit
) : (Throwable) -> Unit {
    /**
     * Passes the Throwable unchanged; anything onError throws propagates out of invoke.
     */
    override fun invoke(it: Throwable) {
        onError(it)
    }
}
