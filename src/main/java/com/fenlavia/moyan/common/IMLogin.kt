/*
 * Wraps TencentManager's IM login and logout so that each caller gets a single callback: login
 * reports 0 when already logged in or logging in, and otherwise the login's failure code; logout
 * reports true or false.
 */
package com.fenlavia.moyan.common

import com.tencent.imsdk.v2.V2TIMManager
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.tencent.TencentManager

object IMLogin {
    fun loginIm(userId: String, userSign: String, callBack: (Int) -> Unit) {
        loge("开始登录腾讯IM,登录状态=${V2TIMManager.getInstance().loginStatus}")
        when (V2TIMManager.getInstance().loginStatus) {
            V2TIMManager.V2TIM_STATUS_LOGINED -> {
                callBack.invoke(0)
            }
            // A login that is still in progress also reports 0 at once, without waiting for its
            // result.
            V2TIMManager.V2TIM_STATUS_LOGINING -> {
                callBack.invoke(0)
            }
            else -> {
                TencentManager.loginIM(userId, userSign, {
                    callBack.invoke(0)
                    loge("腾讯IM登录成功")
                }, { code, errorMsg ->
                    callBack.invoke(code)
                    loge("腾讯IM登录失败=code=${code} errorMsg=${errorMsg}")
                })
            }
        }
    }

    /**
     * The empty default callback lets callers log out without handling the result.
     */
    fun logoutIm(callBack: (Boolean) -> Unit = {}) {
        TencentManager.logoutIM({
            loge("腾讯IM退出登录成功")
            callBack.invoke(true)
        }, { code, errorMsg ->
            callBack.invoke(false)
            loge("腾讯IM退出登录失败=code=${code} errorMsg=${errorMsg}")

        })
    }
}
