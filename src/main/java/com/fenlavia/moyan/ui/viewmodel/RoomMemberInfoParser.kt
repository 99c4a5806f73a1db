/*
 * A response parser whose result type is fixed to a single RoomMemberInfo.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.net.ResponseParser

class RoomMemberInfoParser : ResponseParser<RoomMemberInfo>()
