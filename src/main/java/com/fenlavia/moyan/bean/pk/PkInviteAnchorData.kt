package com.fenlavia.moyan.bean.pk

import com.fenlavia.moyan.bean.live.LiveUserBasic

/** A PK invitation waiting for an answer (id is the invitation). */
data class PkInviteAnchorData(var id: Int = 0, var user: LiveUserBasic = LiveUserBasic())
