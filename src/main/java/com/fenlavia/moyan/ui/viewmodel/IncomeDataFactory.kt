/*
 * Singleton function that creates a new MutableLiveData of IncomeCurrency per call; its value
 * starts unset, so reads return null.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.charge.IncomeCurrency

object IncomeDataFactory : () -> MutableLiveData<IncomeCurrency> {
    override fun invoke(): MutableLiveData<IncomeCurrency> {
        return MutableLiveData()
    }
}
