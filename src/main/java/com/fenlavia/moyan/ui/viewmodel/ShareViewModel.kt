/*
 * Wraps the app's share-related HTTP endpoints, building each RxHttp request inside the inherited
 * handleData. getShareInfo and getShareLinkAndPoster post parsed results to lazily created
 * LiveData fields. getLiveShareInfo and getVoiceChatRoomShareInfo hand results to caller-supplied
 * lambdas instead. addShareLog sends a request and keeps no result.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.share.ShareCommonInfo
import com.fenlavia.moyan.bean.share.ShareInfo
import com.fenlavia.moyan.bean.share.SharePoster
import rxhttp.async
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

open class ShareViewModel : FriendViewModel() {

    /**
     * Set only through postValue, so observers get the value on the main thread even when it is
     * set from a coroutine; lazy creation means the object exists from first access.
     */
    val shareData: MutableLiveData<ShareInfo?> by lazy { MutableLiveData() }

    val shareLinkData: MutableLiveData<List<ShareInfo>?> by lazy { MutableLiveData() }

    val sharePosterData: MutableLiveData<List<SharePoster>?> by lazy { MutableLiveData() }


    /**
     * tryAwait gives null instead of throwing when the request or parsing fails, so a failed log
     * produces nothing and the caller is never told.
     */
    fun addShareLog(shareID: Int) {
        handleData(false) {
            RxHttp.postJson("api/app/personal/generic/addShareLog")
                .add("shareId", shareID)
                .toResponse<Any>()
                .tryAwait()
        }
    }

    fun getLiveShareInfo(
        params: HashMap<String, Any>,
        callBack: (List<ShareCommonInfo>) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        // The lambda passed third forwards whatever Throwable it receives to error; callBack runs
        // only when await returns successfully.
        handleData(true, {
            callBack(RxHttp.get("wangsheng-live/live/shareLive")
                .addAll(params)
                .toResponse<List<ShareCommonInfo>>()
                .await())
        }, { error(it) })
    }

    fun getShareInfo(params: HashMap<String, Any>) {
        handleData(false) {
            shareData.postValue(RxHttp.get("api/app/personal/generic/share")
                .addAll(params)
                .toResponse<ShareInfo>()
                .await())
        }
    }

    fun getShareLinkAndPoster() {
        handleData(true) { scope ->
            // Both requests run concurrently; link results are posted first, then posters
            val link = RxHttp.get("api/app/personal/generic/shareTtzq")
                .add("type", 1)
                .toResponse<List<ShareInfo>>()
                .async(scope)

            // Same endpoint as the link request, told apart only by type 2 and parsed as
            // SharePoster.
            val poster = RxHttp.get("api/app/personal/generic/shareTtzq")
                .add("type", 2)
                .toResponse<List<SharePoster>>()
                .async(scope)

            // If link.await throws, sharePosterData is never posted, even when the poster request
            // succeeded.
            shareLinkData.postValue(link.await())
            sharePosterData.postValue(poster.await())
        }
    }

    fun getVoiceChatRoomShareInfo(
        roomId: Int,
        type: Int,
        callBack: (List<ShareCommonInfo>) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        handleData(true, {
            callBack(RxHttp.get("api/app/personal/generic/shareVoiceChat")
                .add("roomId", roomId)
                .add("type", type)
                .toResponse<List<ShareCommonInfo>>()
                .await())
        }, { error(it) })
    }

    /**
     * Each constant carries an integer code in type, which is var and can be reassigned at
     * runtime.
     */
    enum class ShareType(var type: Int) {
        PERSONAL(1),
        INVITE(2),
        MONEY(3),
        DYNAMIC(4),
        ROOM(5),
        LIVE(6)
    }

}
