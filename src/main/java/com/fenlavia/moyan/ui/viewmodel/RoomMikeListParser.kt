/*
 * A response parser whose result type is fixed to a list of RoomMemberInfo.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.net.ResponseParser

class RoomMikeListParser : ResponseParser<List<RoomMemberInfo>>()
