/*
 * Checks the daily sign-in dialog that the main screen shows under the tag SignDialog, against the
 * test backend. The first test signs once and sees 10 coins on the mine tab. It then sees the same
 * day's offer refused when shown again, and a fresh load no longer offer a dialog. The second test
 * shows the offer again while the dialog is open and still signs. The third closes the dialog by
 * its close word. signNow needs the dialog's view to exist, so each use of it waits for that
 * first.
 */
package com.fenlavia.moyan.mine

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.touch
import com.fenlavia.moyan.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() = TestSupport.closeScreens()

    /**
     * Looks the dialog up by tag twice: once to wait for its view, then to tap sign-now on it.
     */
    private fun signNow(main: MainActivity) {
        TestSupport.waitUntil { main.supportFragmentManager.findFragmentByTag("SignDialog")?.view != null }
        main.supportFragmentManager.findFragmentByTag("SignDialog")!!.requireView().findViewById<View>(R.id.action_sign_now).tap()
    }

    @Test
    fun signInIsRecordedOnceADay() {
        TestSupport.login("13911000601")
        val (main, mine) = openMineTab()
        // The first loaded offer is kept as it is, so the same object can be shown again after
        // signing.
        TestSupport.waitUntil { main.get().mViewModel.signedData.value != null }
        val offered = main.get().mViewModel.signedData.value!!
        signNow(main.get())
        TestSupport.waitUntil { lastToast() == "签到成功,恭喜获得10金币" }
        // The tab's coin text only reads 10 after pausing and resuming the main screen, and the
        // wait below relies on that.
        main.pause().resume()
        TestSupport.waitUntil { mine.requireView().findViewById<TextView>(R.id.tv_coin).text == "10" }

        // The same day's offer shown again (as on a second device) is refused by the backend.
        ShadowToast.reset()
        // The offer shown again is the one captured before signing, so it still offers the day
        // that was already signed.
        main.get().showSignPopup(offered)
        signNow(main.get())
        TestSupport.waitUntil { lastToast() == "今天已经签到了(＾Ｕ＾)ノ~ＹＯ" }

        // Loaded again the same day, the sign-in is no longer offered.
        (main.get().supportFragmentManager.findFragmentByTag("SignDialog") as DialogFragment).dismiss()
        // The dialog is dismissed just above, so that the assert at the end can tell whether this
        // load shows a new one.
        main.get().mViewModel.loadSignData()
        // Compared by identity, so only a freshly loaded object ends the wait, even if its fields
        // match.
        TestSupport.waitUntil { main.get().mViewModel.signedData.value !== offered }
        assertFalse(main.get().mViewModel.signedData.value!!.popups)
        // After one sign-in the fresh data counts one signed day and no longer asks for the popup.
        assertEquals(1, main.get().mViewModel.signedData.value!!.signedDays)
        assertNull(main.get().supportFragmentManager.findFragmentByTag("SignDialog"))
    }

    @Test
    fun signInOfferedAgainWhileOpenStillSigns() {
        TestSupport.login("13911000603")
        val main = openMineTab().first.get()
        TestSupport.waitUntil { main.supportFragmentManager.findFragmentByTag("SignDialog")?.view != null }
        // The offer comes again (as when the sign data is loaded again) while the dialog is open.
        main.showSignPopup(main.mViewModel.signedData.value!!)
        // The second showSignPopup call must leave a dialog whose sign button still reaches the
        // backend.
        signNow(main)
        TestSupport.waitUntil { lastToast() == "签到成功,恭喜获得10金币" }
    }

    @Test
    fun closeWordClosesTheSignIn() {
        TestSupport.login("13911000602")
        val main = openMineTab().first.get()
        TestSupport.waitUntil { main.supportFragmentManager.findFragmentByTag("SignDialog")?.view != null }
        // The dialog is closed by touching its 关闭 text rather than a view id, and the wait then
        // expects the fragment to be gone.
        main.supportFragmentManager.findFragmentByTag("SignDialog")!!.requireView().findText("关闭")!!.touch()
        TestSupport.waitUntil { main.supportFragmentManager.findFragmentByTag("SignDialog") == null }
    }
}
