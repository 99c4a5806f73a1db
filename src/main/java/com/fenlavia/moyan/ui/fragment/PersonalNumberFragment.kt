/*
 * Shows the user's own special number card, a four-tab pager of number lists, and a paid renewal
 * flow. On lazy load the view model is asked for the user's number; its live data feeds
 * handleUserBeautifulNumber, which fills the card and keeps the info for later. The renew button
 * checks that stored info, opens the payment popup, builds the order parameters and hands the pay
 * result to thirdPay. The paySuccessData observer reports the outcome and reloads the number, and
 * a matching event bus event also triggers a reload.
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
import com.fenlavia.moyan.dao.LitePalUtils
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

/**
 * 个人靓号
 */
class PersonalNumberFragment : ThirdPayFragment<MallViewModel>() {
    private val binding by binding<FragmentPersonalNumberBinding>()

    /**
     * Assigned only when a loaded info has a non-empty number, so a later load without a number
     * leaves the previous value in place; the renew guard and goodsCode both read it.
     */
    private var mPersonalBeautifulNumberInfo: BeautifulNumberInfo? = null

    override fun getLayoutId(): Int = R.layout.fragment_personal_number

    override fun getPageName(): String = "个人靓号"
    /**
     * Returning true lets onEventRefreshNumber receive RefreshPageEvent posts.
     */
    override fun useEventBus(): Boolean = true

    override fun viewModelClass(): Class<MallViewModel> {
        return MallViewModel::class.java
    }

    companion object {
        fun newInstance(): PersonalNumberFragment {
            return PersonalNumberFragment()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleUserBeautifulNumber(beautifulNumberInfo: BeautifulNumberInfo?) {
        // A null info and an info whose number is empty both fall through to the no-number branch.
        if (beautifulNumberInfo != null && !TextUtils.isEmpty(beautifulNumberInfo.number)) {
            mPersonalBeautifulNumberInfo = beautifulNumberInfo
            //设置活动个人信息
            ImageLoaderUtil.loadAvatarNoAddress(binding.civMallUserAvatar, beautifulNumberInfo.avatar)
            binding.tvMallUserName.text = beautifulNumberInfo.name
            val numberTxt = beautifulNumberInfo.number
            binding.tvMallUserNumber.text = numberTxt
            binding.tvMallUserNumber.setTextColor(
                ContextCompat.getColor(
                    mActivity.applicationContext,
                    R.color.color_FFDD4E
                )
            )
            val expireTime = beautifulNumberInfo.expireTime
            // The expiry millis are formatted as a date and followed by the suffix meaning
            // "expires".
            binding.tvMallCarPeriodTime.text = "${expireTime.millis2StringFormat("yyyy-MM-dd")}到期"
            binding.tvMallCarPeriodTime.setTextColor(
                ContextCompat.getColor(
                    mActivity.applicationContext,
                    R.color.white_60
                )
            )
            // The number icon is hidden only when the number text is exactly "0".
            binding.ivMallUserNumber.setVisible("0" != numberTxt)
            binding.actionRenewMallNumber.setGone(false)
        } else {
            //无靓号
            val userInfo = LitePalUtils.getUserDao()
            ImageLoaderUtil.loadAvatar(binding.civMallUserAvatar, userInfo.avatar)
            binding.tvMallUserName.text = userInfo.name
            binding.tvMallUserNumber.text = "暂无靓号"
            binding.tvMallUserNumber.setTextColor(
                ContextCompat.getColor(
                    mActivity.applicationContext,
                    R.color.white_60
                )
            )
            binding.tvMallCarPeriodTime.text = "不定期限时限量抢购，让你更加高大上"
            binding.tvMallCarPeriodTime.setTextColor(
                ContextCompat.getColor(
                    mActivity.applicationContext,
                    R.color.color_FFDD4E
                )
            )
            // The renew button is hidden here, so the payment flow can only start once a number
            // has been shown.
            binding.actionRenewMallNumber.setGone(true)
            binding.ivMallUserNumber.setVisible(false)
        }
    }

    /**
     * 请求我的靓号信息
     */
    private fun handleUserMallNumber() {
        // The result is delivered through personBeautifulNumberLiveData, which initObserver routes
        // to handleUserBeautifulNumber.
        mViewModel.loadMineBeautifulNumber(1)
    }

    private fun initMagicIndicator() {
        // The four list pages share first argument 1 and take second arguments 1 to 4 in the same
        // order as titleList, so tab index i shows category i + 1.
        val fragmentList: MutableList<Fragment> = ArrayList()
        fragmentList.add(
            MallNumberListFragment.newInstance(
                1,
                1
            )
        )
        fragmentList.add(
            MallNumberListFragment.newInstance(
                1,
                2
            )
        )
        fragmentList.add(
            MallNumberListFragment.newInstance(
                1,
                3
            )
        )
        fragmentList.add(
            MallNumberListFragment.newInstance(
                1,
                4
            )
        )
        val titleList = listOf("顺子号", "炸弹号", "叠字号", "特殊号")
        val coNavigator = CommonNavigator(mActivity)
        //设置导航栏适配器
        coNavigator.adapter = BaseNavigationAdapter(
            titleList = titleList,
            normalColor = R.color.color_white,
            selectColor = R.color.color_white,
            indicatorColor = R.color.color_white,
            normalSize = 14f
        ) {
            // Tapping a title at index i moves the pager to page i.
            binding.viewPagerNumber.currentItem = it
        }
        //设置导航器
        binding.magicIndicatorNumber.navigator = coNavigator
        //设置数据
        binding.viewPagerNumber.adapter = BaseFragmentPagerAdapter(
            fragmentList,
            titleList,
            childFragmentManager
        )
        // Binding keeps the indicator's selection in step when the pager is swiped.
        ViewPagerHelper.bind(binding.magicIndicatorNumber, binding.viewPagerNumber)
    }

    override fun initData() {
        //构建导航栏数据并关联并联动ViewPager
        initMagicIndicator()
    }

    override fun initObserver() {
        mViewModel.personBeautifulNumberLiveData
            .observe(this) { beautifulNumber ->
                handleUserBeautifulNumber(beautifulNumber)
            }
        observerPaySuccessData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.actionRenewMallNumber.setOnClickListener {
            // Renewal needs stored info with a non-empty code, because that code is sent as
            // goodsCode.
            if (null == mPersonalBeautifulNumberInfo || TextUtils.isEmpty(mPersonalBeautifulNumberInfo!!.code)) {
                showCenterToast("充值信息错误")
                return@setOnClickListener
            }
            showPayPopup()
        }
    }

    override fun lazyLoad() {
        //请求我的靓号信息
        handleUserMallNumber()
    }

    /**
     * 监听支付结果
     */
    private fun observerPaySuccessData() {
        mViewModel.paySuccessData.observe(this) { success ->
            mViewModel.defUI.dismissDialog.call()
            // Only a non-null value equal to 0.0 counts as success, and in that case the number is
            // reloaded so the card shows the new expiry; null or any other value shows the failure
            // toast.
            if (null != success && success == 0.0) {
                showCenterToast("购买成功")
                handleUserMallNumber()
            } else {
                showCenterToast("支付失败")
            }
        }
    }

    /**
     * 支付
     */
    private fun showPayPopup() {

        //拉起支付窗口
        PaymentPopup(mActivity) { payWayInfo ->
            val params: MutableMap<String, Any?> = HashMap()
            // The empty-string fallback only applies if the stored info is null when the popup
            // callback runs.
            params["goodsCode"] = mPersonalBeautifulNumberInfo?.code ?: ""
            params["targetUserId"] = MMKVUtils.userId
            params["businessType"] = PayViewModel.BusinessType.RECHARGE_USER_RARE_NUMBER.value
            // A pay type of 0 selects Alipay; any other value selects WeChat Pay.
            params["payType"] =
                if (payWayInfo.payType == 0) PayViewModel.PayType.ALIPAY.value else PayViewModel.PayType.WXPAY.value
            // The loading dialog is dismissed before thirdPay launches the payment, and the final
            // result comes back through paySuccessData.
            mViewModel.pay(params) { payInfo ->
                mViewModel.defUI.dismissDialog.call()
                thirdPay(payInfo)
            }
        }.showPopup(mActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefreshNumber(event: RefreshPageEvent) {
        // A reload happens only when the event type matches this constant and its data is the
        // Boolean false; any other data, including null, is ignored.
        if (event.type == 61000001 && false == event.data) {
            handleUserMallNumber()
        }
    }
}
