/*
 * Parser typed for paged room manager list responses; all parsing behavior comes from
 * ResponseParser.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.voiceroom.RoomManagerListEntity
import com.fenlavia.moyan.net.ResponseParser

class ApplyMikeListResponseParser : ResponseParser<BasePageResponse<RoomManagerListEntity>>()
