/*
 * Has the same paged RoomMemberInfo target as RoomBlacklistParser and, like it, adds nothing to
 * ResponseParser.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.net.ResponseParser

class RoomContributionListParser :
    ResponseParser<BasePageResponse<RoomMemberInfo?>?>() {
}
