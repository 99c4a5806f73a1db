/*
 * Fixes the ResponseParser type argument to IncomeCurrency in a subclass that adds nothing.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.charge.IncomeCurrency
import com.fenlavia.moyan.net.ResponseParser

class LoadIncomeDataResponseParser : ResponseParser<IncomeCurrency>()
