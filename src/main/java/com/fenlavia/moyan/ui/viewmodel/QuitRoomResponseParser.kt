/*
 * Fixes the ResponseParser type argument to RoomLiveAudienceInfo and adds no behaviour.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomLiveAudienceInfo
import com.fenlavia.moyan.net.ResponseParser

internal class QuitRoomResponseParser : ResponseParser<RoomLiveAudienceInfo>()
