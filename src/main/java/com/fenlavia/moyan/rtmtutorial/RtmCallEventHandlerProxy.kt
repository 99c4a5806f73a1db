/*
 * Fans each Agora RTM call-invitation callback out to a list of registered RtmCallEventHandler
 * objects, logging every event first. Handlers are added and removed through the two registration
 * methods and receive events in the order they were added. The peer-received callback is only
 * logged and reaches no handler. Invitations, reasons and codes are passed on unchanged, null
 * included.
 */
package com.fenlavia.moyan.rtmtutorial

import com.fenlavia.moyan.kt.loge

import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmCallEventListener

/**
 * 来电事件代理，保存所有来电事件给外部回调
 */
class RtmCallEventHandlerProxy : RtmCallEventListener {

    /**
     * Registered handlers in insertion order. Every dispatch loop iterates this list directly, so
     * it must not be changed from inside a handler callback.
     */
    private val mEventHandlers = ArrayList<RtmCallEventHandler>()
    /**
     * Adds a handler at most once, so adding an equal handler a second time is ignored and it is
     * not called twice per event.
     */
    fun addEventHandler(handler: RtmCallEventHandler) {
        if (!mEventHandlers.contains(handler)) {
            mEventHandlers.add(handler)
        }
    }

    /**
     * Removing a handler that was never added does nothing.
     */
    fun removeEventHandler(handler: RtmCallEventHandler) {
        if (mEventHandlers.contains(handler)) {
            mEventHandlers.remove(handler)
        }
    }

    /**
     * Only logged: this event is not forwarded to the registered handlers.
     */
    override fun onLocalInvitationReceivedByPeer(localInvitation: LocalInvitation?) {
        loge("返回给主叫：被叫已收到呼叫邀请。")
    }

    override fun onLocalInvitationAccepted(localInvitation: LocalInvitation?, msg: String?) {
        loge("被叫已接受呼叫邀请=" + msg)
        for (p in mEventHandlers) {
            p.onLocalInvitationAccepted(localInvitation, msg)
        }
    }

    override fun onLocalInvitationRefused(localInvitation: LocalInvitation?, reason: String?) {
        // The response is read with a safe call, so a null invitation logs null instead of
        // throwing.
        loge("被叫已拒绝呼叫邀请，拒绝理由=" + reason + " 响应=" + localInvitation?.getResponse())
        for (p in mEventHandlers) {
            p.onLocalInvitationRefused(localInvitation, reason)
        }
    }

    override fun onLocalInvitationCanceled(localInvitation: LocalInvitation?) {
        loge("返回给主叫：呼叫邀请已被取消")
        for (p in mEventHandlers) {
            p.onLocalInvitationCanceled(localInvitation)
        }
    }

    override fun onLocalInvitationFailure(localInvitation: LocalInvitation?, code: Int) {
        loge("呼叫邀请过程已开始但是以失败告终=code=" + code)
        for (p in mEventHandlers) {
            p.onLocalInvitationFailure(localInvitation, code)
        }
    }

    override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation?) {
        loge("被叫收到呼叫邀请:onRemoteInvitationReceived=" + remoteInvitation)
        for (p in mEventHandlers) {
            p.onRemoteInvitationReceived(remoteInvitation)
        }
    }

    override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation?) {
        loge("接受呼叫邀请成功")
        for (p in mEventHandlers) {
            p.onRemoteInvitationAccepted(remoteInvitation)
        }
    }

    override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation?) {
        loge("被叫拒绝呼叫邀请成功")
        for (p in mEventHandlers) {
            p.onRemoteInvitationRefused(remoteInvitation)
        }
    }

    override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation?) {
        loge("返回给被叫：已取消呼叫邀请")
        for (p in mEventHandlers) {
            p.onRemoteInvitationCanceled(remoteInvitation)
        }
    }

    override fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation?, code: Int) {
        loge("呼叫邀请过程以失败告终=code=" + code)
        for (p in mEventHandlers) {
            p.onRemoteInvitationFailure(remoteInvitation, code)
        }
    }
}
