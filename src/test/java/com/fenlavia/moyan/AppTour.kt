package com.fenlavia.moyan

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.ui.activity.login.ImproveInfoActivity
import com.fenlavia.moyan.ui.activity.login.InputVerificationActivity
import com.fenlavia.moyan.ui.activity.login.LoginActivity
import com.fenlavia.moyan.ui.activity.login.PhoneLoginActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.activity.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The start command: walks the app from its launcher to each tab of the main screen, saving a PNG of every screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppTour {

    /**
     * Builds the activity through its resumed state, runs the main looper once so posted work can
     * settle, then draws it to a PNG named by name.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent, name: String): T {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // The condition holds at once, but waitUntil idles the main looper before checking, so
        // this is a single idle pass.
        TestSupport.waitUntil { true }
        TestSupport.screenshot(activity, name)
        return activity
    }

    /**
     * Consumes the app's start of cls, so it fails after 15 s if the current screen never moves
     * on.
     */
    private fun <T : Activity> next(cls: Class<T>, name: String) = open(cls, TestSupport.waitForStart(cls), name)

    @Test
    fun tour() {
        // Signing out here is what makes the splash route to login rather than to the main screen.
        TestSupport.startBackend()
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the tour if the manifest declares no launcher activity.
        open(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!, "01-splash")

        val login = next(LoginActivity::class.java, "02-login")
        login.binding.actionCheckAgree.tap()
        login.binding.tvLoginPhone.tap()

        val phone = next(PhoneLoginActivity::class.java, "03-phone-login")
        val mobile = "13912340001"
        phone.findViewById<EditText>(R.id.et_phone).setText(mobile)
        phone.findViewById<View>(R.id.action_commit).tap()

        val verify = next(InputVerificationActivity::class.java, "04-input-code")
        val code = Backend.lastSmsCode(MMKVUtils.deviceId)!!
        val boxes = verify.findViewById<LinearLayout>(R.id.input_verification_code_view)
        // Digit i goes into box i, so a four-digit code fills the first four boxes; nothing is
        // tapped afterwards, so the next wait expects the filled boxes alone to move on.
        code.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }

        val improve = next(ImproveInfoActivity::class.java, "05-improve-sex")
        improve.findViewById<View>(R.id.btn_next_step_improve).tap()
        // findViewById gives null until the age step is inflated, so this waits on the button's
        // presence.
        TestSupport.waitUntil { improve.findViewById<View>(R.id.btn_next_step_age) != null }
        TestSupport.screenshot(improve, "06-improve-age")
        improve.findViewById<View>(R.id.btn_next_step_age).tap()
        // The avatar step is taken as ready once the nickname field has text.
        TestSupport.waitUntil { improve.findViewById<EditText>(R.id.ed_nick_name)?.text?.isNotEmpty() == true }
        TestSupport.screenshot(improve, "07-improve-avatar")
        improve.findViewById<View>(R.id.btn_begin_appointment).tap()

        val main = next(MainActivity::class.java, "08-main")
        val tabs = main.findViewById<RecyclerView>(R.id.recycler_bottom_tab)
        // Index i picks both the tab cell and the name, so files run from 10-tab-home to
        // 14-tab-mine and sort after 08-main.
        listOf("home", "dynamic", "live", "message", "mine").forEachIndexed { i, tab ->
            tabs.getChildAt(i).tap()
            // A fixed 1.5 s window in which waitUntil keeps idling the main looper every 20 ms,
            // letting the tab's loads finish before the shot.
            val end = System.currentTimeMillis() + 1_500
            TestSupport.waitUntil { System.currentTimeMillis() > end }
            TestSupport.screenshot(main, "1$i-tab-$tab")
        }
    }
}
