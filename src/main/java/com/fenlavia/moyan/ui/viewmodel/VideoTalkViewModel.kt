/*
 * Reports each stage of a video call to the server and loads call-related data. Every public
 * method wraps exactly one RxHttp request in handleData(false) from the parent AccostViewModel and
 * suspends on await for its result. Results take three routes: confirmMatch and loadTalkUserInfo
 * post to LiveData, the two Accepted methods pass the parsed InvitationAcceptedInfo to a
 * caller-supplied callback, and the remaining report methods discard the response. Local methods
 * identify the peer as callee and remote ones as caller. The class keeps no call state, so the
 * caller decides the order of reports.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.chat.TalkUserInfo
import com.fenlavia.moyan.bean.videotalk.InvitationAcceptedInfo
import rxhttp.async
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class VideoTalkViewModel : AccostViewModel(){
    /**
     * Holds the price and user info fetched by loadTalkUserInfo. A null response is posted too, so
     * observers must handle null. postValue hands the value to observers on the main thread,
     * whatever thread the block runs on.
     */
    val userBasicLiveData by lazy { MutableLiveData<TalkUserInfo?>() }
    private val confirmMatchLiveData by lazy { MutableLiveData<Any?>() }

    /**
     * 确定匹配
     */
    fun confirmMatch(){
        handleData(false) {
            // The body is read as Any?, so nothing is parsed into a model before it is posted.
            val bean = RxHttp.postJson("wangsheng-communicate/call/match/confirm").toResponse<Any?>().await()
            confirmMatchLiveData.postValue(bean)
        }
    }

    //加载用户基本信息
    fun loadTalkUserInfo(userId: Int) {
        handleData(false) {
            // This is a GET request, so targetId is sent as a query parameter.
            val data = RxHttp.get("wangsheng-communicate/call/remotePrice")
                .add("targetId", userId)
                .toResponse<TalkUserInfo?>()
                .await()
            userBasicLiveData.postValue(data)
        }
    }

    //本地邀请被接受，邀请响应结果
    fun localInvitationAccepted(callee: String, callback: (InvitationAcceptedInfo?) -> Unit) {
        handleData(false) {
            val data = RxHttp.postJson("wangsheng-communicate/call/video/localInvitationAccepted")
                .add("callee", callee)
                .toResponse<InvitationAcceptedInfo?>()
                .await()
            // The callback is called inside the handleData block, with null when the server
            // returns no data. It is not called at all if await throws.
            callback.invoke(data)
        }
    }

    //本地通话被对方挂断，上报通话时长
    fun localInvitationBeHangUp(duration: Long) {
        handleData(false) {
            // The duration is sent exactly as the caller passes it, with no unit conversion here,
            // the same as in localInvitationHangUp.
            RxHttp.postJson("wangsheng-communicate/call/video/remoteHangup")
                .add("duration", duration)
                .toResponse<String>()
                .await()
        }
    }

    //本地邀请被取消
    fun localInvitationCanceled(callee: String) {
        handleData(false) {
            RxHttp.postJson("wangsheng-communicate/call/video/localInvitationCanceled")
                .add("callee", callee)
                .toResponse<String>()
                .await()
        }
    }

    //本地邀约失败原因
    fun localInvitationFailure(callee: String, reason: String) {
        handleData(false) {
            RxHttp.postJson("wangsheng-communicate/call/video/localInvitationFailure")
                .add("callee", callee)
                .add("reason", reason)
                .toResponse<String>()
                .await()
        }
    }

    //本地挂断，上报通话时长
    fun localInvitationHangUp(duration: Long) {
        handleData(false) {
            RxHttp.postJson("wangsheng-communicate/call/video/localHangup")
                .add("duration", duration)
                .toResponse<String>()
                .await()
        }
    }

    //本地被拒绝原因，只是上报
    fun localInvitationRefused(callee: String, reason: String) {
        handleData(false) {
            RxHttp.postJson("wangsheng-communicate/call/video/localInvitationRefused")
                .add("callee", callee)
                .add("reason", reason)
                .toResponse<String>()
                .await()

        }
    }

    //远程邀请被接受，邀请响应结果
    fun remoteInvitationAccepted(caller: String, callback: (InvitationAcceptedInfo?) -> Unit) {
        handleData(false) {
            val data = RxHttp.postJson("wangsheng-communicate/call/video/remoteInvitationAccepted")
                .add("caller", caller)
                .toResponse<InvitationAcceptedInfo?>()
                .await()
            callback.invoke(data)
        }
    }

    //远程邀请被取消
    fun remoteInvitationCanceled(caller: String) {
        handleData(false) {
            RxHttp.postJson("wangsheng-communicate/call/video/remoteInvitationCanceled")
                .add("caller", caller)
                .toResponse<String>()
                .await()
        }
    }

    //远程邀请失败的原因
    fun remoteInvitationFailure(caller: String, reason: String) {
        handleData(false) {
            // Unlike the other reports, this starts the request with async in the scope passed to
            // the block as it, then awaits the Deferred. The response is still discarded.
            RxHttp.postJson("wangsheng-communicate/call/video/remoteInvitationFailure")
                .add("caller", caller)
                .add("reason", reason)
                .toResponse<Any?>()
                .async(it)
                .await()
        }
    }

    //收到远程邀请
    fun remoteInvitationReceive(caller: String) {
        handleData(false) {
            RxHttp.postJson("wangsheng-communicate/call/video/remoteInvitationReceive")
                .add("caller", caller)
                .toResponse<Any?>()
                .await()
        }
    }

    //远程邀请被拒绝和原因,只是上报
    fun remoteInvitationRefused(caller: String, reason: String) {
        handleData(false) {
            RxHttp.postJson("wangsheng-communicate/call/video/remoteInvitationRefused")
                .add("caller", caller)
                .add("reason", reason)
                .toResponse<String>()
                .await()
        }
    }
}
