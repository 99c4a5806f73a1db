/*
 * Checks the income and withdrawal screens with a seeded user who has 20 yuan to cash out, an
 * Alipay account bound and no diamonds. An exchange of 10 is refused for lack of diamonds, and the
 * income balance stays 0. A typed withdrawal of 50 is stopped on the screen by the
 * first-withdrawal rule. Last, the transaction details open on an empty first page. Nothing is
 * granted to the user, so no balance changes.
 */
package com.fenlavia.moyan.mine

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.TestSupport
import com.fenlavia.moyan.tap
import com.fenlavia.moyan.ui.activity.mine.IncomeListActivity
import com.fenlavia.moyan.ui.activity.mine.MineIncomeActivity
import com.fenlavia.moyan.ui.activity.wallet.WithDrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {

    @Before
    fun setUp() = TestSupport.startBackend()

    @After
    fun tearDown() = TestSupport.closeScreens()

    @Test
    fun withdrawalAboveTheBalanceIsRefused() {
        // A seeded user: 20 yuan to cash out, an Alipay account bound, no diamonds. Nothing here is granted, so nothing changes.
        TestSupport.login("13800000003")
        val (_, mine) = openMineTab()
        mine.requireView().findViewById<View>(R.id.action_goto_income).tap()
        val income = next(MineIncomeActivity::class.java)
        val money = income.findViewById<RecyclerView>(R.id.recycler_exchange_money)
        // the bound accounts answer apart from the income data; the money rows need them
        TestSupport.waitUntil { money.adapter!!.itemCount == 3 && income.findViewById<TextView>(R.id.tv_withdraw_balance).text == "20.00" && income.mViewModel.accountData.value != null }

        // Row 0 is the 10 yuan option, as the amount text confirms.
        money.row(0).tap()
        assertEquals("提现：￥10", income.findViewById<TextView>(R.id.tv_withdraw_amount).text.toString())
        income.findViewById<View>(R.id.action_confirm_withdraw).tap()
        // With no diamonds the backend refuses the exchange, and the income balance still reads 0.
        TestSupport.waitUntil { lastToast() == "钻石不足" }
        assertEquals("0", income.findViewById<TextView>(R.id.tv_income_balance).text.toString())

        income.findViewById<View>(R.id.rl_withdraw_balance).tap()
        val withdraw = next(WithDrawActivity::class.java)
        // The withdraw screen shows the same 20.00 balance that the income screen loaded.
        assertEquals("20.00", withdraw.findViewById<TextView>(R.id.tv_withdraw_balance).text.toString())
        withdraw.findViewById<EditText>(R.id.ed_withdraw_amount).setText("50")
        withdraw.findViewById<View>(R.id.action_withdraw_now).tap()
        // The toast comes straight after the tap without any wait, and the screen stays open.
        assertEquals("首次提现金额为10元", lastToast())
        assertFalse(withdraw.isFinishing)

        // 交易明细: its first page, under the indicator, shows this user's (empty) diamond records
        income.findViewById<View>(R.id.toolbar_right_edit).tap()
        val details = next(IncomeListActivity::class.java)
        // The first page of the details pager is found by its tag and must show a visible,
        // non-empty empty-state view.
        TestSupport.waitUntil { details.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_income_list}:0")?.view
            ?.findViewById<View>(R.id.layout_empty_view)?.let { it.isShown && it.height > 0 } == true }
    }
}
