/*
 * Covers forced offline, expired user signature, new and revoked messages, group dismissal and
 * member kicks; though abstract, it declares no abstract member, so even an empty subclass
 * compiles.
 */
package com.fenlavia.moyan.listener

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMMessage

/** IM events delivered by TencentManager (add/removeIMEventListener); override what is needed. */
abstract class IMEventListener {
    open fun onForceOffline() {}
    open fun onUserSigExpired() {}
    open fun onNewMessage(msg: V2TIMMessage) {}
    open fun onRecvMessageRevoked(msgID: String?) {}
    open fun onGroupDismissed(groupID: String, opUser: V2TIMGroupMemberInfo) {}
    open fun onMemberKicked(groupID: String, opUser: V2TIMGroupMemberInfo, memberList: List<V2TIMGroupMemberInfo>) {}
}
