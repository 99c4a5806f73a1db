package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.charge.IncomeCurrency
import com.fenlavia.moyan.net.ResponseParser

/**
 * Decodes the device launch response as IncomeCurrency.
 */
class LaunchDeviceResponseParser : ResponseParser<IncomeCurrency>()
