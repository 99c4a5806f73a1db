package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.person.other.PersonalOtherHomeInfo
import com.fenlavia.moyan.net.ResponseParser

/**
 * 用户信息
 */
class PersonalOtherHomeInfoParser : ResponseParser<PersonalOtherHomeInfo>()
