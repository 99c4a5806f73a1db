package com.fenlavia.moyan.rtmtutorial

import com.fenlavia.moyan.bean.push.GuardPushData
import com.fenlavia.moyan.bean.push.LevelUpNotice
import com.fenlavia.moyan.kt.showGiftPlayTaskQueen
import com.fenlavia.moyan.listener.CustomRtmClientListener
import com.fenlavia.moyan.listener.OnGiftAffairListener
import com.fenlavia.moyan.listener.OnOtherAffairListener
import com.fenlavia.moyan.utils.GiftAffairManager
import com.fenlavia.moyan.utils.OtherAffairManager
import com.fenlavia.moyan.utils.queue.OrderFuncUtils
import io.agora.rtm.RtmClientListener

/**
 * RTM 客户端回调：系统推送等消息交给 CustomRtmClientListener 处理；它交给 OtherAffairManager 的
 * 升级、守护通知在这里排进 OrderFuncUtils 依次展示，交给两个事件队列的礼物动画排进礼物播放队列
 */
class RtmEngineClientListener : RtmClientListener by CustomRtmClientListener(), OnOtherAffairListener,
    OnGiftAffairListener {
    init {
        OtherAffairManager.INSTANCE.setOnAffairListener(this)
        GiftAffairManager.INSTANCE.setOnAffairListener(this)
    }

    override fun doOtherAffair(data: Any) {
        when (data) {
            is LevelUpNotice -> OrderFuncUtils.addFunc { ShowLevelUpPopupAction(data)() }
            is GuardPushData -> OrderFuncUtils.addFunc(ShowGuardAnimAction(data))
            is String -> showGiftPlayTaskQueen(data)
        }
        OtherAffairManager.INSTANCE.enableCanTakeTask()
    }

    override fun doGiftAffair(data: Any) {
        if (data is String) showGiftPlayTaskQueen(data)
        GiftAffairManager.INSTANCE.enableCanTakeTask()
    }

    override fun affairOtherDestroy() {}

    override fun affairGiftDestroy() {}
}
