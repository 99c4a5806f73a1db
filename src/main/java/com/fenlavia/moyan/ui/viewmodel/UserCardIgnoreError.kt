/*
 * Provides an error callback that discards any throwable it receives.
 */
package com.fenlavia.moyan.ui.viewmodel

val UserCardIgnoreError: (Throwable) -> Unit = {}
