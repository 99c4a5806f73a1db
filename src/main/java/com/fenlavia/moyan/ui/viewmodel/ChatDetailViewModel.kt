/*
 * Requests behind the one-to-one chat screen, each wrapped in handleData. Most post their result
 * to a lazily created LiveData that the screen observes; the rest hand it to a callback or drop
 * it. Several only forward to package-level request functions such as loadPersonRequestTask,
 * collectFaceTask and recordPromoteRequest, which FamilyModel also uses.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlavia.moyan.base.TalkViewModel
import com.fenlavia.moyan.bean.ChatDynamic
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.chat.PhraseData
import com.fenlavia.moyan.bean.chat.SessionStatus
import com.fenlavia.moyan.bean.chat.TalkUserInfo
import com.fenlavia.moyan.bean.chat.TrueWordData
import com.fenlavia.moyan.bean.person.PersonalMiniInfo
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.startDelay
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * One-to-one chat: the peer's profile and intimacy, common phrases, true words, the chat banner, blacklist,
 * family applications, guard relief and red packet state; sending goes through FriendViewModel.sendMsg.
 */
class ChatDetailViewModel : TalkViewModel() {

    val userBasicLiveData by lazy { TalkInfoLiveDataFactory() }

    /**
     * Alias for userBasicLiveData; both names return the same LiveData, so observers of either get
     * the same values.
     */
    val talkInfoLiveData get() = userBasicLiveData

    val personalInfoData by lazy(PersonalInfoLiveDataInit)

    val phraseData by lazy { MutableLiveData<List<PhraseData>>() }

    val gameTruthData by lazy { MutableLiveData<TrueWordData>() }

    val promoteLiveData by lazy { MutableLiveData<List<PromoteBannerInfo>>() }

    val addBlacklistData by lazy(AddBlacklistLiveDataFactory)

    val removeBlacklistData by lazy(RemoveBlacklistDataInit)

    val addFamilyApplyData by lazy(AddFamilyApplyData)

    val relieveGuardLiveData by lazy(RelieveGuardLiveDataInit)

    val tinyWarnLiveData by lazy { MutableLiveData<SessionStatus>() }

    fun loadTalkUserInfo(userId: Int) {
        handleData(false, {
            userBasicLiveData.postValue(
                RxHttp.get("wangsheng-communicate/call/remotePrice").add("targetId", userId).toResponse<TalkUserInfo>().await()
            )
        })
    }

    /**
     * Same request as sendPersonRequest, with the result posted to personalInfoData.
     */
    fun getPersonalInfo(userId: Int) = sendPersonRequest(userId)

    fun sendPersonRequest(userId: Int) {
        handleData(false, { loadPersonRequestTask(userId) { personalInfoData.postValue(it) } })
    }

    fun loadPersonRequest(userId: Int, callBack: (PersonalMiniInfo) -> Unit) {
        // Same task as sendPersonRequest, but the result goes only to callBack and
        // personalInfoData is left untouched.
        handleData(false, { loadPersonRequestTask(userId, callBack) })
    }

    fun loadPhraseData() {
        handleData(false, { phraseData.postValue(RxHttp.get("api/app/pm/phrase").toResponse<List<PhraseData>>().await()) })
    }

    fun loadTruth(toUserId: String) {
        handleData(false, {
            gameTruthData.postValue(RxHttp.get("api/app/pm/truth").add("toUserId", toUserId).toResponse<TrueWordData>().await())
        })
    }

    /**
     * delay is passed to startDelay, so the request starts that many milliseconds later; the
     * default 0 sends it at once.
     */
    fun loadPromoteActiveList(pageType: Int, floatBoxType: Int, delay: Long = 0L) {
        handleData(false, {
            promoteLiveData.postValue(
                RxHttp.get("api/app/promote/obtainFloatBox")
                    .add("pageType", pageType)
                    .add("floatBoxType", floatBoxType)
                    .toParser(object : ResponseParser<List<PromoteBannerInfo>>() {})
                    .startDelay(delay)
                    .await()
            )
        })
    }

    fun recordPromote(userPromoteActiveTypeId: Int, status: Boolean) {
        handleData(false, { recordPromoteRequest(userPromoteActiveTypeId, status) })
    }

    fun addBlacklist(userId: Int) {
        // The response is posted only when await returns, so a failed request leaves
        // addBlacklistData unchanged.
        handleData(block = {
            addBlacklistData.postValue(RxHttp.postJson("api/app/setting/blacklist/add").add("targetId", userId).toResponse<Any>().await())
        })
    }

    fun removeBlacklist(userId: Int) {
        handleData(block = {
            removeBlacklistData.postValue(RxHttp.postJson("api/app/setting/blacklist/del").add("targetId", userId).toResponse<Any>().await())
        })
    }

    /** Applies to join the family, through a shared invitation when inviteUserId is given. */
    fun addFamilyApply(familyId: Int, inviteUserId: Int = 0, shareTime: Long = 0, shareId: Int = 0) {
        // All four values are always sent; with no invitation the defaults send zeros.
        handleData(block = {
            addFamilyApplyData.postValue(
                RxHttp.postJson("api/app/family/apply")
                    .add("familyId", familyId)
                    .add("inviteUserId", inviteUserId)
                    .add("shareTime", shareTime)
                    .add("shareId", shareId)
                    .toResponse<Any>()
                    .await()
            )
        })
    }

    /** Tells the server that a message of a paying level was sent, for its cash back. */
    fun amsworkCashBack() {
        // The response is awaited and dropped.
        handleData(false, { RxHttp.get("api/app/pm/amsworkCashBack").toResponse<Any>().await() })
    }

    fun collectFace(url: String, callBack: () -> Unit) {
        handleData(false, { collectFaceTask(url, callBack) })
    }

    fun loadUserDynamic(userId: Int, callBack: (ChatDynamic?) -> Unit) {
        // The call has three arguments, so it reaches the other loadUserDynamic taking
        // viewModelScope, not this two-argument member.
        handleData(false, { loadUserDynamic(viewModelScope, userId, callBack) })
    }

    /** The paid session's state; by default it goes to tinyWarnLiveData. */
    fun tinyWarn(
        userId: Int,
        callBack: (SessionStatus) -> Unit = { tinyWarnLiveData.postValue(it) },
        errorCallBack: () -> Unit = {}
    ) {
        // callBack runs only when the request returns. The lambda after the block is the path that
        // calls errorCallBack.
        handleData(false, {
            callBack(RxHttp.get("api/app/pm/getSession").add("toUserId", userId).toResponse<SessionStatus>().await())
        }, { errorCallBack() })
    }

    /** Ends my guarding of the user. */
    fun relieveGuard(userId: Int) {
        handleData(block = {
            relieveGuardLiveData.postValue(RxHttp.get("api/app/personal/self/active/protector").add("proId", userId).toResponse<Any>().await())
        })
    }

    /** Pays to remove the user's guard (minder id). */
    fun payRelieve(minderId: Int) {
        // Shares relieveGuardLiveData with relieveGuard, so an observer cannot tell which of the
        // two finished.
        handleData(block = {
            relieveGuardLiveData.postValue(RxHttp.get("api/app/personal/self/payRelieve").add("minderId", minderId).toResponse<Any>().await())
        })
    }

    /** Tells the server the red packet's message went out (pm: a private one). */
    fun checkRedPacket(id: String, pm: Boolean) {
        // pm is sent as given, so one endpoint serves both kinds of red packet.
        handleData(false, { RxHttp.get("api/app/redPacket/checkRedpacket").add("id", id).add("pm", pm).toResponse<Any>().await() })
    }

    /** Whether the private red packet can no longer be opened (opened or expired). */
    fun queryChatRedPacketStatus(redEnvelopeId: String?, callBack: (Boolean) -> Unit) {
        handleData(false, {
            // redEnvelopeId may be null and is added as is; the Boolean answer goes straight to
            // callBack.
            callBack(RxHttp.get("api/app/pm/checkRedEnvelope").add("redEnvelopeId", redEnvelopeId).toResponse<Boolean>().await())
        })
    }
}
