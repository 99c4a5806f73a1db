/*
 * A concrete ResponseParser whose result type is fixed to RoomInfo; it adds no behaviour to the
 * base class.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomInfo
import com.fenlavia.moyan.net.ResponseParser

class RoomModelCreateRoomParser : ResponseParser<RoomInfo>()
