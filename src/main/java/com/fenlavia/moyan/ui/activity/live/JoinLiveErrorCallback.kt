/*
 * Reports a failed room join. Code 500 shows a centred tip popup whose action finishes the
 * activity; any other code only shows a toast. Both fall back to a default message.
 */
package com.fenlavia.moyan.ui.activity.live

import com.fenlavia.moyan.kt.getCode
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.showPopup

internal class JoinLiveErrorCallback(private val activity: LiveAudienceActivity) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        when (error.getCode()) {
            500 -> {
                showPopup(CenterTipPopup(activity, (error.getMsg()
                    ?: "直播进入失败"), (null), (false), (0), (0), (JoinLiveFinishAction(activity))), activity)
            }
            else -> {
                showCenterToast(error.getMsg() ?: "直播进入失败")
            }
        }
    }
}
