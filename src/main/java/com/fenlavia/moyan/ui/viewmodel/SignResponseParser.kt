/*
 * Binds ResponseParser to SignInfo as a named, concrete parser class.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.sign.SignInfo
import com.fenlavia.moyan.net.ResponseParser

class SignResponseParser : ResponseParser<SignInfo>()
