/*
 * Shows one car-barn item passed in an Intent, lets the user pick one of up to three priced
 * periods, and either starts a payment or opens the VIP center. actionStart packs the CarBarnInfo
 * and a user id, and initView unpacks them. handleData then fills the period buttons and sets
 * mCanBuy, while handleConfig stores the chosen CarConfigs that onClick later turns into payment
 * parameters. initObserver subscribes to the pay result, where 0.0 counts as success and posts a
 * refresh event.
 */
package com.fenlavia.moyan.ui.activity.carbarn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.PayViewModel
import com.fenlavia.moyan.bean.carbarn.CarBarnInfo
import com.fenlavia.moyan.bean.carbarn.CarConfigs
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityCarbarnDetailBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCarAnimationInWindow
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.mine.VipCenterActivity
import com.fenlavia.moyan.ui.activity.wallet.ThirdPayActivity
import com.fenlavia.moyan.ui.popup.PaymentPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.utils.ImageLoaderUtil
import org.greenrobot.eventbus.EventBus

class CarBarnDetailActivity :
  ThirdPayActivity<PayViewModel>(), View.OnClickListener {
  
  companion object {
    private const val EXTRA_CAR_BARN_DATA = "extra_car_barn_data"
    private const val EXTRA_USER_ID = "extra_user_id"
    fun actionStart(
      context: Context,
      carBarnInfo: CarBarnInfo,
      userId: Int = MMKVUtils.userId
    ) {
      val intent = Intent(context, CarBarnDetailActivity::class.java)
      intent.putExtra(EXTRA_CAR_BARN_DATA, carBarnInfo)
      intent.putExtra(EXTRA_USER_ID, userId)
      context.startActivity(intent)
    }
  }
  
  private lateinit var mCarBarnInfo: CarBarnInfo
  private lateinit var mCarConfig: CarConfigs
  private var mUserId: Int = 0
  /**
   * Holds the value of the currently selected config; handleConfig sets it.
   */
  private var timeLimit: Int = 1
  private var mCanBuy: Boolean = false
  
  override fun viewModelClass(): Class<PayViewModel> = PayViewModel::class.java
  
  override fun getLayoutId(): Int = R.layout.activity_carbarn_detail
  
  override fun translateStatus(): Boolean = true
  
  override fun getPageName(): String = "座驾详情"
  
  private val binding: ActivityCarbarnDetailBinding by binding()
  
  override fun darkMode(): Boolean = false
  
  private fun handleData() {
    val list = mCarBarnInfo.carList
    // Only the first config's unit picks the label for all three buttons; an empty list falls back
    // to unit 2.
    val unit = if (list.isNullOrEmpty()) {
      2
    } else {
      list[0].unit
    }
    // Units 0, 1 and 2 each get their own label, and any other value gets the last label.
    val period = when (unit) {
      0 -> "天"
      1 -> "周"
      2 -> "月"
      else -> "年"
    }
    binding.rbPeriodFirst.apply {
      isEnabled = !list.isNullOrEmpty()
      // A missing entry prints as "null" followed by the label, but its button is disabled by the
      // line above.
      text = "${list?.getOrNull(0)?.value}$period"
    }
    binding.rbPeriodSecond.apply {
      isEnabled = !list.isNullOrEmpty() && list.size > 1
      text = "${list?.getOrNull(1)?.value}$period"
    }
    binding.rbPeriodThird.apply {
      isEnabled = !list.isNullOrEmpty() && list.size > 2
      text = "${list?.getOrNull(2)?.value}$period"
    }
    // Preselects the first entry; with an empty list this only toasts and leaves mCarConfig
    // uninitialized, which onClick checks.
    handleConfig(0)
    binding.tvCarBarnName.text = mCarBarnInfo.carType?.title
    ImageLoaderUtil.loadImgNoPlace(binding.ivCarBarnThumb, mCarBarnInfo.carType?.icon)
    // Buyable when configs exist, the user's vipLevel is at least the car level (a null level
    // counts as 0) and the level is not 7. Example: vipLevel 3 and level 5 falls through to the
    // when below.
    if (!list.isNullOrEmpty() &&
      LitePalUtils.getUserDao().vipLevel >= (mCarBarnInfo.carType?.level
          ?: 0) && mCarBarnInfo.carType?.level != 7
    ) {
      mCanBuy = true
      binding.clCarBarnContainer.setGone(false)
      binding.actionBuyCarBarn.text = "购买"
    } else {
      when (mCarBarnInfo.carType?.level) {
        // Level 20 is buyable whatever the VIP level or list size.
        20 -> {
          mCanBuy = true
          binding.clCarBarnContainer.setGone(false)
          binding.actionBuyCarBarn.text = "购买"
        }
        else -> {
          mCanBuy = false
          binding.clCarBarnContainer.setGone(true)
          binding.actionBuyCarBarn.text = "购买贵族"
        }
      }
    }
  }
  
  private fun handleConfig(index: Int) {
    // Guards radio buttons whose index is past the end of the list.
    if (index < mCarBarnInfo.carList.size) {
      mCarConfig = mCarBarnInfo.carList[index]
      timeLimit = mCarConfig.value
      binding.tvCarBarnPrice.text = String.format("￥%s", mCarConfig.amount)
    } else {
      showCenterToast("当前价位已下架")
    }
  }
  
  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.action_buy_car_barn -> {
        if (mCanBuy) {
            // Covers the case where handleConfig never found a config, such as a level-20 car with
            // no configs.
            if (!::mCarConfig.isInitialized) {
              showCenterToast("当前价位已下架")
              return
            }
            // A doneeId of 0 buys for the stored user id with the plain business type; any other
            // id gifts to that user with the send type. A payType of 0 maps to Alipay and anything
            // else to WeChat.
            PaymentPopup(this, mUserId, true, fun(payWay) {
              val params = HashMap<String, Any>().apply {
                put("goodsCode", mCarConfig.code)
                put("targetUserId", if (payWay.doneeId == 0) MMKVUtils.userId else payWay.doneeId)
                put(
                  "businessType",
                  (if (payWay.doneeId == 0) PayViewModel.BusinessType.RECHARGE_CAR.value else PayViewModel.BusinessType.RECHARGE_CAR_SEND.value)
                )
                put(
                  "payType",
                  (if (payWay.payType == 0) PayViewModel.PayType.ALIPAY.value else PayViewModel.PayType.WXPAY.value)
                )
              }
              // Dismisses the loading dialog before handing the order result to thirdPay.
              mViewModel.pay(params) {
                mViewModel.defUI.dismissDialog.call()
                thirdPay(it)
              }
            }).showPopup(this)
        } else {
          // Opens the VIP center one level below the car level; a null level becomes 0.
          val level = mCarBarnInfo.carType?.level ?: 1
          VipCenterActivity.actionStart(this, 0, level - 1)
        }
      }
      R.id.action_preview_car_barn -> {
        // Stays disabled until the animation callback re-enables it, which stops repeated previews
        // from overlapping.
        binding.actionPreviewCarBarn.isEnabled = false
        mCarBarnInfo.carType?.dynamicIcon?.also { dynamicIcon ->
          val title = mCarBarnInfo.carType?.title ?: "座驾"
          showCarAnimationInWindow(dynamicIcon, title) {
            binding.actionPreviewCarBarn.isEnabled = true
          }
        }
      }
    }
  }
  
  override fun initView(savedInstanceState: Bundle?) {
    // Throws if the extra is missing or is not a CarBarnInfo.
    mCarBarnInfo = (intent.getSerializableExtra(EXTRA_CAR_BARN_DATA) as? CarBarnInfo)!!
    mUserId = intent.getIntExtra(EXTRA_USER_ID, MMKVUtils.userId)
    handleData()
    binding.rgCarPeriod.setOnCheckedChangeListener { _, checkedId ->
      when (checkedId) {
        R.id.rb_period_first -> {
          handleConfig(0)
        }
        R.id.rb_period_second -> {
          handleConfig(1)
        }
        R.id.rb_period_third -> {
          handleConfig(2)
        }
      }
    }
    binding.actionBuyCarBarn.setOnClickListener(this)
    binding.actionPreviewCarBarn.apply {
      // Hides the preview button when there is no animation to show.
      setGone(TextUtils.isEmpty(mCarBarnInfo.carType?.dynamicIcon))
      setOnClickListener(this@CarBarnDetailActivity)
    }
  }
  
  private fun observerPaySuccessData() {
    mViewModel.paySuccessData.observe(this@CarBarnDetailActivity, Observer {
      mViewModel.defUI.dismissDialog.call()
      when (it) {
        // Only exactly 0.0 counts as success, and any other value shows the failure toast.
        0.0 -> {
          showCenterToast("购买成功")
          EventBus.getDefault().post(RefreshPageEvent(71000005))
        }
        else -> showCenterToast("支付失败")
      }
    })
  }
  
  override fun initObserver() {
    observerPaySuccessData()
  }
}
