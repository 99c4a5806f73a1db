package com.fenlavia.moyan.bean.setting

import java.io.Serializable

/** A call or message price one may charge, open from glamour score `score` on. */
data class ChargePrice(var name: String = "", var price: Int = 0, var score: Int = 0, var select: Boolean = false) : Serializable {
    var isSelect: Boolean
        get() = select
        @JvmName("setIsSelect") set(value) { select = value }
}
