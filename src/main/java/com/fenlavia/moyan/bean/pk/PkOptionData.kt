package com.fenlavia.moyan.bean.pk

/** The options a PK challenge is made of. */
data class PkOptionData(
    var pkTheme: List<OptionItemData> = emptyList(),
    var pkTime: List<OptionItemData> = emptyList(),
    var pkContent: List<OptionItemData> = emptyList(),
    var pkPunishTime: List<OptionItemData> = emptyList()
)
