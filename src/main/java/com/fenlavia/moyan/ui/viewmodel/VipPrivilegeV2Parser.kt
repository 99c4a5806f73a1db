/*
 * Same binding as VipPrivilegeParser: ResponseParser typed to VipPrivilegeInfo, nothing added.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.vip.VipPrivilegeInfo
import com.fenlavia.moyan.net.ResponseParser

class VipPrivilegeV2Parser : ResponseParser<VipPrivilegeInfo>()
