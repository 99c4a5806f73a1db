/*
 * Sends the session as the deviceToken query parameter of a GET request, retrying up to twice, one
 * second apart, on connection failures.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun launchDeviceToken(session: String) {
    RxHttp.get("api/app/launch/v1/device").add("deviceToken", session)
        .toParser(LaunchDeviceResponseParser())
        .retry(2, 1000) { it is ConnectException }
        .await()
}
