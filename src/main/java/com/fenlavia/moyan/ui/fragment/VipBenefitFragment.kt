/*
 * Shows the VIP privileges and recharge plans for one VIP level code and target user, and runs the
 * purchase flow for a chosen plan. initView reads the arguments written by newInstance and builds
 * two three-column grids. lazyLoad requests the level's data, and the vipPrivilegeData observer
 * fills the header, the level icon and both grids. Tapping a plan opens PaymentPopup, whose
 * confirm callback builds the pay request that mViewModel.pay sends before thirdPay starts
 * payment. The paySuccessData observer then reports the outcome and posts a RefreshPageEvent.
 */
package com.fenlavia.moyan.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.VipBenefitAdapter
import com.fenlavia.moyan.adapter.VipRechargePlanAdapter
import com.fenlavia.moyan.base.PayViewModel
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.FragmentVipBenefitBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.popup.PaymentPopup
import com.fenlavia.moyan.ui.popup.VipBuySuccessPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.VipViewModel
import com.fenlavia.moyan.utils.SvgUtil
import com.fenlavia.moyan.widget.CommonItemDecoration
import org.greenrobot.eventbus.EventBus

class VipBenefitFragment : ThirdPayFragment<VipViewModel>() {

    companion object {

        private const val EXTRA_VIP_TYPE_ID = "extra_vip_level_code"
        private const val EXTRA_RECHARGE_ID = "extra_recharge_id"

        /**
         * The user id is stored under EXTRA_RECHARGE_ID and read back in initView as mUserId.
         */
        fun newInstance(vipLevelCode: String, userId: Int): VipBenefitFragment {
            val fragment = VipBenefitFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_VIP_TYPE_ID, vipLevelCode)
            bundle.putInt(EXTRA_RECHARGE_ID, userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding: FragmentVipBenefitBinding by binding()
    /**
     * The vipPrivilegeData observer calls setList on this without a null check, so
     * initVipBenefitRecycler must run before that data arrives.
     */
    private lateinit var mBenefitAdapter: VipBenefitAdapter
    private var mVipLevelCode = "vip_0"
    private var mUserId = -1
    /**
     * Nullable, so the observer's setList call on it is skipped if initRechargeRecycler has not
     * run yet.
     */
    private var mRechargePlanAdapter: VipRechargePlanAdapter? = null

    private fun initRechargeRecycler() {
        mRechargePlanAdapter = VipRechargePlanAdapter()
        binding.recyclerVipRecharge?.apply {
            addItemDecoration(CommonItemDecoration(0, 0, 10, 10))
            layoutManager = GridLayoutManager(mActivity, 3)
            adapter = mRechargePlanAdapter
        }
        mRechargePlanAdapter?.setOnItemClickListener { _, _, position ->
            val paymentPopup = PaymentPopup(mActivity, mUserId, true) {
                val map = HashMap<String, Any>()
                // The plan is looked up by position when the popup confirms; if there is no item
                // or code there, an empty goods code is sent.
                map["goodsCode"] = mRechargePlanAdapter?.getItem(position)?.code ?: ""
                // A doneeId of 0 buys for the logged-in user with RECHARGE_VIP. Any other value,
                // such as 42, targets user 42 with RECHARGE_VIP_SEND.
                map["targetUserId"] = if (it.doneeId == 0) {
                    MMKVUtils.userId
                } else {
                    it.doneeId
                }
                map["businessType"] = if (it.doneeId == 0) {
                    PayViewModel.BusinessType.RECHARGE_VIP.value
                } else {
                    PayViewModel.BusinessType.RECHARGE_VIP_SEND.value
                }
                // A payType of 0 selects Alipay; every other value selects WeChat Pay.
                map["payType"] = if (it.payType == 0) {
                    PayViewModel.PayType.ALIPAY.value
                } else {
                    PayViewModel.PayType.WXPAY.value
                }
                // The callback only starts third-party payment; the final result is delivered
                // later through paySuccessData.
                mViewModel.pay(map) { payInfo ->
                    mViewModel.defUI.dismissDialog.call()
                    thirdPay(payInfo)
                }
            }
            paymentPopup.showPopup(mActivity)
        }
    }

    private fun initVipBenefitRecycler() {
        mBenefitAdapter = VipBenefitAdapter()
        binding.recyclerVipBenefit?.apply {
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(mActivity, 3)
            adapter = mBenefitAdapter
        }
    }

    private fun observerPaySuccessData() {
        mViewModel.paySuccessData.observe(this) {
            mViewModel.defUI.dismissDialog.call()
            // Only a value of exactly 0.0 counts as success; null or any other number shows the
            // failure toast.
            if (it != null && it == 0.0) {
                val refreshPageEvent = RefreshPageEvent(
                    if (isSelf(mUserId)) {
                        1003
                    } else {
                        1004
                    }
                )
                EventBus.getDefault().post(refreshPageEvent)
                // Level "vip_7" gets the success popup; every other level gets a toast.
                if ("vip_7" == mVipLevelCode) {
                    VipBuySuccessPopup(mActivity).showPopup(mActivity)
                } else {
                    showCenterToast("支付成功")
                }
            } else {
                showCenterToast("支付失败")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observerVipPrivilege() {
        mViewModel.vipPrivilegeData.observe(this) {
            binding.tvVipBenefitNum?.apply {
                // Shows granted privileges over the total, so a list of 8 with 3 having hasAuth
                // shows "(3/8)".
                text = "专属特权(${it.vipPrivilegeList?.filter { item -> item.hasAuth }?.size}/${it.vipPrivilegeList?.size})"
            }
            binding.ivVipLevel?.let { v ->
                SvgUtil.loadSvg(it.vipType.dynamicIcon, v)
            }
            mBenefitAdapter.setList(it.vipPrivilegeList)
            mRechargePlanAdapter?.setList(it.vipPriceList)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vip_benefit
    }

    override fun viewModelClass(): Class<VipViewModel> {
        return VipViewModel::class.java
    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        observerVipPrivilege()
        observerPaySuccessData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If there are no arguments, toString turns the null into the text "null", which replaces
        // the "vip_0" default.
        mVipLevelCode = arguments?.getString(EXTRA_VIP_TYPE_ID).toString()
        // The fallback applies only when arguments is null; a bundle without this key gives 0.
        mUserId = arguments?.getInt(EXTRA_RECHARGE_ID) ?: MMKVUtils.userId
        initRechargeRecycler()
        initVipBenefitRecycler()
    }

    override fun initData() {

    }

    override fun getPageName(): String {
        // Integers 1 to 6 map to named page titles; every other value, including 0, gives the
        // default title.
        return when (arguments?.getInt(EXTRA_VIP_TYPE_ID)) {
            1 -> {
                "贵族中心-子爵"
            }
            2 -> {
                "贵族中心-伯爵"
            }
            3 -> {
                "贵族中心-侯爵"
            }
            4 -> {
                "贵族中心-公爵"
            }
            5 -> {
                "贵族中心-国王"
            }
            6 -> {
                "贵族中心-帝皇"
            }
            else -> {
                "贵族中心-骑士"
            }
        }
    }

    override fun lazyLoad() {
        // Uses the level code set in initView; the results arrive through the vipPrivilegeData
        // observer.
        mViewModel.loadVipPrivilegeV2(mVipLevelCode)
    }
}
