/*
 * Parses a nullable list of nullable RoomSeatInfo; getRoomSeatList passes it to toParser.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomSeatInfo
import com.fenlavia.moyan.net.ResponseParser

class RoomSeatListParser : ResponseParser<List<RoomSeatInfo?>?>() {
}
