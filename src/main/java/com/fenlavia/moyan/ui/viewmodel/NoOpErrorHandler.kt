/*
 * An error callback that accepts any Throwable and ignores it.
 */
package com.fenlavia.moyan.ui.viewmodel

val NoOpErrorHandler: (Throwable) -> Unit = {}
