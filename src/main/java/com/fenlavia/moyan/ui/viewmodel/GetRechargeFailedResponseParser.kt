/*
 * ResponseParser subclass typed to ExchangeDetailInfo that adds no members.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.ExchangeDetailInfo
import com.fenlavia.moyan.net.ResponseParser

class GetRechargeFailedResponseParser : ResponseParser<ExchangeDetailInfo>()
