/*
 * Reacts to a successful accost by the message's type. Types 300, 301 and 303 only play the accost
 * animation from rightNotice. Type 302 also sets the activity's VIP refresh flag, reloads the
 * profile for mUserId and, when that user is not the current one, queues a gift animation parsed
 * from the message body.
 */
package com.fenlavia.moyan.ui.activity.mine

import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.showAccostAnim
import com.fenlavia.moyan.kt.showGiftPlayTaskQueen
import com.fenlavia.moyan.kt.translateJson

class AccostStateCallback(
    private val info: MsgDefineInfo,
    private val activity: PersonalCenterActivity
) : ((Boolean) -> Unit) {

    override fun invoke(it: Boolean) {
        // A false result skips every branch, and types outside 300 to 303 fall through silently.
        if (!it) return
        when (info.type) {
            300 -> {
                info.rightNotice.showAccostAnim()
            }

            301 -> {
                info!!.rightNotice.showAccostAnim()
            }

            302 -> {
                activity.mRefreshVip = true
                activity.mViewModel.loadV4PersonInfo(activity.mUserId)
                if (!activity.mUserId.isSelf()) {
                    // The safe calls skip the gift animation when parsing yields null or the gift
                    // has no animation.
                    info.msg.translateJson(GiftData::class.java)?.giftAnim?.let {
                        it.showGiftPlayTaskQueen()
                    }
                }
                info.rightNotice.showAccostAnim()
            }

            303 -> {
                info.rightNotice.showAccostAnim()
            }
        }
    }
}
