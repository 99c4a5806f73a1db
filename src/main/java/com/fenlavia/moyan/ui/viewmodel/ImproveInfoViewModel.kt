/*
 * Backs profile completion by sending the user's initial fields to the init endpoint and fetching
 * random names, publishing results through LiveData or, for names, a caller's callback. Both
 * requests run inside the inherited handleData block and retry up to twice, one second apart, only
 * on ConnectException.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.login.InitInfo
import com.fenlavia.moyan.bean.login.RandomNameInfo
import java.net.ConnectException
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * description：完善资料
 */
class ImproveInfoViewModel : UploadViewModel() {

    val improveData by lazy { MutableLiveData<InitInfo>() }
    val randomUserNameLiveData by lazy { MutableLiveData<MutableList<RandomNameInfo>>() }
    val avatarPathLiveData by lazy { MutableLiveData<String>() }

    //初始化用户信息
    fun improveUserInfo(params: HashMap<String, Any>) {
        // Every params entry goes into the JSON body; other exceptions, or a third connect
        // failure, leave await without posting anything.
        handleData {
            // postValue lets the response be published from the request's background context;
            // observers receive it on the main thread.
            improveData.postValue(
                RxHttp.postJson("api/app/login/v2/info/init")
                    .addAll(params)
                    .toResponse<InitInfo>()
                    .retry(2, 1000) { it is ConnectException }
                    .await()
            )

        }
    }

    //随机获取用户名
    fun randomUserName(callBack: (MutableList<RandomNameInfo>) -> Unit = { randomUserNameLiveData.postValue(it) }) {
        handleData(false) {
            // The list goes to the callback (by default randomUserNameLiveData), with the same
            // connect-only retry.
            callBack(
                RxHttp.get("api/app/personal/generic/getInviterByRandom")
                    .toResponse<MutableList<RandomNameInfo>>()
                    .retry(2, 1000) { it is ConnectException }
                    .await()
            )
        }
    }
}
