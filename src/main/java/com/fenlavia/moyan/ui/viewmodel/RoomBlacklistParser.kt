/*
 * Parses paged RoomMemberInfo responses and relies entirely on ResponseParser, with no overrides.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.net.ResponseParser

class RoomBlacklistParser : ResponseParser<BasePageResponse<RoomMemberInfo?>?>() {
}
