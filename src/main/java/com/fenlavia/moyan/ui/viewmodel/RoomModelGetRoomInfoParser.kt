/*
 * A concrete ResponseParser fixed to RoomInfo results that adds nothing to the base class.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomInfo
import com.fenlavia.moyan.net.ResponseParser

class RoomModelGetRoomInfoParser : ResponseParser<RoomInfo>()
