/*
 * Parameterless callback that makes the fragment follow the user attached to the captured
 * LiveInfo.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.bean.live.LiveInfo

class FollowAction(
    private val fragment: LiveBarrageFragment,
    private val liveInfo: LiveInfo,
): () -> Unit {
    override fun invoke() {
        fragment.follow(liveInfo.user.userId)
    }

}
