/*
 * Fetches the IP location and reports it through the callback, giving the parsed value on success
 * and null on failure.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.IPLocationInfo
import com.fenlavia.moyan.net.NetUrl
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

// region v3/ip
suspend fun MainViewModel.loadIpLocation(
    callBack:(IPLocationInfo?)->Unit
) {
    // An exception thrown by the callback itself is also caught here, so the callback can then run
    // a second time with null.
    try {
        callBack.invoke(
            RxHttp.get(NetUrl.URL_LOCATION)
                .toClass<IPLocationInfo>()
                .retry(2, 1000) {
                    // Up to two retries, 1000 ms apart, and only for connection failures; anything
                    // else goes straight to the catch.
                    it is ConnectException
                }
                .await()
        )
    } catch (e: Throwable) {
        // any failure reports no location
        IpLocationFailureHandler(callBack).invoke(e)
    }
}
// endregion v3/ip
