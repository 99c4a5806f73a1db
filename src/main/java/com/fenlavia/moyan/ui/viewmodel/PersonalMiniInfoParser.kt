package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.person.PersonalMiniInfo
import com.fenlavia.moyan.net.ResponseParser

/**
 * 用户信息
 */
class PersonalMiniInfoParser : ResponseParser<PersonalMiniInfo>()
