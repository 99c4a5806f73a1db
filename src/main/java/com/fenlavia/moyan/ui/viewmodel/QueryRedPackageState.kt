/*
 * GETs the red packet check endpoint for one packet id and passes the Boolean reply to the
 * callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

suspend fun queryRedPackageState(redPacketId: String,callBack: (Boolean) -> Unit){
    callBack(
        RxHttp.get("api/app/redPacket/check")
            .add("redPacketId", redPacketId)
            .toResponse<Boolean>()
            .await()
    )
}
