/*
 * Provides a success callback that discards any result it receives.
 */
package com.fenlavia.moyan.ui.viewmodel

val CreateCheckIgnoreSuccess: (Any) -> Unit = {}
