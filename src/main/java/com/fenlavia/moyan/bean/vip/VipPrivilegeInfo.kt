/*
 * Mutable Serializable record holding prices, a nullable privilege list and a VipType; equality
 * compares all three.
 */
package com.fenlavia.moyan.bean.vip

import java.io.Serializable

data class VipPrivilegeInfo(
    var vipPriceList: List<VipPrice>,
    var vipPrivilegeList: List<VipPrivilege>?,
    var vipType: VipType
) : Serializable
