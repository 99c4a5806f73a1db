/*
 * Accepts a SealInfo result and does nothing with it.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.gift.SealInfo

public object SealDetailCallbackNoOp : Function1<SealInfo, Unit> {
  override fun invoke(it: SealInfo) {
  }
}
