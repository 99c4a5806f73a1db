package com.fenlavia.moyan.bean.videodating

/** A time slot ("HH:mm") in which the host takes no video calls. */
data class TimeSlotInfo(var configId: Int = 0, var startTime: String = "", var endTime: String = "")
