/*
 * Requests one page of @-messages for a group from the server and posts the result to a LiveData
 * that screens observe.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.chat.group.AtMsgData
import java.net.ConnectException
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class AtMsgViewModel : BaseViewModel() {

    /**
     * Holds the most recent page fetched; postValue lets it be set from a background thread.
     */
    val atMsgLiveData by lazy { MutableLiveData<BasePageResponse<AtMsgData>>() }

    /**
     * Requests 20 items per page, and retries up to twice, 1000 ms apart, only when the failure is
     * a ConnectException.
     */
    fun loadAtMsg(groupId: String, isSquare: Boolean, page: Int) {
        handleData {
            atMsgLiveData.postValue(
                RxHttp.postJson("api/app/group/groupPage")
                    // square groups are keyed by group id, others by IM id
                    .add(if (isSquare) "groupId" else "imid", groupId)
                    .add("page", page)
                    .add("size", 20)
                    .toResponse<BasePageResponse<AtMsgData>>()
                    .retry(2, 1000) { it is ConnectException }
                    .await()
            )
        }
    }
}
