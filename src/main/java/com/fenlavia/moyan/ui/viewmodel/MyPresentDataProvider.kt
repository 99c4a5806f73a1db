/*
 * Each invocation returns a new, empty MutableLiveData for a list of PresentInfo, so separate
 * callers never share one holder.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.gift.PresentInfo

public object MyPresentDataProvider : Function0<MutableLiveData<List<PresentInfo>>> {
  override fun invoke(): MutableLiveData<List<PresentInfo>> = MutableLiveData<List<PresentInfo>>()
}
