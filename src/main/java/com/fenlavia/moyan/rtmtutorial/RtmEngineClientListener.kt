package com.fenlavia.moyan.rtmtutorial

import com.fenlavia.moyan.listener.CustomRtmClientListener
import io.agora.rtm.RtmClientListener

/**
 * RTM 客户端回调：系统推送等消息交给 CustomRtmClientListener 处理
 */
class RtmEngineClientListener : RtmClientListener by CustomRtmClientListener()
