/*
 * Each call builds a new, empty LiveData holding nullable balance data.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.gift.BalanceData

val balanceLiveDataFactory = { MutableLiveData<BalanceData?>() }
