package com.fenlavia.moyan.adapter

/** A hobby tag and whether it is picked. */
data class HobbiesLabel(var name: String = "", var check: Boolean = false)
