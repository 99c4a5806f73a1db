/*
 * Binds ResponseParser to a nullable Any result as a named parser class.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class UserNoticeResponseParser : ResponseParser<Any?>()
