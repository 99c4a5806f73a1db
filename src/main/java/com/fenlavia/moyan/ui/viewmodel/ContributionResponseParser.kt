package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.voiceroom.VoiceChatRoomContribution
import com.fenlavia.moyan.net.ResponseParser

/**
 * 处理贡献榜结果
 */
class ContributionResponseParser : ResponseParser<VoiceChatRoomContribution>()
