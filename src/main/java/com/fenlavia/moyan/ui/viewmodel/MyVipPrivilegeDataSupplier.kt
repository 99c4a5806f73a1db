/*
 * Object usable as a no-argument function that yields MyVipPrivilegeInfo live data.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fenlavia.moyan.bean.vip.MyVipPrivilegeInfo

object MyVipPrivilegeDataSupplier :()-> MutableLiveData<MyVipPrivilegeInfo>{
    override fun invoke(): MutableLiveData<MyVipPrivilegeInfo> {
        // Each call builds a new, empty holder.
        return MutableLiveData()
    }

}
