/*
 * A response parser whose result type is fixed to a single RoomLiveInfo.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomLiveInfo
import com.fenlavia.moyan.net.ResponseParser

class RoomLiveInfoParser : ResponseParser<RoomLiveInfo>()
