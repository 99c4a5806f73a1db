/*
 * Drives the wallet recharge screen against the backend that each test starts in setUp; tearDown
 * closes the screens. The first test registers an Alipay client with the package manager, buys a
 * plan and sees it fail. It then hands the activity a reported success and checks that the backend
 * still holds zero coins, both in the assets reply and on screen. The second test forces the
 * first-recharge offer on and checks that picking the second box changes the coins its popup
 * shows. It also checks that charging from that popup opens the payment popup.
 */
package com.fenlavia.moyan.mine

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.find
import com.fenlavia.moyan.findText
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.ui.popup.FirstRechargePopup
import com.fenlavia.moyan.ui.popup.PaymentPopup
import com.fenlavia.moyan.ui.activity.wallet.RechargeActivity
import com.fenlavia.moyan.utils.alipay.PayResult
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RechargeTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() = TestSupport.closeScreens()

    /** An Alipay client on the device, so the app hands the order to the Alipay stand-in. */
    private fun installAlipay() {
        // The app can only find an installed client through the package manager, so the activity
        // is added there. It gets a VIEW filter on the alipays scheme, and links with that scheme
        // then resolve to it.
        val alipay = ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.AlipayLogin")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(alipay)
            addIntentFilterForActivity(alipay, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("alipays") })
        }
    }

    /**
     * Reads goldCoinAmount from the backend's own reply, so the balance is checked apart from what
     * the screen shows.
     */
    private fun coins(token: String) = TestSupport.post("api/app/personal/self/v2/assets", "{}", token)
        .getAsJsonObject("data").get("goldCoinAmount").asLong

    @Test
    fun unpaidRechargeIsNotCredited() {
        val token = TestSupport.login("13911000301").authorizedKey
        installAlipay()
        val (_, mine) = openMineTab()
        mine.requireView().findViewById<View>(R.id.action_goto_recharge).tap()
        val recharge = next(RechargeActivity::class.java)
        val plans = recharge.findViewById<RecyclerView>(R.id.recycler_recharge_plan)
        // Row 0 is tapped next, so the five plans must be loaded first or there is no row to tap.
        TestSupport.waitUntil { plans.adapter!!.itemCount == 5 }
        assertEquals("0", recharge.findViewById<TextView>(R.id.tv_mine_coin).text.toString())

        plans.row(0).findViewById<View>(R.id.tv_pay_recharge).tap()
        recharge.findViewById<View>(R.id.action_payment_now).tap()
        TestSupport.waitUntil { lastToast() == "支付失败" }
        assertEquals(0, coins(token))

        // Even a client that reports the payment done is checked with the backend, which holds the order unpaid.
        ShadowToast.reset()
        // The toasts were reset just above, so the wait below can only pass on a failure toast
        // raised by this second check and not by the first payment.
        recharge.onPayResult(PayResult(mapOf("resultStatus" to "9000")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // queryPay asks the backend after 3 s
        TestSupport.waitUntil { lastToast() == "支付失败" }
        assertEquals(0, coins(token))
        assertEquals("0", recharge.findViewById<TextView>(R.id.tv_mine_coin).text.toString())
    }

    @Test
    fun firstRechargeShowsThePickedBox() {
        TestSupport.login("13911000302")
        // Turns the first-recharge offer on in local storage, so svg_first_recharge is there to
        // tap.
        MMKVUtils.firstChargeShow = true
        val (_, mine) = openMineTab()
        mine.requireView().findViewById<View>(R.id.action_goto_recharge).tap()
        val recharge = next(RechargeActivity::class.java)
        recharge.findViewById<View>(R.id.svg_first_recharge).tap()
        val decor = recharge.window.decorView
        // This is read again on each call because the popup may not be attached yet. It yields
        // null until the popup and its coin text exist.
        val coin = { decor.find(FirstRechargePopup::class.java)?.findViewById<TextView>(R.id.tv_recharge_coin)?.text?.toString() }
        // The popup opens at 600金币 for its first box, and picking 礼包二 must move it to 1200金币.
        TestSupport.waitUntil { coin() == "600金币" }
        decor.findText("礼包二")!!.tap()
        assertEquals("1200金币", coin())
        decor.findViewById<View>(R.id.action_charge_now).tap()
        TestSupport.waitUntil { decor.find(PaymentPopup::class.java) != null }
    }
}
