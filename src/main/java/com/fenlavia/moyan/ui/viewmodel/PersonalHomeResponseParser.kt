/*
 * Fixes ResponseParser to PersonalHomeInfo, giving a parser class for that bean.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.person.PersonalHomeInfo
import com.fenlavia.moyan.net.ResponseParser

class PersonalHomeResponseParser : ResponseParser<PersonalHomeInfo>()
