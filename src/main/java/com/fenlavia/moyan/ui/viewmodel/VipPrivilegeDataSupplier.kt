/*
 * Function object that returns a new, empty VipPrivilegeInfo live data on every call.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fenlavia.moyan.bean.vip.VipPrivilegeInfo

object VipPrivilegeDataSupplier :()-> MutableLiveData<VipPrivilegeInfo>{
    override fun invoke(): MutableLiveData<VipPrivilegeInfo> {
        return MutableLiveData()
    }

}
