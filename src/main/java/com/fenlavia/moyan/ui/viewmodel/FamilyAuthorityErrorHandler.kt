/*
 * Turns each Throwable into its code and passes that to onError.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.kt.code

class FamilyAuthorityErrorHandler(private val onError: (Int) -> Unit) :
    (Throwable) -> Unit by {
        onError(it.code)
    }
