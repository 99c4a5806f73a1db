/*
 * Sends a voice or video match request and publishes the server's response on matchData, or
 * cancels a pending match of the same kind; both requests run as blocks passed to handleData.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import rxhttp.async
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class MatchViewModel : BaseViewModel() {

    /**
     * Holds the untyped response of the latest match request; postValue lets the request coroutine
     * update it off the main thread.
     */
    val matchData by lazy { MutableLiveData<Any>() }

    //开始匹配
    //voiceMatch:语音匹配
    //videoMatch：视频匹配
    fun beginMatch(
        video: Boolean,
        params: HashMap<String, Any>,
    ) {
        handleData(false) {
            matchData.postValue(
                RxHttp.postJson("wangsheng-communicate/call/match")
                    .add("type", if (video) "videoMatch" else "voiceMatch")
                    .addAll(params)
                    .toResponse<Any>()
                    .await()
            )
        }
    }

    //取消匹配
    fun cancelMatch(video: Boolean) {
        // The cancel response is awaited in the block's scope but not stored, so nothing reaches
        // matchData.
        handleData(false) { scope ->
            RxHttp.postJson("wangsheng-communicate/call/match/cancel")
                .add("type", if (video) "videoMatch" else "voiceMatch")
                .toResponse<Any>()
                .async(scope)
                .await()
        }
    }
}
