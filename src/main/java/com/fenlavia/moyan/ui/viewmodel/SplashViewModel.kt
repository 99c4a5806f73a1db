/*
 * Fetches launch info and launch config from two endpoints in parallel and publishes each through
 * its own LiveData for observers. Both requests send the device id and the stored inviter id, and
 * each result is posted once its deferred completes, info first.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.DeviceUtils
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.launch.LaunchConfig
import com.fenlavia.moyan.bean.launch.LaunchInfo
import com.fenlavia.moyan.dao.MMKVUtils
import java.net.ConnectException
import rxhttp.async
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class SplashViewModel : BaseViewModel() {

    /**
     * 开机启动
     */
    val launchData by lazy { MutableLiveData<LaunchInfo>() }

    /**
     * 开机启动
     */
    val launchConfigData by lazy { MutableLiveData<LaunchConfig>() }

    fun launchApp() {
        // Both requests are started with async before either is awaited, so they run concurrently
        // inside the scope that handleData supplies.
        handleData(false) { scope ->

            val launchInfo = RxHttp.get("api/app/launch/v1")
                .add("imei", DeviceUtils.getUniqueDeviceId())
                .add("inviterId", MMKVUtils.inviterId)
                .add("systemType", 1)
                .toResponse<LaunchInfo>()
                .retry(3, 1000) { it is ConnectException }
                .async(scope)

            // Like the first request, a failed attempt is retried up to 3 times, 1000 ms apart,
            // but only when the error is a ConnectException.
            val launchConfig = RxHttp.get("api/app/launch/config")
                .add("imei", DeviceUtils.getUniqueDeviceId())
                .add("inviterId", MMKVUtils.inviterId)
                .toResponse<LaunchConfig>()
                .retry(3, 1000) { it is ConnectException }
                .async(scope)

            // Awaiting info first means a failure there throws before launchConfigData is posted;
            // postValue lets the value be set from a background thread.
            launchData.postValue(launchInfo.await())
            launchConfigData.postValue(launchConfig.await())
        }
    }
}
