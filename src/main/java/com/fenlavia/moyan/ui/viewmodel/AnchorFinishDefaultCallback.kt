/*
 * Holds a no-op callback that ignores whatever result it receives.
 */
package com.fenlavia.moyan.ui.viewmodel

private val AnchorFinishDefaultCallback: (Any?) -> Unit = {}
