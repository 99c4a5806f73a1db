/*
 * Shows the diamond balance and the cashable amount, with three grids of exchange items: gold
 * coins, VIP and money. A picked item goes through a confirm or withdraw popup to the matching
 * ViewModel call. Each of the three results shows a toast, reloads the income and posts a refresh
 * event. The payout accounts are kept in mAccounts and only the first one is used; when there are
 * none, the money actions open BindAccountActivity instead.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.ExchangeAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.AccountListInfo
import com.fenlavia.moyan.bean.charge.GoldCoin
import com.fenlavia.moyan.databinding.ActivityMineIncomeBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.wallet.WithDrawActivity
import com.fenlavia.moyan.ui.popup.ConfirmExchangeVipPopup
import com.fenlavia.moyan.ui.popup.WithDrawPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.IncomeViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 我的收益: diamonds and the money that can be cashed out; diamonds exchange for gold coins, VIP days
 * or money (paid to the bound account).
 */
class MineIncomeActivity : BaseActivity<IncomeViewModel>(), View.OnClickListener {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, MineIncomeActivity::class.java))
        }
    }

    private val binding by binding<ActivityMineIncomeBinding>()
    /**
     * The three adapters differ only in the type they are built with: 0 for coins, 1 for VIP and 2
     * for money.
     */
    private val mCoinAdapter = ExchangeAdapter(0)
    private val mVipAdapter = ExchangeAdapter(1)
    private val mMoneyAdapter = ExchangeAdapter(2)
    /**
     * Filled from accountData. It is empty until the first reply, so a money tap before that reply
     * opens the bind page.
     */
    private val mAccounts = mutableListOf<AccountListInfo>()

    override fun getLayoutId() = R.layout.activity_mine_income

    override fun getPageName() = "我的收益"

    override fun viewModelClass() = IncomeViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        setupList(binding.recyclerExchangeCoin, mCoinAdapter) { item ->
            ConfirmExchangeVipPopup(this, 0, item) { mViewModel.exchange(it) }.showPopup(this)
        }
        setupList(binding.recyclerExchangeVip, mVipAdapter) { item ->
            ConfirmExchangeVipPopup(this, 1, item) { mViewModel.exchangeVip(it) }.showPopup(this)
        }
        setupList(binding.recyclerExchangeMoney, mMoneyAdapter) { item ->
            val account = mAccounts.firstOrNull()
            // With no account, the picked item is dropped and the bind page opens, so the user has
            // to pick again after coming back.
            if (account == null) BindAccountActivity.actionStart(this, 1)
            else WithDrawPopup(this, item, account) { mViewModel.exchangeMoney(it) }.showPopup(this)
        }
        binding.titleBarIncome.setRightTitle("交易明细")
        binding.titleBarIncome.rightView.setOnClickListener(this)
        binding.actionBindingAccount.setOnClickListener(this)
        binding.rlWithdrawBalance.setOnClickListener(this)
    }

    /**
     * Both loads run on every resume, so returning from the bind or withdraw page shows the new
     * account and balance.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadIncomeData()
        mViewModel.getPayAccountData()
    }

    private fun setupList(recycler: RecyclerView, adapter: ExchangeAdapter, onPick: (GoldCoin) -> Unit) {
        // Three exchange items per row.
        recycler.layoutManager = GridLayoutManager(this, 3)
        recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> onPick(adapter.getItem(position)) }
    }

    override fun initObserver() {
        mViewModel.incomeData.observe(this) {
            binding.tvIncomeBalance.text = it.diamondsAmount.toString()
            binding.tvWithdrawBalance.text = it.withdrawAmount
            mCoinAdapter.setList(it.goldCoinList)
            mVipAdapter.setList(it.vipList)
            mMoneyAdapter.setList(it.moneyList)
        }
        mViewModel.accountData.observe(this) {
            mAccounts.clear()
            mAccounts.addAll(it)
        }
        // The three exchange results share one handler.
        listOf(mViewModel.exchangeData, mViewModel.exchangeVipData, mViewModel.exchangeMoneyData).forEach { data ->
            data.observe(this) {
                showCenterToast("兑换成功")
                mViewModel.loadIncomeData()
                // Other pages that listen for RefreshPageEvent(1003) can reload on this event.
                EventBus.getDefault().post(RefreshPageEvent(1003))
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The right title set in initView arrives here under the toolbar_right_edit id.
            R.id.toolbar_right_edit -> IncomeListActivity.actionStart(this)
            R.id.action_binding_account -> AccountListActivity.actionStart(this)
            R.id.rl_withdraw_balance -> {
                val account = mAccounts.firstOrNull()
                // With no account, the bind page opens. Otherwise the withdraw page gets the first
                // account and the balance text as shown, which is the value from the last
                // incomeData.
                if (account == null) BindAccountActivity.actionStart(this, 1)
                else WithDrawActivity.actionStart(this, account, binding.tvWithdrawBalance.text.toString())
            }
        }
    }
}
