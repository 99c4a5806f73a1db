/*
 * Serves as a factory function object: each invoke call builds a new, empty MutableLiveData for
 * ExchangeDetailInfo, so callers never share one.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.ExchangeDetailInfo

object RechargeFailedData : () -> MutableLiveData<ExchangeDetailInfo> {
    override fun invoke(): MutableLiveData<ExchangeDetailInfo> = MutableLiveData()
}
