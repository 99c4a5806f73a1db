package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.setting.VipSpecialInfo
import com.fenlavia.moyan.net.NetUrl
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/** 贵族特权设置: the VIP privilege switches and their update. */
class VipSpecialViewModel : BaseViewModel() {

    val vipSpecialLiveData by lazy { MutableLiveData<List<VipSpecialInfo>>() }

    /** The privilege as the server now holds it: its id and the status sent. */
    val vipSpecialUpdateLiveData by lazy { MutableLiveData<VipSpecialInfo>() }

    fun loadVipSpecial() {
        handleData {
            vipSpecialLiveData.postValue(RxHttp.get(NetUrl.URL_LOAD_VIP_PRIVILEGE).toResponse<List<VipSpecialInfo>>().await())
        }
    }

    fun updateVipSpecial(id: Int, status: Int) {
        handleData {
            RxHttp.postJson(NetUrl.URL_UPDATE_VIP_PRIVILEGE).add("id", id).add("status", status).toResponse<Any>().await()
            // Set on the main thread, so a reply that follows close behind does not replace this one.
            vipSpecialUpdateLiveData.value = VipSpecialInfo(id = id, status = status)
        }
    }
}
