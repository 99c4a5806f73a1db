/*
 * Shows one CarBarnInfo passed in through the launching intent, lets the user pick one of its
 * priced configurations, and starts a purchase or gift payment for the chosen one. initView reads
 * the intent extras, fills the name, thumbnail, title and price, and wires up the radio group and
 * both buttons. handleConfig keeps mCarConfig and timeLimit in step with the checked option.
 * Buying opens PaymentPopup, and its result builds the parameter map sent to mViewModel.pay. The
 * view model's payData then goes to thirdPay, and paySuccessData is reported as a toast.
 */
package com.fenlavia.moyan.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.tendcloud.dot.DotGroupRadioOnCheckedChangeListener
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.PayViewModel
import com.fenlavia.moyan.bean.carbarn.CarBarnInfo
import com.fenlavia.moyan.bean.carbarn.CarConfigs
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showGiftAnimationInWindow
import com.fenlavia.moyan.ui.activity.wallet.ThirdPayActivity
import com.fenlavia.moyan.ui.popup.PaymentPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.utils.ImageLoaderUtil
import kotlinx.android.synthetic.main.activity_carbarn_detail.*

/**
 * description ：座驾详情
 */
class CarBarnDetailActivity : ThirdPayActivity<PayViewModel>(), View.OnClickListener {

    override fun viewModelClass(): Class<PayViewModel> = PayViewModel::class.java

    private var mUserId = 0

    private var timeLimit = 1

    override fun initView(savedInstanceState: Bundle?) {
        // The extra is force-unwrapped, so starting this activity without it, rather than through
        // actionStart, throws before any view is filled.
        mCarBarnInfo = intent.getParcelableExtra(EXTRA_CAR_BARN_DATA)!!
        // When no user id is passed, it falls back to MMKVUtils.userId.
        mUserId = intent.getIntExtra(EXTRA_USER_ID, MMKVUtils.userId)
        // handleData calls handleConfig(0), so mCarConfig and timeLimit are set before any click
        // handler can read them.
        handleData()
        rg_car_period.setOnCheckedChangeListener(DotGroupRadioOnCheckedChangeListener.getOnCheckChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_period_first -> handleConfig(0)
                R.id.rb_period_second -> handleConfig(1)
                R.id.rb_period_third -> handleConfig(2)
            }
        })
        action_buy_car_barn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        action_preview_car_barn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
    }

    private fun handleData() {
        handleConfig(0)
        tv_car_barn_name.text = mCarBarnInfo.car?.name
        ImageLoaderUtil.loadImgNoPlace(this, iv_car_barn_thumb, mCarBarnInfo.car?.icon)
        title_bar_car_barn.setTitle(mCarBarnInfo.car?.name ?: "购买座驾")
    }

    private fun handleConfig(index: Int) {
        // The index comes from the radio button's position, so choosing the third option needs
        // configs to hold at least three entries, or this throws IndexOutOfBoundsException; an
        // empty list already fails at handleData's call with 0.
        mCarConfig = mCarBarnInfo.configs[index]
        // This copied duration is what onClick sends as "timeLimit" in the pay map.
        timeLimit = mCarConfig.duration
        // For example, a price of 30 is shown as "￥30".
        tv_car_barn_price.text = StringBuilder().append('￥').append(mCarConfig.price).toString()
    }

    companion object {
        private const val EXTRA_CAR_BARN_DATA = "extra_car_barn_data"
        private const val EXTRA_USER_ID = "extra_user_id"

        @JvmStatic
        fun actionStart(context: Context, carBarnInfo: CarBarnInfo, userId: Int = MMKVUtils.userId) {
            val intent = Intent(context, CarBarnDetailActivity::class.java).apply {
                putExtra(EXTRA_CAR_BARN_DATA, carBarnInfo)
                putExtra(EXTRA_USER_ID, userId)
            }
            context.startActivity(intent)
        }
    }

    /** 当前选中的座驾配置 */
    private lateinit var mCarConfig: CarConfigs

    /** 当前展示的座驾 */
    private lateinit var mCarBarnInfo: CarBarnInfo


    override fun getPageName() = "座驾详情"

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_buy_car_barn -> {
                // In the popup callback, a doneeId of 0 means buying for oneself (CAR) and any
                // other value gifts the car to that user (SEND_CAR); a payType of 0 selects Alipay
                // and any other value selects WeChat Pay.
                showPopup(PaymentPopup(this, mUserId) {
                    val map = hashMapOf<String, Any>()
                    map["id"] = mCarConfig.id
                    map["payType"] = if (it.doneeId == 0) PayViewModel.PayType.CAR.payType else PayViewModel.PayType.SEND_CAR.payType
                    map["payWay"] = if (it.payType == 0) PayViewModel.PayWay.ALIPAY.payWay else PayViewModel.PayWay.WXPAY.payWay
                    map["timeLimit"] = timeLimit
                    map["doneeId"] = it.doneeId // 赠送给谁
                    // 购买座驾
                    mViewModel.pay(map)
                }, this)

            }
            R.id.action_preview_car_barn -> {
                // The button is disabled to stop overlapping previews and is re-enabled only from
                // the animation's finish callback.
                action_preview_car_barn.isEnabled = false
                mCarBarnInfo.car?.anim?.let { anim ->
                    showGiftAnimationInWindow(anim) {
                        action_preview_car_barn.isEnabled = true
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_carbarn_detail
    }

    override fun initObserver() {
        observerPayData()
        observerPaySuccessData()
    }

    /**
     * 三方支付信息
     */
    private fun observerPayData() {
        mViewModel.payData.observe(this, Observer {
            // Closes the loading dialog before the payment info is passed on to thirdPay.
            mViewModel.defUI.dismissDialog.call()
            thirdPay(it)
        })
    }

    /**
     * 支付结果回调
     */
    private fun observerPaySuccessData() {
        mViewModel.paySuccessData.observe(this, Observer {
            mViewModel.defUI.dismissDialog.call()
            // Only a value of exactly 0.0 counts as success; null or any other number shows the
            // failure toast.
            if (it != null && it == 0.0) {
                showCenterToast("购买成功")
            } else
                showCenterToast("支付失败")
        })
    }

}
