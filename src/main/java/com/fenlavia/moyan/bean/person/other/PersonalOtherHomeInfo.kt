package com.fenlavia.moyan.bean.person.other

import com.fenlavia.moyan.bean.person.PersonalHomeInfo

/** Another user's personal centre: also whether one follows them and has greeted them. */
class PersonalOtherHomeInfo(var follow: Boolean = false, var accost: Boolean = false) : PersonalHomeInfo()
