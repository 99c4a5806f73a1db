/*
 * Accepts any seal stamp result and does nothing with it.
 */
package com.fenlavia.moyan.ui.viewmodel

public object SealCallbackNoOp : Function1<Any?, Unit> {
  override fun invoke(it: Any?) {
  }
}
