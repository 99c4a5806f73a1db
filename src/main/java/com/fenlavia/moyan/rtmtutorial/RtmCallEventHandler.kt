package com.fenlavia.moyan.rtmtutorial

import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation

/**
 * 呼叫邀请回调，由 RtmCallEventHandlerProxy 分发；每个方法默认空实现，按需重写
 */
interface RtmCallEventHandler {
    fun onLocalInvitationAccepted(localInvitation: LocalInvitation?, msg: String?) {}
    fun onLocalInvitationRefused(localInvitation: LocalInvitation?, reason: String?) {}
    fun onLocalInvitationCanceled(localInvitation: LocalInvitation?) {}
    fun onLocalInvitationFailure(localInvitation: LocalInvitation?, code: Int) {}
    fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation?) {}
    fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation?) {}
    fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation?) {}
    fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation?) {}
    fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation?, code: Int) {}
}
