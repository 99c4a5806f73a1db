/*
 * Runs the SMS code entry step for either logging in or binding a phone, chosen by the fragment
 * arguments read in initView. On entry it fills in the labels, shows the keyboard and starts the
 * resend countdown. When the code view reports a complete input, its callback token and the device
 * id go to the view model's login or bind call. The observers registered in initObserver then act
 * on the result. The countdown disposable is shared by countDownTime, the resend click and
 * onDestroy.
 */
package com.fenlavia.moyan.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.get
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.dylanc.viewbinding.binding
import com.umeng.socialize.UMShareAPI
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.FragmentInputVerificationBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.loginSuccess
import com.fenlavia.moyan.ui.activity.mine.AccountSafetyActivity
import com.fenlavia.moyan.ui.activity.setting.SetPasswordActivity
import com.fenlavia.moyan.ui.viewmodel.LoginViewModel
import com.fenlavia.moyan.ui.viewmodel.PhoneVerifiableViewModel
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class InputVerificationFragment : BaseFragment<LoginViewModel>(), View.OnClickListener {

    private val binding: FragmentInputVerificationBinding by binding()

    //rxjava 的倒计时
    private var countDownDisposable: Disposable? = null

    //是否是登录，true登录 false 绑定
    private var mIsLogin = true

    //手机号
    private var mPhoneNumber: String = ""

    override fun getLayoutId(): Int = R.layout.fragment_input_verification

    override fun viewModelClass() = LoginViewModel::class.java


    @SuppressLint("SetTextI18n")
    private fun countDownTime() {
        // Disposing the previous timer first keeps two countdowns from writing to the same resend
        // label when a resend restarts it.
        countDownDisposable?.dispose()
        // While ticking, the resend label is disabled and shows the value each tick passes in;
        // completion re-enables it, so a new code can only be requested after the timer ends.
        countDownDisposable =
            countDown(60, true, callBack = {
                binding.tvCountDownTime?.apply {
                    isEnabled = false
                    isClickable = false
                    text = "${it}秒后再次发送"
                }
            }, callCompleteBack = {
                binding.tvCountDownTime?.apply {
                    isEnabled = true
                    isClickable = true
                    text = "重新发送"
                }
            })
    }

    override fun initObserver() {
        mViewModel.loginData.observe(this) {
            // The token is saved before branching, so both the set-password screen and
            // loginSuccess run with it already stored.
            MMKVUtils.userToken = it.authorizedKey
            if (it.canShowSetPassword) {
                SetPasswordActivity.actionStart(mActivity, mPhoneNumber, it)
            } else {
                loginSuccess(loginData = it, activity = mActivity)
            }
        }
        mViewModel.bindData.observe(this) {
            // Bind mode closes the host activity, then posts a refresh event carrying
            // AccountSafetyActivity's refresh type.
            mActivity.finish()
            EventBus.getDefault().post(RefreshPageEvent(AccountSafetyActivity.EVENT_TYPE_REFRESH))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(bundle: Bundle?) {
        mPhoneNumber = arguments?.getString("extra_phone_num") ?: ""
        // The true fallback only applies when there are no arguments at all; a bundle lacking the
        // key makes getBoolean return false, which selects bind mode.
        mIsLogin = arguments?.getBoolean("extra_is_login") ?: true

        binding.tvVerificationCodeTitle?.text =
            resources.getString(
                if (mIsLogin) R.string.txt_mobile_verification
                else R.string.txt_mobile_bind
            )

        //显示输入键盘
        binding.includeInputVerification?.let {
            it.inputVerificationCodeView?.let { view -> KeyboardUtils.showSoftInput(view) }
            // The sent-to label always shows the +86 prefix before the number from the arguments.
            it.tvSendPhoneNum?.text = "已发送至+86\t\t" + mPhoneNumber
        }
        //设置倒计时
        countDownTime()

        binding.includeInputVerification?.tvUpdatePhoneNumber?.setOnClickListener(this)
        binding.tvCountDownTime?.setOnClickListener(this)

        // focus the first input cell of the code view
        binding.includeInputVerification?.inputVerificationCodeView?.get(0)?.requestFocus()


        // Login sends the TEL login type and bind sends "tel"; both use the same map of device id
        // and callback token.
        binding.includeInputVerification?.inputVerificationCodeView?.setInputCompleteListener { _, callbackToken ->
            val params = hashMapOf<String, Any>()
            params["deviceId"] = MMKVUtils.deviceId
            params["callbackToken"] = callbackToken
            KeyboardUtils.hideSoftInput(binding.includeInputVerification?.inputVerificationCodeView!!)
            if (mIsLogin) mViewModel.login(
                LoginViewModel.LoginType.TEL.type,
                params
            ) else mViewModel.bind(
                "tel",
                params
            )
        }

        // Back navigates to the phone input destination instead of popping. The callback is tied
        // to the view lifecycle, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.inputPhoneNumFragment)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_update_phone_number -> {
                findNavController().navigate(R.id.inputPhoneNumFragment)
            }
            R.id.tv_count_down_time -> {
                val params = hashMapOf<String, Any>()
                params["mobile"] = mPhoneNumber
                params["deviceId"] = MMKVUtils.deviceId
                // The code type follows the mode: LOGIN when logging in, ADD_LOGIN when binding.
                params["type"] = if (mIsLogin) {
                    PhoneVerifiableViewModel.CodeType.LOGIN.type
                } else {
                    PhoneVerifiableViewModel.CodeType.ADD_LOGIN.type
                }
                mViewModel.getSmSCode(params)
                // The countdown restarts right after the request, without waiting for a reply.
                countDownTime()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops ticks that would otherwise keep updating the label after the
        // fragment is destroyed.
        countDownDisposable?.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the share API instance for the host activity once the fragment detaches.
        UMShareAPI.get(mActivity).release()
    }

    override fun getPageName(): String = "验证手机号"
}
