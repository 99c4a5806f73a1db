/*
 * Provides a no-argument callback that does nothing when invoked.
 */
package com.fenlavia.moyan.ui.viewmodel

val LoadV4PersonInfoCallback: () -> Unit = {}
