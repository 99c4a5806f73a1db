/*
 * Declares a ResponseParser subclass whose result type is PayInfo, used by pay.
 */
package com.fenlavia.moyan.base

import com.fenlavia.moyan.bean.pay.PayInfo
import com.fenlavia.moyan.net.ResponseParser

class PayInfoResponseParser : ResponseParser<PayInfo>()
