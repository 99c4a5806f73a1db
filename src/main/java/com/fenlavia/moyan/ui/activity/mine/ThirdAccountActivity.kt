/*
 * Starts binding an account for the chosen row. Phone rows go to PhoneVerifiableActivity. WeChat
 * and QQ rows first check that the client app is installed, then ask UMShareAPI for platform info
 * with this activity as listener. The authorisation result arrives in onComplete, which sends the
 * device id and the JSON of the converted auth data to the view model's bind. Errors and cancels
 * only show a toast. Subclasses supply the concrete AccountSafeViewModel.
 */
package com.fenlavia.moyan.ui.activity.mine

import com.google.gson.Gson
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.authMapToData
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.login.PhoneVerifiableActivity
import com.fenlavia.moyan.ui.viewmodel.AccountSafeViewModel

/**
 * Binds a phone number (by SMS code) or a WeChat / QQ account (by UMeng authorisation) to the login.
 */
abstract class ThirdAccountActivity<VM : AccountSafeViewModel> : BaseActivity<VM>(), UMAuthListener {

    /** Row of the account list: 1 phone, 3 WeChat, 4 QQ. */
    fun thirdAccount(position: Int) {
        // Any position other than 3 or 4 opens phone verification and leaves the function.
        val platform = when (position) {
            3 -> SHARE_MEDIA.WEIXIN
            4 -> SHARE_MEDIA.QQ
            else -> return PhoneVerifiableActivity.actionStart(this, false)
        }
        // The missing-client toast names WeChat or QQ to match the platform.
        if (!UMShareAPI.get(this).isInstall(this, platform)) {
            showCenterToast(if (platform == SHARE_MEDIA.WEIXIN) "请安装微信客户端" else "请安装QQ客户端")
            return
        }
        UMShareAPI.get(this).getPlatformInfo(this, platform, this)
    }

    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
        val params = hashMapOf<String, Any>("deviceId" to MMKVUtils.deviceId, "callbackToken" to Gson().toJson(data?.authMapToData()))
        // Every platform other than WeChat is bound as QQ.
        val type = if (platform == SHARE_MEDIA.WEIXIN) AccountSafeViewModel.AccountType.WECHAT else AccountSafeViewModel.AccountType.QQ
        mViewModel.bind(type.type, params)
    }

    override fun onStart(platform: SHARE_MEDIA?) {}

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) = showCenterToast("绑定失败，请重试")

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) = showCenterToast("已取消绑定")
}
