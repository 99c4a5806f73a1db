/*
 * Binds ResponseParser to MyUserInfo as a named, concrete parser class.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.index.MyUserInfo
import com.fenlavia.moyan.net.ResponseParser

class MyUserInfoResponseParser : ResponseParser<MyUserInfo>()
