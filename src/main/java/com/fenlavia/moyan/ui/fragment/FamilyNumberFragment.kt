/*
 * Shows the family's current rare number in a header, with four tabs of number lists below it, and
 * lets the user renew that number through a third-party payment. The data is requested by
 * handleUserMallNumber, which runs from lazyLoad, from a matching RefreshPageEvent and after a
 * successful payment. The result comes back on familyBeautifulNumberLiveData, and
 * handleUserBeautifulNumber renders it and keeps it in mFamilyBeautifulNumberInfo. The renew
 * button reads that stored info to build the payment request in showPayPopup, and paySuccessData
 * then decides whether to reload.
 */
package com.fenlavia.moyan.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.BaseNavigationAdapter
import com.fenlavia.moyan.base.PayViewModel
import com.fenlavia.moyan.bean.BeautifulNumberInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.FragmentPersonalNumberBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setVisible
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.popup.PaymentPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.MallViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyNumberFragment : ThirdPayFragment<MallViewModel>() {

    companion object {
        fun newInstance(): FamilyNumberFragment = FamilyNumberFragment()
    }

    private val binding: FragmentPersonalNumberBinding by binding()

    //当前家族靓号
    private var mFamilyBeautifulNumberInfo: BeautifulNumberInfo? = null

    /**
     * A null info, or one with an empty avatar, counts as having no number. In that case the
     * header shows placeholder texts and a white avatar, hides the renew action and the number
     * badge, and returns before the field is updated.
     */
    @SuppressLint("SetTextI18n")
    private fun handleUserBeautifulNumber(beautifulNumberInfo: BeautifulNumberInfo?) {
        if (null == beautifulNumberInfo || TextUtils.isEmpty(beautifulNumberInfo.avatar)) {
            binding.tvMallUserName?.setText("家族昵称")
            binding.tvMallUserNumber?.setText("暂无靓号")
            binding.tvMallUserNumber?.setTextColor(
                ContextCompat.getColor(
                    mActivity.applicationContext, R.color.white_60
                )
            )
            //期限
            binding.tvMallCarPeriodTime?.setText("不定期限时限量抢购，让你的家族更加高大上")
            binding.tvMallCarPeriodTime?.setTextColor(
                ContextCompat.getColor(
                    mActivity.applicationContext, R.color.color_FFDD4E
                )
            )
            binding.civMallUserAvatar?.setImageResource(R.color.color_white)
            //续费
            binding.actionRenewMallNumber?.setGone(true)
            //是否显示靓号
            binding.ivMallUserNumber?.setVisible(false)
            return
        }
        // The info is stored here so that the renew click and showPayPopup can later read its
        // code.
        mFamilyBeautifulNumberInfo = beautifulNumberInfo
        binding.civMallUserAvatar?.let {
            ImageLoaderUtil.loadAvatarNoAddress(it, beautifulNumberInfo.avatar ?: "")
        }
        //名称
        binding.tvMallUserName?.setText(beautifulNumberInfo.name)
        // An empty number shows the muted placeholder. A non-empty one is shown in the highlight
        // color, and the same emptiness test later decides whether the badge and the renew action
        // appear.
        if (TextUtils.isEmpty(beautifulNumberInfo.number)) {
            binding.tvMallUserNumber?.setText("暂无靓号")
            binding.tvMallUserNumber?.setTextColor(
                ContextCompat.getColor(
                    mActivity.applicationContext, R.color.white_60
                )
            )
        } else {
            binding.tvMallUserNumber?.text = beautifulNumberInfo.number
            binding.tvMallUserNumber?.setTextColor(
                ContextCompat.getColor(
                    mActivity.applicationContext, R.color.color_FFDD4E
                )
            )
        }
        //期限
        if (beautifulNumberInfo.expireTime > 0) {
            // Only a positive expireTime is formatted as a date with the expiry suffix. Zero or a
            // negative value falls back to the promotional text.
            binding.tvMallCarPeriodTime?.text =
                beautifulNumberInfo.expireTime.millis2StringFormat("yyyy-MM-dd") + "到期"
            binding.tvMallCarPeriodTime?.setTextColor(
                ContextCompat.getColor(
                    mActivity.applicationContext, R.color.white_60
                )
            )
        } else {
            binding.tvMallCarPeriodTime?.text = "不定期限时限量抢购，让你的家族更加高大上"
            binding.tvMallCarPeriodTime?.setTextColor(
                ContextCompat.getColor(
                    mActivity.applicationContext, R.color.color_FFDD4E
                )
            )
        }
        //是否显示靓号
        binding.ivMallUserNumber?.setVisible(!TextUtils.isEmpty(beautifulNumberInfo.number))
        //续费
        binding.actionRenewMallNumber?.setGone(TextUtils.isEmpty(beautifulNumberInfo.number))
    }

    //拉取当前家族的家族靓号
    private fun handleUserMallNumber() {
        // Nothing is returned here. The result arrives later on familyBeautifulNumberLiveData,
        // which initObserver observes.
        mViewModel.loadMineBeautifulNumber(2)
    }

    /**
     * 初始化标题
     */
    private fun initMagicIndicator() {
        val fragmentList = mutableListOf<Fragment>()
        val tabs = listOf("顺子号", "炸弹号", "叠字号", "特殊号")
        val commonNavigator1 = CommonNavigator(mActivity)
        // A tab click moves the pager, and ViewPagerHelper.bind below moves the indicator when the
        // pager scrolls, so the two follow each other both ways.
        commonNavigator1.adapter =
            BaseNavigationAdapter(
                tabs,
                bold = true,
                normalColor = R.color.color_white,
                selectColor = R.color.color_white,
                indicatorColor = R.color.color_white,
                selectSize = 18f,
                normalSize = 14f,
                callBack = { index ->
                    binding.viewPagerNumber?.currentItem = index
                })
        binding.magicIndicatorNumber?.navigator = commonNavigator1
        // The list fragments are built in the same order as tabs, so pager page i matches tab i.
        // Each gets 2 and its 1-based position, so adding or reordering a tab needs the same
        // change here.
        val defaultFragment1 = MallNumberListFragment.newInstance(2, 1)
        val defaultFragment2 = MallNumberListFragment.newInstance(2, 2)
        val defaultFragment3 = MallNumberListFragment.newInstance(2, 3)
        val defaultFragment4 = MallNumberListFragment.newInstance(2, 4)
        fragmentList.add(defaultFragment1)
        fragmentList.add(defaultFragment2)
        fragmentList.add(defaultFragment3)
        fragmentList.add(defaultFragment4)
        binding.viewPagerNumber?.adapter = BaseFragmentPagerAdapter(fragmentList, tabs, childFragmentManager)
        ViewPagerHelper.bind(binding.magicIndicatorNumber, binding.viewPagerNumber)
    }

    //支付成功
    private fun observerPaySuccessData() {
        mViewModel.paySuccessData.observe(this) {
            mViewModel.defUI.dismissDialog.call()
            // The loading dialog is dismissed first in every case. Only exactly 0.0 counts as
            // success; null or any other value, for example 1.0, shows the failure toast and skips
            // the reload.
            if (null == it || it != 0.0) {
                showCenterToast("支付失败")
                return@observe
            }
            showCenterToast("购买成功")
            //刷新数据
            handleUserMallNumber()
        }
    }

    //展示支付对话框
    private fun showPayPopup() {
        val paymentPopup = PaymentPopup(
            mActivity
        ) { payData ->
            val payParams = HashMap<String, Any>()
            // The code falls back to an empty string, although the renew click only opens this
            // popup when a non-empty code is stored.
            payParams["goodsCode"] = mFamilyBeautifulNumberInfo?.code ?: ""
            payParams["targetUserId"] = MMKVUtils.userId
            payParams["businessType"] = PayViewModel.BusinessType.RECHARGE_FAMILY_RARE_NUMBER.value
            // A payType of 0 selects Alipay, and any other value selects WeChat Pay.
            payParams["payType"] = if (payData.payType == 0) {
                PayViewModel.PayType.ALIPAY
            } else {
                PayViewModel.PayType.WXPAY
            }.value
            // The callback closes the loading dialog and hands the pay result to thirdPay. Whether
            // the purchase succeeded is reported afterwards through paySuccessData.
            mViewModel.pay(payParams) {
                mViewModel.defUI.dismissDialog.call()
                thirdPay(it)
            }
        }
        paymentPopup.showPopup(mActivity)
    }

    override fun getLayoutId(): Int = R.layout.fragment_personal_number

    override fun initView(savedInstanceState: Bundle?) {
        binding.actionRenewMallNumber?.setOnClickListener {
            // With no stored info or an empty code there is nothing to renew, so the click is
            // ignored.
            if (null == mFamilyBeautifulNumberInfo || TextUtils.isEmpty(mFamilyBeautifulNumberInfo?.code)) return@setOnClickListener
            showPayPopup()
        }
    }

    override fun initData() {
        initMagicIndicator()
    }

    override fun initObserver() {
        //我的家族靓号
        mViewModel.familyBeautifulNumberLiveData.observe(this) {
            handleUserBeautifulNumber(it)
        }
        //支付成功
        observerPaySuccessData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefreshNumber(event: RefreshPageEvent) {
        // Only an event whose type equals this constant and whose data is exactly true triggers a
        // reload. Any other RefreshPageEvent is ignored.
        if (event.type == 61000001 && event.data == true) {
            handleUserMallNumber()
        }
    }

    /**
     * The number is fetched on lazy load, not in initData, which only builds the tabs.
     */
    override fun lazyLoad() {
        handleUserMallNumber()
    }

    override fun getPageName(): String {
        return "家族靓号"
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun viewModelClass(): Class<MallViewModel> {
        return MallViewModel::class.java
    }
}
