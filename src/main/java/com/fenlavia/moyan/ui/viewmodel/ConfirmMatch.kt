package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import rxhttp.async
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

fun MainViewModel.confirmMatch() {
    viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
        // The result is discarded. After two retries one second apart, the connection error is
        // thrown here and ignored by the handler.
        RxHttp.postJson("wangsheng-communicate/call/match/confirm")
            .toResponse<Any>()
            .retry(2, 1000, ::_confirmMatchRetryPredicate)
            .async(this)
            .await()
    }
}
