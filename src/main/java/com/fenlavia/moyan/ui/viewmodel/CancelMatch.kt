package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import rxhttp.async
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * Nothing is retried and the response is ignored; a failure is caught and ignored inside the
 * launched coroutine.
 */
fun MainViewModel.cancelMatch(video: Boolean) {
    viewModelScope.launch {
        runCatching {
        RxHttp.postJson("wangsheng-communicate/call/match/cancel")
            .add(
                "type", when (video) {
                    // False selects voice matching.
                    true -> "videoMatch"
                    else -> "voiceMatch"
                }
            )
            .toResponse<Any>()
            .async(this)
            .await()
        }
    }
}
