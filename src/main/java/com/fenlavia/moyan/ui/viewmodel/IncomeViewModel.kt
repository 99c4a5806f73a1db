/*
 * Fetches the user's income figures and withdrawal settings and performs diamond exchanges,
 * posting each parsed result to a lazily created LiveData. Every request goes through handleData.
 * Each is retried up to two more times, 1000 ms apart, when its own predicate accepts the error.
 * The three exchange methods build the same POST through profitExchange and differ only in parser,
 * retry predicate and target LiveData.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.NetUrl
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 我的收益: diamonds and what they exchange for (coins, VIP days, money), cash-out amounts and the
 * detail of a failed cash-out; the payout accounts come from AccountViewModel.
 */
open class IncomeViewModel : AccountViewModel() {

    val incomeData by lazy(IncomeDataFactory)

    val exchangeData by lazy(ExchangeDataFactory)

    val exchangeVipData by lazy(ExchangeVipDataFactory)

    val exchangeMoneyData by lazy(ExchangeMoneyDataFactory)

    val rechargeFailedData by lazy(RechargeFailedData)

    val withdrawAmountConfigData by lazy(WithdrawAmountConfigData)

    val withdrawCashData by lazy(WithdrawCashData)

    /**
     * Passes false as handleData's first argument, unlike the exchange and recharge-failure calls,
     * which use its defaults.
     */
    fun loadIncomeData() {
        handleData(false, {
            incomeData.postValue(
                RxHttp.get(NetUrl.URL_GET_CURRENCY_TYPE_V2).toParser(LoadIncomeDataV2ResponseParser())
                    .retry(2, 1000, ::loadIncomeDataV2RetryCheck).await()
            )
        })
    }

    /** Diamonds to gold coins. */
    fun exchange(code: String) {
        handleData {
            exchangeData.postValue(profitExchange(code).toParser(ExchangeAmountResponseParser()).retry(2, 1000, ExchangeAmountErrorPredicate()).await())
        }
    }

    /** Diamonds to VIP days. */
    fun exchangeVip(code: String) {
        handleData {
            exchangeVipData.postValue(profitExchange(code).toParser(ExchangeVipResponseParser()).retry(2, 1000, ExchangeVipErrorPredicate()).await())
        }
    }

    /** Diamonds to money, paid out to the bound account. */
    fun exchangeMoney(code: String) {
        handleData {
            exchangeMoneyData.postValue(profitExchange(code).toParser(ExchangeMoneyResponseParser()).retry(2, 1000, ExchangeMoneyErrorPredicate()).await())
        }
    }

    /**
     * Builds a new request on each call carrying only the exchange code, so the body is the same
     * whichever exchange method sends it.
     */
    private fun profitExchange(code: String) = RxHttp.postJson(NetUrl.URL_CURRENCY_EXCHANGE_V2).add("code", code)

    /**
     * Looks up one record by its id, and the parsed detail goes to rechargeFailedData.
     */
    fun getRechargeFailed(id: Int) {
        handleData {
            rechargeFailedData.postValue(
                RxHttp.get(NetUrl.URL_GET_RECHARGE_FAILED_V2).add("id", id).toParser(GetRechargeFailedResponseParser())
                    .retry(2, 1000, GetRechargeFailedErrorPredicate()).await()
            )
        }
    }

    fun loadWithdrawAmountConfig() {
        handleData(false, {
            withdrawAmountConfigData.postValue(
                RxHttp.get(NetUrl.URL_GET_WITHDRAW_CONFIG).toParser(LoadWithdrawAmountConfigResponseParser())
                    .retry(2, 1000, ::loadWithdrawAmountConfigRetryCheck).await()
            )
        })
    }
}
