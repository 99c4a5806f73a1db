/*
 * Fixes the generic ResponseParser's result type to BalanceData, giving a concrete parser.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.gift.BalanceData
import com.fenlavia.moyan.net.ResponseParser

public class BalanceResponseParser : ResponseParser<BalanceData>()
