/*
 * Fetches the data of the personal centre and posts each reply to a LiveData. Whether the id is
 * the current user's decides between the own-profile request and the other-user request. Voice
 * like and the two guard removals post their parsed replies, while the user card goes to callbacks
 * instead. Every request runs inside handleData, and the profile loads retry on connection
 * failures.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.base.TalkViewModel
import com.fenlavia.moyan.bean.live.UserCardIndo
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.net.NetUrl
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.net.ConnectException

/**
 * 个人主页: the personal centre of oneself or another user, voice like, guard relieving, the user
 * card; calls, follow, messages, share and file upload to the gallery come from TalkViewModel.
 */
open class PersonalCenterViewModel : TalkViewModel() {

    val personalHomeData by lazy(V4PersonalHomeInfoLiveDataInit)

    val personalOtherHomeData by lazy(V4PersonalHomeInfoOtherLiveDataInit)

    val likeData by lazy(LikeLiveDataFactory)

    val relieveGuardLiveData by lazy(RelieveGuardLiveDataInit)

    /**
     * The own profile is requested without a userId and goes to personalHomeData, while any other
     * id is sent as userId and goes to personalOtherHomeData. Each request retries at most twice,
     * one second apart, and only when the failure is a ConnectException.
     */
    fun loadV4PersonInfo(userId: Int) {
        handleData(false, {
            if (userId.isSelf()) {
                personalHomeData.postValue(
                    RxHttp.get(NetUrl.URL_V4_PERSONAL_INFO).toParser(PersonalHomeResponseParser())
                        .retry(2, 1000) { it is ConnectException }.await()
                )
            } else {
                personalOtherHomeData.postValue(
                    RxHttp.get(NetUrl.URL_V4_PERSONAL_INFO_OTHER).add("userId", userId).toParser(PersonalOtherHomeInfoParser())
                        .retry(2, 1000) { it is ConnectException }.await()
                )
            }
        })
    }

    fun voiceLike(userId: Int) {
        handleData(false, {
            likeData.postValue(RxHttp.postJson(NetUrl.operationVoiceLike).add("targetId", userId).toParser(VoiceLikeParser()).await())
        })
    }

    /** Removes the guard angel proId of oneself. */
    fun relieveGuardMe(proId: Int) {
        // Both guard removals post to relieveGuardLiveData, so an observer cannot tell from the
        // value alone which of the two requests produced it.
        handleData {
            relieveGuardLiveData.postValue(RxHttp.get(NetUrl.URL_REMOVE_GUARD_ME).add("proId", proId).toParser(RelieveGuardMeParser()).await())
        }
    }

    /** Stops guarding proId. */
    fun relieveMineGuard(proId: Int) {
        handleData {
            relieveGuardLiveData.postValue(RxHttp.get(NetUrl.URL_REMOVE_ME_GUARD).add("proId", proId).toParser(RelieveMineGuardParser()).await())
        }
    }

    fun getPersonalUserInfo(
        userId: Int,
        onCompleted: (UserCardIndo) -> Unit = UserCardIgnoreSuccess,
        onError: (Throwable) -> Unit = UserCardIgnoreError
    ) {
        // The card goes to onCompleted rather than to a LiveData. onError is wrapped in
        // UserCardErrorHandler before handleData gets it, and both callbacks default to the
        // ignoring handlers.
        handleData(false, { requestUserCard(onCompleted, userId) }, UserCardErrorHandler(onError))
    }
}
