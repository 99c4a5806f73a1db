package com.fenlavia.moyan.bean

/** A name/value row of a profile; value is text, or a Boolean for a certification state. */
data class BasicInfo(val name: String = "", val value: Any? = null, val hasGoodNum: Boolean = false)
