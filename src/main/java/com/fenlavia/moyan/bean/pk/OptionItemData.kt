package com.fenlavia.moyan.bean.pk

/** One PK option; type "2" and "4" (PK and punishment time) are minutes. */
data class OptionItemData(var id: Int = 0, var content: String = "", var type: String = "")
