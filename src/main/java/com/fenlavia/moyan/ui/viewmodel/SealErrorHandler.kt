/*
 * Shows a centered toast with the message that getMsg produces for any thrown error.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast

public object SealErrorHandler : Function1<Throwable, Unit> {
  override fun invoke(it: Throwable) {
     showCenterToast(getMsg(it))
  }
}
