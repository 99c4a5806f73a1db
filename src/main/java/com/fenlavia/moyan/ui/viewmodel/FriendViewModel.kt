/*
 * Loads three paged user lists and sends follow, unfollow and private-message requests, posting
 * each server response to its own lazily created LiveData. The list loaders share loadPage, which
 * asks for 20 items per page and hands the page number to handleRefreshData. The single actions go
 * through handleData. Observers read results from the LiveData fields, not from return values.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.chat.FollowData
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * Friends (mutual follows), follows and fans lists, following and private messages.
 */
open class FriendViewModel : UploadViewModel() {

    val friendData by lazy { MutableLiveData<BasePageResponse<FollowData>>() }

    val followListData by lazy { MutableLiveData<BasePageResponse<FollowData>>() }

    val fansData by lazy { MutableLiveData<BasePageResponse<FollowData>>() }

    val followData by lazy { MutableLiveData<Any>() }

    val unFollowData by lazy { MutableLiveData<Any>() }

    val sendMsgLiveData by lazy { MutableLiveData<List<MsgDefineInfo>>() }

    fun loadFriendsData(page: Int) = loadPage("api/app/personal/self/friends", page, friendData)

    fun loadFollowData(page: Int) = loadPage("api/app/personal/self/follows", page, followListData)

    fun loadFansData(page: Int) = loadPage("api/app/personal/self/fans", page, fansData)

    /**
     * Makes one GET per call with the page and a fixed size of 20, so page 3 sends page=3&size=20.
     * The same page number is also passed to handleRefreshData.
     */
    private fun loadPage(path: String, page: Int, data: MutableLiveData<BasePageResponse<FollowData>>) {
        handleRefreshData({
            data.postValue(RxHttp.get(path).add("page", page).add("size", 20).toResponse<BasePageResponse<FollowData>>().await())
        }, page)
    }

    /**
     * withLoading goes straight through as handleData's first argument. followData receives the
     * parsed response as Any, with no typed fields.
     */
    fun follow(userId: Int, withLoading: Boolean = false) {
        handleData(withLoading, {
            followData.postValue(RxHttp.postJson("api/app/personal/other/follow").add("targetId", userId).toResponse<Any>().await())
        })
    }

    fun unFollow(userId: Int, withLoading: Boolean = false) {
        handleData(withLoading, {
            unFollowData.postValue(RxHttp.postJson("api/app/personal/other/unFollow").add("targetId", userId).toResponse<Any>().await())
        })
    }

    /** Sends a private message (receivers, type, msg ...); the server's message definitions come back. */
    fun sendMsg(params: HashMap<String, Any>) {
        // The map's entries become the JSON body fields as given. The anonymous ResponseParser
        // subclass carries the List<MsgDefineInfo> type argument used for parsing.
        handleData(false, {
            sendMsgLiveData.postValue(
                RxHttp.postJson("api/app/pm/sendMsg")
                    .addAll(params)
                    .toParser(object : ResponseParser<List<MsgDefineInfo>>() {})
                    .await()
            )
        })
    }
}
