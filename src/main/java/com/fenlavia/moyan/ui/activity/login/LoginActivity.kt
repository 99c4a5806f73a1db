/*
 * Runs the login screen, which offers QQ, WeChat and phone login plus links to the user agreement
 * and privacy policy, and blocks logins until the agreement checkbox is ticked. actionStart is the
 * way in: it calls MMKVUtils.exitLogin, opens this screen and finishes every other open activity.
 * initView wires the clicks, may show a message popup, and starts an endless scroll animation and
 * a rotating recommendation count. destroy stops the animation and the count. QQ and WeChat clicks
 * go to thirdLogin in ThirdLoginActivity, and each login result from loginData is passed to
 * loginSuccess.
 */
package com.fenlavia.moyan.ui.activity.login

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.ActivityUtils
import com.umeng.socialize.UMShareAPI
import com.fenlavia.moyan.R
import com.fenlavia.moyan.common.Constants
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.fromHtml
import com.fenlavia.moyan.kt.loginSuccess
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.WebViewActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.LoginViewModel
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.random.Random

/**
 * 登录
 */
class LoginActivity : ThirdLoginActivity(), View.OnClickListener {
    
    companion object {
        
        private const val EXTRA_MSG = "EXTRA_MSG"
        
        /**
         * msg is optional; an empty value means initView shows no popup.
         */
        fun actionStart(context: Activity, msg: String = "") {
            MMKVUtils.exitLogin()
            
            context.startActivity(Intent(context, LoginActivity::class.java).apply {
                putExtra(EXTRA_MSG, msg)
            })
            
            //关闭之前activity
            ActivityUtils.getActivityList().forEach {
                if (it !is LoginActivity) {
                    it.finish()
                }
            }
            
        }
    }
    
    override fun initObserver() {
        // Each value from loginData is handed to loginSuccess together with this activity.
        mViewModel.loginData.observe(this) {
            loginSuccess(it, this)
        }
    }
    
    
    override fun initView(savedInstanceState: Bundle?) {
        
        binding.tvLoginQq.setOnClickListener(this)
        binding.tvLoginWx.setOnClickListener(this)
        binding.tvLoginPhone.setOnClickListener(this)
        binding.tvAgreement.setOnClickListener(this)
        binding.tvPrivacyPolicy.setOnClickListener(this)
        
        val msg = intent.getStringExtra(EXTRA_MSG)
        if (!TextUtils.isEmpty(msg)) {
            // The popup is posted 800 ms later through the view's handler rather than shown inside
            // initView.
            binding.tvPrivacyPolicy.postDelayed({
                CenterTipPopup(this, msg!!, "确定", false).showPopup(this)
            }, 800)
        }
        
        // Moves flEmpty from 0 to 1635 over 7 s and back, with no end. Each frame scrolls
        // nestedScrollViewLogin to the same offset, so the page scrolls down and up at a steady
        // speed.
        translationY = ObjectAnimator.ofFloat(binding.flEmpty, "translationY", 0F, 1635F).apply {
            duration = 7 * 1000
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator() //匀速
            addUpdateListener {
                binding.nestedScrollViewLogin.smoothScrollTo(0, (it.animatedValue as Float).toInt())
            }
            start()
        }
        
        mDisposable = countDown(0L, false, { duration: Long ->
            if (duration % 15 == 0L) {
                val text = String.format("已为你推荐<font color='#FF0000' size='24'>%s</font>位真人同城异性", Random.nextInt(1900, 2100))
                binding.tvRecommendNum.text = fromHtml(text)
            }
        })
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every result on to UMShareAPI so the auth that thirdLogin starts can finish and
        // reach the UMAuthListener callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
    
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_login_qq -> thirdLogin(1)
            R.id.tv_login_wx -> thirdLogin(2)
            R.id.tv_login_phone -> {
                // Phone login checks the agreement itself, because thirdLogin only covers QQ and
                // WeChat.
                if (!binding.actionCheckAgree.isChecked) {
                    showCenterToast("请同意用户协议和隐私政策")
                    return
                }
                PhoneLoginActivity.actionStart(this)
            }
            R.id.tv_privacy_policy -> WebViewActivity.actionStart(this, Constants.URL_PRIVACY_POLICY)
            R.id.tv_agreement -> WebViewActivity.actionStart(this, Constants.URL_USER_AGREEMENT)
            
        }
    }
    
    /**
     * The countdown subscription from initView; destroy disposes it.
     */
    private var mDisposable: Disposable? = null
    
    /**
     * Kept so destroy can cancel the endless animator.
     */
    private var translationY: ObjectAnimator? = null
    
    override fun destroy() {
        super.destroy()
        mDisposable?.dispose()
        translationY?.cancel()
        translationY = null
    }
    
    override fun getLayoutId(): Int = R.layout.activity_login
    
    override fun getPageName(): String = "登录"
    
    override fun viewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java
    
    override fun translateStatus(): Boolean = true
    
    override fun darkMode(): Boolean = true
}
