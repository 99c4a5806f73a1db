/*
 * Returns a new, empty live data holder for a VipType list on each invocation.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fenlavia.moyan.bean.vip.VipType

object VipTypeDataSupplier :()-> MutableLiveData<List<VipType>>{
    override fun invoke(): MutableLiveData<List<VipType>> {
        return MutableLiveData()
    }

}
