/*
 * Fetches call info for one target user and publishes it: loadTalkUserInfo sends the id as
 * targetId, awaits a parsed TalkUserInfo and posts it into userBasicLiveData for observers.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.chat.TalkUserInfo
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class TalkInfoViewModel : BaseViewModel() {

    val userBasicLiveData: MutableLiveData<TalkUserInfo> by lazy {
        MutableLiveData<TalkUserInfo>()
    }

    /**
     * 加载通话用户信息
     */
    fun loadTalkUserInfo(userId: Int) {
        handleData(false) {
            // postValue may be called from any thread, so the value reaches observers whichever
            // thread the await resumes on.
            userBasicLiveData.postValue(
                RxHttp.get("wangsheng-communicate/call/remotePrice")
                    .add("targetId", userId)
                    .toResponse<TalkUserInfo>().await()
            )
        }
    }
}
