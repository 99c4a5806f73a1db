/*
 * Provides a shared activity base that links a view model's default UI events to loading and error
 * popups. onCreate runs in a fixed order: the addFlags hook, setContentView, optional EventBus
 * registration, status bar styling, view model creation, observers on defUI, then the subclass's
 * initView and initObserver, and finally analytics setup outside the splash screen. Each error
 * event is mapped by its code to a toast, popup, navigation or app exit, and then handleError
 * runs. The loading and repair popups are created on first use and reused, then released along
 * with share and EventBus resources when the activity is destroyed.
 */
package com.fenlavia.moyan.base

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.lxj.xpopup.core.BasePopupView
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.UMShareAPI
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.kt.exitApp
import com.fenlavia.moyan.kt.getCode
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.setLastClick
import com.fenlavia.moyan.kt.showLoadingPopup
import com.fenlavia.moyan.ui.activity.mine.family.ApplyListActivity
import com.fenlavia.moyan.ui.activity.mine.BindAccountActivity
import com.fenlavia.moyan.ui.activity.mine.VoiceSignatureActivity
import com.fenlavia.moyan.ui.activity.certificate.CertificateActivity
import com.fenlavia.moyan.ui.activity.speedmatch.SpeedMatchActivity
import com.fenlavia.moyan.ui.activity.splash.SplashActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.RechargePopup
import com.fenlavia.moyan.ui.popup.SystemRepairPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.utils.umeng.UMAnalyticsUtil

import com.blankj.utilcode.util.BarUtils

import org.greenrobot.eventbus.EventBus

/**
 * Subclasses supply the layout, page name and view model class; VM must extend BaseViewModel so
 * that its defUI events can be observed here.
 */
abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Assigned by initViewModel during onCreate, before initView runs; reading it any earlier
     * throws because it is lateinit.
     */
    open lateinit var mViewModel: VM

    /**
     * Created on the first showLoading call and reused for every later show and hide.
     */
    private var mLoadingPopup: BasePopupView? = null
    /**
     * Created by the first error with code 503 and reused for later ones.
     */
    private var mSafeGuardPopup: SystemRepairPopup? = null

    abstract fun getPageName(): String

    abstract fun getLayoutId(): Int

    abstract fun viewModelClass(): Class<VM>

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initObserver() {}

    open fun showSpeedMatchAnimation() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addFlags()
        // Must come before the status bar margin step, which reads the first child of the content
        // frame that this inflation fills.
        setContentView(getLayoutId())

        // Registers with EventBus.getDefault() only when useEventBus() opts in and the activity is not already
        // registered there; destroy() mirrors this check when unregistering.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        BarUtils.setStatusBarColor(
            this,
            if (translateStatus()) Color.TRANSPARENT else ContextCompat.getColor(this, R.color.colorPrimary)
        )
        BarUtils.setStatusBarLightMode(this, darkMode())
        // The coloured bar is drawn over the top of the content, which therefore starts below it.
        if (!translateStatus()) BarUtils.addMarginTopEqualStatusBarHeight(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        // The view model must exist before registerDefUIChange observes its defUI, and both run
        // before initView, so subclasses get a ready view model.
        initViewModel()
        registerDefUIChange()
        initView(savedInstanceState)
        initObserver()

        // Analytics is set up for every screen except the splash screen, and only while
        // UMConfigure reports that it is not yet initialised.
        if (this !is SplashActivity && !UMConfigure.isInit) {
            UMAnalyticsUtil.init(false)
        }
    }

    private fun initViewModel() {
        // The provider is scoped to this activity, so the same VM instance is returned across
        // configuration changes.
        mViewModel = ViewModelProvider(this).get(viewModelClass())
    }

    private fun registerDefUIChange() {
        mViewModel.defUI.apply {
            try {
                // Repeated show events while the popup is already visible change nothing, because
                // showLoading only shows it when it is hidden.
                showDialog.observe(this@BaseActivity, Observer {
                    showLoading()
                })
                dismissDialog.observe(this@BaseActivity, Observer {
                    hideLoading()
                })
                // Values that are not Throwable skip the code mapping but still reach handleError.
                handErrorEvent.observe(this@BaseActivity, Observer {
                    if (it is Throwable) {
                        // The code picks one reaction. For example, a Throwable with code 1013
                        // opens the recharge popup, while a code not listed here, such as 500,
                        // only toasts its message.
                        when (it.getCode()) {
                            401 -> {
                                showCenterToast("登录失效，请重新登录")
                                this@BaseActivity.exitApp()
                            }
                            503 -> {
                                // The first occurrence creates and shows the popup with that
                                // error's message. Later occurrences reuse it and reshow it only
                                // if it was dismissed, so its text stays that of the first error.
                                if (mSafeGuardPopup == null) {
                                    mSafeGuardPopup = SystemRepairPopup(this@BaseActivity, it.getMsg())
                                    mSafeGuardPopup?.showPopup(this@BaseActivity)
                                }
                                if (mSafeGuardPopup?.isShow == false) mSafeGuardPopup?.show()
                            }
                            606 -> {   //通知账号被锁定
                                // Confirming exits the app; the built-in text is used when getMsg
                                // returns null.
                                CenterTipPopup(this@BaseActivity, it.getMsg() ?: "账号已锁定，请联系管理员", "确定", false) {
                                    this@BaseActivity.exitApp()
                                }.showPopup(this@BaseActivity)
                            }
                            1049 -> {
                                // Suppressed on ApplyListActivity; elsewhere the tip has no
                                // confirm action.
                                if (this@BaseActivity !is ApplyListActivity) {
                                   CenterTipPopup(this@BaseActivity, it.getMsg() ?: "您当前已经拥有了一个家族了哟~", "确定", gravity = Gravity.CENTER).showPopup(this@BaseActivity)
                                }

                            }
                            609 -> {   //通知设备被锁定
                                CenterTipPopup(this@BaseActivity, it.getMsg() ?: "设备已锁定，请联系客服", "确定", false) {
                                    this@BaseActivity.exitApp()
                                }.showPopup(this@BaseActivity)
                            }
                            // Both codes open the same recharge popup.
                            1013, 121000 -> {
                                RechargePopup(this@BaseActivity).showPopup(this@BaseActivity)
                            }
                            120020, 1036 -> {
                                // Confirming closes only this activity instead of exiting the app;
                                // codes 1038 and 120181 below do the same.
                                CenterTipPopup(this@BaseActivity, it.getMsg() ?: "用户已注销", "确定", false, Gravity.CENTER) {
                                    finish()
                                }.showPopup(this@BaseActivity)
                            }
                            1038 -> {
                                CenterTipPopup(this@BaseActivity, it.getMsg() ?: "该用户已被封禁", "确定", false, Gravity.CENTER) {
                                    finish()
                                }.showPopup(this@BaseActivity)
                            }
                            120181 -> {
                                CenterTipPopup(this@BaseActivity, it.getMsg() ?: "用户不存在", "确定", false, Gravity.CENTER) {
                                    finish()
                                }.showPopup(this@BaseActivity)
                            }
                            121010 -> { //未真人认证的
                                // The text is fixed here, and the error's own message is ignored.
                                CenterTipPopup(
                                    this@BaseActivity,
                                    "完成真人认证后才能继续聊天\n认证后收益翻倍哟~",
                                    "前往认证",
                                    gravity = Gravity.CENTER
                                ) {
                                    CertificateActivity.actionStart(this@BaseActivity)
                                }.showPopup(this@BaseActivity)
                            }
                            2010 -> {   //需要真人认证才能进入
                                CenterTipPopup(this@BaseActivity, it.getMsg() ?: "视频速配需要先进行真人认证，认证后赚钱翻倍哦~", "真人认证") {
                                    // On the speed-match screen, that screen finishes first and
                                    // the certificate screen is then started from it; the 2013 and
                                    // 2009 cases follow the same pattern.
                                    if (this@BaseActivity is SpeedMatchActivity) finish()
                                    CertificateActivity.actionStart(this@BaseActivity)
                                }.showPopup(this@BaseActivity)
                            }
                            2013 -> {   //需要实名认证才能进入
                                CenterTipPopup(this@BaseActivity, it.getMsg() ?: "视频速配需要先进行实名认证，认证后赚钱翻倍哦~", "实名认证") {
                                    if (this@BaseActivity is SpeedMatchActivity) finish()
                                    BindAccountActivity.actionStart(this@BaseActivity, 1, "实名认证")
                                }.showPopup(this@BaseActivity)
                            }
                            2009 -> {   //需要签名
                                CenterTipPopup(
                                    this@BaseActivity,
                                    "录制语音签名后才能进行语音速配，聊得越久，赚得越多!",
                                    "录制语音签名"
                                ) {
                                    if (this@BaseActivity is SpeedMatchActivity) finish()
                                    VoiceSignatureActivity.actionStart(this@BaseActivity)
                                }.showPopup(this@BaseActivity)
                            }
                            2006, 2007 -> {
                                // Code 2006 sets the scene to 7 and 2007 sets it to 6, before the
                                // subclass hook runs; the default hook does nothing.
                                App.instance.currentRtcScene =
                                    if (it.getCode() == 2006) 7 else 6
                                showSpeedMatchAnimation()
                            }
                            else -> {
                                // Any other code shows only the error's message as a toast.
                                showCenterToast(it.getMsg())
                            }
                        }
                    }
                    // Runs after every error event, whatever its code or type.
                    handleError()
                })
            } catch (e: Throwable) {
            }
        }
    }

    open fun handleError() {}

    /**
     * The cast throws if the application object is not an App.
     */
    open fun application(): App = application as App

    open fun addFlags() {}

    /**
     * Passed to setStatusBarLightMode in onCreate; the default is true.
     */
    open fun darkMode(): Boolean {
        return true
    }

    /**
     * Returning true makes the status bar transparent and skips the top margin, so content is
     * drawn under the bar.
     */
    open fun translateStatus(): Boolean {
        return false
    }

    /**
     * Read both when registering and when unregistering, so it should return the same value for
     * the activity's whole life.
     */
    open fun useEventBus(): Boolean {
        return false
    }

    /**
     * Releases share API resources, destroys both popups, resets the last-click record to 0, and
     * unregisters from EventBus if registered; onDestroy calls it after super.onDestroy.
     */
    override fun destroy() {
        UMShareAPI.get(this).release()
        mLoadingPopup?.destroy()
        mSafeGuardPopup?.destroy()
        setLastClick(0)
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroy()
    }

    /**
     * 显示加载中进度圈
     */
    open fun showLoading() {
        // The popup is created once on first use, and show is called only when it is not already
        // visible.
        if (mLoadingPopup == null) mLoadingPopup = showLoadingPopup(this)
        if (mLoadingPopup?.isShow == false) mLoadingPopup?.show()
    }

    /**
     * 关闭加载中进度圈
     */
    open fun hideLoading() {
        // Does nothing if the loading popup was never created.
        mLoadingPopup?.dismiss()
    }
}
