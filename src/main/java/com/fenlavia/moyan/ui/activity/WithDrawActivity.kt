/*
 * Shows a withdrawal form for the account and reward balance passed in the launching intent,
 * checks the typed amount and asks WithDrawViewModel to withdraw it. The shared
 * MMKVUtils.hasWithdraw flag picks both the input hint and the amount rule. Before the first
 * success only exactly 10 is accepted, and afterwards only multiples of 50 from 50 up. When the
 * view model's withdraw LiveData emits, the flag is set, the emitted value is toasted and the
 * screen closes.
 */
package com.fenlavia.moyan.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.AccountListInfo
import com.fenlavia.moyan.common.Constants
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.handleName
import com.fenlavia.moyan.kt.setTextTypeface
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.popup.WithDrawRulePopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.WithDrawViewModel

class WithDrawActivity : BaseActivity<WithDrawViewModel>(), View.OnClickListener {
    companion object {
        private const val EXTRA_ACCOUNT = "extra_account"
        private const val EXTRA_REWARD = "extra_reward"
        /**
         * Callers open the screen through this because initView reads the account and balance only
         * from these two extras; getParcelableExtra requires AccountListInfo to be Parcelable.
         */
        fun actionStart(context: Context, accountListInfo: AccountListInfo, rewardBalance: String) {
            val intent = Intent(context, WithDrawActivity::class.java)
            intent.putExtra(EXTRA_ACCOUNT, accountListInfo)
            intent.putExtra(EXTRA_REWARD, rewardBalance)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val accountListInfo = intent.getParcelableExtra<AccountListInfo>(EXTRA_ACCOUNT)
        val rewardBalance = intent.getStringExtra(EXTRA_REWARD)
        findViewById<TextView>(R.id.tv_withdraw_balance).apply {
            text = rewardBalance
            setTextTypeface(this, this@WithDrawActivity)
        }
        // If the account extra is absent, the safe calls make the string template print the
        // literal null for both the name and the account.
        findViewById<TextView>(R.id.tv_withdraw_account).text =
            "${accountListInfo?.name?.handleName()}（${accountListInfo?.account}）"

        handleInputHint()
        // All three clickable views get a listener built from this activity, and their handling is
        // split by view id in onClick.
        findViewById<View>(R.id.toolbar_right_edit).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<Button>(R.id.action_withdraw_now).setOnClickListener(
            DotOnclickListener.getDotOnclickListener(
                this
            )
        )
        findViewById<TextView>(R.id.action_withdraw_rule).setOnClickListener(
            DotOnclickListener.getDotOnclickListener(
                this
            )
        )
    }

    private fun handleInputHint() {
        // The hint follows the same flag that onClick checks, so it switches to the 50 wording
        // only after a withdrawal has succeeded in initObserver.
        findViewById<EditText>(R.id.ed_withdraw_amount).hint = if(MMKVUtils.hasWithdraw) "请输入提现金额，不少于50元"
            else "请输入提现金额，不少于10元"
    }

    override fun initObserver() {
        // Each emission counts as a successful withdrawal, and the flag is set before finish so
        // the next opening of this screen applies the multiple-of-50 rule.
        mViewModel.getWithdrawCashData().observe(this, Observer {
            MMKVUtils.hasWithdraw = true
            showCenterToast(it.toString())
            finish()
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_right_edit -> {
                WebViewActivity.actionStart(this@WithDrawActivity, Constants.URL_WITHDRAW_DETAIL)
            }
            R.id.action_withdraw_now -> {
                // Empty or non-numeric input is rejected with the same toast before any amount
                // rule applies; because of trim, input of only spaces counts as empty.
                val amountStr = findViewById<EditText>(R.id.ed_withdraw_amount).text.toString().trim()
                if(TextUtils.isEmpty(amountStr)) {
                    showCenterToast("请输入正确的提现金额")
                    return
                }
                val amount = amountStr.toDoubleOrNull()
                if(amount == null) {
                    showCenterToast("请输入正确的提现金额")
                    return
                }
                // First withdrawal: only 10.0 passes, so 10 or 10.00 parse to 10.0 and are sent,
                // while 20 is refused.
                if(!MMKVUtils.hasWithdraw) {
                    if(amount != 10.0) {
                        showCenterToast("首次提现金额为10元")
                        return
                    }
                    mViewModel.withdrawCash(amount)
                } else {
                    // Later withdrawals: 150 passes because 150 % 50 is 0.0, while 75 leaves 25
                    // and 100.5 leaves 0.5, so both are refused; 0 passes the modulo test but
                    // fails the lower bound.
                    if(amount >= 50 && amount % 50 == 0.0) {
                        mViewModel.withdrawCash(amount)
                    } else {
                        showCenterToast("提现金额必须为50的倍数")
                        return
                    }
                }
            }
            R.id.action_withdraw_rule -> {
                showPopup(WithDrawRulePopup(this), this)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_with_draw

    override fun viewModelClass(): Class<WithDrawViewModel> = WithDrawViewModel::class.java

    override fun getPageName(): String = "提现"
}
