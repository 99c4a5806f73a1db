package com.fenlavia.moyan.bean.voiceroom

/** The gifts' value a mike seat has received. */
data class RewardChangeInfo(var mikeId: Int = 0, var rewardAmount: Long = 0)
