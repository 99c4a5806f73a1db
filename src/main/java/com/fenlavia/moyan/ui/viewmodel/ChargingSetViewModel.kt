/*
 * Loads the charge settings into chargeSettingData and sends each change as its own request. Price
 * results are posted to the LiveData for that price.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.setting.ChargeSetting
import com.fenlavia.moyan.net.NetUrl
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/** 收费设置: the charge settings, the answering switches and the video / voice / message prices. */
class ChargingSetViewModel : BaseViewModel() {

    val chargeSettingData by lazy { MutableLiveData<ChargeSetting>() }

    val videoChargeData by lazy(VideoChargeDataInitializer)

    val voiceChargeData by lazy(VoiceChargeDataInitializer)

    val pmChargeData by lazy { MutableLiveData<Any?>() }

    fun loadChargeSetting() {
        handleData {
            chargeSettingData.postValue(RxHttp.get(NetUrl.URL_CHARGE_V2_SETTING).toResponse<ChargeSetting>().await())
        }
    }

    fun switchVoiceAccept(accept: Boolean) {
        // Qualified so the call reaches the package-level switchVoiceAccept. The unqualified name
        // would resolve to this member and call itself; the video switch below does the same.
        handleData(false, { com.fenlavia.moyan.ui.viewmodel.switchVoiceAccept(accept) })
    }

    fun switchVideoAccept(accept: Boolean) {
        handleData(false, { com.fenlavia.moyan.ui.viewmodel.switchVideoAccept(accept) })
    }

    fun modifyVideoCharge(price: Int) = modifyCharge(NetUrl.URL_VIDEO_V2_CHARGE, price, videoChargeData)

    fun modifyVoiceCharge(price: Int) = modifyCharge(NetUrl.URL_VOICE_V2_CHARGE, price, voiceChargeData)

    fun modifyPmCharge(price: Int) = modifyCharge(NetUrl.URL_PM_V2_CHARGE, price, pmChargeData)

    /**
     * Shared by the three price setters. It sends the price as JSON and posts the untyped response
     * to the given LiveData, cast to its type parameter.
     */
    private fun <T : Any?> modifyCharge(url: String, price: Int, data: MutableLiveData<T>) {
        handleData {
            @Suppress("UNCHECKED_CAST")
            data.postValue(RxHttp.postJson(url).add("price", price).toResponse<Any>().await() as T)
        }
    }
}
