/*
 * A suspending test on a Throwable that returns true only for ConnectException and its subclasses,
 * false otherwise.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

object DynamicDetailViewModelLoadCommentsPredicate : suspend (Throwable) -> Boolean {
    override suspend fun invoke(error: Throwable): Boolean {
        return error is ConnectException
    }
}
