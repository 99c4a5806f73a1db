/*
 * Wraps the app's chat and group HTTP calls for greeting users, red packets, kicking or muting
 * group members, member menus, gifts and messages. Each method builds its query or JSON
 * parameters, runs an RxHttp request inside handleData from UploadViewModel, and awaits the parsed
 * ResponseParser result. Results reach the UI in one of two ways: posted to a LiveData field with
 * postValue, or passed to a caller-supplied callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.chat.AccostPresentInfo
import com.fenlavia.moyan.bean.chat.AckGiftCombo
import com.fenlavia.moyan.bean.chat.group.SquareMenu
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.kt.getCode
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

open class AccostViewModel : UploadViewModel() {
    private val accostLiveData by lazy { MutableLiveData<List<AccostPresentInfo>>() }

    val sendMsgLiveData by lazy { MutableLiveData<List<MsgDefineInfo>>() }
    val sendGroupGiftLiveData by lazy { MutableLiveData<AckGiftCombo>() }
    val muteLiveData by lazy { MutableLiveData<Any>() }
    val squareMenuLiveData by lazy { MutableLiveData<List<SquareMenu>>() }

    /**
     * giftId defaults to an empty string, and it is added to the query only when non-empty, so
     * accostUser("42") sends just toUserIds=42.
     */
    fun accostUser(toUserId: String, giftId: String = "") {
        val params = hashMapOf<String, Any>("toUserIds" to toUserId).apply {
            if (!TextUtils.isEmpty(giftId)) {
                put("giftId", giftId)
            }
        }
        // postValue is used rather than setValue because it can be called off the main thread.
        handleData(withLoading = false, block = {
            accostLiveData.postValue(
                RxHttp.get("api/app/pm/chatUp")
                    .addAll(params)
                    .toParser(object : ResponseParser<List<AccostPresentInfo>>() {})
                    .await()
            )
        })
    }

    /**
     * The awaited response is neither posted nor returned, so its outcome surfaces only through
     * whatever handleData does with the block or its failure.
     */
    fun checkRedPacket(id: String, pm: Boolean) {
        handleData(false, block = {
            RxHttp.get("api/app/redPacket/checkRedpacket")
                .add("id", id)
                .add("pm", pm)
                .toParser(object : ResponseParser<Any>() {})
                .await()
        })
    }

    /**
     * This is the only method that leaves withLoading at handleData's default. callback is invoked
     * with the awaited result, so it runs only after await returns.
     */
    fun kickOutGroup(imId: String, userId: String, callback: (Any) -> Unit) {
        handleData(block = {
            RxHttp.get("api/app/group/kickOut")
                .add("imId", imId)
                .add("userId", userId)
                .toParser(object : ResponseParser<Any>() {})
                .let { callback(it.await()) }
        })
    }

    /**
     * The callback is invoked only from the error lambda, with the failure's code; a successful
     * load posts to squareMenuLiveData and leaves the callback uncalled.
     */
    fun loadSquareAvatarMenu(callback: (code: Int) -> Unit = {}) {
        handleData(false, block = {
            squareMenuLiveData.postValue(
                RxHttp.get("api/app/group/memberMenu")
                    .toParser(object : ResponseParser<List<SquareMenu>>() {})
                    .await()
            )
        }, error = {
            callback(it.getCode())
        })
    }

    /**
     * The status text is posted only after the request's await returns; mute=true appends the
     * muted suffix to userName, and false appends the unmuted one.
     */
    fun muteMember(imId: String, userId: String, userName: String, mute: Boolean) {
        handleData(withLoading = false, block = {
            val params = hashMapOf<String, Any>("imId" to imId, "userId" to userId, "shutUp" to mute)
            RxHttp.get("api/app/group/forbidSendMsg")
                    .addAll(params)
                    .toParser(object : ResponseParser<Any>() {})
            .await()
            muteLiveData.postValue(userName + if (mute) "已被您禁言" else "已被您解除禁言")
        })
    }

    //单人连续发送礼物
    fun sendComboGroupPresentSingle(isSquare:Boolean,params: HashMap<String, Any>, callback: (AckGiftCombo) -> Unit = {}, errorCallback: () -> Unit = {}) {
        // isSquare picks the group giveGiftV2 endpoint and otherwise the family giveGift one. On
        // failure the server message is shown, with a fixed fallback text when getMsg is null, and
        // then errorCallback runs.
        handleData(withLoading = false, block = {
             val result = RxHttp.postJson(if (isSquare) "api/app/group/giveGiftV2" else "api/app/family/giveGift")
                .addAll(params)
                .toParser(object : ResponseParser<AckGiftCombo>() {})
                .await()
            callback(result)

        }, error = {
            showCenterToast(it.getMsg() ?: "连击失败")
            errorCallback()
        })
    }

    //多人连续发送礼物
    fun sendGroupPresentMutil(isSquare: Boolean, params: HashMap<String, Any>) {
        // Uses the same endpoint choice as the single-user combo, but the result goes to
        // sendGroupGiftLiveData and there is no error lambda.
        handleData(withLoading = false, block = {
            sendGroupGiftLiveData.postValue(
                RxHttp.postJson(if (isSquare) "api/app/group/giveGiftV2" else "api/app/family/giveGift")
                    .addAll(params)
                    .toParser(object : ResponseParser<AckGiftCombo>() {})
                    .await()
            )
        })
    }

    fun sendMsg(params: HashMap<String, Any>) {
        // The arguments are positional here: false is withLoading and the lambda is block.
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
