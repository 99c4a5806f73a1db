/*
 * Has the same target type as HotRoomListParser, paged RoomRecommendInfo, and inherits all parsing
 * from ResponseParser.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.room.RoomRecommendInfo
import com.fenlavia.moyan.net.ResponseParser

class RecommendRoomListParser : ResponseParser<BasePageResponse<RoomRecommendInfo?>?>() {
}
