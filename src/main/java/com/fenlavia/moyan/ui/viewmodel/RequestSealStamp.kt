/*
 * Sends a GET to the seal stamp endpoint with the caller's parameters and passes the untyped
 * parsed result to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

public suspend fun requestSealStamp(callback: (Any?) -> Unit, `params`: HashMap<String, Any?>) {
  RxHttp.get("api/app/sealconfig/stamp").addAll(`params`)
      .toParser(SealResponseParser())
      .retry(2L, 1000L, ::sealRetryPredicate)
      .await()
      .also {
      callback(it)
      }
}
