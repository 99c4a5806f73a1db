/*
 * Sends a GET for seal stamp details with the caller's parameters, parses the body into SealInfo
 * and passes it to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.gift.SealInfo
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

public suspend fun requestSealDetail(callback: (SealInfo) -> Unit, `params`: HashMap<String, Any?>) {
  RxHttp.get("api/app/sealconfig/stamp/detail").addAll(`params`)
      .toParser(SealDetailResponseParser())
      .retry(2L, 1000L, ::sealDetailRetryPredicate)
      .await()
      .also {
      callback(it)
      }
}
