/*
 * Drives a freshly logged-in user through the profile-completion screen in Robolectric and checks
 * what the fake backend and the local stores hold afterwards. Each test logs in a new number and
 * waits for the app to ask for the improve-info screen, then builds that screen itself. Between
 * steps it taps, sets wheel and text values, and waits on toasts or on views that appear later.
 * One test walks gender, age, avatar and nickname through to the main screen. The other checks
 * that an empty or sensitive nickname gets a toast and leaves the profile incomplete.
 */
package com.fenlavia.moyan.login

import android.Manifest
import android.view.View
import android.widget.EditText
import backend.Backend
import java.io.File
import com.contrarywind.view.WheelView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.touch
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.dynamic.DynamicTest
import com.fenlavia.moyan.ui.activity.login.ImproveInfoActivity
import com.fenlavia.moyan.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
class ImproveInfoTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() = TestSupport.closeScreens()

    @Test
    fun stepsStoreTheProfileAndReachMain() {
        val id = TestSupport.login("13930310001").user.id
        // Robolectric only records the start request, so the screen is built separately on the
        // next line.
        TestSupport.waitForStart(ImproveInfoActivity::class.java)
        val screen = Robolectric.buildActivity(ImproveInfoActivity::class.java).setup().get()
        fun <T : View> view(id: Int) = screen.findViewById<T>(id)

        // each choice reads its word, and a finger on the word picks it as on the picture
        val page = screen.window.decorView
        assertNotNull(page.findText("男"))
        page.findText("女")!!.touch()
        view<View>(R.id.btn_next_step_improve).tap()
        // The age wheel is looked up again until it exists, which happens only once the gender
        // step has moved on.
        TestSupport.waitUntil { view<WheelView>(R.id.number_picker_view) != null }
        // The age assertion below expects wheel position 7 to be stored as 25.
        view<WheelView>(R.id.number_picker_view).currentItem = 7
        view<View>(R.id.btn_next_step_age).tap()
        // A filled nickname field marks the last step as loaded.
        TestSupport.waitUntil { view<EditText>(R.id.ed_nick_name)?.text?.isNotEmpty() == true }
        // Granted before the avatar tap so the picker is reached without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        view<View>(R.id.iv_user_avatar).tap()
        val photo = File.createTempFile("avatar", ".png").apply { writeBytes(DynamicTest.PNG) }
        // Hands the temporary PNG straight to the picture selector's result listener, as if the
        // user had picked it.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { compressPath = photo.path; realPath = photo.path }))
        TestSupport.waitUntil { TestSupport.toast() == "头像上传成功" }
        view<EditText>(R.id.ed_nick_name).setText("云中月")
        view<View>(R.id.btn_begin_appointment).tap()

        TestSupport.waitForStart(MainActivity::class.java)
        val user = Backend.users[id]!!
        assertEquals("云中月", user.name)
        assertTrue(user.avatar, user.avatar.contains("/static/avatar/"))
        // Touching 女 above is expected to store gender 0, here and in the LitePal user row.
        assertEquals(0, user.gender)
        assertEquals(25, user.age)
        assertTrue(user.profileCompleted)
        assertTrue(MMKVUtils.profileCompleted)
        assertEquals(0, LitePalUtils.getUserDao().gender)
    }

    @Test
    fun emptyOrSensitiveNicknameIsRefused() {
        val id = TestSupport.login("13930310002").user.id
        TestSupport.waitForStart(ImproveInfoActivity::class.java)
        val screen = Robolectric.buildActivity(ImproveInfoActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.btn_next_step_improve).tap()
        TestSupport.waitUntil { screen.findViewById<View>(R.id.btn_next_step_age) != null }
        screen.findViewById<View>(R.id.btn_next_step_age).tap()
        TestSupport.waitUntil { screen.findViewById<EditText>(R.id.ed_nick_name)?.text?.isNotEmpty() == true }
        val name = screen.findViewById<EditText>(R.id.ed_nick_name)
        // Each pair is a nickname and the toast it must produce; the same screen is reused, so the
        // second text replaces the first.
        for ((text, message) in listOf("" to "昵称不能为空(ಥ﹏ಥ)", "赌博" to "内容涉及敏感词汇(ಥ﹏ಥ)")) {
            name.setText(text)
            screen.findViewById<View>(R.id.btn_begin_appointment).tap()
            TestSupport.waitUntil { TestSupport.toast() == message }
        }
        assertFalse(Backend.users[id]!!.profileCompleted)
        // No activity start was requested, so the user stays on this screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
