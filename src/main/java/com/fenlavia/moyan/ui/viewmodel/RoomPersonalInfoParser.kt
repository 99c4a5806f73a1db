/*
 * Parses a single RoomMemberInfo; getRoomPersonalInfo passes it to toParser.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.net.ResponseParser

class RoomPersonalInfoParser : ResponseParser<RoomMemberInfo>() {
}
