/*
 * Shows the time, amount and failure reason of one exchange record. initView resolves the record
 * id from the intent extra, or else from the launching URI's query parameter, and asks
 * IncomeViewModel to load it. initObserver watches rechargeFailedData and writes each delivered
 * record into the three text views.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.ExchangeDetailInfo
import com.fenlavia.moyan.databinding.ActivityExchangeStateBinding
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.ui.viewmodel.IncomeViewModel
import com.blankj.utilcode.util.BarUtils

class ExchangeStateActivity : BaseActivity<IncomeViewModel>() {

    companion object {
        const val EXTRA_EXCHANGE_ID = "extra_exchange_id"

        /**
         * The default id of 0 is what initView treats as absent, which makes it look for the URI
         * parameter instead.
         */
        fun actionStart(activity: Activity, id: Int = 0) {
            val intent = Intent(activity, ExchangeStateActivity::class.java)
            intent.putExtra(EXTRA_EXCHANGE_ID, id)
            activity.startActivity(intent)
        }
    }

    private val binding: ActivityExchangeStateBinding by binding()

    override fun getPageName() = "兑换详情"

    @SuppressLint("SetTextI18n")
    private fun setDetailInfo(detailInfo: ExchangeDetailInfo) {
        // timeCreated goes through millis2StringFormat with a yyyy-MM-dd pattern, so only the date
        // is shown.
        binding.tvExchangeTime.text =
            "兑现时间：${detailInfo.timeCreated.millis2StringFormat("yyyy-MM-dd")}"
        binding.tvExchangeAmount.text = "兑现金额：￥${detailInfo.amount}"
        binding.tvFailedReason.text = "失败原因：${detailInfo.memo}"
    }

    override fun initObserver() {
        mViewModel.rechargeFailedData.observe(this, {
            setDetailInfo(it)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Shifts the content down by the status bar height.
        binding.llExchangeContainer.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        var exchangeId = intent.getIntExtra(EXTRA_EXCHANGE_ID, 0)
        // Fall back to the id carried as a query parameter of the launching URI
        val uri = intent.data
        val uriExchangeId = uri?.getQueryParameter(EXTRA_EXCHANGE_ID)
        // A nonzero extra wins and the URI is ignored. toInt expects a decimal integer string such
        // as "42". If neither source gives an id, 0 is sent to getRechargeFailed.
        if (exchangeId == 0 && !TextUtils.isEmpty(uriExchangeId)) {
            exchangeId = uriExchangeId!!.toInt()
        }
        mViewModel.getRechargeFailed(exchangeId)
    }

    override fun getLayoutId() = R.layout.activity_exchange_state

    override fun viewModelClass(): Class<IncomeViewModel> = IncomeViewModel::class.java
}
