/*
 * A response parser whose result type is fixed to a list of RoomAuthorityInfo.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomAuthorityInfo
import com.fenlavia.moyan.net.ResponseParser

class RoomAuthorityListParser : ResponseParser<List<RoomAuthorityInfo>>()
