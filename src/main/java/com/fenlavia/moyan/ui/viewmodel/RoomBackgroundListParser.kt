/*
 * Specializes ResponseParser to a list of CreateBackgroundInfo, as used by
 * requestRoomBackgroundList.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.voiceroom.CreateBackgroundInfo
import com.fenlavia.moyan.net.ResponseParser

internal class RoomBackgroundListParser :
    ResponseParser<List<CreateBackgroundInfo>>()
