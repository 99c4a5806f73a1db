/*
 * Runs Alipay SDK payment and login authorization on new background threads, then posts each
 * result map to a Handler bound to the looper of the thread that built this object. The handler
 * wraps the map in PayResult or AuthResult and passes it to the matching listener, so listeners
 * are called on that looper's thread. The activity is held weakly, and a result that arrives after
 * it is gone is dropped. A listener set after its result has been handled never receives that
 * result.
 */
package com.fenlavia.moyan.utils.alipay

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import java.lang.ref.WeakReference

class Alipay(activity: Activity) {

    /**
     * 弱引用，不阻止Activity被系统回收
     */
    private val mActivity: WeakReference<Activity> = WeakReference(activity)

    /**
     * Built during construction, so an Alipay must be created on a thread that has a Looper
     * (usually the main thread), or the Looper.myLooper()!! in PayHandler throws.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: PayHandler = PayHandler(this)

    /**
     * Both listeners are nullable, so with none set a result is handled and then discarded.
     */
    private var authResultListener: AuthResultListener? = null
    private var payResultListener: PayResultListener? = null

    /**
     * 异步支付
     *
     * @param payInfo 支付请求参数字符串
     */
    fun payV2(payInfo: String?) {
        // payV2 blocks until the payment flow returns, which is why it runs off the handler's
        // thread.
        val runnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(mActivity.get())
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(payInfo, true)
            val msg = Message().apply {
                what = SDK_PAY_FLAG
                obj = result
            }
            // Hands the result over to the handler's looper thread, where PayHandler dispatches it
            // by the what flag.
            mHandler.sendMessage(msg)
        }
        // 在子线程中调用
        val payThread = Thread(runnable)
        payThread.start()
    }

    /**
     * 快捷登录授权
     *
     * @param authInfo 授权字符串
     */
    fun authV2(authInfo: String?) {
        val runnable = Runnable {
            // 构造AuthTask 对象
            val alipay = AuthTask(mActivity.get())
            // 调用授权接口，获取授权结果
            val result: Map<String, String> = alipay.authV2(authInfo, true)
            val msg = Message().apply {
                what = SDK_AUTH_FLAG
                obj = result
            }
            // Same handoff as payV2, but tagged SDK_AUTH_FLAG so the handler builds an AuthResult.
            mHandler.sendMessage(msg)
        }
        // 在子线程中调用
        val authThread = Thread(runnable)
        authThread.start()
    }

    interface PayResultListener {
        fun onPayResult(payResult: PayResult?)
    }

    interface AuthResultListener {
        fun onAuthResult(authResult: AuthResult?)
    }

    fun setAuthResultListener(authResultListener: AuthResultListener?) {
        this.authResultListener = authResultListener
    }

    fun setPayResultListener(payResultListener: PayResultListener?) {
        this.payResultListener = payResultListener
    }

    companion object {
        /**
         * 支付宝支付业务
         */
        private const val SDK_PAY_FLAG = 1

        /**
         * 支付宝登录授权
         */
        private const val SDK_AUTH_FLAG = 2

        /**
         * Nested in the companion so it holds an explicit Alipay reference, not an implicit outer
         * one.
         */
        private class PayHandler constructor(private val alipay: Alipay) :
            Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                //判断activity是否存在
                if (alipay.mActivity.get() == null) return

                when (msg.what) {
                    SDK_PAY_FLAG -> {

                        //支付
                        @Suppress("UNCHECKED_CAST")
                        val map = msg.obj as Map<String, String>
                        // Only resultStatus, result and rawResult are filled here, and orderPayNo
                        // stays null.
                        val payResult = PayResult(map)

                        alipay.payResultListener?.onPayResult(payResult)
                    }

                    SDK_AUTH_FLAG -> {
                        //授权
                        @Suppress("UNCHECKED_CAST")
                        val map = msg.obj as Map<String, String>
                        val authResult = AuthResult(map, true)
                        alipay.authResultListener?.onAuthResult(authResult)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Drops results posted but not yet handled, so their listeners are never called.
     */
    fun removeAllMessage() {
        mHandler.removeCallbacksAndMessages(null)
    }
}
