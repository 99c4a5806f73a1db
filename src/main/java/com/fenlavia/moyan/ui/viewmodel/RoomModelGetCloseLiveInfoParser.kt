/*
 * A concrete ResponseParser whose result type is RoomLiveInfo; it adds no behaviour of its own.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomLiveInfo
import com.fenlavia.moyan.net.ResponseParser

class RoomModelGetCloseLiveInfoParser : ResponseParser<RoomLiveInfo>()
