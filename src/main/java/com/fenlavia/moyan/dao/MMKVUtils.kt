/*
 * Keeps app settings and session data in MMKV's default instance and exposes each entry as a typed
 * property on one singleton. Every property loads its stored value, or a fixed default, once when
 * the object is first accessed, and then serves reads from memory. Each assignment that changes a
 * value is written straight back under a private string key. exitLogin resets the session entries
 * in memory and deletes them from storage. Because all initial values are read during object
 * initialization, MMKV must already be initialized before any member here is first touched, and
 * writes to the same keys from elsewhere are not seen here until the process restarts.
 */
package com.fenlavia.moyan.dao

import com.tencent.mmkv.MMKV
import kotlin.properties.Delegates

object MMKVUtils {

    /**
     * These string values are the keys actually persisted. Changing one leaves the previously
     * stored data unreachable, so the property falls back to its default. Property names can
     * change freely because storage never sees them.
     */
    private const val liveAgreePointExtra = "liveAgreePointExtra"
    private const val liveRoomCloseGiftEffectExtra = "liveRoomCloseGiftEffectExtra"
    private const val liveRoomCloseEnterEffectExtra = "liveRoomCloseEnterEffectExtra"

    private const val liveWidthExtra = "liveWidthExtra"
    private const val liveHeightExtra = "liveHeightExtra"
    private const val liveFpsExtra = "liveFpsExtra"

    private const val redNameMinExtra = "redNameMinExtra"

    private const val openMsgNotifyExtra = "openMsgNotifyExtra"
    private const val groupConversationTopExtra = "groupConversationTopExtra"

    private const val partyRoomShowAnimExtra = "partyRoomShowAnimExtra"

    private const val hasWithdrawExtra = "hasWithdrawExtra"
    private const val profileCompletedExtra = "profileCompletedExtra"

    /**
     * inviteIdExtra backs the property inviterId, so the key and property names do not share a
     * stem.
     */
    private const val inviteIdExtra = "inviteIdExtra"
    private const val inviteCodeExtra = "inviteCodeExtra"

    /**
     * deviceIdExtra is not among the keys exitLogin removes, so the device id survives sign-out.
     */
    private const val deviceIdExtra = "deviceIdExtra"
    private const val isAnchorExtra = "isAnchorExtra"
    private const val isCallAnchorExtra = "isCallAnchorExtra"

    private const val mobileLoginExtra = "mobileLoginExtra"

    /**
     * userTokenExtra and userIdExtra, together with profileCompletedExtra and
     * firstChargeShowExtra, are the four keys exitLogin removes from storage.
     */
    private const val userTokenExtra = "userTokenExtra"
    private const val userIdExtra = "userIdExtra"
    private const val userGenderExtra = "userGenderExtra"

    private const val rtmUidExtra = "rtmUidExtra"
    private const val rtmTokenExtra = "rtmTokenExtra"
    private const val rtmChannelExtra = "rtmChannelExtra"
    private const val agoraAppIdExtra = "agoraAppIdExtra"

    private const val firstEnterExtra = "firstEnterExtra"
    private const val showGuideExtra = "showGuideExtra"

    private const val firstChargeShowExtra = "firstChargeShowExtra"
    private const val hasTelephoneChargeExtra = "hasTelephoneChargeExtra"
    private const val canShowSetPasswordExtra = "canShowSetPasswordExtra"

    private const val longitudeExtra = "longitudeExtra"
    private const val latitudeExtra = "latitudeExtra"
    private const val adCodeExtra = "adCodeExtra"
    private const val cityExtra = "cityExtra"
    private const val addressExtra = "addressExtra"
    /**
     * phoneExtra backs phoneNumber and serviceTimeExtra backs serviceTimeDice, so search by key
     * constant rather than by property name.
     */
    private const val phoneExtra = "phoneExtra"
    private const val serviceTimeExtra = "serviceTimeExtra"

    /**
     * ttmUidExtra backs ttmUId and ttmSignExtra backs ttmSig.
     */
    private const val ttmAppIdExtra = "ttmAppIdExtra"
    private const val ttmUidExtra = "ttmUidExtra"
    private const val ttmSignExtra = "ttmSignExtra"

    // Each property starts from the stored MMKV value and writes back only when the value changes.
    var liveAgreePoint: Boolean
            by Delegates.observable(MMKV.defaultMMKV().decodeBool(liveAgreePointExtra, false)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(liveAgreePointExtra, newValue)
            }

    /**
     * Backed by liveRoomCloseGiftEffectExtra and reads false until true has been stored once.
     */
    var closeLiveGiftEffect: Boolean
            by Delegates.observable(MMKV.defaultMMKV().decodeBool(liveRoomCloseGiftEffectExtra, false)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(liveRoomCloseGiftEffectExtra, newValue)
            }

    var closeLiveEnterEffect: Boolean
            by Delegates.observable(MMKV.defaultMMKV().decodeBool(liveRoomCloseEnterEffectExtra, false)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(liveRoomCloseEnterEffectExtra, newValue)
            }

    /**
     * On a fresh install, with nothing stored, liveWidth, liveHeight and liveFps read 1280, 720
     * and 30. Once one is assigned a different value, that value is written and loaded on every
     * later start instead.
     */
    var liveWidth: Int
            by Delegates.observable(MMKV.defaultMMKV().decodeInt(liveWidthExtra, 1280)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(liveWidthExtra, newValue)
            }

    var liveHeight: Int
            by Delegates.observable(MMKV.defaultMMKV().decodeInt(liveHeightExtra, 720)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(liveHeightExtra, newValue)
            }

    var liveFps: Int
            by Delegates.observable(MMKV.defaultMMKV().decodeInt(liveFpsExtra, 30)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(liveFpsExtra, newValue)
            }

    /**
     * Reads 4 when the key is absent. Assigning 4 while nothing is stored writes nothing, because
     * the loaded value is already 4.
     */
    var redNameMin: Int
            by Delegates.observable(MMKV.defaultMMKV().decodeInt(redNameMinExtra, 4)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(redNameMinExtra, newValue)
            }

    var openMsgNotify: Boolean
            by Delegates.observable(MMKV.defaultMMKV().decodeBool(openMsgNotifyExtra, false)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(openMsgNotifyExtra, newValue)
            }

    /**
     * groupConversationTop, partyRoomShowAnim, mobileLogin, firstEnter, firstChargeShow and
     * canShowSetPassword default to true, unlike the other flags here. Assigning true to one of
     * them while nothing is stored therefore writes nothing.
     */
    var groupConversationTop: Boolean
            by Delegates.observable(MMKV.defaultMMKV().decodeBool(groupConversationTopExtra, true)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(groupConversationTopExtra, newValue)
            }

    var partyRoomShowAnim: Boolean
            by Delegates.observable(MMKV.defaultMMKV().decodeBool(partyRoomShowAnimExtra, true)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(partyRoomShowAnimExtra, newValue)
            }

    /**
     * Uses the one-argument decodeBool, which in MMKV returns false when the key is absent,
     * matching the explicit false defaults of the nearby flags.
     */
    var hasWithdraw: Boolean
            by Delegates.observable(MMKV.defaultMMKV().decodeBool(hasWithdrawExtra)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(hasWithdrawExtra, newValue)
            }

    var profileCompleted: Boolean
            by Delegates.observable(MMKV.defaultMMKV().decodeBool(profileCompletedExtra, false)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(profileCompletedExtra, newValue)
            }

    /**
     * Defaults to the string "0" rather than an empty string, so an emptiness check is false on a
     * fresh install. adCode, city, address and phoneNumber share this "0" default.
     */
    var inviterId: String
            by Delegates.observable(MMKV.defaultMMKV().decodeString(inviteIdExtra, "0")) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(inviteIdExtra, newValue)
            }

    var inviteCode: String
            by Delegates.observable(MMKV.defaultMMKV().decodeString(inviteCodeExtra, "")) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(inviteCodeExtra, newValue)
            }

    var deviceId: String
            by Delegates.observable(MMKV.defaultMMKV().decodeString(deviceIdExtra, "")) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(deviceIdExtra, newValue)
            }

    var mobileLogin: Boolean
            by Delegates.observable(MMKV.defaultMMKV().decodeBool(mobileLoginExtra, true)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(mobileLoginExtra, newValue)
            }

    var userToken: String
            by Delegates.observable(MMKV.defaultMMKV().decodeString(userTokenExtra, "")) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(userTokenExtra, newValue)
            }

    /**
     * Starts at 0 when nothing is stored. exitLogin sets -1 in memory, so within that process a
     * signed-out user id reads -1, while after a restart the removed key reads 0 again.
     */
    var userId: Int
            by Delegates.observable(MMKV.defaultMMKV().decodeInt(userIdExtra, 0)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(userIdExtra, newValue)
            }

    var userGender: Int
            by Delegates.observable(MMKV.defaultMMKV().decodeInt(userGenderExtra, 0)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(userGenderExtra, newValue)
            }

    /**
     * rtmUid, rtmToken, agoraAppId and the three ttm values start as empty strings when their keys
     * are absent.
     */
    var rtmUid: String
            by Delegates.observable(MMKV.defaultMMKV().decodeString(rtmUidExtra, "")) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(rtmUidExtra, newValue)
            }

    var rtmToken: String
            by Delegates.observable(MMKV.defaultMMKV().decodeString(rtmTokenExtra, "")) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(rtmTokenExtra, newValue)
            }

    /**
     * This is the only nullable property. Its default is the empty string, so it starts non-null
     * unless a null value is assigned later.
     */
    var rtmChannel: String?
            by Delegates.observable(MMKV.defaultMMKV().decodeString(rtmChannelExtra, "")) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(rtmChannelExtra, newValue)
            }

    var agoraAppId: String
            by Delegates.observable(MMKV.defaultMMKV().decodeString(agoraAppIdExtra, "")) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(agoraAppIdExtra, newValue)
            }

    var firstEnter: Boolean
            by Delegates.observable(MMKV.defaultMMKV().decodeBool(firstEnterExtra, true)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(firstEnterExtra, newValue)
            }

    var showGuide: Boolean
            by Delegates.observable(MMKV.defaultMMKV().decodeBool(showGuideExtra, false)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(showGuideExtra, newValue)
            }

    var firstChargeShow: Boolean
            by Delegates.observable(MMKV.defaultMMKV().decodeBool(firstChargeShowExtra, true)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(firstChargeShowExtra, newValue)
            }

    var hasTelephoneCharge: Boolean
            by Delegates.observable(MMKV.defaultMMKV().decodeBool(hasTelephoneChargeExtra, false)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(hasTelephoneChargeExtra, newValue)
            }

    var canShowSetPassword: Boolean
            by Delegates.observable(MMKV.defaultMMKV().decodeBool(canShowSetPasswordExtra, true)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(canShowSetPasswordExtra, newValue)
            }

    /**
     * Both coordinates default to 0.0, so a stored coordinate of exactly 0.0 cannot be told apart
     * from one never set.
     */
    var longitude: Double
            by Delegates.observable(MMKV.defaultMMKV().decodeDouble(longitudeExtra, 0.0)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(longitudeExtra, newValue)
            }

    var latitude: Double
            by Delegates.observable(MMKV.defaultMMKV().decodeDouble(latitudeExtra, 0.0)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(latitudeExtra, newValue)
            }

    var adCode: String
            by Delegates.observable(MMKV.defaultMMKV().decodeString(adCodeExtra, "0")) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(adCodeExtra, newValue)
            }

    var city: String
            by Delegates.observable(MMKV.defaultMMKV().decodeString(cityExtra, "0")) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(cityExtra, newValue)
            }

    var address: String
            by Delegates.observable(MMKV.defaultMMKV().decodeString(addressExtra, "0")) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(addressExtra, newValue)
            }

    var phoneNumber: String
            by Delegates.observable(MMKV.defaultMMKV().decodeString(phoneExtra, "0")) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(phoneExtra, newValue)
            }

    /**
     * Reads a Long with default 0L from serviceTimeExtra.
     */
    var serviceTimeDice: Long
            by Delegates.observable(MMKV.defaultMMKV().decodeLong(serviceTimeExtra, 0L)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(serviceTimeExtra, newValue)
            }

    var ttmAppId: String
            by Delegates.observable(MMKV.defaultMMKV().decodeString(ttmAppIdExtra, "")) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(ttmAppIdExtra, newValue)
            }

    var ttmUId: String
            by Delegates.observable(MMKV.defaultMMKV().decodeString(ttmUidExtra, "")) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(ttmUidExtra, newValue)
            }

    var ttmSig: String
            by Delegates.observable(MMKV.defaultMMKV().decodeString(ttmSignExtra, "")) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(ttmSignExtra, newValue)
            }

    /**
     * isAnchor and isCallAnchor are stored under separate keys, both default to false, and neither
     * is touched by exitLogin.
     */
    var isAnchor: Boolean
            by Delegates.observable(MMKV.defaultMMKV().decodeBool(isAnchorExtra, false)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(isAnchorExtra, newValue)
            }

    var isCallAnchor: Boolean
            by Delegates.observable(MMKV.defaultMMKV().decodeBool(isCallAnchorExtra, false)) { _, oldValue, newValue ->
                if (oldValue != newValue) MMKV.defaultMMKV().encode(isCallAnchorExtra, newValue)
            }

    /**
     * Signs out by resetting session properties and then deleting their keys. The order matters
     * because each assignment that changes a value fires the observer and encodes it. The removal
     * that follows then deletes those just-written entries, whereas removing first would leave the
     * reset values stored. Entries such as deviceId, isAnchor and the rtm and ttm values are left
     * in place.
     */
    fun exitLogin() {
        // For example, when signed in as user 42, this sets userId to -1 and writes -1. The
        // removal below then deletes that entry, so the next start loads the default 0.
        userId = -1
        userToken = ""
        // If profileCompleted is already false, nothing is written here, but the removal below
        // still clears any stored entry.
        profileCompleted = false
        // firstChargeShow is reset to its default true in memory and removed from storage, so the
        // next user sees it as not yet shown, both before and after a restart.
        firstChargeShow = true
        // The removal affects storage only, so the in-memory values set above stay in effect for
        // the rest of the process.
        MMKV.defaultMMKV().removeValuesForKeys(
            arrayOf(
                userIdExtra,
                userTokenExtra,
                profileCompletedExtra,
                firstChargeShowExtra
            )
        )
    }
}
