/*
 * Turns a no-argument callback into a Throwable handler that ignores the error and calls onError.
 */
package com.fenlavia.moyan.ui.viewmodel

class CloseLiveErrorHandler(private val onError: () -> Unit) : (Throwable) -> Unit by {  onError() }
