package com.fenlavia.moyan.bean.dynamic

import java.io.Serializable

/**
 * 选择的位置
 */
data class Location(var latitude: Double, var longitude: Double, var city: String?, var address: String?) : Serializable
