package com.fenlavia.moyan.bean.mine

import java.io.Serializable

/** A review state: code, the text shown, value (1 = passed). */
data class Status(var code: String = "", var text: String = "", var value: Int = 0) : Serializable
