package com.fenlavia.moyan.bean.person

import com.fenlavia.moyan.bean.mine.PersonalInfo

/** The short profile of a chat partner (personal/miniInfo); same fields as PersonalInfo. */
class PersonalMiniInfo : PersonalInfo()
