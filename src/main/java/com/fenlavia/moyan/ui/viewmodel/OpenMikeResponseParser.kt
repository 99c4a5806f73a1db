/*
 * Fixes the ResponseParser type argument to RoomMikeInfo and adds no members.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomMikeInfo
import com.fenlavia.moyan.net.ResponseParser

internal class OpenMikeResponseParser : ResponseParser<RoomMikeInfo>()
