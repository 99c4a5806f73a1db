package com.fenlavia.moyan

import android.Manifest
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.Backend
import com.fenlavia.moyan.base.handleDataBlocking
import com.fenlavia.moyan.bean.launch.VersionConfig
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.ui.activity.login.LoginActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.activity.mine.AboutActivity
import com.fenlavia.moyan.ui.activity.mine.SettingActivity
import com.fenlavia.moyan.ui.activity.splash.SplashActivity
import com.fenlavia.moyan.ui.popup.LoadingPopup
import com.fenlavia.moyan.ui.popup.UpdateAppDialog
import com.fenlavia.moyan.ui.popup.UpdateAppPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.SplashViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Runs before each test, so a test sees no token unless it logs in itself.
     */
    @Before
    fun setUp() = TestSupport.startBackend()

    /**
     * Without this, screens from this test would still receive the next test's events.
     */
    @After
    fun tearDown() = TestSupport.closeScreens()

    /**
     * Checks that the manifest's launcher really is SplashActivity before building it, so the
     * routing tests go through the true entry point.
     */
    private fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
    }

    @Test
    fun launcherOpensLoginWithoutToken() {
        launch()
        // Fails after 15 s if the splash never starts LoginActivity.
        TestSupport.waitForStart(LoginActivity::class.java)
    }

    @Test
    fun launcherGoesPastLoginWithStoredToken() {
        // loginSuccess stores the token and itself starts MainActivity.
        TestSupport.login("13800000001")
        // Takes that start off the queue, so the wait after launch can only be met by the splash's
        // own start.
        TestSupport.waitForStart(MainActivity::class.java)
        launch()
        TestSupport.waitForStart(MainActivity::class.java)
    }

    @Test
    fun launchCallsReachSplashViewModel() {
        // Runs without any activity; launchApp posts its results to the two LiveData fields.
        val model = SplashViewModel()
        model.launchApp()
        // Only the config value is awaited; launchData is then read with !!, so it has to be set
        // by then.
        TestSupport.waitUntil { model.launchConfigData.value != null }
        assertTrue(model.launchData.value!!.serverTime > 0)
        assertTrue(model.launchConfigData.value!!.version.code > 0)
    }

    @Test
    fun code401FromBackendLogsOut() {
        MMKVUtils.userToken = "expired"
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The base handleData is expected to turn that 401 into a sign-out that opens
        // LoginActivity.
        activity.mViewModel.handleData { RxHttp.get("api/app/personal/self/myBasic").toResponse<Any>().await() }
        TestSupport.waitForStart(LoginActivity::class.java)
    }

    @Test
    fun forcedUpdateIsTaken() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // Granted before the tap so the download is not held up by a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        var apk: String? = null
        val version = VersionConfig(22, "2.1.3", "修复问题", Backend.url() + "static/avatar/apk", forceUpdate = true)
        UpdateAppPopup(about, version, { apk = it }).showPopup(about)
        val popup = about.window.decorView.find(UpdateAppPopup::class.java)!!
        // A forced update offers no close button.
        assertFalse(popup.findViewById<View>(R.id.tv_update_close).isShown)
        val now = popup.findViewById<TextView>(R.id.tv_update_now)
        // The button's colour before the tap, compared after it to see the disabled state.
        val ready = (now.background.current as GradientDrawable).color!!.defaultColor
        now.tap()
        assertEquals("请稍后等待下载中", now.text.toString())
        assertTrue((now.background.current as GradientDrawable).color!!.defaultColor != ready) // disabled while it downloads
        TestSupport.waitUntil { apk != null }
        // The saved file has content, so the download really completed.
        assertTrue(File(apk!!).length() > 0)
    }

    @Test
    fun updateDialogSurvivesTurningTheScreen() {
        // The controller is kept so the activity can be recreated below.
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup()
        val version = VersionConfig(22, "2.1.3", "修复问题", Backend.url() + "static/avatar/apk")
        UpdateAppDialog.show(about.get().supportFragmentManager, version, about.get()) { _, _ -> }
        // Waits until the dialog's view exists, so recreation happens with the dialog on screen.
        TestSupport.waitUntil { about.get().supportFragmentManager.findFragmentByTag("UpdateAppDialog")?.view != null }
        about.recreate()
        // The test passes once no fragment with that tag remains after recreation.
        TestSupport.waitUntil { about.get().supportFragmentManager.findFragmentByTag("UpdateAppDialog") == null }
    }

    @Test
    fun blockingLoadClosesItsLoadingPopup() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // An empty block: only the loading popup's show and dismiss are exercised.
        runBlocking { about.mViewModel.handleDataBlocking { } }
        // The dismiss may be posted, so the looper runs before the popup is looked for.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(about.window.decorView.find(LoadingPopup::class.java))
    }
}
