/*
 * Logs each message send result, with error code and text on failure, and reports it to a Boolean
 * lambda.
 */
package com.fenlavia.moyan.tencent

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.fenlavia.moyan.kt.loge

class IMMsgSendCallback(private val callBack: (Boolean) -> Unit) : V2TIMSendCallback<V2TIMMessage> {
    override fun onSuccess(message: V2TIMMessage?) {
        loge("消息发送成功")
        callBack(true)
    }

    override fun onError(errCode: Int, errMsg: String?) {
        loge("消息发送失败errCode=$errCode errMsg=$errMsg")
        callBack(false)
    }

    /**
     * Progress updates are ignored.
     */
    override fun onProgress(progress: Int) {
    }

}
