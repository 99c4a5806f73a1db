/*
 * Codes for call-invitation outcomes on the local and remote side; most are Int values from 0 to
 * 9.
 */
package com.fenlavia.moyan.bean.videotalk

object RtmConstant {
    const val onRemoteInvitationCanceled = 0 // 对方取消
    const val onRemoteInvitationRefused = 1 // 对方拒绝
    const val onLocalInvitationFailure = 2 // 本地发送失败
    const val onLocalInvitationRefused = 3 // 本地发送后对方拒绝
    const val onLocalInvitationCanceled = 4 // 本地发送后自己取消
    /**
     * Unlike its neighbours this is the String "10", so it cannot be compared directly with the
     * Int codes.
     */
    const val onRefuseTalk = "10"
    const val onRemoteInvitationFailure = 5 // 对方接收失败
    const val onLocalInvitationAccepted = 6 // 本地发送后对方接受
    const val onRemoteInvitationAccepted = 7 // 对方接收后本地接受
    const val onRemoteInvitationReceived = 8 // 对方发送
    const val onLocalInvitationReceivedByPeer = 9 // 本地发送后 对方在线
}
