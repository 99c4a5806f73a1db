/*
 * Fixes the ResponseParser type argument to Any in a subclass that adds nothing.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class WithdrawCashResponseParser : ResponseParser<Any>()
