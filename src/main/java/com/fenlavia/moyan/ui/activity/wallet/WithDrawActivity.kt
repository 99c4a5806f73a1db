/*
 * Runs the withdrawal screen: actionStart packs an account and a balance string into intent
 * extras, and initView reads them back to fill the views. The entered amount is checked in onClick
 * against a rule chosen by the persisted MMKVUtils.hasWithdraw flag, then passed to the view
 * model. When withdrawCashData emits, the flag is set, the result is toasted and the screen
 * closes, so later visits use the stricter rule.
 */
package com.fenlavia.moyan.ui.activity.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.AccountListInfo
import com.fenlavia.moyan.common.Constants
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityWithDrawBinding
import com.fenlavia.moyan.kt.handleName
import com.fenlavia.moyan.kt.setTextTypeface
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.WebViewActivity
import com.fenlavia.moyan.ui.popup.WithDrawRulePopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.WithDrawViewModel

class WithDrawActivity : BaseActivity<WithDrawViewModel>(), View.OnClickListener {

    private val binding by binding<ActivityWithDrawBinding>()

    override fun viewModelClass() = WithDrawViewModel::class.java

    override fun initObserver() {
        mViewModel.withdrawCashData.observe(this) {
            // Setting the flag before finishing switches the hint and the validation to the
            // 50-yuan rule from the next visit on.
            MMKVUtils.hasWithdraw = true
            showCenterToast("$it")
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // The safe cast yields null if the extra is absent or of another type, and the string
        // template below then prints "null" for each missing part.
        val account = intent.getSerializableExtra(EXTRA_ACCOUNT) as? AccountListInfo
        binding.apply {
            tvWithdrawBalance.run {
                text = intent.getStringExtra(EXTRA_REWARD)
                setTextTypeface(this@WithDrawActivity)
            }
            tvWithdrawAccount.text = "${account?.realName?.handleName()}（${account?.account}）"

            handleInputHint()

            titleBarWithdraw.rightView.setOnClickListener(this@WithDrawActivity)//提现记录点击
            actionWithdrawNow.setOnClickListener(this@WithDrawActivity)//立即提现点击
            actionWithdrawRule.setOnClickListener(this@WithDrawActivity)//查看规则
        }
    }

    private fun handleInputHint() {
        binding.edWithdrawAmount.run {
            // This hint restates the rule enforced in onClick, so both must change together.
            val hintText = if (MMKVUtils.hasWithdraw)
                "请输入提现金额，不少于50元" else "请输入提现金额，不少于10元"
            hint = hintText
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_right_edit -> {//查看提现记录
                WebViewActivity.actionStart(this, Constants.URL_WITHDRAW_DETAIL)
            }
            R.id.action_withdraw_now -> {//立即提现按钮点击
                val amount = binding.edWithdrawAmount.text.toString()
                val amountValue = amount.trim()
                // Blank or whitespace-only input stops here because trim leaves an empty string.
                if (TextUtils.isEmpty(amountValue)) return showCenterToast("请输入正确的提现金额")
                val amountNum = amountValue.toDouble()
                if (!MMKVUtils.hasWithdraw) {//判断是否有提现记录
                    // With no earlier withdrawal, only exactly 10 is accepted; 20 or 10.5 are
                    // rejected.
                    if (amountNum != 10.0) return showCenterToast("首次提现金额为10元")
                    mViewModel.withdrawCash(amountNum)
                } else {
                    // For example, 100 passes because 100 % 50 is 0.0, while 75 leaves 25.0 and
                    // fails, and 0 fails the lower bound.
                    if (amountNum < 50 || amountNum % 50 != 0.0) return showCenterToast("提现金额必须为50的倍数")
                    mViewModel.withdrawCash(amountNum)
                }
            }
            R.id.action_withdraw_rule -> {//提现规则
                WithDrawRulePopup(this).showPopup(this)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_with_draw

    override fun getPageName() = "提现"

    companion object {
        private const val EXTRA_ACCOUNT = "extra_account"
        private const val EXTRA_REWARD = "extra_reward"

        /**
         * The balance is passed as an already formatted string and shown unchanged, and the
         * account is read back with getSerializableExtra.
         */
        fun actionStart(
            context: Context,
            accountListInfo: AccountListInfo,
            rewardBalance: String
        ) {
            val intent = Intent(context, WithDrawActivity::class.java).apply {
                putExtra(EXTRA_ACCOUNT, accountListInfo)
                putExtra(EXTRA_REWARD, rewardBalance)
            }
            context.startActivity(intent)
        }
    }
}
