/*
 * Places the local video SurfaceView once it is ready. For any member whose userId differs from
 * mRoomInfo.userId, the view goes into that seat's FrameLayout in mAdapter, and then the seat data
 * and talk button text are updated. For the matching member, addHomeownerLiveInfo gets the view,
 * and both audio flags are set before setRoomAudioManage runs.
 */
package com.fenlavia.moyan.ui.activity.room

import android.view.SurfaceView
import android.widget.FrameLayout

import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.room.RoomMemberInfo

/**
 * @param memberInfo 上麦的用户信息
 * @param partyActivity 语音房Activity
 */
class AddLocalLiveCallback(
    private val memberInfo: RoomMemberInfo,
    private val partyActivity: PartyRoomActivity
) : (SurfaceView) -> Unit {
    override fun invoke(it: SurfaceView) {
        val partyUserId = memberInfo.partyUserBasic?.userId
        // A null userId takes the seat path.
        if (partyUserId == null || partyUserId != partyActivity.mRoomInfo.userId) {
            val partyUserId = memberInfo.partyUserBasic?.userId
            if (partyUserId == null || partyUserId != partyActivity.mRoomInfo.userId) {
                //麦上主播用户
                partyActivity.mAdapter.getViewByPosition(
                    memberInfo.number?.minus(1) ?: 0,
                    R.id.fl_user_container
                )?.let { viewHolder ->
                    if (viewHolder is FrameLayout) {
                        //向FrameLayout容器中添加视频画面
                        viewHolder.addView(it)
                        //设置麦上成员信息
                        partyActivity.setLocalMikeStatus(memberInfo)
                        // Uses the same position as the lookup above: seat number 3 maps to
                        // adapter position 2, and a null number maps to 0.
                        partyActivity.mAdapter.setData(
                            memberInfo.number?.minus(1) ?: 0,
                            memberInfo
                        )
                        //旁听按钮改为下麦旁听
                        partyActivity.binding.actionTalkManager.text = "下麦旁听"
                    }
                }
            }
        } else {
            partyActivity.addHomeownerLiveInfo(
                it,
                memberInfo
            )
            partyActivity.mIsOpenLocalAudio = true
            partyActivity.mIsOpenRemoteAudio = true
            partyActivity.setRoomAudioManage()
        }
    }
}
