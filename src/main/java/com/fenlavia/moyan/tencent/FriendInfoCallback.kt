/*
 * Logs an SDK operation's outcome, then passes true or false to the given lambda.
 */
package com.fenlavia.moyan.tencent

import com.tencent.imsdk.v2.V2TIMCallback
import com.fenlavia.moyan.kt.loge

class FriendInfoCallback(private val callBack: (Boolean) -> Unit) : V2TIMCallback {
    override fun onSuccess() {
        loge("备注修改成功")
        callBack(true)
    }

    /**
     * Only msg is logged; code is dropped.
     */
    override fun onError(code: Int, msg: String?) {
        loge("修改备注失败=$msg")
        callBack(false)
    }
}
