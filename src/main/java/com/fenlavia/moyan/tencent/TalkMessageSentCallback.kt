/*
 * Turns a Boolean result into a plain call of callBack, ignoring success.
 */
package com.fenlavia.moyan.tencent

class TalkMessageSentCallback(private val callBack: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        callBack()
    }
}
