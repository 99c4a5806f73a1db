/*
 * Fixes the ResponseParser type argument to a list of AmountConfig, adding nothing else.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.charge.AmountConfig
import com.fenlavia.moyan.net.ResponseParser

class LoadWithdrawAmountConfigResponseParser : ResponseParser<List<AmountConfig>>()
