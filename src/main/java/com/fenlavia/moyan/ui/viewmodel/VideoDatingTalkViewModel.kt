/*
 * Reports each step of a video dating call invitation to the server and fetches the other user's
 * call info. Every report builds its URL as wangsheng-communicate/call/videoCall/ followed by an
 * event name, through two private helpers. accepted hands the reply to a callback, while report
 * discards it. All requests run inside handleData.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.TalkViewModel
import com.fenlavia.moyan.bean.chat.TalkUserInfo
import com.fenlavia.moyan.bean.videotalk.InvitationAcceptedInfo
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * 视频约会通话: the same call reports as VideoTalkViewModel, under wangsheng-communicate/call/videoCall/ (where
 * the dating invitation is sent).
 */
class VideoDatingTalkViewModel : TalkViewModel() {

    val userBasicLiveData by lazy { MutableLiveData<TalkUserInfo>() }

    fun loadTalkUserInfo(userId: Int) {
        // Uses the remotePrice path, outside the videoCall events, and posts the TalkUserInfo of
        // targetId userId.
        handleData(false) {
            userBasicLiveData.postValue(
                RxHttp.get("wangsheng-communicate/call/remotePrice").add("targetId", userId).toResponse<TalkUserInfo>().await()
            )
        }
    }

    fun localInvitationAccepted(callee: String, callback: (InvitationAcceptedInfo) -> Unit) = accepted("localInvitationAccepted", "callee", callee, callback)

    fun remoteInvitationAccepted(caller: String, callback: (InvitationAcceptedInfo) -> Unit) = accepted("remoteInvitationAccepted", "caller", caller, callback)

    fun localInvitationCanceled(callee: String) = report("localInvitationCanceled", "callee" to callee)

    fun localInvitationFailure(callee: String, reason: String) = report("localInvitationFailure", "callee" to callee, "reason" to reason)

    fun localInvitationRefused(callee: String, reason: String) = report("localInvitationRefused", "callee" to callee, "reason" to reason)

    /**
     * The event names differ from the method names: a local hang-up is sent as localHangup and
     * being hung up as remoteHangup, each with the call duration.
     */
    fun localInvitationHangUp(duration: Long) = report("localHangup", "duration" to duration)

    fun localInvitationBeHangUp(duration: Long) = report("remoteHangup", "duration" to duration)

    fun remoteInvitationReceive(caller: String) = report("remoteInvitationReceive", "caller" to caller)

    fun remoteInvitationCanceled(caller: String) = report("remoteInvitationCanceled", "caller" to caller)

    fun remoteInvitationFailure(caller: String, reason: String) = report("remoteInvitationFailure", "caller" to caller, "reason" to reason)

    fun remoteInvitationRefused(caller: String, reason: String) = report("remoteInvitationRefused", "caller" to caller, "reason" to reason)

    private fun accepted(event: String, key: String, id: String, callback: (InvitationAcceptedInfo) -> Unit) {
        handleData(false) {
            // The id is sent under the key the caller picks, callee for a local invitation and
            // caller for a remote one, and the parsed reply goes to callback.
            callback(RxHttp.postJson("wangsheng-communicate/call/videoCall/$event").add(key, id).toResponse<InvitationAcceptedInfo>().await())
        }
    }

    private fun report(event: String, vararg params: Pair<String, Any>) {
        handleData(false) {
            // mapOf keeps the last value for a repeated key, so pairs "reason" to "a" and then
            // "reason" to "b" send only b. The reply is awaited, so failures reach handleData, and
            // is then dropped.
            RxHttp.postJson("wangsheng-communicate/call/videoCall/$event").addAll(mapOf(*params)).toResponse<Any?>().await()
        }
    }
}
