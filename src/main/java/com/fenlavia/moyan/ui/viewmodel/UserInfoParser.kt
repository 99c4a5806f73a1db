/*
 * Fixes ResponseParser's type argument to UserInfo, giving a concrete parser class.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.mine.UserInfo
import com.fenlavia.moyan.net.ResponseParser

class UserInfoParser : ResponseParser<UserInfo>()
