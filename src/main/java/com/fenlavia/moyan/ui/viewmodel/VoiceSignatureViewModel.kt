/*
 * Loads the configured voice signature list with a GET and posts it to signatureListData for
 * observers.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.Signature
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class VoiceSignatureViewModel : UploadViewModel() {

    val signatureListData: MutableLiveData<List<Signature>> by lazy {
        MutableLiveData<List<Signature>>()
    }

    /**
     * 获取签名列表
     */
    fun getSignatureList() {
        // No id or other parameter is added, so the request carries no query parameters.
        handleData {
            signatureListData.postValue(
                RxHttp.get("api/app/personal/self/signatureConfig")
                    .toResponse<List<Signature>>()
                    .await()
            )
        }
    }
}
