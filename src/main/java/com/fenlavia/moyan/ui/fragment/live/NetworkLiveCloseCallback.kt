/*
 * Handles the result of closing a live session: a result with a user opens the end screen with it,
 * and any other result finishes the activity.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.bean.live.LiveCloseInfo
import com.fenlavia.moyan.ui.activity.live.LiveEndActivity

internal class NetworkLiveCloseCallback(private val fragment: LiveBarrageFragment) :
    (LiveCloseInfo?) -> Unit {
    override fun invoke(liveCloseInfo: LiveCloseInfo?) {
        // A null liveCloseInfo makes the whole check null, so it also ends in finish.
        if (liveCloseInfo?.user != null) {
            LiveEndActivity.actionStart(
                fragment.mActivity, liveCloseInfo
            )
        } else {
            fragment.mActivity.finish()
        }
    }
}
