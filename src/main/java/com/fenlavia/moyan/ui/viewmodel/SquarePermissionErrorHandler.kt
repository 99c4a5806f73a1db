/*
 * Passes each Throwable's code to onError, the same shape as FamilyAuthorityErrorHandler.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.kt.code

class SquarePermissionErrorHandler(private val onError: (Int) -> Unit) :
    (Throwable) -> Unit by {
        onError(it.code)
    }
