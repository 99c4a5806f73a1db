/*
 * Fetches gift, backpack, seal, present and balance data over HTTP with RxHttp and hands the
 * results back either by posting them to lazily created LiveData fields or by invoking
 * caller-supplied callbacks. Every request runs inside handleData or handleRefreshData, inherited
 * from FamilyModel. The GET loads that feed LiveData retry only when the host name cannot be
 * resolved, and the callback-based calls never retry. Results are set with postValue, so they can
 * be produced off the main thread and reach observers on it.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.chat.group.SquareMenu
import com.fenlavia.moyan.bean.family.FamilyAuthorityInfo
import com.fenlavia.moyan.bean.gift.BalanceData
import com.fenlavia.moyan.bean.gift.GiftInfo
import com.fenlavia.moyan.bean.gift.PresentData
import com.fenlavia.moyan.bean.gift.PresentInfo
import com.fenlavia.moyan.bean.gift.SealInfo
import com.fenlavia.moyan.kt.code
import com.fenlavia.moyan.net.NetUrl
import com.fenlavia.moyan.kt.code
import rxhttp.retry
import rxhttp.toResponse
import rxhttp.wrapper.param.RxHttp
import java.net.UnknownHostException

class GiftViewModel : FamilyModel() {
    /**
     * Created on first access, whether an observer or loadGiftList touches it first, so both share
     * the same instance.
     */
    val giftData: MutableLiveData<PresentData> by lazy {
        MutableLiveData<PresentData>()
    }

    /**
     * The kind argument goes out as the "kind" query parameter, and the whole response is parsed
     * as one PresentData.
     */
    fun loadGiftList(kind: Int) {
        handleData(false) {
            giftData.postValue(
                RxHttp.get(NetUrl.URL_GIFT_LIST)
                    .add("kind", kind)
                    .toResponse<PresentData>()
                    .retry(2, 1000) { throwable -> throwable is UnknownHostException }
                    .await()
            )
        }
    }

    val backPackGiftLiveData: MutableLiveData<List<GiftInfo>> by lazy {
        MutableLiveData<List<GiftInfo>>()
    }

    /**
     * Same request pattern as loadGiftList, but the response is parsed as a list of GiftInfo for
     * the backpack.
     */
    fun loadBackPackList(kind: Int) {
        handleData(false) {
            backPackGiftLiveData.postValue(
                RxHttp.get(NetUrl.URL_BACKPACK_GIFT)
                    .add("kind", kind)
                    .toResponse<List<GiftInfo>>()
                    .retry(2, 1000) { throwable -> throwable is UnknownHostException }
                    .await()
            )
        }
    }

    val sealInfoLiveData: MutableLiveData<List<SealInfo>> by lazy {
        MutableLiveData<List<SealInfo>>()
    }

    /**
     * Loads seals for the given kind into sealInfoLiveData, with the same retry rule as the other
     * list loads.
     */
    fun loadSealList(kind: Int) {
        handleData(false) {
            sealInfoLiveData.postValue(
                RxHttp.get(NetUrl.URL_GET_SEAL_BACKPACK)
                    .add("kind", kind)
                    .toResponse<List<SealInfo>>()
                    .retry(2, 1000) { throwable -> throwable is UnknownHostException }
                    .await()
            )
        }
    }

    val myPresentData: MutableLiveData<List<PresentInfo>> by lazy {
        MutableLiveData<List<PresentInfo>>()
    }

    /**
     * Unlike the other loads, this runs through handleRefreshData with a trailing argument of 1,
     * and it sends userId as a query parameter.
     */
    fun loadMyPresents(userId: Int) {
        handleRefreshData({
            myPresentData.postValue(
                RxHttp.get(NetUrl.URL_MY_GIFT)
                    .add("userId", userId)
                    .toResponse<List<PresentInfo>>()
                    .retry(2, 1000) { throwable -> throwable is UnknownHostException }
                    .await()
            )
        }, 1)
    }

    val queryBalanceLiveData: MutableLiveData<BalanceData> by lazy {
        MutableLiveData<BalanceData>()
    }

    /**
     * Takes no parameters and replaces the previous BalanceData in queryBalanceLiveData on each
     * successful call.
     */
    fun queryBalance() {
        handleData(false) {
            queryBalanceLiveData.postValue(
                RxHttp.get(NetUrl.URL_QUERY_BALANCE_V2)
                    .toResponse<BalanceData>()
                    .retry(2, 1000) { throwable -> throwable is UnknownHostException }
                    .await()
            )
        }
    }

    /**
     * A null map adds no body fields. On failure, error receives the code read from the thrown
     * exception through the imported code extension. Both lambdas default to no-ops.
     */
    fun loadMyFamilyManageAuthority(
        map: HashMap<String, Any>?, callback: (authorityList: List<FamilyAuthorityInfo>) -> Unit = {},
        error: (code: Int) -> Unit = {}
    ) {
        handleData(false, {
            callback.invoke(
                RxHttp.postJson(NetUrl.URL_GET_FAMILY_MANAGE_AUTHORITY)
                    .addAll(map)
                    .toResponse<List<FamilyAuthorityInfo>>()
                    .await()
            )
        }, { error.invoke(it.code) })
    }

    /**
     * Returns square menu entries through callback. There is no retry, so a failed lookup reaches
     * error right away.
     */
    fun loadSquarePermissionList(
        callback: (authorityList: List<SquareMenu>) -> Unit = {},
        error: (code: Int) -> Unit = {}
    ) {
        handleData(false, {
            callback.invoke(
                RxHttp.get(NetUrl.URL_SQUARE_MENU)
                    .toResponse<List<SquareMenu>>()
                    .await()
            )
        }, { error.invoke(it.code) })
    }

    /**
     * The response is parsed as Any and passed on untyped. The empty error lambda means a failure
     * invokes neither callback nor any other caller hook.
     */
    fun seal(
        params: HashMap<String, Any>?, callback: (any: Any?) -> Unit = {}
    ) {
        handleData(false, {
            callback.invoke(
                RxHttp.postJson(NetUrl.URL_GET_SEAL)
                    .addAll(params)
                    .toResponse<Any>()
                    .await()
            )
        }, {})
    }

    /**
     * Identical to seal except for the endpoint it posts to.
     */
    fun liveSeal(
        params: HashMap<String, Any>?, callback: (any: Any?) -> Unit = {}
    ) {
        handleData(false, {
            callback.invoke(
                RxHttp.postJson(NetUrl.URL_POST_LIVE_SEAL)
                    .addAll(params)
                    .toResponse<Any>()
                    .await()
            )
        }, {})
    }

    /**
     * Identical to seal except that it posts to the gift-stamp endpoint.
     */
    fun voiceChatRoomSeal(
        params: HashMap<String, Any>?, callback: (any: Any?) -> Unit = {}
    ) {
        handleData(false, {
            callback.invoke(
                RxHttp.postJson(NetUrl.URL_SEND_GIFT_STAMP)
                    .addAll(params)
                    .toResponse<Any>()
                    .await()
            )
        }, {})
    }

    /**
     * Unlike the other seal calls, params is non-null here, and the response is parsed into a
     * single SealInfo.
     */
    fun sealDetail(
        params: HashMap<String, Any>, callback: (data: SealInfo) -> Unit = {}
    ) {
        handleData(false, {
            callback.invoke(
                RxHttp.postJson(NetUrl.URL_SEAL_DETAIL)
                    .addAll(params)
                    .toResponse<SealInfo>()
                    .await()
            )
        }, {})
    }

}
