/*
 * Base activity for pay screens that hands a server-issued order to Alipay or WeChat and follows
 * up on the outcome. thirdPay stores the order in mPayInfo. The result then arrives either in the
 * Alipay callback onPayResult or in the EventBus handler onPayEvent2, and both call queryPay on
 * success. showFirstChargeDialog chains the first-recharge popup, the payment-method popup and
 * mViewModel.pay before reaching thirdPay.
 */
package com.fenlavia.moyan.ui.activity.wallet

import android.app.Activity
import android.text.TextUtils
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenlavia.moyan.App
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.PayViewModel
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.TreasureBoxInfo
import com.fenlavia.moyan.bean.pay.PayInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.EventWxPaySuccess
import com.fenlavia.moyan.kt.isInstalledAlipay
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showDownloadAlipayDialog
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.FirstRechargePopup
import com.fenlavia.moyan.ui.popup.PaymentPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.utils.alipay.Alipay
import com.fenlavia.moyan.utils.alipay.PayResult
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class ThirdPayActivity<VM : PayViewModel> : BaseActivity<VM>(), Alipay.PayResultListener {

    /**
     * Set only by thirdPay once its data check passes. Later callbacks read it, so a result that
     * arrives before any thirdPay call triggers no query.
     */
    private var mPayInfo: PayInfo? = null

    internal var mTreasureBoxInfo: TreasureBoxInfo? = null// 首充宝箱信息

    override fun useEventBus(): Boolean = true

    private fun queryPay() {
        // Without a stored order there is no transaction number to check, so the query is skipped.
        if (mPayInfo == null) return
        mViewModel.queryPay(3000L, mPayInfo!!.transactionNo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onPayEvent2(event: EventWxPaySuccess) {
        // The loading dialog is closed first, whatever the result code.
        mViewModel.defUI.dismissDialog.call()
        // WeChat result codes: 0 = success, -2 = cancelled by user
        when (event.errCode) {
            0 -> queryPay()

            -2 -> {
                showCenterToast("取消支付")
                // Cancellation is sent only if an order was stored.
                mPayInfo?.transactionNo?.let { mViewModel.cancelPay(it) }
            }
            else -> showCenterToast("支付失败")
        }
    }

    override fun onPayResult(result: PayResult?) {
        mViewModel.defUI.dismissDialog.call()
        // A null result compares unequal to "9000", so it falls through to the failure toast.
        if (result?.resultStatus == "9000") {
            queryPay()
        } else {
            showCenterToast("支付失败")
        }
    }

    internal fun showFirstChargeDialog(dialogInfo: PromoteBannerInfo? = null,
                                       callback: (dialogInfo: PromoteBannerInfo?, status: Boolean) -> Unit = { _, _ -> }) {
        // Popups attach to the app's current top activity, which need not be this one. Nothing is
        // shown if there is none.
        App.instance.topActivity?.let {
            FirstRechargePopup(it, dialogInfo) { status, payInfo ->
                payInfo?.let {
                    mTreasureBoxInfo = payInfo
                    App.instance.topActivity?.let { topActivity ->
                        PaymentPopup(topActivity, MMKVUtils.userId) {
                            val params: MutableMap<String, Any?> = HashMap()
                            params["goodsCode"] = payInfo.code
                            params["targetUserId"] = MMKVUtils.userId
                            params["businessType"] = PayViewModel.BusinessType.RECHARGE_FIRST.value
                            // A payType of 0 from PaymentPopup means Alipay. Any other value is
                            // sent as WeChat pay.
                            params["payType"] =
                                if (it.payType == 0) PayViewModel.PayType.ALIPAY.value else PayViewModel.PayType.WXPAY.value
                            mViewModel.pay(params) { info ->
                                mViewModel.defUI.dismissDialog.call()
                                thirdPay(info)
                            }

                        }.showPopup(topActivity)
                    }
                }
                // Runs for every popup result, including when payInfo is null, so callers always
                // receive the status.
                callback(dialogInfo, status)
            }.showPopup(it)
        }
    }

    fun thirdPay(payInfo: PayInfo) {
        // An empty or null data string can't go to either SDK. An error popup is shown instead,
        // and mPayInfo keeps its previous value.
        if (TextUtils.isEmpty(payInfo.data)) {
            CenterTipPopup(this, "支付出错啦,请联系客服").showPopup(this)
            return
        }
        mPayInfo = payInfo
        //支付宝支付
        if (payInfo.type == "AliPay") {
            if (!isInstalledAlipay()) {
                showDownloadAlipayDialog("是否下载并安装支付宝完成支付？")
                return
            }
            // This activity is passed as the listener, so the result returns through onPayResult.
            mViewModel.alipay(this, mPayInfo!!.data, this)
        } else {
            //微信支付
            if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                // The WeChat result comes back later as an EventWxPaySuccess to onPayEvent2.
                mPayInfo?.data?.let { mViewModel.wxPay(this, it) }
            } else {
                showCenterToast("请安装微信客户端")
            }
        }
    }

}
