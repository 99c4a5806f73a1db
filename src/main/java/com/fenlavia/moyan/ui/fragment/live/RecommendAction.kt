/*
 * Recommends the current room through the view model with the shared toast callbacks; a null
 * mLiveInfo makes the !! throw.
 */
package com.fenlavia.moyan.ui.fragment.live

class RecommendAction(
    private val fragment: LiveBarrageFragment,
): () -> Unit {
    override fun invoke() {
        fragment.mViewModel.recommendLiveRoom(
            fragment.mLiveInfo!!.liveRoom.roomId,
            RecommendSuccessAction,
            RecommendFailureAction
        )
    }

}
