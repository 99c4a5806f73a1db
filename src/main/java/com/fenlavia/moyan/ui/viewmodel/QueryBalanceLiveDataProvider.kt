/*
 * Each invocation returns a new, empty MutableLiveData holding BalanceData, so separate callers
 * never share one holder.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.gift.BalanceData

public object QueryBalanceLiveDataProvider : Function0<MutableLiveData<BalanceData>> {
  override fun invoke(): MutableLiveData<BalanceData> = MutableLiveData<BalanceData>()
}
