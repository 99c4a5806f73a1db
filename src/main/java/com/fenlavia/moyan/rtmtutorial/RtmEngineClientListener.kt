package com.fenlavia.moyan.rtmtutorial

import com.fenlavia.moyan.bean.push.GuardPushData
import com.fenlavia.moyan.bean.push.LevelUpNotice
import com.fenlavia.moyan.listener.CustomRtmClientListener
import com.fenlavia.moyan.listener.OnOtherAffairListener
import com.fenlavia.moyan.utils.OtherAffairManager
import com.fenlavia.moyan.utils.queue.OrderFuncUtils
import io.agora.rtm.RtmClientListener

/**
 * RTM 客户端回调：系统推送等消息交给 CustomRtmClientListener 处理；它交给 OtherAffairManager 的
 * 升级、守护通知在这里排进 OrderFuncUtils 依次展示
 */
class RtmEngineClientListener : RtmClientListener by CustomRtmClientListener(), OnOtherAffairListener {
    init {
        OtherAffairManager.INSTANCE.setOnAffairListener(this)
    }

    override fun doOtherAffair(data: Any) {
        when (data) {
            is LevelUpNotice -> OrderFuncUtils.addFunc { ShowLevelUpPopupAction(data)() }
            is GuardPushData -> OrderFuncUtils.addFunc(ShowGuardAnimAction(data))
        }
        OtherAffairManager.INSTANCE.enableCanTakeTask()
    }

    override fun affairOtherDestroy() {}
}
