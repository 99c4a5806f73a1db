package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

/**
 * 设置群聊置顶
 */
class GroupChatViewModelSetMessageTopResponseParser : ResponseParser<Any?>() {
}
