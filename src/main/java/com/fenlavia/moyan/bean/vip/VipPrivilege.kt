package com.fenlavia.moyan.bean.vip

import java.io.Serializable

/** A VIP privilege and whether the level owns it. */
data class VipPrivilege(var icon: String = "", var title: String = "", var subTitle: String = "", var hasAuth: Boolean = false) : Serializable
