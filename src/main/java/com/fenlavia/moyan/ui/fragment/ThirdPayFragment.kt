/*
 * Starts a payment through Alipay or WeChat, then asks the view model to confirm the order once
 * the payment app reports success. Subclasses call thirdPay to begin. It checks the order data and
 * stores the PayInfo, checks that the needed app is installed, and hands off to the view model.
 * Alipay results come back through onPayResult, and WeChat results arrive as an EventBus event on
 * the main thread. Both handlers first close the loading dialog and then call queryPay on success.
 */
package com.fenlavia.moyan.ui.fragment

import android.text.TextUtils
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.base.PayViewModel
import com.fenlavia.moyan.bean.pay.PayInfo
import com.fenlavia.moyan.event.EventWxPaySuccess
import com.fenlavia.moyan.kt.isInstalledAlipay
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showDownloadAlipayDialog
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.utils.alipay.Alipay
import com.fenlavia.moyan.utils.alipay.PayResult
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class ThirdPayFragment<VM : PayViewModel> : BaseFragment<VM>(), Alipay.PayResultListener {

    private lateinit var mPayInfo: PayInfo

    /**
     * 查询支付状态
     */
    private fun queryPay() {
        // Reading a lateinit property before it is set would throw, so this check makes the call
        // do nothing instead.
        if (!::mPayInfo.isInitialized) return
        mViewModel.run {
            // The status is looked up by the stored order's transaction number, with 3000L passed
            // through to the view model.
            queryPay(3000L, mPayInfo.transactionNo)
        }
    }

    override fun useEventBus(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // Releases the UMShareAPI instance for mActivity, which thirdPay uses to check whether
        // WeChat is installed.
        UMShareAPI.get(mActivity).release()
    }

    /**
     * 微信支付 事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent2(event: EventWxPaySuccess) {
        mViewModel.defUI.dismissDialog.call()
        // Only errCode 0 leads to the server query, and every other code ends with a toast.
        when (event.errCode) {
            -2 -> {
                //取消
                showCenterToast("取消支付")
            }
            -1 -> {
                //支付失败
                showCenterToast("支付失败")
            }
            0 -> {
                //支付成功 查询支付结果
                queryPay()
            }
            else -> {
                showCenterToast("支付失败")
            }
        }
    }

    /**
     * 支付宝支付结果
     */
    override fun onPayResult(result: PayResult?) {
        mViewModel.defUI.dismissDialog.call()
        // A null result makes the safe call give null, which is not "9000", so it falls to the
        // failure toast.
        if (result?.resultStatus == "9000") {
            //支付成功查询支付结果
            queryPay()
        } else {
            //支付失败
            showCenterToast("支付失败")
        }
    }

    /**
     * 第三方支付
     */
    fun thirdPay(payInfo: PayInfo) {
        // Null or empty data stops here, before mPayInfo is replaced.
        if (TextUtils.isEmpty(payInfo.data)) {
            CenterTipPopup(mActivity, "支付出错啦,请联系客服").showPopup(mActivity)
            return
        }
        // mPayInfo is set only after the empty-data check, and queryPay reads its transactionNo,
        // so a result arriving before any successful thirdPay call skips the status query.
        mPayInfo = payInfo
        // The comparison is exact, so any other type value, including a different case, goes to
        // WeChat.
        if (payInfo.type == "AliPay") {
            //支付宝支付
            if (!mActivity.isInstalledAlipay()) {
                //未安装支付宝弹出下载提示
                mActivity.showDownloadAlipayDialog("是否下载并安装支付宝完成支付？")
                return
            }
            // Passing this as the listener routes the Alipay outcome back to onPayResult.
            mViewModel.alipay(mActivity, mPayInfo.data, this)
        } else {
            //微信支付
            if (!UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
                showCenterToast("请安装微信客户端")
                return
            }
            mViewModel.wxPay(mActivity, mPayInfo.data)
        }
    }

}
