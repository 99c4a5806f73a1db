package com.fenlavia.moyan.ui.viewmodel

// Forwards a failure to the caller-supplied error handler.
private class FamilyInfoErrorForwarder(
    private val onError: (Throwable) -> Unit
) : (Throwable) -> Unit {
    /**
     * The Throwable reaches onError as is; exceptions from onError propagate to invoke's caller.
     */
    override fun invoke(it: Throwable) {
        onError(it)
    }
}
