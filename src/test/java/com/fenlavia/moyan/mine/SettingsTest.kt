/*
 * Walks the settings screens against the test backend. The privacy switches are saved, then read
 * back when the list is opened again. A switch whose request failed can still be turned on by a
 * second tap. A video price picked on a separate screen comes back as an activity result and is
 * stored. The file also covers a complaint with a picked reason, the certification entry reaching
 * its confirm popup, and the show-password word on both password screens. Each test logs in its
 * own number, and tearDown closes what was opened.
 */
package com.fenlavia.moyan.mine

import android.Manifest
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.find
import com.fenlavia.moyan.net.NetUrl
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.touch
import com.fenlavia.moyan.ui.activity.certificate.CertificateActivity
import com.fenlavia.moyan.ui.activity.mine.AboutActivity
import com.fenlavia.moyan.ui.activity.mine.ChargingSettingActivity
import com.fenlavia.moyan.ui.activity.mine.SettingActivity
import com.fenlavia.moyan.ui.activity.mine.VideoVoiceAnswerActivity
import com.fenlavia.moyan.ui.activity.setting.ComplaintActivity
import com.fenlavia.moyan.ui.activity.setting.PrivacySettingsActivity
import com.fenlavia.moyan.ui.activity.setting.SetPasswordActivity
import com.fenlavia.moyan.ui.activity.setting.UpdatePasswordActivity
import com.fenlavia.moyan.ui.popup.CenterTipLeftRightPopup
import com.google.android.material.switchmaterial.SwitchMaterial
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
class SettingsTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() = TestSupport.closeScreens()

    /**
     * Row 3 of the settings list opens privacy. The helper waits for all three switch rows,
     * because callers read rows 0 to 2 at once.
     */
    private fun openPrivacy(setting: SettingActivity): PrivacySettingsActivity {
        setting.findViewById<RecyclerView>(R.id.recycler_setting).row(3).tap()
        val privacy = next(PrivacySettingsActivity::class.java)
        TestSupport.waitUntil { privacy.findViewById<RecyclerView>(R.id.recycler_privacy_settings).adapter!!.itemCount == 3 }
        return privacy
    }

    /**
     * The row at position must already be laid out, so callers first wait for the adapter to hold
     * three items.
     */
    private fun PrivacySettingsActivity.switch(position: Int) =
        findViewById<RecyclerView>(R.id.recycler_privacy_settings).row(position).findViewById<SwitchMaterial>(R.id.switch_hiding)

    @Test
    fun privacySwitchIsSavedAndReadBack() {
        TestSupport.login("13911000201")
        val (_, mine) = openMineTab()
        mine.requireView().findViewById<View>(R.id.action_goto_setting).tap()
        val setting = next(SettingActivity::class.java)
        val privacy = openPrivacy(setting)
        assertFalse(privacy.switch(1).isChecked)
        privacy.findViewById<RecyclerView>(R.id.recycler_privacy_settings).row(1).tap()
        // Both the toast and the checked state are awaited, so the switch must turn on only after
        // the backend accepts the change.
        TestSupport.waitUntil { lastToast() == "修改成功(*^▽^*)" && privacy.switch(1).isChecked }

        // A second privacy screen loads afresh from the backend. Reading false, true, false there
        // shows that only row 1 was stored.
        val again = openPrivacy(setting)
        assertEquals(listOf(false, true, false), (0..2).map { again.switch(it).isChecked })

        // Row 8 of the settings list opens the About screen, whose version text is checked
        // exactly, tab included.
        setting.findViewById<RecyclerView>(R.id.recycler_setting).row(8).tap()
        assertEquals("安卓版\t2.1.2", next(AboutActivity::class.java).findViewById<TextView>(R.id.tv_app_version).text.toString())
    }

    @Test
    fun privacySwitchThatFailedIsSentAgainAsTapped() {
        TestSupport.login("13911000206")
        // The privacy screen is built directly, without the settings screen in front of it.
        val privacy = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup().get()
        TestSupport.waitUntil { privacy.findViewById<RecyclerView>(R.id.recycler_privacy_settings).adapter!!.itemCount == 3 }
        // The real base URL is kept here so that finally restores it; otherwise later requests
        // would keep going to the unreachable port.
        val base = NetUrl.BASE_URL
        // the server is out of reach for the first tap: the request fails and shows its error
        NetUrl.BASE_URL = "http://localhost:1/"
        try {
            privacy.findViewById<RecyclerView>(R.id.recycler_privacy_settings).row(1).tap()
            // Any toast will do, because the error text for a refused connection is not fixed.
            TestSupport.waitUntil { lastToast() != null }
        } finally {
            NetUrl.BASE_URL = base
        }
        // After the failure the switch must still read off, so the next tap asks to turn it on and
        // does not take it as on already.
        assertFalse(privacy.switch(1).isChecked)
        privacy.findViewById<RecyclerView>(R.id.recycler_privacy_settings).row(1).tap()
        TestSupport.waitUntil { lastToast() == "修改成功(*^▽^*)" && privacy.switch(1).isChecked }
    }

    @Test
    fun videoPricePickedByItsBoxIsShownAndStored() {
        // The login's user id is the gift's receiver below, and its key sets the starting price.
        val me = TestSupport.login("13911000204")
        // another user gives a 游艇 (1314 coins): 魅力值 1314 unlocks the 40金币 price (魅力值 1000)
        val giver = Backend.newUser("13911000205").apply { goldCoin = 1314 }
        // Sent with the giver's own token, so the charm counts for the logged-in user.
        TestSupport.post("api/app/group/giveGiftV2", """{"giftId":8,"qty":1,"toUserIds":"${me.user.id}","have":false}""", Backend.issueToken(giver))
        // Sets a known starting price of 50 through the API, which the charging screen must show
        // before the test goes on.
        TestSupport.post("api/app/setting/charge/video/v2", """{"price":50}""", me.authorizedKey)
        val (_, mine) = openMineTab()
        mine.requireView().findViewById<View>(R.id.action_goto_setting).tap()
        val setting = next(SettingActivity::class.java)
        setting.findViewById<RecyclerView>(R.id.recycler_setting).row(0).tap()
        val charging = next(ChargingSettingActivity::class.java)
        val price = charging.findViewById<TextView>(R.id.tv_video_price)
        TestSupport.waitUntil { price.text == "50金币/分钟" }
        charging.findViewById<View>(R.id.action_video_price_container).tap()
        // The intent the charging screen started is caught here. The answer screen is built from
        // that intent, and its result is handed back by receiveResult, as the system would do
        // after finish.
        val request = TestSupport.waitForStart(VideoVoiceAnswerActivity::class.java)
        val answer = Robolectric.buildActivity(VideoVoiceAnswerActivity::class.java, request).setup().get()
        // Row 1 holds the 40 price that the charm above unlocks, and touching its box finishes the
        // answer screen.
        answer.findViewById<RecyclerView>(R.id.recycler_base).row(1).findViewById<View>(R.id.checkbox_item).touch()
        TestSupport.waitUntil { answer.isFinishing }
        shadowOf(charging).receiveResult(request, shadowOf(answer).resultCode, shadowOf(answer).resultIntent)
        assertEquals("40金币/分钟", price.text.toString())

        // Opening the charging screen again reads the price from the backend, so 40 shows it was
        // stored as well as shown.
        setting.findViewById<RecyclerView>(R.id.recycler_setting).row(0).tap()
        val again = next(ChargingSettingActivity::class.java).findViewById<TextView>(R.id.tv_video_price)
        TestSupport.waitUntil { again.text == "40金币/分钟" }
    }

    @Test
    fun complaintReasonPickedIsSent() {
        TestSupport.login("13911000203")
        val complaint = Robolectric.buildActivity(ComplaintActivity::class.java).setup().get()
        // the add cell carries 添加 and no 删除
        val add = complaint.findViewById<View>(R.id.include_feedback_complain)
        assertNotNull(add.findText("添加"))
        assertNull(add.findText("删除"))
        // The second reason is picked and text is entered, and the commit must finish the screen
        // and show the thanks toast.
        complaint.findViewById<View>(R.id.rb_reason_second).tap()
        complaint.findViewById<EditText>(R.id.ed_complaint_content).setText("骗人")
        complaint.findViewById<View>(R.id.action_commit_complain).tap()
        TestSupport.waitUntil { complaint.isFinishing }
        assertEquals("感谢您的投诉，我们将在审核后通知您结果(#^.^#)", lastToast())
    }

    @Test
    fun goCertificateAsksForTheFacePhoto() {
        TestSupport.login("13911000202")
        val (_, mine) = openMineTab()
        // the state stands on the entry's line
        assertTrue(mine.requireView().findViewById<View>(R.id.tv_mine_real_auth_status).top < mine.requireView().findViewById<View>(R.id.action_mine_real_auth).bottom)
        mine.requireView().findViewById<View>(R.id.action_mine_real_auth).tap()
        val certificate = next(CertificateActivity::class.java)
        // The permissions are granted before the tap, so the flow goes on to the confirm popup
        // whose right button reads 是的.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        certificate.findViewById<TextView>(R.id.action_go_certificate).apply { assertEquals("去认证", text.toString()) }.tap()
        TestSupport.waitUntil { certificate.window.decorView.find(CenterTipLeftRightPopup::class.java)?.findViewById<TextView>(R.id.action_right)?.text == "是的" }
    }

    @Test
    fun touchingShowWordShowsThePassword() {
        // Both password screens are built in turn. Each has its own field id, so the field is
        // chosen by the screen's type.
        for (screen in listOf(SetPasswordActivity::class.java, UpdatePasswordActivity::class.java).map { Robolectric.buildActivity(it).setup().get() }) {
            screen.window.decorView.findText("显示")!!.touch()
            val field = screen.findViewById<EditText>(if (screen is SetPasswordActivity) R.id.et_pwd else R.id.et_pwd_original)
            assertEquals(HideReturnsTransformationMethod.getInstance(), field.transformationMethod)
        }
    }
}
