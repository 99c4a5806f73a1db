package com.fenlavia.moyan.bean.person

import com.fenlavia.moyan.bean.mine.PersonalInfo

/** The short profile of a chat partner (personal/miniInfo): PersonalInfo's fields and the distance to them. */
class PersonalMiniInfo(var distance: String = "") : PersonalInfo() {
    val isFollow get() = follow
    val isBlack get() = black
}
