/*
 * Submits a face certification request as JSON and queries its result, each inside handleData from
 * UploadViewModel, posting the parsed response into lazily created LiveData. Both requests retry
 * up to twice, one second apart, but only when the failure is a ConnectException.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.mine.Status

import java.net.ConnectException

import rxhttp.retry
import rxhttp.startDelay
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class CertificationViewModel : UploadViewModel() {

    /**
     *  提交认证
     */
    val certificationData by lazy {
        MutableLiveData<Any>()
    }

    fun certification(params: HashMap<String, Any>) {
        handleData {
            certificationData.postValue(RxHttp.postJson("api/app/personal/self/face").addAll(params)
                .toResponse<Any>().retry(2, 1000) { it is ConnectException }.await())
        }
    }

    /**
     *  查询认证结果
     */
    val queryCertificationData by lazy {
        MutableLiveData<Status>()
    }

    /**
     * The delay is passed to startDelay, so the default of zero queries at once, while a caller
     * can postpone the result check.
     */
    fun queryCertification(delay: Long = 0) {
        handleData {
            queryCertificationData.postValue(RxHttp.get("api/app/personal/self/face/result")
                .toResponse<Status>().startDelay(delay).retry(2, 1000) { it is ConnectException }
                .await())
        }
    }

}
