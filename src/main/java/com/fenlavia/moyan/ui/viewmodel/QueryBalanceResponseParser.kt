package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.gift.BalanceData
import com.fenlavia.moyan.net.ResponseParser

/**
 * 查询余额结果解析
 */
class QueryBalanceResponseParser : ResponseParser<BalanceData?>()
