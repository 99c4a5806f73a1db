package com.fenlavia.moyan.bean.picker

import java.io.Serializable

/** A picker option: the text shown (title) and the value sent. */
data class PickerData(var title: String = "", var value: String = "") : Serializable {
    override fun toString() = title
}
