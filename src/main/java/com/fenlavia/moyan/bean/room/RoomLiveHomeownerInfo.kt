/*
 * Mutable record of one live session in a room, holding its times, income, popularity and owning
 * user's details.
 */
package com.fenlavia.moyan.bean.room

import com.fenlavia.moyan.bean.UserBasic
import java.io.Serializable

/**
 * Java serialization of this record also serializes the nested room and user objects, which fails
 * unless those types are serializable too.
 */
data class RoomLiveHomeownerInfo(
    var duration: String,
    //结束时间
    var endTime: Int,
    var id: Int,
    var income: Int,
    var popularity: Int,
    var room: RoomInfo,
    var roomNumber: Int,
    //开始时间
    var startTime: Int,
    var status: Int,
    var uerBasic: UserBasic,
    var userId: Int
) :Serializable
