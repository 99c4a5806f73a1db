/*
 * Logs in by phone number, using either an SMS code or a password, and first tries the one-tap
 * operator login when JVerificationUtil reports it usable. mIsPwdLogin holds the mode:
 * switchLoginWay sets it, and commit reads it to either log in at once or request a code. The code
 * reply opens InputVerificationActivity with the number kept in mPhoneNumber. A successful login
 * from either one-tap or password goes through loginSuccess.
 */
package com.fenlavia.moyan.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import cn.jiguang.verifysdk.api.VerifyListener
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityPhoneLoginBinding
import com.fenlavia.moyan.jpush.JVerificationUtil
import com.fenlavia.moyan.kt.encodeToString
import com.fenlavia.moyan.kt.loginSuccess
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.LoginViewModel
import com.fenlavia.moyan.ui.viewmodel.PhoneVerifiableViewModel

/**
 * 手机号登录：验证码登录(默认)或密码登录；一键登录可用时先走一键登录
 */
class PhoneLoginActivity : BaseActivity<LoginViewModel>(), View.OnClickListener {

    private val binding by binding<ActivityPhoneLoginBinding>()

    /**
     * false means code mode and true means password mode. initView sets it through switchLoginWay
     * so the views match the flag.
     */
    private var mIsPwdLogin = false

    /**
     * True while the password is hidden, meaning the next eye tap will reveal it.
     */
    private var mIsShowPwd = true

    /**
     * Set by commit before a code is requested. The code observer ignores its reply and opens the
     * next page with this value.
     */
    private var mPhoneNumber = ""

    override fun initView(savedInstanceState: Bundle?) {
        binding.actionCommit.setOnClickListener(this)
        binding.actionGotoCodeLogin.setOnClickListener(this)
        binding.actionPwdOpen.setOnClickListener(this)
        switchLoginWay(false)
        // The form is set up before one-tap is tried, so if one-tap fails, the code form is
        // already in place.
        if (JVerificationUtil.checkVerifyEnable(this)) oneKeyLogin()
    }

    /**
     * 一键登录，成功(6000)时用运营商token登录，失败则留在手机号登录
     */
    private fun oneKeyLogin() {
        JVerificationUtil.loginAuth(this, true, VerifyListener { code, content, _ ->
            if (code == 6000) {
                mViewModel.login(
                    LoginViewModel.LoginType.JPUSH.type,
                    hashMapOf("deviceId" to MMKVUtils.deviceId, "callbackToken" to content)
                )
            }
        })
    }

    private fun switchLoginWay(pwdLogin: Boolean) {
        mIsPwdLogin = pwdLogin
        // The rlInputPhoneCode row is shown only in password mode.
        binding.rlInputPhoneCode.setGone(!pwdLogin)
        binding.actionGotoCodeLogin.text = if (pwdLogin) "验证码登录" else "密码登录"
        binding.actionCommit.text = if (pwdLogin) "登录" else "获取验证码"
    }

    private fun commit() {
        val phone = binding.etPhone.text.toString().trim()
        // The checks run in order and stop at the first failure: first an empty number, then a
        // length other than 11. For example, "1380013800" has 10 digits and gets the second toast.
        if (phone.isEmpty()) return showCenterToast("请输入手机号")
        if (phone.length != 11) return showCenterToast("请输入正确的手机号")
        mPhoneNumber = phone
        if (mIsPwdLogin) {
            val pwd = binding.etPwd.text.toString().trim()
            if (pwd.isEmpty()) return showCenterToast("请输入登录密码")
            mViewModel.login(
                LoginViewModel.LoginType.PWD.type,
                hashMapOf("deviceId" to MMKVUtils.deviceId, "phoneNumber" to phone, "password" to pwd.encodeToString())
            )
        } else {
            // In code mode, this page only asks for the code to be sent.
            mViewModel.getSmSCode(
                hashMapOf("mobile" to phone, "deviceId" to MMKVUtils.deviceId, "type" to PhoneVerifiableViewModel.CodeType.LOGIN.type)
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_commit -> commit()
            R.id.action_goto_code_login -> switchLoginWay(!mIsPwdLogin)
            R.id.action_pwd_open -> {
                // The icon, the transformation method and the flag change together, and the cursor
                // is then moved back to the end of the text.
                binding.actionPwdOpen.setImageResource(if (mIsShowPwd) R.mipmap.img_login_eyes_open else R.mipmap.img_login_eyes_close)
                binding.etPwd.transformationMethod =
                    if (mIsShowPwd) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                binding.etPwd.setSelection(binding.etPwd.text.length)
                mIsShowPwd = !mIsShowPwd
            }
        }
    }

    override fun initObserver() {
        mViewModel.smsCodeData.observe(this) {
            // The reply itself is not used; only the kept number is passed on.
            InputVerificationActivity.actionStart(this, mPhoneNumber)
        }
        mViewModel.loginData.observe(this) {
            loginSuccess(it, this)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_phone_login

    override fun getPageName(): String = "手机号登录"

    override fun viewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, PhoneLoginActivity::class.java))
        }
    }
}
