/*
 * Runs the phone verification steps in a NavHostFragment. The graph receives the intent extras as
 * arguments, so the steps read EXTRA_IS_LOGIN from there.
 */
package com.fenlavia.moyan.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.NoViewModel

/**
 * 手机号验证：输入手机号(InputPhoneNumFragment) -> 输入验证码(InputVerificationFragment)；
 * isLogin true 为验证码登录，false 为绑定手机号
 */
class PhoneVerifiableActivity : BaseActivity<NoViewModel>() {

    /**
     * Passing intent.extras hands every extra to the start destination. Without it, the isLogin
     * flag would not reach the fragments.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.setGraph(R.xml.nav_phone_verifiable, intent.extras)
    }

    override fun getLayoutId(): Int = R.layout.activity_nav_host

    override fun getPageName(): String = "验证手机号"

    override fun viewModelClass(): Class<NoViewModel> = NoViewModel::class.java

    companion object {
        /**
         * Public so that the steps can read the flag under the same key.
         */
        const val EXTRA_IS_LOGIN = "extra_is_login"

        fun actionStart(context: Context, isLogin: Boolean) {
            context.startActivity(Intent(context, PhoneVerifiableActivity::class.java).putExtra(EXTRA_IS_LOGIN, isLogin))
        }
    }
}
