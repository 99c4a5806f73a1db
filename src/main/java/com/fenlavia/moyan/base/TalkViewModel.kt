/*
 * Sends a call invitation naming a user id as the callee to one of three server endpoints, then
 * hands back the parsed InvitationSendInfo. The dating-video request returns it through a
 * callback; the video and voice requests put it into their own LiveData. Each request runs inside
 * handleData(false).
 */
package com.fenlavia.moyan.base

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.videotalk.InvitationSendInfo
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

open class TalkViewModel : PayViewModel() {

    /**
     * 视频性质的邀请回复
     */
    val invitationSendVideoData: MutableLiveData<InvitationSendInfo> by lazy { MutableLiveData<InvitationSendInfo>() }

    /**
     * 语音性质的邀请回复
     */
    val invitationSendVoiceData: MutableLiveData<InvitationSendInfo> by lazy { MutableLiveData<InvitationSendInfo>() }


    /**
     * 交友视频聊天
     */
    fun localVideoDatingInvitationSend(uid: Int, callback: (InvitationSendInfo) -> Unit = {}) {
        handleData(false) {
            val model = RxHttp.postJson("wangsheng-communicate/call/videoCall/localInvitationSend")
                .add("callee", uid).toResponse<InvitationSendInfo>().await()
            // Runs only once await has returned a parsed reply. The default callback ignores it.
            callback.invoke(model)
        }
    }

    /**
     * 视频聊天
     */
    fun localVideoInvitationSend(uid: Int) {
        handleData(false) {
            // postValue works from any thread. Observers may see only the latest of several quick
            // posts.
            invitationSendVideoData.postValue(RxHttp.postJson("wangsheng-communicate/call/video/localInvitationSend")
                .add("callee", uid).toResponse<InvitationSendInfo>().await())
        }
    }

    /**
     * 语音聊天
     */
    fun localVoiceInvitationSend(uid: Int) {
        handleData(false) {
            invitationSendVoiceData.postValue(RxHttp.postJson("wangsheng-communicate/call/voice/localInvitationSend")
                .add("callee", uid).toResponse<InvitationSendInfo>().await())
        }
    }
}
