/*
 * Starts the app: a device id is stored if none is saved yet, then the view model is asked to
 * launch. Its two live data are handled here. The launch data gives the offset between the server
 * clock and the local clock. The launch config is written to the local database, and only after
 * that does next() send the user to login or main, finishing this screen.
 */
package com.fenlavia.moyan.ui.activity.splash

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.ui.activity.login.LoginActivity
import com.fenlavia.moyan.ui.activity.login.SplashNewActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.viewmodel.SplashViewModel
import org.litepal.LitePal

/**
 * 启动页：加载开机信息和配置后，无token进入登录，有token进入主页
 */
class SplashActivity : BaseActivity<SplashViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        // The id is generated only while none is stored, so later launches reuse the same value.
        if (TextUtils.isEmpty(MMKVUtils.deviceId)) MMKVUtils.deviceId = DeviceUtils.getUniqueDeviceId()
        mViewModel.launchApp()
    }

    override fun initObserver() {
        mViewModel.launchData.observe(this) {
            // 本地时间与服务器时间的差值
            MMKVUtils.serviceTimeDice = it.serverTime - System.currentTimeMillis()
        }
        mViewModel.launchConfigData.observe(this) { config ->
            // 数值、客服、聊天提示配置各存一条，LitePalUtils 从中读取
            listOfNotNull(config.numberConfig, config.contactConfig, config.launchWarn).forEach {
                // Deleting every row of the config's class before saving keeps one row per class,
                // so repeated launches do not stack copies.
                LitePal.deleteAll(it.javaClass)
                it.save()
            }
            next()
        }
    }

    /**
     * 首次启动时在登录/主页之上打开引导页，返回即回到登录/主页
     */
    private fun next() {
        if (TextUtils.isEmpty(MMKVUtils.userToken)) LoginActivity.actionStart(this) else MainActivity.actionStart(this)
        if (MMKVUtils.firstEnter) {
            MMKVUtils.firstEnter = false
            SplashNewActivity.actionStart(this)
        }
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getPageName(): String = "启动页"

    override fun viewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun translateStatus(): Boolean = true
}
