package com.fenlavia.moyan.bean

/**
 * IP 定位结果 (v3/ip)，rectangle 为 "经度,纬度;经度,纬度"
 */
data class IPLocationInfo(
    var status: String = "",
    var info: String = "",
    var province: String = "",
    var city: String = "",
    var adcode: String = "",
    var rectangle: String = ""
)
