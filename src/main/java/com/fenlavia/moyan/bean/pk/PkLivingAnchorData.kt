package com.fenlavia.moyan.bean.pk

import com.fenlavia.moyan.bean.live.LiveUserBasic

/** An anchor who is live and can be challenged. */
data class PkLivingAnchorData(var roomId: Int = 0, var user: LiveUserBasic = LiveUserBasic())
