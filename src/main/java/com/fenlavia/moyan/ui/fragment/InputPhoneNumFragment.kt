/*
 * Lets the user enter a phone number and ask for an SMS code. The button handler checks the
 * number, stores it, and calls LoginViewModel.getSmSCode with the number, the stored device id and
 * a code type. Each emission of smsCodeData then navigates to inputVerificationFragment with that
 * number and the mode. The mode is read once from the "extra_is_login" argument and picks both the
 * title text and the code type (LOGIN or ADD_LOGIN).
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.FragmentInputPhoneNumberBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.LoginViewModel
import com.fenlavia.moyan.ui.viewmodel.PhoneVerifiableViewModel

/**
 * 输入手机号并发送验证码，成功后进入 InputVerificationFragment
 */
class InputPhoneNumFragment : BaseFragment<LoginViewModel>() {

    private val binding: FragmentInputPhoneNumberBinding by binding()

    private var mIsLogin = true

    private var mPhoneNumber = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Only null arguments fall back to login mode. Arguments that lack the key give false from
        // Bundle.getBoolean, which means bind mode.
        mIsLogin = arguments?.getBoolean("extra_is_login") ?: true
        binding.tvVerificationCodeTitle.text =
            resources.getString(if (mIsLogin) R.string.txt_mobile_verification else R.string.txt_mobile_bind)
        binding.includeGetVerification.btnGetVerificationCode.setOnClickListener {
            val phone = binding.includeGetVerification.edPhoneNumber.text.toString().trim()
            // Only the trimmed length is checked, so any 11 characters pass. Any other length
            // shows a toast and sends no request.
            if (phone.length != 11) return@setOnClickListener showCenterToast("请输入正确的手机号")
            // Kept because the observer navigates later and must pass the number that was actually
            // requested, not whatever the box holds by then.
            mPhoneNumber = phone
            mViewModel.getSmSCode(
                hashMapOf(
                    "mobile" to phone,
                    "deviceId" to MMKVUtils.deviceId,
                    "type" to if (mIsLogin) PhoneVerifiableViewModel.CodeType.LOGIN.type else PhoneVerifiableViewModel.CodeType.ADD_LOGIN.type
                )
            )
        }
    }

    override fun initObserver() {
        // The emitted value is not read: any emission counts as a sent code and moves to the
        // verification page.
        mViewModel.smsCodeData.observe(this) {
            findNavController().navigate(
                R.id.inputVerificationFragment,
                bundleOf("extra_phone_num" to mPhoneNumber, "extra_is_login" to mIsLogin)
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_input_phone_number

    override fun getPageName(): String = "输入手机号"

    override fun viewModelClass() = LoginViewModel::class.java
}
