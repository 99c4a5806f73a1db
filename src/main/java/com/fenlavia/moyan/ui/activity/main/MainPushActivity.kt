/*
 * Base activity that signs the user into the IM service, then reacts to IM events and resolves the
 * device location. initIMClient logs in if needed, and loginIMSuccess registers the shared
 * mIMEventListener, loads emoji and runs the caller's callback. The listener ends the app on
 * forced offline or signature expiry, closes the float window on a kick, and turns new messages
 * into notifications or accost animations. requestPermission starts GPS location through the
 * LocationUtil callbacks, falling back to IP lookup when permission is denied or location fails.
 * Both location paths write into MMKVUtils and post true to locationSuccessLiveData.
 */
package com.fenlavia.moyan.ui.activity.main

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import com.amap.api.location.AMapLocation
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.AccostPresentInfo
import com.fenlavia.moyan.bean.chat.ChatInfo
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.common.IMLogin
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.showAccostAnimationInWindow
import com.fenlavia.moyan.kt.exitApp
import com.fenlavia.moyan.kt.isInt
import com.fenlavia.moyan.kt.requestAppPermissions
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showNotification
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.listener.IMEventListener
import com.fenlavia.moyan.service.NotificationClickReceiver
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.chat.BaseChatGroupActivity
import com.fenlavia.moyan.ui.activity.wallet.ThirdPayActivity
import com.fenlavia.moyan.ui.viewmodel.MainViewModel
import com.fenlavia.moyan.utils.FaceEmojiManager
import com.fenlavia.moyan.utils.LocationUtil
import com.fenlavia.moyan.utils.VCRFloatManager
import com.fenlavia.moyan.utils.queue.OrderFuncUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils

abstract class MainPushActivity : ThirdPayActivity<MainViewModel>(),
    LocationUtil.ILocationCallBack {
    companion object {
        const val EXTRA_SELECT_INDEX = "EXTRA_SELECT_INDEX"
    }

    /**
     * One listener instance for the activity's lifetime; loginIMSuccess registers it with
     * TencentManager, and getMIMEventListener hands out the same object.
     */
    private val mIMEventListener: IMEventListener = object : IMEventListener() {
        // Forced offline and signature expiry both end the same way: a centered toast, then
        // exitApp on the enclosing activity.
        override fun onForceOffline() {
            super.onForceOffline()
            showCenterToast("当前账号已在别处登录,请重新登录")
            this@MainPushActivity.exitApp()
        }

        override fun onMemberKicked(
            groupID: String,
            opUser: V2TIMGroupMemberInfo,
            memberList: List<V2TIMGroupMemberInfo>
        ) {
            super.onMemberKicked(groupID, opUser, memberList)
            // The float window closes only when this user is kicked from the group it is showing.
            if (VCRFloatManager.getImId() == groupID &&
                memberList.any { it.userID == V2TIMManager.getInstance().loginUser }
            ) {
                VCRFloatManager.closeFloatWindow()
            }
        }

        override fun onNewMessage(msg: V2TIMMessage) {
            super.onNewMessage(msg)
            // Notifications depend on the user's stored setting, but the custom-message parsing
            // below runs whether or not notifications are on.
            if (MMKVUtils.openMsgNotify) {
                handleNotify(msg)
            }
            if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                // Kotlin's String(ByteArray) decodes the custom payload as UTF-8; an empty payload
                // stops processing before Gson parses it.
                val data = String(msg.customElem.data)
                if (TextUtils.isEmpty(data)) {
                    return
                }
                val message = GsonUtils.fromJson(data, CustomMessageInfo::class.java)
                // Only custom messages whose type is 202 and whose data is not null are read as an
                // AccostPresentInfo; a failed translation yields null and nothing is shown.
                if (message.type == 202 && message.data != null) {
                    val accostPresentInfo =
                        message.data!!.translateJson(AccostPresentInfo::class.java)
                    if (accostPresentInfo != null) {
                        // The animation runs inside an OrderFuncUtils entry, and finishFunc is
                        // called only from the animation's completion callback, so moving that
                        // call would change when the entry is marked done.
                        OrderFuncUtils.addFunc {
                            showAccostAnimationInWindow(accostPresentInfo) {
                                OrderFuncUtils.finishFunc()
                            }
                        }
                    }
                }
            }
        }

        override fun onUserSigExpired() {
            super.onUserSigExpired()
            showCenterToast("当前账号签名已失效,请重新登录")
            this@MainPushActivity.exitApp()
        }
    }

    /**
     * Fallback location source, used when permission is denied or GPS location fails; it fills the
     * same MMKVUtils fields as onSuccess.
     */
    private fun handleIpLocation() {
        mViewModel.loadIpLocation { ipBean ->
            ipBean?.apply {
                // The response counts only when info equals "OK" ignoring case; otherwise nothing
                // is stored and locationSuccessLiveData is not posted.
                if (info.uppercase() == "OK") {
                    // Takes the first corner of the rectangle: for "116.0,39.8;116.7,40.2" latlng
                    // is ["116.0","39.8"], giving longitude 116.0 and latitude 39.8. Coordinates
                    // are written only when at least two parts exist.
                    val latlng = rectangle.split(";")[0].split(",")
                    MMKVUtils.apply {
                        if (latlng.size > 1) {
                            longitude = latlng[0].toDouble()
                            latitude = latlng[1].toDouble()
                        }
                        adCode = ipBean.adcode
                        city = ipBean.city
                        address =
                            if (ipBean.province == ipBean.city) {
                                ipBean.city
                            } else {
                                "${ipBean.province}${ipBean.city}"
                            }
                    }
                    mViewModel.locationSuccessLiveData.postValue(true)
                }
            }
        }
    }

    /**
     * Builds a system notification for an incoming message, routed either as a one-to-one chat or
     * as a group chat, with extras that tell NotificationClickReceiver what to open.
     */
    private fun handleNotify(message: V2TIMMessage) {
        // Messages already read, sent by this user, or read by the peer never produce a
        // notification.
        if (message.isRead || message.isSelf || message.isPeerRead) {
            return
        }
        // A message counts as one-to-one only when it has a userID and no groupID; a message with
        // neither gets no notification.
        if (!TextUtils.isEmpty(message.userID) && TextUtils.isEmpty(message.groupID)) {
            // The notification is built only when the conversation lookup reports false.
            TencentManager.getConversation("c2c_${message.userID}") { getConversation ->
                if (!getConversation) {
                    val chatInfo = ChatInfo().apply {
                        id = message.sender
                        chatName = message.nickName
                    }
                    val intent = Intent(this@MainPushActivity, NotificationClickReceiver::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // Every notification intent built here carries EXTRA_SELECT_INDEX 3.
                    intent.putExtra(EXTRA_SELECT_INDEX, 3)
                    if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
                        // Sender "0" gets key "extra_chat_info" with type 1; other senders get key
                        // "EXTRA_CHAT_INFO" with type 2. When logged out, no chat info is attached
                        // and the type is 0.
                        if (message.sender == "0") {
                            intent.putExtra("extra_chat_info", GsonUtils.toJson(chatInfo))
                            intent.putExtra("EXTRA_NOTIFICATION_TYPE", 1)
                        } else {
                            intent.putExtra("EXTRA_CHAT_INFO", GsonUtils.toJson(chatInfo))
                            intent.putExtra("EXTRA_NOTIFICATION_TYPE", 2)
                        }
                    } else {
                        intent.putExtra("EXTRA_NOTIFICATION_TYPE", 0)
                    }
                    // The notification id comes from the sender's hash, so repeated messages from
                    // one sender share an id.
                    showNotification(
                        this@MainPushActivity,
                        AppUtils.getAppName() + "消息",
                        "${message.nickName}给你发来一条消息",
                        message.sender.hashCode(),
                        intent
                    )
                }
            }
        } else if (!TextUtils.isEmpty(message.groupID)) {
            TencentManager.getConversation("group_${message.groupID}") { getConversation ->
                if (!getConversation) {
                    val chatInfo = ChatInfo().apply {
                        id = message.groupID
                        chatName = message.nameCard
                    }
                    val intent = Intent(this@MainPushActivity, NotificationClickReceiver::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.putExtra(EXTRA_SELECT_INDEX, 3)
                    // When logged out, a generic group notification with type 0 is shown and the
                    // group info lookup is skipped by the early return.
                    if (!(V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED)) {
                        intent.putExtra("EXTRA_NOTIFICATION_TYPE", 0)
                        showNotification(
                            this@MainPushActivity,
                            "群聊",
                            "${message.nickName}给你发来一条消息",
                            message.groupID.hashCode(),
                            intent
                        )
                        return@getConversation
                    }
                    // After the group info loads, the notification is shown only if a top activity
                    // exists and it is not a BaseChatGroupActivity; otherwise nothing is shown.
                    TencentManager.loadGroupInfo(message.groupID) { groupInfo ->
                        val topActivity = App.getInstance().topActivity
                        topActivity?.apply {
                            // Group IDs that do not parse as an integer get type 3 with group id,
                            // avatar and family flag extras. Integer IDs get type 4 with only the
                            // imid extra.
                            if (!message.groupID.isInt()) {
                                if (this !is BaseChatGroupActivity) {
                                    intent.putExtra(
                                        "extra_group_id",
                                        message.groupID
                                    )
                                    // The loaded group face URL is preferred, and the message's
                                    // own faceUrl is used when group info is null.
                                    intent.putExtra(
                                        "extra_group_avatar",
                                        groupInfo?.faceUrl ?: message.faceUrl
                                    )
                                    intent.putExtra(
                                        "extra_is_family_id",
                                        false
                                    )
                                    intent.putExtra(
                                        "EXTRA_NOTIFICATION_TYPE",
                                        3
                                    )
                                    // This call and the one for integer groups use the top
                                    // activity as the context, not this activity.
                                    showNotification(
                                        this,
                                        groupInfo?.groupName ?: "家族",
                                        "${message.nickName}给你发来一条消息",
                                        message.groupID.hashCode(),
                                        intent
                                    )
                                }
                            } else {
                                if (this !is BaseChatGroupActivity) {
                                    intent.putExtra(
                                        "extra_imid_id",
                                        message.groupID
                                    )
                                    intent.putExtra(
                                        "EXTRA_NOTIFICATION_TYPE",
                                        4
                                    )
                                    showNotification(
                                        this,
                                        groupInfo?.groupName ?: "广场",
                                        "${message.nickName}给你发来一条消息",
                                        message.groupID.hashCode(),
                                        intent
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reuses an existing IM session. Otherwise it logs in with the ttmUId and ttmSig stored in
     * MMKVUtils; a non-zero result code shows the expiry toast and exits, and the callback never
     * runs.
     */
    open fun initIMClient(restart: Boolean = false, callBack: () -> Unit = {}) {
        if (V2TIMManager.getInstance().loginStatus !=
            V2TIMManager.V2TIM_STATUS_LOGINED
        ) {
            IMLogin.loginIm(MMKVUtils.ttmUId, MMKVUtils.ttmSig) { code ->
                if (code == 0) {
                    loginIMSuccess(restart, callBack)
                } else {
                    showCenterToast("当前账号签名已失效,请重新登录")
                    exitApp()
                }
            }
        } else {
            loginIMSuccess(restart, callBack)
        }
    }

    /**
     * Every successful path ends here, so the listener is registered and the callback runs only
     * after login is confirmed.
     */
    private fun loginIMSuccess(restart: Boolean, callBack: () -> Unit) {
        TencentManager.addIMEventListener(mIMEventListener)
        // On a restart, enableLoadIMLiveData is not posted again; only the first initialisation
        // signals the view model.
        if (!restart) {
            mViewModel.enableLoadIMLiveData.postValue(true)
        }
        // Emoji are loaded only when FaceEmojiManager reports its list is not ready; the two
        // string arrays are loaded with arguments 10 and 11.
        if (!FaceEmojiManager.checkEmojiListSuccess()) {
            resources.getStringArray(R.array.emoji_filter).apply {
                FaceEmojiManager.loadEmoji(this, 10)
            }
            resources.getStringArray(R.array.emoji_newfilter).apply {
                FaceEmojiManager.loadEmoji(this, 11)
            }
        }
        // The callback runs last, after the listener and emoji setup.
        callBack()
    }

    fun getMIMEventListener(): IMEventListener {
        return mIMEventListener
    }

    /**
     * Any GPS location error falls back to the IP lookup.
     */
    override fun onFailed(errorCode: Int, errorInfo: String?) {
        handleIpLocation()
    }

    /**
     * The str, lat and lgt parameters are not used; every value comes from location. A null
     * location stores 0.0 coordinates, adCode "0" and the failure text.
     */
    override fun onSuccess(str: String?, lat: Double, lgt: Double, location: AMapLocation?) {
        MMKVUtils.apply {
            latitude = location?.latitude ?: 0.0
            longitude = location?.longitude ?: 0.0
            adCode = location?.adCode ?: "0"
            city = location?.city ?: "定位失败"
            // The address is prefixed only with the parts it lacks. For example, with province
            // "A", city "B" and address "X road" (containing neither), the province differs from
            // the city and neither check matches, so "ABX road" is stored.
            address =
                if (location?.province == location?.city) {
                    if ((location?.address ?: "定位失败")
                            .contains(location?.city ?: "定位失败")
                    ) {
                        location?.address ?: "定位失败"
                    } else {
                        "${location?.city}${location?.address}"
                    }
                } else {
                    if ((location?.address ?: "定位失败")
                            .contains(location?.province ?: "定位失败")
                    ) {
                        if ((location?.address ?: "定位失败")
                                .contains(location?.city ?: "定位失败")
                        ) {
                            location?.address ?: "定位失败"
                        } else {
                            "${location?.city}${location?.address}"
                        }
                    } else {
                        if ((location?.address ?: "定位失败")
                                .contains(location?.city ?: "定位失败")
                        ) {
                            location?.address ?: "定位失败"
                        } else {
                            "${location?.province}${location?.city}${location?.address}"
                        }
                    }
                }
        }
        // Posted after all MMKVUtils writes, so observers read a complete location.
        mViewModel.locationSuccessLiveData.postValue(true)
    }

    /**
     * Both coarse and fine location must be granted; if either is denied, the IP lookup is used.
     */
    open fun requestPermission() {
        requestAppPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        ) { allGranted ->
            if (allGranted) {
                // Passes this activity as the callback, so onSuccess or onFailed receives the
                // result.
                LocationUtil.Instance.startLocate(this)
            } else {
                handleIpLocation()
            }
        }
    }
}
