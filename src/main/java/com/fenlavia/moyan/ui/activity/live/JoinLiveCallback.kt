/*
 * Handles the room info returned when joining a live room by branching on the room status. A left
 * room opens the end screen, and a banned room closes the activity with a toast. A live room
 * updates the activity's state, then either rejoins channels or builds the page.
 */
package com.fenlavia.moyan.ui.activity.live

import com.fenlavia.moyan.bean.live.LiveInfo
import com.fenlavia.moyan.bean.videotalk.InvitationAcceptedInfo
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import io.agora.rtc.Constants

internal class JoinLiveCallback(private val activity: LiveAudienceActivity, private val switch: Boolean) : (LiveInfo) -> Unit {

    override fun invoke(liveInfo: LiveInfo) {
        with(activity) {
            // This is set before the status check, so another live can be opened whatever status
            // came back.
            mCanNextLive = true
            when (liveInfo.liveRoom.status) {
                LiveModel.LiveStatus.LEAVE.status -> {
                    LiveEndActivity.actionStart(this@with, liveInfo)
                }
                LiveModel.LiveStatus.LIVE.status -> {
                    mLiveInfo = liveInfo
                    mLiveMaskView?.apply {
                        when {
                            // The mask is added only while the host is away and it is not yet
                            // attached; an attached mask is removed once the host is back.
                            liveInfo.liveRoom.leave && mRemoteVideoContainer?.indexOfChild(this) == -1 -> mRemoteVideoContainer?.addView(this)
                            !liveInfo.liveRoom.leave && mRemoteVideoContainer?.indexOfChild(this) != -1 -> mRemoteVideoContainer?.removeView(this)
                        }
                    }
                    when {
                        // With switch set, only the messaging and media channels are joined, as an
                        // audience member, using the new room's channel id and token; otherwise
                        // the engine, list and page are initialised.
                        switch -> {
                            joinRtmChannel()
                            rtcEngine()?.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
                            joinChannel(InvitationAcceptedInfo(
                                this@with.mLiveInfo.rtcChannelId,
                                this@with.mLiveInfo.rtcToken
                            ))
                        }
                        else -> {
                            initializeAgoraEngine()
                            initLiveRecyclerView()
                            // The room is added to the list only when the list is empty, so no
                            // duplicate entry is made.
                            if (mLivePlayAdapter.data.isEmpty()) {
                                mLivePlayAdapter.addData(mLiveInfo)
                            }
                            initLivePage()
                        }
                    }
                    // This runs for every live-status room, in both branches.
                    createLiveRedPacketPopup()
                }
                LiveModel.LiveStatus.BANNED.status -> {
                    finish()
                    showCenterToast("该直播间已被封禁")
                }
            }
        }
    }
}
