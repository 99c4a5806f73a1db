/*
 * Declares a ResponseParser for RoomLiveInfo; all parsing comes from the base class.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomLiveInfo
import com.fenlavia.moyan.net.ResponseParser

class CloseLiveParser : ResponseParser<RoomLiveInfo>()
