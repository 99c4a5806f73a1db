/*
 * Specializes ResponseParser to a list of VipType, with no extra members.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.vip.VipType
import com.fenlavia.moyan.net.ResponseParser

class VipTypeParser : ResponseParser<List<VipType>>()
