/*
 * Screen where the user changes their login password. actionStart opens it with a phone number
 * extra, and initView reads that extra and routes clicks on four views to onClick. The three eye
 * buttons toggle plain or masked text in their password fields through showOrHidePwd, and the
 * commit button runs commit. commit checks the inputs, then passes the encoded passwords to
 * SettingViewModel.setPassword. On success it toasts and closes the screen; on failure it toasts
 * the error.
 */
package com.fenlavia.moyan.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityUpdatePasswordBinding
import com.fenlavia.moyan.kt.encodeToString
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.SettingViewModel

/**
 * 修改密码
 */
class UpdatePasswordActivity : BaseActivity<SettingViewModel>(), View.OnClickListener {

    companion object {

        const val EXTRA_PHONE_NUMBER = "extra_phone_number"

        /**
         * Puts the phone number under EXTRA_PHONE_NUMBER so that initView can read it back.
         */
        fun actionStart(context: Context, phoneNumber: String) {
            context.startActivity(Intent(context, UpdatePasswordActivity::class.java).apply {
                putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
            })
        }
    }

    private val binding: ActivityUpdatePasswordBinding by binding()

    /**
     * Stays null when the screen was started without the extra; commit then sends "0" instead.
     */
    private var mPhoneNumber: String? = null

    /**
     * One flag per field. Each one holds what the next tap will do: true means the next tap
     * reveals the text. Each flag starts true, and showOrHidePwd flips it after applying the
     * change.
     */
    private var mIsShowPwd: Boolean = true
    private var mIsShowPwd2: Boolean = true
    private var mIsShowPwd3: Boolean = true


    /**
     * Fields are checked in order (original, new, confirm), and the first empty one stops with its
     * own toast. Values are trimmed before the checks and before the comparison, so "abc " and
     * "abc" count as equal.
     */
    private fun commit() {
        val pwdOld = binding.etPwdOriginal.text.toString().trim()
        val pwdNew = binding.etPwdNew.text.toString().trim()
        val pwdNew2 = binding.etPwdNew2.text.toString().trim()
        if (pwdOld.isEmpty()) {
            showCenterToast("请输入原登录密码")
            return
        }
        if (pwdNew.isEmpty()) {
            showCenterToast("请输入新登录密码")
            return
        }
        if (pwdNew2.isEmpty()) {
            showCenterToast("请再次输入新登录密码")
            return
        }

        if (pwdNew != pwdNew2) {
            showCenterToast("两次输入的密码不一致")
            return
        }

        // All three passwords are sent encoded, and the confirmation is sent even though it was
        // already checked to match. A failure shows the throwable's message, or "修改失败" when getMsg
        // gives null.
        mViewModel.setPassword(
            hashMapOf(
                "deviceId" to MMKVUtils.deviceId,
                "phoneNumber" to (mPhoneNumber ?: "0"),
                "oldPassword" to pwdOld.encodeToString(),
                "password" to pwdNew.encodeToString(),
                "confirmPassword" to pwdNew2.encodeToString(),
                "type" to "1",
            ), {
                showCenterToast("修改成功")
                finish()
            }, { t ->
                showCenterToast(t.getMsg() ?: "修改失败")
            })

    }

    /**
     * Position 1, 2 or 3 picks the original, new or confirm field; any other value does nothing.
     * Example for position 1 on the first tap: the flag is true, so the icon becomes the open eye,
     * the text is shown plainly, and the flag becomes false.
     */
    private fun showOrHidePwd(position: Int = 1) {
        when (position) {
            1 -> {
                binding.actionPwdOpen.setImageResource(
                    if (mIsShowPwd) R.mipmap.img_login_eyes_open else R.mipmap.img_login_eyes_close
                )
                binding.etPwdOriginal.setTransformationMethod(
                    if (mIsShowPwd) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                )
                // Moves the cursor to the end of the text after the transformation method is
                // swapped.
                binding.etPwdOriginal.setSelection(binding.etPwdOriginal.text.length)
                mIsShowPwd = !mIsShowPwd
            }
            2 -> {
                binding.actionPwd2Open.setImageResource(
                    if (mIsShowPwd2) R.mipmap.img_login_eyes_open else R.mipmap.img_login_eyes_close
                )
                binding.etPwdNew.setTransformationMethod(
                    if (mIsShowPwd2) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                )
                binding.etPwdNew.setSelection(binding.etPwdNew.text.length)
                mIsShowPwd2 = !mIsShowPwd2
            }
            3 -> {
                binding.actionPwd3Open.setImageResource(
                    if (mIsShowPwd3) R.mipmap.img_login_eyes_open else R.mipmap.img_login_eyes_close
                )
                binding.etPwdNew2.setTransformationMethod(
                    if (mIsShowPwd3) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                )
                binding.etPwdNew2.setSelection(binding.etPwdNew2.text.length)
                mIsShowPwd3 = !mIsShowPwd3
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If the extra is missing, mPhoneNumber keeps its null default.
        intent.getStringExtra(EXTRA_PHONE_NUMBER)?.let {
            mPhoneNumber = intent.getStringExtra(EXTRA_PHONE_NUMBER)
        }
        binding.actionPwdOpen.setOnClickListener(this)
        binding.actionPwd2Open.setOnClickListener(this)
        binding.actionPwd3Open.setOnClickListener(this)
        binding.actionCommit.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // A null view matches no branch, so the click is ignored.
        when (view?.id) {
            R.id.action_pwd_open -> {//打开密码
                showOrHidePwd()
            }
            R.id.action_pwd2_open -> {//打开密码
                showOrHidePwd(2)
            }
            R.id.action_pwd3_open -> {//打开密码
                showOrHidePwd(3)
            }
            R.id.action_commit -> {
                commit()
            }
        }
    }

    /**
     * Supplies the layout, page title and view model class to BaseActivity.
     */
    override fun getLayoutId()= R.layout.activity_update_password

    override fun getPageName() = "修改登录密码"

    override fun viewModelClass()=SettingViewModel::class.java


}
