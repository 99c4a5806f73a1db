package com.fenlavia.moyan.bean

/**
 * A row of the call popup: enabled, title and the price shown with it.
 */
data class ItemTalkBean(var enable: Boolean = true, var title: String = "", var price: Int = 0)
