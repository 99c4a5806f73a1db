/*
 * Sends a GET request to the family sign endpoint with the family id, parses the body with
 * FamilySignResponseParser, and suspends until the result arrives.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend inline fun familySignRequest(familyId: Int, crossinline callback: (Any?) -> Unit) {
    // Retries twice, one second apart, only when the connection fails
    val result = RxHttp.get("api/app/family/sign").add("familyId", familyId).toParser<Any>(FamilySignResponseParser()).retry(2, 1000) {
        if (it is ConnectException) {
            return@retry true
        }
        return@retry false
    }.await()
    // Runs only after await returns, so a failed request throws before the callback is reached.
    callback(result)
}
