/*
 * Publishes a post by serializing an AddDynamic to JSON and posting it to "api/app/post/add"
 * inside handleData. The String response goes to dynamicSuccessData, while failures show a
 * centered toast.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.fenlavia.moyan.bean.request.AddDynamic
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

open class PublishDynamicViewModel : ShareViewModel(){

    val dynamicSuccessData by lazy { MutableLiveData<Any>() }


    /**
     * The error callback defaults to a no-op and runs only after the toast has been shown.
     */
    fun commitDynamic(dynamic: AddDynamic,error:()->Unit = {}) {
        handleData(
            block = {
                dynamicSuccessData.postValue(
                    RxHttp.postJson("api/app/post/add")
                        .addAll(GsonUtils.toJson(dynamic))
                        .toResponse<String>().await()
                )
            },
            error = {
                showCenterToast(it.getMsg().toString())
                error()
            }
        )
    }
}
