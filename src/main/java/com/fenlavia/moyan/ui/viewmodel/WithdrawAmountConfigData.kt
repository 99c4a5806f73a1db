/*
 * Serves as a factory function object: each invoke call builds a new, empty MutableLiveData for an
 * AmountConfig list, so callers never share one.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.charge.AmountConfig

object WithdrawAmountConfigData : () -> MutableLiveData<List<AmountConfig>> {
    override fun invoke(): MutableLiveData<List<AmountConfig>> = MutableLiveData()
}
