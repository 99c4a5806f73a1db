/*
 * Fixes the ResponseParser type argument to Any, giving an untyped parser class.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class AddBlacklistResponseParser : ResponseParser<Any>()
