/*
 * Shows the SMS code entry screen for a phone number passed in the starting Intent, starts a
 * resend countdown, and logs in once the code view reports a complete code. On completion a
 * parameter map goes to the view model's login, and the loginData observer saves the returned
 * token, then opens password setup or calls loginSuccess. Clicking the resend label requests a new
 * code and restarts the timer. The single countdown subscription is disposed on restart and on
 * destroy.
 */
package com.fenlavia.moyan.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.get
import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.KeyboardUtils
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.FragmentInputVerificationBinding
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.loginSuccess
import com.fenlavia.moyan.ui.activity.setting.SetPasswordActivity
import com.fenlavia.moyan.ui.viewmodel.LoginViewModel
import com.fenlavia.moyan.ui.viewmodel.PhoneVerifiableViewModel

import io.reactivex.rxjava3.disposables.Disposable

/**
 *
 * @ClassName: InputVerificationActivity
 * @Description: 输入验证码界面
 */
class InputVerificationActivity : BaseActivity<LoginViewModel>(), View.OnClickListener {

    /**
     * The binding is inflated and set as the content view on first access, so its first use in
     * initView is what sets the screen's layout.
     */
    private val binding: FragmentInputVerificationBinding by lazy {
        FragmentInputVerificationBinding.inflate(layoutInflater).apply {
            setContentView(root)
            (this as? ViewDataBinding)?.lifecycleOwner = this@InputVerificationActivity
        }
    }


    companion object {
        private const val EXTRA_PHONE_NUM = "EXTRA_PHONE_NUM"

        /**
         * The phone number is passed to the screen as the EXTRA_PHONE_NUM extra.
         */
        fun actionStart(context: Context, phoneNum: String) {
            val intent = Intent(context, InputVerificationActivity::class.java)
            intent.putExtra(EXTRA_PHONE_NUM, phoneNum)
            context.startActivity(intent)
        }
    }

    private lateinit var mPhoneNumber: String

    //倒计时
    private var countDownDisposable: Disposable? = null

    override fun getLayoutId() = R.layout.fragment_input_verification

    override fun getPageName(): String = "验证码登录"

    override fun viewModelClass() = LoginViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        binding.flInputVerificateContainer.setPadding(0, com.blankj.utilcode.util.BarUtils.getStatusBarHeight(), 0, 0)

        // If the extra is missing, an empty string is used and is then shown and sent unchanged.
        mPhoneNumber = intent.getStringExtra(EXTRA_PHONE_NUM) ?: ""

        binding.tvVerificationCodeTitle.text = resources.getString(R.string.txt_mobile_verification)
        //验证码已发送
        binding.includeInputVerification.tvSendPhoneNum.text =
            String.format("已发送至+86\t\t%s", mPhoneNumber)

        countDownTime()

        binding.includeInputVerification.tvUpdatePhoneNumber.setOnClickListener(this)
        binding.tvCountDownTime.setOnClickListener(this)

        //获取焦点
        binding.includeInputVerification.inputVerificationCodeView.get(0).requestFocus()
        // Focus goes to the first code cell before the keyboard opens, so typing starts there.
        KeyboardUtils.showSoftInput(this)
        //验证码输入监听
        binding.includeInputVerification.inputVerificationCodeView.setInputCompleteListener { _, code ->
            val param = hashMapOf<String, Any>()
            param["deviceId"] = MMKVUtils.deviceId
            param["callbackToken"] = code
            KeyboardUtils.hideSoftInput(this@InputVerificationActivity)
            // The map holds the device id and the entered code under callbackToken but no phone
            // number.
            mViewModel.login(LoginViewModel.LoginType.TEL.type, param)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            //点击修改手机号码
            R.id.tv_update_phone_number -> {
                finish()
            }
            //点击重新发送
            R.id.tv_count_down_time -> {
                val param = hashMapOf<String, Any>()
                param["mobile"] = mPhoneNumber
                param["deviceId"] = MMKVUtils.deviceId
                param["type"] = PhoneVerifiableViewModel.CodeType.LOGIN.type
                // The resend request uses the LOGIN code type and the same device id as the login
                // request.
                mViewModel.getSmSCode(param)
                //开始倒计时
                countDownTime()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.loginData.observe(this, {
            MMKVUtils.userToken = it.authorizedKey
            // The token is stored before either branch, so it is already saved when the
            // set-password screen opens or loginSuccess runs.
            if (it.canShowSetPassword) {
                SetPasswordActivity.actionStart(this, mPhoneNumber, it)
            } else {
                loginSuccess(it, this);
            }
        })
    }

    override fun destroy() {
        super.destroy()
        // Disposing stops the timer so its callbacks no longer touch the binding after destroy.
        countDownDisposable?.dispose()
    }

    private fun countDownTime() {
        // Any running timer is disposed first so two subscriptions never write to the same label.
        countDownDisposable?.dispose();
        // The first callback receives the current count and keeps the label disabled. The second
        // re-enables it as a resend button.
        countDownDisposable = countDown(60L, true, {
            binding.tvCountDownTime.isEnabled = false
            binding.tvCountDownTime.text = String.format("%s秒后再次发送", it)
        }, {
            binding.tvCountDownTime.isEnabled = true
            binding.tvCountDownTime.text = "重新发送"
        })
    }
}
