package com.fenlavia.moyan.bean

/** One thing a first-charge treasure box gives. */
data class BoxItem(var title: String = "", var icon: String = "")
