/*
 * A concrete ResponseParser that yields a list of RoomMemberInfo and declares no members of its
 * own.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.net.ResponseParser

class RoomModelRoomAdminListParser : ResponseParser<List<RoomMemberInfo>>()
