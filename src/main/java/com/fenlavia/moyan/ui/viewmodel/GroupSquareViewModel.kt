/*
 * Loads every group from the server inside BaseViewModel's handleData and by default posts the
 * list into groupLiveData; on failure it shows the error message as a centered toast and then
 * calls onError.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.chat.group.GroupData
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class GroupSquareViewModel : BaseViewModel() {

    val groupLiveData by lazy { MutableLiveData<List<GroupData>>() }

    /**
     * A custom onResult replaces the LiveData post, so groupLiveData is left unchanged for that
     * call.
     */
    fun loadGroupData(onResult: (List<GroupData>) -> Unit = { groupLiveData.postValue(it) }, onError: () -> Unit = {}) {

        handleData(block = {
            // 1. 在后台执行请求
            val list = RxHttp.get("api/app/group/all").toResponse<List<GroupData>>().await()

            // 2. 回调结果
            onResult(list)

        }, error = { throwable ->

            // 处理错误
            showCenterToast(throwable.getMsg())
            onError()

        })

    }
}
