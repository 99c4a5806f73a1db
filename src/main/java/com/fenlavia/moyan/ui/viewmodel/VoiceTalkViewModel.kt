/*
 * Reports each step of a voice call's invitation lifecycle to the backend and fetches the remote
 * party's details, each method issuing one RxHttp request inside the block handed to the inherited
 * handleData(false). Methods named local... identify the other side by callee, while remote...
 * methods identify it by caller; the two hang-up reports send a duration instead. Results come
 * back only through userBasicLiveData, filled by loadTalkUserInfo, and through the callbacks of
 * the two accept methods; every other call discards the parsed response.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.chat.TalkUserInfo
import com.fenlavia.moyan.bean.videotalk.InvitationAcceptedInfo
import rxhttp.async
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class VoiceTalkViewModel : AccostViewModel() {

    /**
     * 语音聊天用户基础信息
     */
    val userBasicLiveData by lazy { MutableLiveData<TalkUserInfo>() }

    /**
     *  确认接通
     */
    fun confirmMatch() {
        handleData(false) {
            // Posts an empty JSON body and parses the reply as Any, so only whether the request
            // succeeds matters here.
            RxHttp.postJson("wangsheng-communicate/call/match/confirm")
                .toResponse<Any>()
                .await()
        }
    }

    /**
     * 获取正在通话中的用户信息
     */
    fun loadTalkUserInfo(userId: Int) {
        handleData(false) {
            // postValue, unlike setValue, may be called off the main thread; observers get the
            // parsed TalkUserInfo later on the main thread. targetId goes into the query string,
            // so userId 42 sends targetId=42.
            userBasicLiveData.postValue(
                RxHttp.get("wangsheng-communicate/call/remotePrice")
                    .add("targetId", userId)
                    .toResponse<TalkUserInfo>()
                    .await()
            )
        }
    }

    /**
     * 邀请接收成功
     */
    fun localInvitationAccepted(callee: String, callback: (InvitationAcceptedInfo) -> Unit) {
        handleData(false) {
            val info = RxHttp.postJson("wangsheng-communicate/call/voice/localInvitationAccepted")
                .add("callee", callee)
                .toResponse<InvitationAcceptedInfo>()
                .await()
            // Reached only after await returns a parsed body; if the request or parsing throws,
            // the callback is never invoked, so callers must not depend on it firing.
            callback.invoke(info)
        }
    }

    /**
     * 被对方挂断
     */
    fun localInvitationBeHangUp(duration: Long) {
        // Unlike the accept methods, this form takes the scope passed in by handleData, starts the
        // request as a Deferred in that scope with async(scope) and then awaits it at once.
        handleData(false) { scope ->
            RxHttp.postJson("wangsheng-communicate/call/voice/remoteHangup")
                .add("duration", duration)
                .toResponse<String>()
                .async(scope)
                .await()
        }
    }

    /**
     * 邀请取消成功
     */
    fun localInvitationCanceled(callee: String) {
        handleData(false) { scope ->
            RxHttp.postJson("wangsheng-communicate/call/voice/localInvitationCanceled")
                .add("callee", callee)
                .toResponse<String>()
                .async(scope)
                .await()
        }
    }

    /**
     * 邀请失败
     */
    fun localInvitationFailure(callee: String, reason: String) {
        handleData(false) { scope ->
            RxHttp.postJson("wangsheng-communicate/call/voice/localInvitationFailure")
                .add("callee", callee)
                .add("reason", reason)
                .toResponse<String>()
                .async(scope)
                .await()
        }
    }

    /**
     * 本地挂断
     */
    fun localInvitationHangUp(duration: Long) {
        // duration is sent as a JSON number field unchanged; nothing here converts its unit, so
        // the server receives whatever the caller measured.
        handleData(false) { scope ->
            RxHttp.postJson("wangsheng-communicate/call/voice/localHangup")
                .add("duration", duration)
                .toResponse<String>()
                .async(scope)
                .await()
        }
    }

    /**
     * 对方拒绝接收
     */
    fun localInvitationRefused(callee: String, reason: String) {
        // Adds callee and reason to one JSON body, for example callee u1 and reason busy become
        // {"callee":"u1","reason":"busy"}.
        handleData(false) { scope ->
            RxHttp.postJson("wangsheng-communicate/call/voice/localInvitationRefused")
                .add("callee", callee)
                .add("reason", reason)
                .toResponse<String>()
                .async(scope)
                .await()
        }
    }

    /**
     * 接收邀请成功
     */
    fun remoteInvitationAccepted(caller: String, callback: (InvitationAcceptedInfo) -> Unit) {
        handleData(false) {
            // Same flow as localInvitationAccepted, but the other side is named by caller and a
            // different endpoint is posted.
            val info = RxHttp.postJson("wangsheng-communicate/call/voice/remoteInvitationAccepted")
                .add("caller", caller)
                .toResponse<InvitationAcceptedInfo>()
                .await()
            callback.invoke(info)
        }
    }

    /**
     * 邀请取消成功
     */
    fun remoteInvitationCanceled(caller: String) {
        handleData(false) { scope ->
            RxHttp.postJson("wangsheng-communicate/call/voice/remoteInvitationCanceled")
                .add("caller", caller)
                .toResponse<String>()
                .async(scope)
                .await()
        }
    }

    /**
     * 邀请失败
     */
    fun remoteInvitationFailure(caller: String, reason: String) {
        // Parses the reply as Any rather than String, so any data payload is accepted and then
        // dropped.
        handleData(false) { scope ->
            RxHttp.postJson("wangsheng-communicate/call/voice/remoteInvitationFailure")
                .add("caller", caller)
                .add("reason", reason)
                .toResponse<Any>()
                .async(scope)
                .await()
        }
    }

    /**
     * 本地：收到对方邀请
     */
    fun remoteInvitationReceive(caller: String) {
        // Sends only the caller field; the parsed reply is discarded.
        handleData(false) { scope ->
            RxHttp.postJson("wangsheng-communicate/call/voice/remoteInvitationReceive")
                .add("caller", caller)
                .toResponse<Any>()
                .async(scope)
                .await()
        }
    }

    /**
     * 本地拒绝对方邀请
     */
    fun remoteInvitationRefused(caller: String, reason: String) {
        handleData(false) { scope ->
            RxHttp.postJson("wangsheng-communicate/call/voice/remoteInvitationRefused")
                .add("caller", caller)
                .add("reason", reason)
                .toResponse<String>()
                .async(scope)
                .await()
        }
    }
}
