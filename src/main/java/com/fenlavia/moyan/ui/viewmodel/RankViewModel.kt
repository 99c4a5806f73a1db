/*
 * Requests the family and group top-ten ranking and publishes the parsed result through
 * rankLiveData for observers.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.chat.group.GroupRankInfo
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RankViewModel : BaseViewModel() {

    val rankLiveData: MutableLiveData<GroupRankInfo> by lazy {
        MutableLiveData<GroupRankInfo>()
    }

    //排行榜
    fun loadRankData(params: HashMap<String, Any>) {
        // postValue is reached only after await returns a parsed GroupRankInfo, and each params
        // entry is sent with the GET request.
        handleData(false) {
            rankLiveData.postValue(
                RxHttp.get("api/app/family/getFamilyAndGroupTopTen")
                    .addAll(params)
                    .toParser(object : ResponseParser<GroupRankInfo>() {})
                    .await()
            )
        }
    }

}
