package com.fenlavia.moyan.bean

/**
 * An item of the chat backpack: icon res, name and when it was got (s).
 */
data class PackageGiftInfo(var icon: Int = 0, var name: String = "", var createTime: Long = 0)
