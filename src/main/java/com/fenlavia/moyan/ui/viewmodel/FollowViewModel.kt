package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * 关注、取消关注和搭讪私信
 */
open class FollowViewModel : BaseViewModel() {

    val followData by lazy { MutableLiveData<Any>() }

    val unFollowData by lazy { MutableLiveData<Any>() }

    val sendMsgLiveData by lazy { MutableLiveData<List<MsgDefineInfo>>() }

    fun follow(userId: Int, withLoading: Boolean = false) = handleData(withLoading, {
        followData.postValue(RxHttp.postJson("api/app/personal/other/follow").add("targetId", userId).toResponse<Any>().await())
    })

    fun unFollow(userId: Int, withLoading: Boolean = false) = handleData(withLoading, {
        unFollowData.postValue(RxHttp.postJson("api/app/personal/other/unFollow").add("targetId", userId).toResponse<Any>().await())
    })

    fun sendMsg(params: HashMap<String, Any>) = handleData(false, {
        sendMsgLiveData.postValue(
            RxHttp.postJson("api/app/pm/sendMsg").addAll(params)
                .toParser(object : ResponseParser<List<MsgDefineInfo>>() {}).await()
        )
    })
}
