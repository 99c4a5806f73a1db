/*
 * Serves as the base login activity that runs QQ and WeChat auth through UMShareAPI and receives
 * the SDK callbacks itself. thirdLogin checks the agreement box and that the client app is
 * installed, then asks for platform info. The SDK then calls onStart, which shows the loading
 * overlay, and later onComplete, onError or onCancel, which each hide it. onComplete builds the
 * request map and calls mViewModel.login. The binding is shared with LoginActivity.
 */
package com.fenlavia.moyan.ui.activity.login

import com.dylanc.viewbinding.binding
import com.google.gson.Gson
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityLoginBinding
import com.fenlavia.moyan.kt.authMapToData
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.LoginViewModel

abstract class ThirdLoginActivity : BaseActivity<LoginViewModel>(), UMAuthListener {
    
    /**
     * This one binding serves both classes, including the includeLoginLoading overlay used by the
     * callbacks.
     */
    val binding by binding<ActivityLoginBinding>()


    /**
     * 第三方登录
     *
     * @param type 1 QQ  2 微信
     */
    fun thirdLogin(type: Int) {
        if (!binding.actionCheckAgree.isChecked) {
            showCenterToast("请同意用户协议和隐私政策")
            return
        }
        var toast = ""
        // A type other than 1 or 2 keeps QQ and leaves the toast empty.
        var platform = SHARE_MEDIA.QQ
        when (type) {
            1 -> {
                platform = SHARE_MEDIA.QQ
                toast = "请安装QQ客户端"
            }
            2 -> {
                platform = SHARE_MEDIA.WEIXIN
                toast = "请安装微信客户端"
            }
        }
        if (!UMShareAPI.get(this).isInstall(this, platform)) {
            showCenterToast(toast)
            return
        }
        val config = UMShareConfig()
        // The config asks for auth when user info is fetched and is set before getPlatformInfo is
        // called.
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(this).setShareConfig(config)
        UMShareAPI.get(this).getPlatformInfo(this, platform, this)
    }


    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
        loge("登录onCancel")
        // The overlay changes go through runOnUiThread so they run on the main thread, whatever
        // thread the SDK calls back on.
        runOnUiThread {
            binding.includeLoginLoading.loadingLottieView.cancelAnimation()
            setGone(binding.includeLoginLoading.llLoadingContainer, true)
        }
        showCenterToast("已取消第三方登录")
    }

    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
        loge("登录onComplete data=$data")
        runOnUiThread {
            binding.includeLoginLoading.loadingLottieView.cancelAnimation()
            setGone(binding.includeLoginLoading.llLoadingContainer, true)
        }
        val map = HashMap<String, Any>()
        map["deviceId"] = MMKVUtils.deviceId
        // If data is null, authMapToData is skipped and Gson writes the string "null".
        map["callbackToken"] = Gson().toJson(data?.authMapToData())
        // Any platform other than WEIXIN, null included, is sent as the QQ login type.
        mViewModel.login(if (SHARE_MEDIA.WEIXIN == platform) LoginViewModel.LoginType.WECHAT.type else LoginViewModel.LoginType.QQ.type, map)

    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
        loge("登录onError=${t?.message}")
        runOnUiThread {
            binding.includeLoginLoading.loadingLottieView.cancelAnimation()
            setGone(binding.includeLoginLoading.llLoadingContainer, true)
        }
        showCenterToast("第三方登录失败，请重试")
    }

    override fun onStart(platform: SHARE_MEDIA?) {
        loge("登录onStart")
        runOnUiThread {
            setGone(binding.includeLoginLoading.llLoadingContainer, false)
            binding.includeLoginLoading.loadingLottieView.playAnimation()
        }
    }


}
