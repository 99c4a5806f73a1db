/*
 * Sends search requests and private-message sends to the server, and publishes each parsed list
 * through its own LiveData. Each call hands a suspending block to handleData. That block awaits
 * the response and posts it with postValue, so results can be delivered from a background thread.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.bean.index.IndexRecommendInfo
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

open class SearchViewModel : BaseViewModel() {

    /**
     * Created lazily on first access, so observers and later searches share one instance.
     */
    val searchResultData by lazy {
        MutableLiveData<List<IndexRecommendInfo>>()
    }

    fun search(page: Int, params: HashMap<String, Any>) {
        handleData(false, {
            searchResultData.postValue(
                RxHttp.postJson("api/app/index/searchIndex")
                    .add("page", page)
                    .addAll(params)
                    .toParser(object : ResponseParser<List<IndexRecommendInfo>>() {})
                    .await()
            )
        })
    }

    val sendMsgLiveData by lazy {
        MutableLiveData<List<MsgDefineInfo>>()
    }

    fun sendMsg(params: HashMap<String, Any>) {
        handleData(false, {
            sendMsgLiveData.postValue(
                RxHttp.postJson("api/app/pm/sendMsg").addAll(params)
                    .toParser(object : ResponseParser<List<MsgDefineInfo>>() {})
                    .await()
            )
        })
    }

}
