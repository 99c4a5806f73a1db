package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.kt.showCenterToast

/**
 * Shows a centered unfollow confirmation toast and ignores whatever argument the callback
 * receives.
 */
object UnFollowToast : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        "已取消关注".showCenterToast()
    }
}
