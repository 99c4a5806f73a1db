/*
 * A success callback that ignores its argument and does nothing.
 */
package com.fenlavia.moyan.ui.viewmodel

internal val applyStatusBatchSuccess: (Any?) -> Unit = {}
