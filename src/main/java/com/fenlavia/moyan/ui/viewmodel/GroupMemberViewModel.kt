package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.chat.group.GroupMemberInfo
import com.fenlavia.moyan.net.NetUrl
import rxhttp.await
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * callBack runs only on success; if the request still fails after its retries, await throws to the
 * caller instead.
 */
suspend fun queryGroupMember(params: HashMap<String, Any?>,callBack: (List<GroupMemberInfo>) -> Unit) {
    RxHttp.get("api/app/group/groupMemberSearch")
        .addAll(params)
        .toResponse<List<GroupMemberInfo>>()
        // Retry up to twice, one second apart
        .retry(2,1000) { true }
        .await()
        .let { result ->
            callBack(result)
        }
}

/**
 * 群成员: the pages of boys and girls of a square (type 0) or family (type 1) group, the member
 * search, and the member menu actions of AccostViewModel.
 */
open class GroupMemberViewModel : AccostViewModel() {

    val groupMemberBoyLiveData by lazy { MutableLiveData<BasePageResponse<GroupMemberInfo>>() }

    val groupMemberGirlLiveData by lazy { MutableLiveData<BasePageResponse<GroupMemberInfo>>() }

    /** One page (20) of the members of one gender (1 boys, 0 girls) who joined before time. */
    fun loadGroupMember(page: Int, groupId: String, gender: Int, type: Int, time: Long) = handleData(page == 1) {
        (if (gender == 1) groupMemberBoyLiveData else groupMemberGirlLiveData).postValue(
            RxHttp.get(NetUrl.URL_LOAD_GROUP_MEMBER).add("page", page).add("size", 20).add("groupId", groupId)
                .add("gender", gender).add("type", type).add("time", time)
                .toResponse<BasePageResponse<GroupMemberInfo>>().await()
        )
    }

    /** The members whose name or id holds content. */
    fun queryGroupMember(type: Int, groupId: String, content: String, callBack: (List<GroupMemberInfo>) -> Unit) = handleData {
        com.fenlavia.moyan.ui.viewmodel.queryGroupMember(hashMapOf("type" to type, "groupId" to groupId, "content" to content), callBack)
    }
}
