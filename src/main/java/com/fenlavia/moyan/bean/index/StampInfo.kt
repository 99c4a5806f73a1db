package com.fenlavia.moyan.bean.index

/** The seal a user wears (its JSON is the stamp field of MyUserInfo). */
data class StampInfo(var label: String = "")
