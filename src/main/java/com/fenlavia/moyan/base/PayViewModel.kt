package com.fenlavia.moyan.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.pay.PayInfo
import com.fenlavia.moyan.kt.isInstalledAlipay
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showDownloadAlipayDialog
import com.fenlavia.moyan.net.NetUrl
import com.fenlavia.moyan.ui.viewmodel.PhoneVerifiableViewModel
import com.fenlavia.moyan.utils.alipay.Alipay
import rxhttp.retry
import rxhttp.startDelay
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.net.ConnectException
import java.net.URLEncoder

/**
 * Recharge and purchase: places the order, hands it to Alipay / WeChat and then asks the server
 * whether it was paid; only the server's answer (paySuccessData, 0.0 = paid) grants anything.
 */
open class PayViewModel : PhoneVerifiableViewModel() {

    enum class BusinessType(val value: Int) {
        RECHARGE_GOLD_COIN(1), RECHARGE_FIRST(2), RECHARGE_VIP(3), RECHARGE_VIP_SEND(4), RECHARGE_CAR(5),
        RECHARGE_CAR_SEND(6), RECHARGE_USER_RARE_NUMBER(7), RECHARGE_FAMILY_RARE_NUMBER(8)
    }

    /** Payment channel (value); COIN / FIRST / CAR / SEND_CAR are the goods kinds of the older order form (payType). */
    enum class PayType(val value: Int) {
        ALIPAY(1), WXPAY(2), COIN(1), FIRST(2), CAR(3), SEND_CAR(4);

        val payType get() = value
    }

    /** Payment channel of the older order form. */
    enum class PayWay(val payWay: Int) { ALIPAY(1), WXPAY(2) }

    val payData by lazy { MutableLiveData<PayInfo>() }

    val paySuccessData by lazy(PaySuccessDataFactory)

    val verifySuccessData by lazy(VerifySuccessDataFactory)

    /** Places the order; the order info goes to callBack, by default to payData. */
    fun pay(params: Map<String, Any?>, callBack: (PayInfo) -> Unit = { payData.postValue(it) }) {
        handleData(block = {
            val body = HashMap<String, Any>()
            params.forEach { (key, value) -> if (value != null) body[key] = value }
            com.fenlavia.moyan.base.pay(body, callBack)
        })
    }

    /** Asks the server, after delay ms, whether the order was paid; the answer goes to paySuccessData. */
    fun queryPay(delay: Long, transactionNo: String) {
        handleData(false, {
            paySuccessData.postValue(
                RxHttp.get(NetUrl.URL_GET_PAY_RESULT_V2)
                    .add("transactionNo", transactionNo)
                    .toParser(QueryPayResponseParser())
                    .startDelay(delay)
                    .retry(2, 1000) { it is ConnectException }
                    .await()
            )
        })
    }

    fun cancelPay(transactionNo: String) {
        handleData(false, { com.fenlavia.moyan.base.cancelPay(transactionNo) })
    }

    fun alipay(activity: Activity, data: String?, listener: Alipay.PayResultListener) {
        Alipay(activity).apply { setPayResultListener(listener) }.payV2(data)
    }

    /** No WeChat SDK is part of this app, so the order can't be handed to a WeChat client: it stays unpaid. */
    fun wxPay(activity: Activity, data: String) {
        showCenterToast("支付失败")
    }

    /** Opens Alipay's identity check for certifyUrl; Alipay comes back to the page, which then calls queryVerify. */
    fun doVerify(activity: Activity, certifyUrl: String) {
        if (!activity.isInstalledAlipay()) {
            activity.showDownloadAlipayDialog("是否下载并安装支付宝完成认证？")
            return
        }
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
            "alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(certifyUrl, "UTF-8")
        )))
    }

    /** The identity check result: 1 passed, 0 not known yet, anything else failed. */
    fun queryVerify() {
        handleData(false, {
            verifySuccessData.postValue(RxHttp.get(NetUrl.URL_GET_CERTIFY_V2).toParser(QueryVerifyResponseParser()).await())
        })
    }
}
