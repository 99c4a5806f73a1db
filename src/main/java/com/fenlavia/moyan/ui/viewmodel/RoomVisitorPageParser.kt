/*
 * A response parser for a paged RoomMemberInfo response, which loadRoomVisitorList uses to decode
 * its result.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.net.ResponseParser

class RoomVisitorPageParser : ResponseParser<BasePageResponse<RoomMemberInfo>>()
