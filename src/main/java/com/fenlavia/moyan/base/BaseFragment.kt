/*
 * Provides a generic fragment base that inflates a layout, resolves a ViewModel of type VM and
 * wires that ViewModel's defUI LiveData to a loading popup and to error-code handling.
 * onViewCreated fixes the order: the ViewModel is resolved first, then initView, the default UI
 * observers, initData and initObserver, so every subclass hook can use mViewModel. EventBus
 * registration happens in onCreateView and unregistration in onDestroyView, both gated by
 * useEventBus(). The loading popup is created lazily, reused, and destroyed in onDestroy.
 */
package com.fenlavia.moyan.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lxj.xpopup.core.BasePopupView
import com.fenlavia.moyan.kt.exitApp
import com.fenlavia.moyan.kt.getCode
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.setLastClick
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showLoadingPopup
import com.fenlavia.moyan.ui.activity.certificate.CertificateActivity
import com.fenlavia.moyan.ui.activity.mine.BindAccountActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.RechargePopup
import com.fenlavia.moyan.ui.popup.showPopup
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<VM : BaseViewModel> : BaseLazyFragment() {
    open lateinit var mViewModel: VM
    open lateinit var mActivity: Activity
    /**
     * Cached loading popup; stays null until the first showLoading call and is then reused for
     * later show and dismiss events.
     */
    private var mLoadingPopup: BasePopupView? = null

    /**
     * 绑定页面名称
     * */
    abstract fun getPageName(): String

    /**
     * 是否使用eventbus
     * */
    open fun useEventBus(): Boolean = false

    /**
     * 绑定布局文件
     * */
    abstract fun getLayoutId(): Int

    /**
     * 绑定viewModel
     * */
    abstract fun viewModelClass(): Class<VM>

    override fun lazyLoad() {}

    /**
     * Checked before isShareFragmentVM in initViewModel, so if both return true the
     * activity-scoped ViewModel wins.
     */
    open fun isShareVM() = false

    /**
     * Uses requireParentFragment, which throws if this fragment has no parent fragment.
     */
    open fun isShareFragmentVM() = false

    open fun initObserver() {}
    open fun initData() {}
    abstract fun initView(savedInstanceState: Bundle?)


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigned here so mActivity is available before any view code runs; the popups and
        // exitApp calls in the error handler depend on it.
        mActivity = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Pairs with the unregister in onDestroyView, so useEventBus() must return the same value
        // at both points or the register and unregister calls will not match.
        if (useEventBus()) EventBus.getDefault().register(this)
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initView(savedInstanceState)
        registerDefUIChange()
        initData()
        initObserver()
    }

    /**
     * 初始化viewModel
     * */
    private fun initViewModel() {
        // A shared scope returns the same instance to every fragment that asks with the same
        // class, while the default scope gives this fragment its own instance.
        mViewModel = when {
            isShareVM() -> ViewModelProvider(requireActivity()).get(viewModelClass())
            isShareFragmentVM() -> ViewModelProvider(requireParentFragment()).get(viewModelClass())
            else -> ViewModelProvider(this).get(viewModelClass())
        }
    }

    /**
     * 注册liveData
     * */
    private fun registerDefUIChange() {
        mViewModel.run {
            defUI.run {
                // These observers use the view's lifecycle owner, so they are removed together
                // with the view.
                showDialog.observe(viewLifecycleOwner, Observer { showLoading() })
                dismissDialog.observe(viewLifecycleOwner, Observer { hideLoading() })
                handErrorEvent.observe(viewLifecycleOwner, Observer {
                    // Values that are not Throwable are dropped without any feedback.
                    if (it is Throwable) {
                        // The code from getCode selects one reaction; any code not listed falls
                        // through to a toast showing getMsg.
                        when (it.getCode()) {
                            503 -> {
                                // this code is deliberately ignored
                            }
                            // Shows a toast and immediately calls exitApp, with no confirmation
                            // step.
                            401 -> {
                                showCenterToast("登录失效，请重新登录")
                                mActivity.exitApp()
                            }
                            // Unlike 401, exitApp runs only from the popup's confirm callback;
                            // getMsg is preferred, with a built-in text used when it is null.
                            606 -> {
                                CenterTipPopup(mActivity, it.getMsg()
                                    ?: "账号已锁定，请联系管理员", "确定", false) {
                                    mActivity.exitApp()
                                }.showPopup(mActivity)
                            }
                            1049 -> {
                                CenterTipPopup(mActivity, it.getMsg() ?: "您当前已经拥有了一个家族了哟~", "确定", false, 17)
                                    .showPopup(mActivity)
                            }
                            // The popup button opens CertificateActivity, while 2013 opens
                            // BindAccountActivity instead.
                            2010 -> {
                                CenterTipPopup(mActivity, it.getMsg()
                                    ?: "视频速配需要先进行真人认证,认证后赚钱翻倍哦~", "真人认证") {
                                    CertificateActivity.actionStart(mActivity)
                                }.showPopup(mActivity)
                            }
                            2013 -> {
                                CenterTipPopup(mActivity, it.getMsg()
                                    ?: "视频速配需要先进行实名认证,认证后赚钱翻倍哦~", "实名认证") {
                                    BindAccountActivity.actionStart(mActivity, 1, "实名认证")
                                }.showPopup(mActivity)
                            }
                            // Uses a fixed message and ignores getMsg.
                            121010 -> {
                                CenterTipPopup(mActivity, "完成真人认证后才能继续聊天\n认证后收益翻倍哟~", "前往认证", false, 17) {
                                    CertificateActivity.actionStart(mActivity)
                                }.showPopup(mActivity)
                            }
                            // Shares its handling with 121000; both open RechargePopup.
                            1013 -> {
                                RechargePopup(mActivity).showPopup(mActivity)
                            }
                            121000 -> {
                                RechargePopup(mActivity).showPopup(mActivity)
                            }
                            else -> {
                                showCenterToast(it.getMsg())
                            }
                        }
                    }
                })
            }
        }
    }

    //显示加载框
    open fun showLoading() {
        // Creates the popup once; repeated showDialog events only call show again on the cached
        // instance.
        if (mLoadingPopup == null) {
            mLoadingPopup = showLoadingPopup(mActivity)
        }
        mLoadingPopup?.show()
    }

    //隐藏加载框
    open fun hideLoading() {
        // Does nothing if showLoading was never called.
        mLoadingPopup?.dismiss()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared last-click value to 0 when this fragment is destroyed.
        setLastClick(0)
        mLoadingPopup?.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (useEventBus()) EventBus.getDefault().unregister(this)
    }
}
