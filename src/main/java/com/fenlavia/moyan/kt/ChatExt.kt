/*
 * Top-level helpers that tie the IM SDK, the RTM client and the app's RTC state to the UI. Most
 * RTC checks read App.instance.currentRtcScene, where -1 means idle and 0 to 7 name an active
 * scene. IM profiles, both legacy and V2, are turned into UserBasic by decoding their customInfo
 * byte arrays. Login results are written into MMKVUtils and LitePal before routing to a screen.
 * Messages go out with offline push data, and send errors are mapped to toasts or popups. The
 * @JvmName wrappers give Java callers static versions of the extension functions.
 */
package com.fenlavia.moyan.kt

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import com.afollestad.materialdialogs.MaterialDialog
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.login.LoginInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.dao.UserDao
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.listener.BaseResultCallback
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.certificate.CertificateActivity
import com.fenlavia.moyan.ui.activity.login.ImproveInfoActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.activity.speedmatch.SpeedMatchActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.RechargePopupManager
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.utils.AudioPlayer
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.SendMessageOptions
import org.json.JSONException
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus

/**
 * 当前不在任何RTC场景中时才能接受通话
 */
fun checkCanAcceptTalk(): Boolean {
    // Returns true only for -1, the value every function here treats as "no RTC scene active".
    return App.instance.currentRtcScene == -1
}

/**
 * 检查rtc场景状态
 * @param rtcScene Int
 * @param callBack Function1<Boolean, Unit>
 */
fun checkRtcChannelStatus(rtcScene: Int = -1, callBack: (isSame: Boolean) -> Unit = {}) {
    val channelManager = App.instance.rtcEngine()
    val currentRtcScene = App.instance.currentRtcScene
    // There are three outcomes. If the requested scene equals the current one, the engine leaves
    // the channel (when the engine is non-null) and the callback gets true. If another scene is
    // active, only a toast is shown and the callback never runs. If nothing is active, the
    // callback gets false. With the defaults (rtcScene -1) and an idle app, -1 == -1 takes the
    // first branch, so the result is true, not false.
    if (rtcScene == currentRtcScene) {
        channelManager?.leaveChannel()
        callBack(true)
    } else if (currentRtcScene != -1) {
        // Scene code 4 and any unknown code fall to the generic "abnormal state" toast.
        when (currentRtcScene) {
            0 -> showCenterToast("当前正在语音通话")
            1 -> showCenterToast("当前正在视频通话")
            2 -> showCenterToast("当前正在直播")
            3 -> showCenterToast("当前正在语聊")
            5 -> showCenterToast("当前正在直播间")
            6 -> showCenterToast("当前正在语音速配")
            7 -> showCenterToast("当前正在视频速配")
            else -> showCenterToast("状态异常")
        }
    } else callBack(false)
}

/**
 * With no pending outgoing invitation, the callback runs at once on the caller's thread. Otherwise
 * the invitation is cancelled first and the callback is posted to the UI thread. If rtmClient or
 * rtmCallManager is null, the safe calls skip the cancel and the callback never runs.
 */
fun handleUpTalk(callBack: () -> Unit) {
    val localInvitation = App.instance.localInvitation
    if (localInvitation == null)
        callBack()
    else {
        val rtmClient = ChatManager.getInstance().rtmClient
        rtmClient?.rtmCallManager?.cancelLocalInvitation(localInvitation, object : BaseResultCallback<Void>() {
            override fun onSuccess(void: Void?) {
                ThreadUtils.runOnUiThread {
                    callBack()
                }
            }

            override fun onFailure(info: ErrorInfo?) {
                // A failure with error code 3 suppresses the callback. Any other code, including a
                // null info (null != 3), still runs it.
                if (info?.errorCode != 3) {
                    ThreadUtils.runOnUiThread {
                        callBack()
                    }
                }
            }
        })
    }
}

/**
 * Missing customInfo keys fall back to defaults: empty strings, age 0, verified false and bubble
 * "1". Values are decoded with String(bytes), which Kotlin reads as UTF-8.
 */
fun TIMUserProfile.loadUserFullInfo(): UserBasic {
    val timUserProfile = this
    val customInfo: MutableMap<String, ByteArray> = timUserProfile.customInfo
    val userBasic = UserBasic()
    userBasic.apply {
        name = timUserProfile.nickName
        avatar = timUserProfile.faceUrl
        vipLevel = timUserProfile.level.toInt()
        // An empty or non-integer identifier yields userId 0 instead of throwing, so "abc" becomes
        // 0.
        userId = if (timUserProfile.identifier.isNotEmpty() && timUserProfile.identifier.isInt()) timUserProfile.identifier.toInt() else 0
        // A present but non-numeric Age throws NumberFormatException. Verified uses toBoolean, so
        // only "true" (case-insensitive) gives true.
        age = customInfo["Age"]?.let { String(it).toInt() } ?: 0
        frame = customInfo["Frame"]?.let { String(it) } ?: ""
        carName = customInfo["CarName"]?.let { String(it) } ?: ""
        carAnim = customInfo["CarAnim"]?.let { String(it) } ?: ""
        vipName = customInfo["VipName"]?.let { String(it) } ?: ""
        vipIcon = customInfo["VipUrl"]?.let { String(it) } ?: ""
        location = customInfo["Location"]?.let { String(it) } ?: ""
        verified = customInfo["Verified"]?.let { String(it).toBoolean() } ?: false
        bg = customInfo["Bg"]?.let { String(it) } ?: ""
        introBg = customInfo["IntroBg"]?.let { String(it) } ?: ""
        bubble = customInfo["Bubble"]?.let { String(it) } ?: "1"
        stamp = customInfo["Seal"]?.let { String(it) } ?: ""
        // Any gender value other than 1, including unknown, maps to 0.
        gender = if (timUserProfile.gender == 1)
            1
        else 0
    }
    return userBasic
}

/**
 * All credentials and flags are stored before navigation starts, so the next screen can read them
 * from MMKVUtils and the saved UserDao.
 */
fun LoginInfo.loginSuccess(context: Activity) {
    val result = this
    MMKVUtils.apply {
        userToken = result.authorizedKey
        userId = result.user.id
        this.userId = result.user.id
        val userDao = UserDao()
        userDao.userId = result.user.id
        userDao.gender = result.user.gender
        // A blank nickname or avatar URL leaves that UserDao field at its constructor default
        // instead of storing an empty value.
        if (!TextUtils.isEmpty(result.user.nickName))
            userDao.name = result.user.nickName
        if (!TextUtils.isEmpty(result.user.url))
            userDao.avatar = result.user.url
        LitePalUtils.saveUserDao(userDao)
        // Null SDK credentials are stored as empty strings, so later reads never see null.
        rtmUid = result.im.atm.uid ?: ""
        rtmToken = result.im.atm.sig ?: ""
        rtmChannel = result.im.hall ?: ""
        agoraAppId = result.im.atm.appId ?: ""
        ttmUId = result.im.ttm.uid ?: ""
        ttmSig = result.im.ttm.sig ?: ""
        ttmAppId = result.im.ttm.appId ?: ""
        firstChargeShow = result.firstChargeShow
        hasTelephoneCharge = result.hasTelephoneCharge
        canShowSetPassword = result.canShowSetPassword
        profileCompleted = result.profileCompleted
        isAnchor = result.anchor
        isCallAnchor = result.callAuth
        userGender = result.user.gender
    }
    // Navigation needs the RTM appId and sig and the IM uid and sig to be non-empty. The RTM uid
    // and IM appId are saved but not checked. If the check fails, the popup shows the configured
    // QQ contact and its OK button opens the service page.
    if (!TextUtils.isEmpty(result.im.atm.appId) && !TextUtils.isEmpty(result.im.atm.sig) && !TextUtils.isEmpty(result.im.ttm.uid) && !TextUtils.isEmpty(result.im.ttm.sig)) {
        if (result.profileCompleted) {//资料是否完善
            MainActivity.actionStart(context)
        } else {
            ImproveInfoActivity.actionStart(context)
        }
    } else CenterTipPopup(context, "登录失败，请联系客服。\n客服QQ${LitePalUtils.getContactConfig().qq}", "确定", false, onOkBlock = {
        context.gotoService()
    }).showPopup(context)
}

/**
 * The extension compiles to a static loginSuccess(LoginInfo, Activity), so this wrapper needs a
 * different JVM name to avoid a signature clash.
 */
@JvmName("loginSuccessOf")
fun loginSuccess(loginData: LoginInfo, activity: Activity) = loginData.loginSuccess(activity)

/**
 * 修改IM用户信息
 */
fun HashMap<String, Any>.modifyImUserInfo() {
    // The map's keys and values are sent as the own-profile changes. The result is only logged,
    // and the caller gets no notification.
    TIMFriendshipManager.getInstance().modifySelfProfile(this, object : TIMCallBack {
        override fun onError(code: Int, desc: String?) {
            loge("IM信息修改失败code=$code,desc=$desc")
        }

        override fun onSuccess() {
            loge("IM信息修改成功")
        }
    })
}

/**
 * 查询IM用户信息
 * @param userIds List<String>
 */
fun queryTIMUserProfile(userIds: List<String>, callBack: () -> Unit = {}) {
    // The callback runs on error and on a non-empty success. A null or empty success list leaves
    // it uncalled.
    TIMFriendshipManager.getInstance().getUsersProfile(userIds, true, object : TIMValueCallBack<List<TIMUserProfile>> {
        override fun onSuccess(user: List<TIMUserProfile>?) {
            if (!user.isNullOrEmpty()) {
                callBack()
            }
        }

        override fun onError(code: Int, desc: String?) {
            callBack()
        }
    })
}

/**
 * 查询用户信息
 * @param userId String
 * @param callBack Function1<UserBasic, Unit>
 */
fun queryUserFullInfo(userId: String, callBack: (userInfo: UserBasic) -> Unit) {
    // An empty userId does nothing and never calls back. A non-empty one must parse as Int, or
    // toInt throws.
    if (!TextUtils.isEmpty(userId)) {
        // These are local lookups: the own profile for self, the cached profile for others. A null
        // result falls through to loadUserInfo.
        val timUserProfile = if (userId.toInt().isSelf()) {
            TIMFriendshipManager.getInstance().querySelfProfile()
        } else {
            TIMFriendshipManager.getInstance().queryUserProfile(userId)
        }
        if (timUserProfile != null) {
            val customInfo = timUserProfile.customInfo
            // A profile found without custom fields is refreshed through updateUserProfile, and
            // the callback runs only if that returns a non-empty list.
            if (customInfo.isEmpty()) { //自定义数据为空，重新更新
                TencentManager.updateUserProfile(listOf(userId)) { timUserProfiles ->
                    if (!timUserProfiles.isNullOrEmpty()) {
                        val userBasic = timUserProfiles[0].loadUserFullInfo()
                        callBack(userBasic)
                    }
                }
            } else {
                val userBasic = timUserProfile.loadUserFullInfo()
                callBack(userBasic)
            }
        } else {
            TencentManager.loadUserInfo(listOf(userId)) { userInfos ->
                if (!userInfos.isNullOrEmpty()) {
                    callBack(userInfos[0].loadUserFullInfo())
                }
            }
        }
        // This runs after every branch. So a refresh is requested on each call, even when one was
        // already requested above. The callback may run synchronously from the cached branch or
        // later from a network branch.
        TencentManager.updateUserProfile(listOf(userId))
    }
}

/**
 * The lookup is the same, but a cached profile is used even with empty customInfo, which gives the
 * default values. No trailing refresh is made.
 */
fun queryUserFullInfoNoCustom(userId: String, callBack: (userInfo: UserBasic) -> Unit) {
    if (!TextUtils.isEmpty(userId)) {
        val timUserProfile = if (userId.toInt().isSelf()) {
            TIMFriendshipManager.getInstance().querySelfProfile()
        } else {
            TIMFriendshipManager.getInstance().queryUserProfile(userId)
        }
        if (timUserProfile != null) { //在IM里面
            val userBasic = timUserProfile.loadUserFullInfo()
            callBack(userBasic)
        } else {
            TencentManager.loadUserInfo(listOf(userId)) { userInfos ->
                if (!userInfos.isNullOrEmpty()) {
                    callBack(userInfos[0].loadUserFullInfo())
                }
            }
        }
    }
}

/**
 * muteUntilSec is an absolute second count. The current time is shifted by
 * MMKVUtils.serviceTimeDice milliseconds before it is divided by 1000. For example, muteUntil 1000
 * and now 940 give time 60 and mute true. A muteUntil of 0 gives mute false and a negative time.
 */
fun queryUserMuteState(groupId: String, userId: String, callback: (mute: Boolean, timeSecond: Long) -> Unit) {
    TencentManager.loadGroupMembersInfo(groupId, userId) { muteUntilSec ->
        val nowSecond = (System.currentTimeMillis() + MMKVUtils.serviceTimeDice) / 1000
        val time = muteUntilSec - nowSecond
        val isHaveMute = muteUntilSec > 0 && time > 0
        callback(isHaveMute, time)
    }
}

/**
 * A one-to-one message to the user's own id is not sent and reports true. Because isGroup is
 * checked first, group ids are never parsed. A non-group id must parse as Int.
 */
fun sendChatMessage(type: Int = 2, mToUserId: String, data: String, isGroup: Boolean = false, showToast: Boolean = true, callBack: (state: Boolean) -> Unit = {}) {
    if (isGroup || !mToUserId.toInt().isSelf()) {
        // Type 1 is text, 3 is an image path, 4 is sound and 8 is face index 0. Type 2 and every
        // other value send custom bytes. The sound duration uses integer division, so 2500 becomes
        // 2.
        var message = when (type) {
            1 -> V2TIMManager.getMessageManager().createTextMessage(data)
            2 -> V2TIMManager.getMessageManager().createCustomMessage(data.toByteArray())
            3 -> V2TIMManager.getMessageManager().createImageMessage(data)
            4 -> V2TIMManager.getMessageManager().createSoundMessage(data, AudioPlayer.getInstance().duration / 1000)
            8 -> V2TIMManager.getMessageManager().createFaceMessage(0, data.toByteArray())
            else -> V2TIMManager.getMessageManager().createCustomMessage(data.toByteArray())
        }
        // The offline push ext carries the message plus either groupId or userId, so the push
        // target can be told apart from the payload.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("timMessage", message)
            if (isGroup) {
                jsonObject.put("groupId", mToUserId)
            } else {
                jsonObject.put("userId", mToUserId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val offlineMessageBody = jsonObject.toString()
        // The push description uses the sender's name from the locally saved UserDao.
        val offlinePushInfo = V2TIMOfflinePushInfo().apply {
            title = "陌颜消息"
            desc = "${LitePalUtils.getUserDao().name}给你发来一条消息"
            ext = offlineMessageBody.toByteArray()
            //oppo厂商离线推送通道ID
            androidOPPOChannelID = "tuikit"
        }
        // A one-to-one send passes the user id as receiver and a null group. A group send is the
        // reverse. Priority is 0 and onlineUserOnly is false.
        V2TIMManager.getMessageManager().sendMessage(message, if (isGroup) null else mToUserId, if (isGroup) mToUserId else null, 0, false, offlinePushInfo, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                loge("消息发送成功")
                // Success and error both post the refresh event (1001 for group, 1002 for
                // one-to-one) before the callback.
                EventBus.getDefault().post(RefreshPageEvent(if (isGroup) 1001 else 1002))
                callBack(true)
            }

            override fun onError(errCode: Int, errMsg: String?) {
                EventBus.getDefault().post(RefreshPageEvent(if (isGroup) 1001 else 1002))
                callBack(false)
                // Error UI appears only when a top activity exists and showToast is true. The
                // event and callBack(false) have already fired regardless.
                App.instance.getTopActivity()?.let {
                    if (showToast)
                        when (errCode) {
                            10017 -> showCenterToast("您被禁言了o(╥﹏╥)o")
                            6004 -> {
                                showCenterToast("登录失效,请重新登录")
                                it.exitApp()
                            }
                            // Code 121009 shows nothing. Code 121000 opens the recharge popup only
                            // if it isn't already showing, so popups don't stack.
                            121010 -> CenterTipPopup(it, "完成真人认证后才能继续聊天\n认证后收益翻倍哟~", "前往认证", gravity = Gravity.CENTER) {
                                CertificateActivity.actionStart(it)
                            }.showPopup(it)
                            121009 -> {
                            }
                            121000 -> {
                                showCenterToast("余额不足")
                                RechargePopupManager.instance.getRechargePopup()?.apply {
                                    if (!isShow()) {
                                        showPopup(it)
                                    }
                                }
                            }
                            121006 -> {
                                CenterTipPopup(it, "该用户已被系统封禁").showPopup(it)
                            }
                            80001 -> showCenterToast("消息内容包含敏感词汇!!")
                            else -> {
                                // Unlisted codes are logged, then passed to showIMMsgTip with
                                // errMsg, or a fixed fallback text when errMsg is null.
                                loge("errCode = $errCode, errMsg = $errMsg")
                                errCode.showIMMsgTip(errMsg ?: "消息发送失败o(╥﹏╥)o")
                            }
                        }
                }
            }

            override fun onProgress(progress: Int) {
            }
        })
    } else {
        callBack(true)
    }
}

/**
 * 发送RTM自定义消息
 * @param rtmUid String
 * @param noticeConstant Int
 * @param data Any
 */
fun sendRtmNotice(rtmUid: String, noticeConstant: Int, data: Any? = null) {
    // With no RTM client, the notice is dropped without a log or callback. The send result is only
    // logged.
    val rtmClient = ChatManager.getInstance().rtmClient
    if (rtmClient != null) {
        loge("对方rtmUid=$rtmUid")
        // Payload is the notice constant plus optional data, converted through GsonUtils.toJson before
        // sending.
        val message = rtmClient.createMessage(GsonUtils.toJson(CustomMessageInfo(noticeConstant, if (data != null) data else null)))
        rtmClient.sendMessageToPeer(rtmUid, message, SendMessageOptions(), object : ResultCallback<Void> {
            override fun onSuccess(result: Void?) {
                loge("RTM消息发送成功")
            }

            override fun onFailure(info: ErrorInfo?) {
                loge("RTM消息发送失败:code=${info?.errorCode} des=${info?.errorDescription}")
            }
        })
    }
}

/**
 * Only 9519 and 10007 get fixed texts. Every other code, including the grouped 121xxx and 131xxx
 * ranges, shows the given msg.
 */
fun Int.showIMMsgTip(msg: String) {
    when (this) {
        9519 -> showCenterToast("网络异常o(╥﹏╥)o")

        10007 -> showCenterToast("操作权限不足")

        121000,
        121001,
        121002,
        121003,
        121004,
        121005,
        121006,
        121007,
        121008,
        121009 -> showCenterToast(msg)

        131000,
        131001,
        131002,
        131003,
        131004 -> showCenterToast(msg)

        else -> showCenterToast(msg)
    }
}

/**
 * The JVM name avoids a clash with the compiled extension showIMMsgTip(int, String).
 */
@JvmName("showIMMsgTipOf")
fun showIMMsgTip(code: Int, msg: String) = code.showIMMsgTip(msg)

fun Activity.switchSpeedMatch(isVideo: Boolean) {
    val currentRtcScene = App.instance.currentRtcScene
    if (currentRtcScene == -1) { //未进行任何RTC聊天
        SpeedMatchActivity.actionStart(this)
    } else {
        // Scene 6 is voice matching and 7 is video matching. Asking for the mode already running
        // restarts the activity directly. Switching modes asks for confirmation first. Any other
        // active scene calls checkRtcChannelStatus(7): since 7 is neither current nor idle, this
        // only shows that scene's toast.
        when (currentRtcScene) {
            6 -> {
                if (isVideo) {
                    val dialog = MaterialDialog(this)
                    dialog.message(text = "确定退出语音速配进行视频速配吗?")
                    // On confirm, event 1046 is posted before the new-mode activity starts, and
                    // the dialog is dismissed afterwards.
                    dialog.positiveButton(R.string.txt_switch_background, click = {
                        EventBus.getDefault().post(RefreshPageEvent(1046))
                        SpeedMatchActivity.actionStart(this, true)
                        dialog.dismiss()
                    })
                    dialog.negativeButton(R.string.txt_cancel, click = {
                        dialog.dismiss()
                    })
                    dialog.show()
                } else {
                    SpeedMatchActivity.actionStart(this, false)
                }
            }
            7 -> {
                if (isVideo) {
                    SpeedMatchActivity.actionStart(this, true)
                } else {
                    val dialog = MaterialDialog(this)
                    dialog.message(text = "确定退出视频速配进行语音速配吗?")
                    dialog.positiveButton(R.string.txt_switch_background, click = {
                        EventBus.getDefault().post(RefreshPageEvent(1046))
                        SpeedMatchActivity.actionStart(this, false)
                        dialog.dismiss()
                    })
                    dialog.negativeButton(R.string.txt_cancel, click = {
                        dialog.dismiss()
                    })
                    dialog.show()
                }
            }
            else -> checkRtcChannelStatus(7)
        }
    }
}

/**
 * The JVM name avoids a clash with the compiled extension switchSpeedMatch(Activity, boolean).
 */
@JvmName("switchSpeedMatchOf")
fun switchSpeedMatch(activity: Activity, isVideo: Boolean) = activity.switchSpeedMatch(isVideo)

/**
 * 查询IM用户信息
 * @param userId String
 */
fun queryTIMUserProfile(userId: String, callBack: (userProfile: UserBasic?) -> Unit = {}) {
    // The identifier is overwritten with the requested id before conversion, so userId follows the
    // query. An error yields null, and an empty success never calls back.
    TIMFriendshipManager.getInstance().getUsersProfile(listOf(userId), true, object : TIMValueCallBack<List<TIMUserProfile>> {
        override fun onSuccess(user: List<TIMUserProfile>?) {
            if (!user.isNullOrEmpty()) {
                user[0].identifier = userId
                callBack(user[0].loadUserFullInfo())
            }
        }

        override fun onError(code: Int, desc: String?) {
            callBack(null)
        }
    })
}

/**
 * Unlike the legacy variant, userID.toInt() throws for an empty or non-numeric id instead of
 * falling back to 0. The level is used as-is, with no conversion.
 */
fun V2TIMUserFullInfo.loadUserFullInfo(): UserBasic {
    val timUserProfile = this
    val customInfo = timUserProfile.customInfo
    val userBasic = UserBasic()
    userBasic.apply {
        name = timUserProfile.nickName
        avatar = timUserProfile.faceUrl
        userId = timUserProfile.userID.toInt()
        vipLevel = timUserProfile.level
        age = customInfo["Age"]?.let { String(it).toInt() } ?: 0
        frame = customInfo["Frame"]?.let { String(it) } ?: ""
        carName = customInfo["CarName"]?.let { String(it) } ?: ""
        carAnim = customInfo["CarAnim"]?.let { String(it) } ?: ""
        vipName = customInfo["VipName"]?.let { String(it) } ?: ""
        vipIcon = customInfo["VipUrl"]?.let { String(it) } ?: ""
        location = customInfo["Location"]?.let { String(it) } ?: ""
        verified = customInfo["Verified"]?.let { String(it).toBoolean() } ?: false
        bg = customInfo["Bg"]?.let { String(it) } ?: ""
        introBg = customInfo["IntroBg"]?.let { String(it) } ?: ""
        bubble = customInfo["Bubble"]?.let { String(it) } ?: "1"
        stamp = customInfo["Seal"]?.let { String(it) } ?: ""
        gender = if (timUserProfile.gender == 1) 1 else 0
    }
    return userBasic
}
