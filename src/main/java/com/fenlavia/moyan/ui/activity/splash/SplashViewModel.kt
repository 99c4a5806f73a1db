/*
 * Loads splash-screen data by sending two GET requests at the same time, one for launch info and
 * one for launch config. Both requests carry the device id and the stored inviter id. Their
 * results are posted to two LiveData fields for the screen to observe.
 */
package com.fenlavia.moyan.ui.activity.splash

import androidx.lifecycle.MutableLiveData

import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.launch.LaunchConfig
import com.fenlavia.moyan.bean.launch.LaunchInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.net.ResponseParser

import com.blankj.utilcode.util.DeviceUtils

import rxhttp.async
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SplashViewModel : BaseViewModel() {

    /**
     * postValue lets the coroutine set these from any thread, and observers receive the value on
     * the main thread.
     */
    val launchData: MutableLiveData<LaunchInfo> by lazy { MutableLiveData() }
    val launchConfigData: MutableLiveData<LaunchConfig> by lazy { MutableLiveData() }

    fun launchApp() {
        handleData(false) {
            // Both requests start with async before either is awaited, so they run in parallel.
            val launchDeferred = RxHttp.get("launch/v1")
                .add("imei", DeviceUtils.getUniqueDeviceId())
                .add("inviterId",MMKVUtils.inviterId)
                .add("systemType", 1)
                .toParser(object : ResponseParser<LaunchInfo>() {})
                .async(this)
            // The config body is parsed loosely as Any and converted to LaunchConfig only after it
            // arrives.
            val configDeferred = RxHttp.get("launch/config")
                .add("imei", DeviceUtils.getUniqueDeviceId())
                .add("inviterId",MMKVUtils.inviterId)
                .toParser(object : ResponseParser<Any>() {})
                .async(this)
            // Awaiting launch first means a failure there throws before the config result is ever
            // posted.
            launchData.postValue(launchDeferred.await())
            launchConfigData.postValue(configDeferred.await().translateJson(LaunchConfig::class.java))
        }
    }
}
