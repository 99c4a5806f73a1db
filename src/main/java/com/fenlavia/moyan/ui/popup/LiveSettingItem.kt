package com.fenlavia.moyan.ui.popup

/** A cell of LiveSettingPopup: a local icon (res) or a remote one (icon), and its name. */
data class LiveSettingItem(var res: Int = 0, var name: String = "", var icon: String? = null)
