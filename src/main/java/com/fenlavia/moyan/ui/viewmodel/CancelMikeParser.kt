/*
 * Declares a ResponseParser for RoomMikeInfo; all parsing comes from the base class.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomMikeInfo
import com.fenlavia.moyan.net.ResponseParser

class CancelMikeParser : ResponseParser<RoomMikeInfo>()
