package com.fenlavia.moyan.bean.live

/** A VIP's recommendation of a live room, played as an animation in the room. */
data class VipRecommendHot(var roomId: Int = 0, var content: String = "")
