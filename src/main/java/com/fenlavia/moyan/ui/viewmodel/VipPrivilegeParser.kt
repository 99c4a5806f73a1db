/*
 * Binds ResponseParser to VipPrivilegeInfo and adds no behavior of its own.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.vip.VipPrivilegeInfo
import com.fenlavia.moyan.net.ResponseParser

class VipPrivilegeParser : ResponseParser<VipPrivilegeInfo>()
