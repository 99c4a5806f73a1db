/*
 * Parser for paged RoomRecommendInfo responses; its empty body leaves all parsing to
 * ResponseParser.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.room.RoomRecommendInfo
import com.fenlavia.moyan.net.ResponseParser

class HotRoomListParser : ResponseParser<BasePageResponse<RoomRecommendInfo?>?>() {
}
