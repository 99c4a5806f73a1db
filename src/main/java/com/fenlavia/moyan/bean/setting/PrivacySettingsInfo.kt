package com.fenlavia.moyan.bean.setting

/** A privacy switch: its code, name and state. */
data class PrivacySettingsInfo(var code: String = "", var name: String = "", var value: Boolean = false)
