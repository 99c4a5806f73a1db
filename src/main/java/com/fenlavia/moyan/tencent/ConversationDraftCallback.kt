/*
 * Reduces an SDK callback to a Boolean lambda: true on success, false on any error, with the
 * details dropped.
 */
package com.fenlavia.moyan.tencent

import com.tencent.imsdk.v2.V2TIMCallback

class ConversationDraftCallback(private val callBack: (Boolean) -> Unit) : V2TIMCallback {
    override fun onSuccess() {
        callBack(true)
    }

    override fun onError(code: Int, desc: String?) {
        callBack(false)
    }

}
