package com.fenlavia.moyan.ui.viewmodel

/**
 * 将加入频道时的错误转交给 onError。
 */
class JoinGroupErrorHandler(
    private val onError: (Throwable) -> Unit,
) : (Throwable) -> Unit {
    /**
     * Passes each error to onError unchanged, with no filtering or wrapping.
     */
    override fun invoke(error: Throwable) {
        onError(error)
    }
}
