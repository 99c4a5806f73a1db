package com.fenlavia.moyan.bean

import androidx.annotation.DrawableRes

/** A row of a menu / bottom popup: icon res (0 = none), title and the id the click handler reads. */
data class ItemBean(@DrawableRes var res: Int = 0, var title: String = "", var id: Int = 0)
