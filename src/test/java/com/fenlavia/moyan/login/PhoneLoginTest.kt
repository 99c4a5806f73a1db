/*
 * Exercises phone-number login against the fake backend: typing a number, requesting a code,
 * entering the code the backend issued, and checking which screen follows. requestCode carries a
 * test from the phone screen to the code screen, and typeCode fills that screen's boxes one
 * character each. The issued code is read back from the backend under the device id fixed in
 * setUp. The tests cover a new user reaching profile completion, a known user reaching the main
 * screen, a wrong code, refused phone input and an unfinished code. A further test checks the QQ
 * and WeChat login words.
 */
package com.fenlavia.moyan.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import backend.Backend
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.touch
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.ui.activity.login.ImproveInfoActivity
import com.fenlavia.moyan.ui.activity.login.InputVerificationActivity
import com.fenlavia.moyan.ui.activity.login.LoginActivity
import com.fenlavia.moyan.ui.activity.login.PhoneLoginActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity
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

@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {

    @Before
    fun setUp() {
        TestSupport.startBackend()
        // Codes are looked up per device id, so every test reads them back with this fixed value.
        MMKVUtils.deviceId = "device-phone-login"
    }

    @After
    fun tearDown() = TestSupport.closeScreens()

    /** Types [mobile] on the phone login screen, asks for the code and returns the code screen it opens. */
    private fun requestCode(mobile: String): InputVerificationActivity {
        val phone = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        phone.findViewById<EditText>(R.id.et_phone).setText(mobile)
        phone.findViewById<View>(R.id.action_commit).tap()
        val intent = TestSupport.waitForStart(InputVerificationActivity::class.java)
        // The recorded intent is passed on so the code screen gets whatever extras the phone
        // screen put in it.
        return Robolectric.buildActivity(InputVerificationActivity::class.java, intent).setup().get()
    }

    private fun typeCode(screen: Activity, code: String) {
        val boxes = screen.findViewById<LinearLayout>(R.id.input_verification_code_view)
        // Box i gets the i-th character; a code longer than the number of boxes would fail on the
        // cast of a missing child.
        code.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
    }

    @Test
    fun newUserLogsInWithIssuedCodeAndReachesImproveInfo() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The agreement box is ticked before the phone login entry is tapped.
        login.binding.actionCheckAgree.tap()
        login.binding.tvLoginPhone.tap()
        TestSupport.waitForStart(PhoneLoginActivity::class.java)
        val screen = requestCode("13930300001")
        typeCode(screen, Backend.lastSmsCode(MMKVUtils.deviceId)!!)
        TestSupport.waitForStart(ImproveInfoActivity::class.java)
        val user = Backend.byMobile("13930300001")
        assertEquals(user.id, MMKVUtils.userId)
        // The stored token must map to the same user in the backend's token table.
        assertEquals(user.id, Backend.tokens[MMKVUtils.userToken])
        // A new user's profile is not complete yet, matching the improve-info screen opening
        // instead of the main screen.
        assertFalse(MMKVUtils.profileCompleted)
    }

    @Test
    fun knownUserLogsInWithIssuedCodeAndReachesMain() {
        val screen = requestCode("13800000002")
        typeCode(screen, Backend.lastSmsCode(MMKVUtils.deviceId)!!)
        TestSupport.waitForStart(MainActivity::class.java)
        // 13800000002 is a number the backend already knows, expected as user 100002 with a
        // completed profile.
        assertEquals(100002, MMKVUtils.userId)
        assertTrue(MMKVUtils.profileCompleted)
    }

    @Test
    fun wrongCodeShowsServerMessageAndStays() {
        val screen = requestCode("13930300002")
        // Types whichever of two fixed codes differs from the issued one, so the code is wrong in
        // every case.
        typeCode(screen, if (Backend.lastSmsCode(MMKVUtils.deviceId) == "000000") "111111" else "000000")
        TestSupport.waitUntil { TestSupport.toast() == "验证码错误" }
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // No token is stored after a failed code.
        assertTrue(MMKVUtils.userToken.isEmpty())
    }

    @Test
    fun emptyOrShortPhoneAndUnfinishedCodeAreRefused() {
        val phone = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        phone.findViewById<View>(R.id.action_commit).tap()
        TestSupport.waitUntil { TestSupport.toast() == "请输入手机号" }
        phone.findViewById<EditText>(R.id.et_phone).setText("1393030000")
        phone.findViewById<View>(R.id.action_commit).tap()
        TestSupport.waitUntil { TestSupport.toast() == "请输入正确的手机号" }
        // Neither refused number made the backend issue a code for this device.
        assertNull(Backend.lastSmsCode(MMKVUtils.deviceId))

        val screen = requestCode("13930300003")
        val code = Backend.lastSmsCode(MMKVUtils.deviceId)!!
        typeCode(screen, code.take(5))
        val end = System.currentTimeMillis() + 500
        // Gives any early check of the five typed digits half a second of real time to act before
        // the asserts.
        TestSupport.waitUntil { System.currentTimeMillis() > end }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // The same code is still the latest, so the partial entry did not request a new one.
        assertEquals(code, Backend.lastSmsCode(MMKVUtils.deviceId))
        typeCode(screen, code)
        TestSupport.waitForStart(ImproveInfoActivity::class.java)
    }

    @Test
    fun touchingQqOrWechatWordStartsThatLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.actionCheckAgree.tap()
        login.window.decorView.findText("QQ登录")!!.touch()
        // With no QQ client in the test environment, touching the word ends in the install toast
        // rather than a login.
        assertEquals("请安装QQ客户端", TestSupport.toast())
        login.window.decorView.findText("微信登录")!!.touch()
        assertEquals("请安装微信客户端", TestSupport.toast())
    }
}
