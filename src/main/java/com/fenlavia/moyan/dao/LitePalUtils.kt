/*
 * Wraps the app's LitePal reads and writes. Per-user rows are looked up by MMKVUtils.userId,
 * single-row configs by findFirst, and most loaders fall back to a default instance when nothing
 * is stored. Writers call saveOrUpdate on the same key column the lookup uses, so a key that
 * already exists is updated and a new one is inserted. Gift lists are stored as JSON text per
 * type.
 */
package com.fenlavia.moyan.dao

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenlavia.moyan.bean.TrueWordsInfoDao
import com.fenlavia.moyan.bean.chat.RecruitRedPacket
import com.fenlavia.moyan.bean.chat.RedPacketDao
import com.fenlavia.moyan.bean.gift.GiftInfo
import com.fenlavia.moyan.bean.launch.ContactConfig
import com.fenlavia.moyan.bean.launch.LaunchWarn
import com.fenlavia.moyan.bean.launch.NumberConfig
import org.litepal.LitePal

/** The app's LitePal access: the user's record, local configs and the opened red packets / answered messages. */
object LitePalUtils {

    /**
     * Returns a new, unsaved UserDao carrying the current userId when no row matches, so callers
     * always get an object; it is only written once passed to saveUserDao.
     */
    fun getUserDao(): UserDao =
        LitePal.where("userId = ?", "${MMKVUtils.userId}").findFirst(UserDao::class.java) ?: UserDao(userId = MMKVUtils.userId)

    fun saveUserDao(userDao: UserDao) {
        // Updates every row whose userId matches, or inserts this object when none does; userId
        // must be set first, as it is the key.
        userDao.saveOrUpdate("userId = ?", "${userDao.userId}")
    }

    /**
     * Read-modify-write: loads the current row (or the default), changes gender alone and saves by
     * userId, so other stored fields such as avatar or accostTime keep their values;
     * updateUserAvatar and saveAccostTime work the same way.
     */
    fun updateUserGender(gender: Int) = saveUserDao(getUserDao().apply { this.gender = gender })

    fun updateUserAvatar(avatar: String) = saveUserDao(getUserDao().apply { this.avatar = avatar })

    fun saveAccostTime(time: Long) = saveUserDao(getUserDao().apply { accostTime = time })

    /** The one-key-hello popup shows once a day. */
    fun queryAccostShow(): Boolean = !TimeUtils.isToday(getUserDao().accostTime)

    fun getNumberConfig(): NumberConfig = LitePal.findFirst(NumberConfig::class.java) ?: NumberConfig()

    fun getContactConfig(): ContactConfig = LitePal.findFirst(ContactConfig::class.java) ?: ContactConfig()

    fun getLaunchWarn(): LaunchWarn = LitePal.findFirst(LaunchWarn::class.java) ?: LaunchWarn()

    fun loadMatchDao(): MatchDao =
        LitePal.where("userId = ?", "${MMKVUtils.userId}").findFirst(MatchDao::class.java) ?: MatchDao(userId = MMKVUtils.userId)

    fun saveMatchDao(matchDao: MatchDao) {
        matchDao.saveOrUpdate("userId = ?", "${matchDao.userId}")
    }

    fun loadMatchRuleDao(): MatchRuleDao = LitePal.findFirst(MatchRuleDao::class.java) ?: MatchRuleDao()

    fun loadFaceBeautyDao(): FaceBeautyDao = LitePal.findFirst(FaceBeautyDao::class.java) ?: FaceBeautyDao()

    /**
     * Unlike the other loaders this returns null when no row exists, so a caller can tell there is
     * no pending packet; deleteInitRedPacket removes all rows.
     */
    fun loadUserInitRedPacket(): InitRedPacketDao? = LitePal.findFirst(InitRedPacketDao::class.java)

    fun deleteInitRedPacket() {
        LitePal.deleteAll(InitRedPacketDao::class.java)
    }

    /** Caches a gift list: type 1 ordinary, 2 exclusive. */
    fun savePresent(type: Int, list: List<GiftInfo>) {
        // One row per type: saving type 1 again overwrites that row's JSON and leaves the type 2
        // row alone.
        PresentDao(type, GsonUtils.toJson(list)).saveOrUpdate("type = ?", "$type")
    }

    fun loadPresent(type: Int): List<GiftInfo>? =
        LitePal.where("type = ?", "$type").findFirst(PresentDao::class.java)?.let {
            // The list type from getListType lets Gson build GiftInfo elements; with no row for
            // the type the result is null rather than an empty list.
            GsonUtils.fromJson<List<GiftInfo>>(it.json, GsonUtils.getListType(GiftInfo::class.java))
        }

    fun checkRedPacketExit(redPacketId: String): RedPacketDao? =
        LitePal.where("redPacketId = ?", redPacketId).findFirst(RedPacketDao::class.java)

    fun recordRedPacketMessage(redPacketDao: RedPacketDao) {
        redPacketDao.saveOrUpdate("redPacketId = ?", "${redPacketDao.redPacketId}")
    }

    fun updateRedPacket(redPacketDao: RedPacketDao) = recordRedPacketMessage(redPacketDao)

    fun checkRecruitRedPacketExit(redPacketId: String): RecruitRedPacket? =
        LitePal.where("redPacketId = ?", redPacketId).findFirst(RecruitRedPacket::class.java)

    fun recordRecruitRedPacketMessage(redPacket: RecruitRedPacket) {
        redPacket.saveOrUpdate("redPacketId = ?", "${redPacket.redPacketId}")
    }

    fun checkExclusiveRedPacketExit(redPacketId: String): ExclusiveRedEnvelopeDao? =
        LitePal.where("redPacketId = ?", redPacketId).findFirst(ExclusiveRedEnvelopeDao::class.java)

    fun recordExclusiveRedPacketMessage(envelopeDao: ExclusiveRedEnvelopeDao) {
        envelopeDao.saveOrUpdate("redPacketId = ?", envelopeDao.redPacketId)
    }

    /** The option answered on a true-word message, by message id. */
    fun checkTrueWordExit(msgId: String): TrueWordsInfoDao? =
        LitePal.where("msgId = ?", msgId).findFirst(TrueWordsInfoDao::class.java)

    fun recordTrueWordMessage(trueWordsInfoDao: TrueWordsInfoDao) {
        trueWordsInfoDao.saveOrUpdate("msgId = ?", trueWordsInfoDao.msgId)
    }

    fun queryGroupLocalTipMsg(groupId: String): GroupTipLocalMsgDao? =
        LitePal.where("groupId = ?", groupId).findFirst(GroupTipLocalMsgDao::class.java)

    fun saveGroupLocalTipMsg(tipMsgDao: GroupTipLocalMsgDao) {
        // Inserts without a key condition; queryGroupLocalTipMsg reads the first row with the
        // group's id.
        tipMsgDao.save()
    }
}
