package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

fun MainViewModel.canEnterCall(callee: Int, callback: (Boolean) -> Unit) {
    viewModelScope.launch {
        // At most two retries, one second apart, on connection failures only; on any other error,
        // or when retries run out, callback never runs.
        val allowed = try {
            RxHttp.postJson("wangsheng-communicate/call/match/enter")
                .add("callee", callee)
                .toResponse<Boolean>()
                .retry(2, 1000, ::_canEnterCallRetryPredicate)
                .await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return@launch
        }
        allowed.let {
            // Runs on the viewModelScope dispatcher, the main thread.
            callback(it)
        }
    }
}
