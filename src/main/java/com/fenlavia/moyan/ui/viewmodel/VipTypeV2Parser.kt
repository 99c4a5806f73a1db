/*
 * Same as VipTypeParser: ResponseParser over a VipType list, nothing added.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.vip.VipType
import com.fenlavia.moyan.net.ResponseParser

class VipTypeV2Parser : ResponseParser<List<VipType>>()
