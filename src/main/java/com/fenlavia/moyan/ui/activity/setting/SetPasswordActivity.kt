/*
 * Screen for setting a login password for a phone number, in one of two modes chosen by whether a
 * LoginInfo was passed. With LoginInfo, the request is sent as type "3", and both success and
 * leaving the screen complete the login through loginSuccess. Without it, the request is type "2",
 * and success clears the set-password prompt flag, asks the account-safety page to refresh, and
 * closes. Two eye buttons each toggle visibility of their own password field, tracked by separate
 * flags.
 */
package com.fenlavia.moyan.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.login.LoginInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivitySetPasswordBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.encodeToString
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.loginSuccess
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.mine.AccountSafetyActivity
import com.fenlavia.moyan.ui.viewmodel.SettingViewModel
import org.greenrobot.eventbus.EventBus

class SetPasswordActivity : BaseActivity<SettingViewModel>(), View.OnClickListener {

    companion object {
        const val EXTRA_PHONE_NUMBER = "extra_phone_number"
        const val EXTRA_LOGIN_INFO = "extra_login_info"
        /**
         * A null info opens the screen in plain set-password mode, not the login-completion mode.
         */
        fun actionStart(context: Context, phoneNumber: String, info: LoginInfo?) {
            val intent = Intent(context, SetPasswordActivity::class.java)
            intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
            intent.putExtra(EXTRA_LOGIN_INFO, info)
            context.startActivity(intent)
        }
    }

    private val mBinding: ActivitySetPasswordBinding by binding()
    /**
     * True means the next eye tap reveals the text; showOrHidePwd flips it after each tap, so taps
     * alternate between revealing and masking.
     */
    private var mIsShowPwd = true
    private var mIsShowPwd2 = true
    private var mPhoneNumber: String? = null
    private var mLoginInfo: LoginInfo? = null

    override fun getPageName(): String {
        return "设置登录密码"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_password
    }

    override fun viewModelClass(): Class<SettingViewModel> {
        return SettingViewModel::class.java
    }

    private fun commit() {
        // Both inputs are trimmed, so a field of only spaces counts as empty, and "ab " matches
        // "ab".
        val pwd = mBinding.etPwd.text.toString().trim()
        val pwd2 = mBinding.etPwd2.text.toString().trim()
        if (TextUtils.isEmpty(pwd)) {
            showCenterToast("请输入登录密码")
            return
        }
        if (TextUtils.isEmpty(pwd2)) {
            showCenterToast("请再次输入登录密码")
            return
        }
        if (pwd != pwd2) {
            showCenterToast("两次输入的密码不一致")
            return
        }
        val hashMap = HashMap<String, Any>()
        hashMap["deviceId"] = MMKVUtils.deviceId
        // Falls back to "0" when no phone number extra was supplied.
        hashMap["phoneNumber"] = mPhoneNumber ?: "0"
        hashMap["password"] = pwd.encodeToString()
        hashMap["confirmPassword"] = pwd2.encodeToString()
        // The request type follows the mode: "3" when finishing a login, "2" otherwise.
        hashMap["type"] = if (mLoginInfo != null) "3" else "2"
        // The first lambda runs on success and the trailing lambda runs on failure, which shows
        // the error's message or a default text.
        mViewModel.setPassword(hashMap, {
            showCenterToast("设置成功")
            if (mLoginInfo != null) {
                mLoginInfo?.loginSuccess(this)
            } else {
                //关闭
                MMKVUtils.canShowSetPassword = false
                // Posts a refresh event so the account-safety screen can update before this screen
                // finishes.
                EventBus.getDefault().post(RefreshPageEvent(AccountSafetyActivity.EVENT_TYPE_REFRESH))
                finish()
            }
        }) {
            val msg = it.getMsg()
            showCenterToast(msg ?: "设置失败")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_left_back,
            R.id.action_close -> {
                // Back and close both go through onBackPressed, so in login mode leaving without a
                // password still completes the login.
                onBackPressed()
            }
            R.id.action_pwd_open -> {
                //显示密码
                showOrHidePwd(1)
            }
            R.id.action_pwd2_open -> {
                //显示密码
                showOrHidePwd(2)
            }
            R.id.action_commit -> {
                //提交
                commit()
            }
        }
    }

    /**
     * Only 1 (first field) and 2 (second field) are handled; any other value does nothing. For
     * example, the first tap on field 1 shows the open-eye icon and plain text, then sets
     * mIsShowPwd to false, so the next tap masks it again.
     */
    private fun showOrHidePwd(i: Int = 1) {
        when (i) {
            1 -> {
                mBinding.actionPwdOpen.setImageResource(if (mIsShowPwd) R.mipmap.img_login_eyes_open else R.mipmap.img_login_eyes_close)
                mBinding.etPwd.transformationMethod =
                    if (mIsShowPwd) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                //  设置完后，再将光标移到EditText的末尾
                mBinding.etPwd.setSelection(mBinding.etPwd.text.length)
                mIsShowPwd = !mIsShowPwd
            }
            2 -> {
                mBinding.actionPwd2Open.setImageResource(if (mIsShowPwd2) R.mipmap.img_login_eyes_open else R.mipmap.img_login_eyes_close)
                mBinding.etPwd2.transformationMethod =
                    if (mIsShowPwd2) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                //  设置完后，再将光标移到EditText的末尾
                mBinding.etPwd2.setSelection(mBinding.etPwd2.text.length)
                mIsShowPwd2 = !mIsShowPwd2
            }
        }
    }

    override fun onBackPressed() {
        // In login mode, leaving this screen still completes login with the passed info. The
        // screen finishes directly without calling the superclass handler.
        mLoginInfo?.let {
            it.loginSuccess(this)
        }
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each extra is assigned only when present, so a missing extra leaves its field null.
        if (intent.getStringExtra(EXTRA_PHONE_NUMBER) != null) {
            mPhoneNumber = intent.getStringExtra(EXTRA_PHONE_NUMBER)
        }
        if (intent.getSerializableExtra(EXTRA_LOGIN_INFO) != null) {
            mLoginInfo = intent.getSerializableExtra(EXTRA_LOGIN_INFO) as LoginInfo
        }
        mBinding.actionClose.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
            // The underlined close link's visibility depends on whether a LoginInfo was passed.
            setGone(mLoginInfo == null)
        }
        // All clickable views share this activity as their listener, so onClick dispatches them by
        // view id.
        mBinding.titleBarLoveStory.getLeftIcon().setOnClickListener(this)
        mBinding.actionPwdOpen.setOnClickListener(this)
        mBinding.actionPwd2Open.setOnClickListener(this)
        mBinding.actionClose.setOnClickListener(this)
        mBinding.actionCommit.setOnClickListener(this)
    }
}
