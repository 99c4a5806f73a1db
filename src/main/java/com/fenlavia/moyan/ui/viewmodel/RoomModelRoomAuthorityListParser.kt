/*
 * A concrete ResponseParser that yields a list of RoomAuthorityInfo; its class body is empty.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomAuthorityInfo
import com.fenlavia.moyan.net.ResponseParser

class RoomModelRoomAuthorityListParser : ResponseParser<List<RoomAuthorityInfo>>()
