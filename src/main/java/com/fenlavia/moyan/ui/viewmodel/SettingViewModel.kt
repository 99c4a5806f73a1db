/*
 * Wraps the app's settings endpoints as RxHttp requests run inside the BaseViewModel helpers
 * handleData and handleRefreshData. Each method builds a request, awaits the parsed response and
 * hands it out in one of two ways. The blacklist, launch config and blacklist-removal results are
 * posted to lazily created MutableLiveData for the UI to observe. The password, privacy-setting
 * and logout results go to callbacks supplied by the caller.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.DeviceUtils
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.BlackListInfo
import com.fenlavia.moyan.bean.launch.LaunchConfig
import com.fenlavia.moyan.bean.setting.PrivacySettingsInfo
import com.fenlavia.moyan.dao.MMKVUtils
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

open class SettingViewModel : BaseViewModel() {
    /**
     * Created on first access. Each load posts only the requested page, with the page size fixed
     * at 20, so an observer that shows several pages must combine them itself.
     */
    val blacklistData by lazy { MutableLiveData<BasePageResponse<BlackListInfo>>() }
    fun loadBlacklist(page: Int) {
        // The page number goes to handleRefreshData along with the request block.
        handleRefreshData({
            // postValue, rather than setValue, can be called from a background thread.
            blacklistData.postValue(
                RxHttp.get("api/app/setting/blacklist")
                    .add("page", page)
                    .add("size", 20)
                    .toResponse<BasePageResponse<BlackListInfo>>().await()
            )
        }, page)
    }

    val launchConfigData by lazy { MutableLiveData<LaunchConfig>() }
    /**
     * Only fetches the launch config, sending the device's unique id and the stored inviterId.
     */
    fun updateApp() {
        handleData {
            launchConfigData.postValue(
                RxHttp.get("api/app/launch/config")
                    .add("imei", DeviceUtils.getUniqueDeviceId())
                    .add("inviterId", MMKVUtils.inviterId)
                    .toResponse<LaunchConfig>().await()
            )
        }
    }

    fun setPassword(
        params: HashMap<String, Any>,
        callBack: (Any?) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        // The trailing lambda receives the failure and forwards it to error, so the caller hears
        // about both success and failure.
        handleData(block = {
            callBack(
                RxHttp.postJson("api/app/setting/setUserPassword")
                    .addAll(params)
                    .toResponse<Any>().await()
            )
        }) { error(it) }
    }

    val removeBlacklistData by lazy { MutableLiveData<Any>() }
    fun removeBlacklist(userId: Int) {
        // Passes withLoading = false, whereas updateApp, setPassword and logout keep the helper's
        // default.
        handleData(withLoading = false, {
            removeBlacklistData.postValue(
                RxHttp.postJson("api/app/setting/blacklist/del")
                    .add("targetId", userId)
                    .toResponse<Any>().await()
            )
        })
    }

    fun loadPrivacySettings(callBack: (List<PrivacySettingsInfo>) -> Unit = {}) {
        handleData(withLoading = false, {
            callBack(
                RxHttp.get("api/app/setting/getPrivacySetting")
                    .toResponse<List<PrivacySettingsInfo>>().await()
            )
        })
    }

    fun updatePrivacySettings(
        data: PrivacySettingsInfo,
        callBack: (Any?) -> Unit = {},
    ) {
        handleData(withLoading = false, {
            // Sends only the code and value of the given setting, and callBack gets the untyped
            // server response.
            callBack(
                RxHttp.postJson("api/app/setting/updatePrivacySetting")
                    .add("code", data.code)
                    .add("value", data.value)
                    .toResponse<Any>().await()
            )
        })
    }

    fun logout(callBack: (Any?) -> Unit = {}) {
        // A failed logout request still reports back, with null
        handleData(block = {
            callBack(
                RxHttp.postJson("api/app/setting/logout")
                    .toResponse<Any>().await()
            )
        }) { callBack(null) }
    }
}
