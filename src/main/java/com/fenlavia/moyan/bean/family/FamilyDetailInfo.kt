package com.fenlavia.moyan.bean.family

import com.fenlavia.moyan.bean.voiceroom.ChatRoomIndexEntity
import java.io.Serializable

/**
 * 军团详情
 */
data class FamilyDetailInfo(
    /**主播+团长+军团长列表*/
    var familyAnchorMemberDetailList: MutableList<FamilyMemberInfo>,
    var familyDetail: FamilyInfo,
    /**群聊房间信息*/
    var voiceChatRoom: ChatRoomIndexEntity?,
    /**原成员列表*/
    var familyMemberDetailList: MutableList<FamilyMemberInfo>
): Serializable
