/*
 * Fetches the PK mixture-live details for a room with a GET request carrying roomId, then gives
 * the parsed PkMixtureData to onResult.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.pk.PkMixtureData
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * pk联播直播详情
 * @param roomId 房间号
 * @param onResult 返回回调
 */
suspend fun LiveModel.loadPkMixtureInfo(roomId: Int,
                                        onResult: (PkMixtureData?) -> Unit) {
  // If await throws, the exception leaves this function and onResult is skipped.
  RxHttp.get("wangsheng-live/pk/getMixtureLive")
          .add("roomId",roomId)
          .toParser(object : ResponseParser<PkMixtureData>() {})
          .await()
          .let { onResult(it) }
}
