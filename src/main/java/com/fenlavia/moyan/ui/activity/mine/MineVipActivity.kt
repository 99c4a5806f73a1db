/*
 * Shows the user's VIP status. When the view model's privilege data arrives, level 0 hides the
 * scroll content and shows an empty placeholder. Any other level fills in the level icon, title,
 * expiry, benefit count, name, avatar and a three-column benefit grid. initRecycler runs before
 * the data request, so mAdapter is set before the load it triggers can reach the observer.
 * Renewing hands the current level back to the caller as a result and closes the page.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.VipBenefitAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.ActivityMineVipBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.ui.viewmodel.VipViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil

/**
 *
 *@Description:我的贵族页面
 */
class MineVipActivity : BaseActivity<VipViewModel>() {
    private val binding: ActivityMineVipBinding by binding()
    override fun getPageName() = "我的贵族"
    override fun darkMode() = false
    override fun translateStatus() = true
    override fun viewModelClass() = VipViewModel::class.java
    override fun getLayoutId() = R.layout.activity_mine_vip
    /**
     * Starts at 1 and is replaced with the user's level only when that level is non-zero, so a
     * user with level 0 who taps renew sends 1.
     */
    private var mCurrentIndex = 1
    private lateinit var mAdapter: VipBenefitAdapter
    private fun initRecycler() {
        mAdapter = VipBenefitAdapter()
        binding.recyclerMineBenefit.apply {
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(this@MineVipActivity, 3)
            adapter = mAdapter
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observerMyVipPrivilege() {
        mViewModel.myVipPrivilegeData.observe(this) {
            // Level 0 is the case where the user holds no VIP level.
            if (it.myVipInfo.level == 0) {
                binding.scrollVipContainer.setGone(true)
                binding.vipEmptyView.apply {
                    setGone(false)
                    setEmptyText("您还不是贵族，快去开通，享受贵族特权吧")
                    setEmptyTextColor(R.color.color_white)
                    setEmptyBg(R.color.color_transparent)
                    setEmptyImg(R.mipmap.img_dark_empty_placeholder)
                }
            } else {
                mCurrentIndex = it.myVipInfo.level
                binding.scrollVipContainer.setGone(false)
                binding.vipEmptyView.setGone(true)
                SvgUtil.loadSvg(it.myVipInfo.dynamicIcon, binding.ivVipLevelIcon)
                binding.tvCurrentVipLevel.text = it.myVipInfo.title
                binding.tvVipPeriod.text = "${it.myVipInfo.expireDay}到期"
                // The count is the items with hasAuth over all items: 3 granted out of 8 gives
                // "专属特权(3/8)". If vipPrivilegeList is null, both numbers print as "null".
                binding.tvVipBenefitNum.text =
                    "专属特权(${it.vipPrivilegeList?.filter { item -> item.hasAuth }?.size}/${it.vipPrivilegeList?.size})"
                // Name and avatar come from the locally stored user record, not from the privilege
                // response.
                binding.tvVipName.text = LitePalUtils.getUserDao().name
                binding.tvVipName.showRedName(it.myVipInfo.level, R.color.color_white)
                ImageLoaderUtil.loadImg(binding.civMineAvatar, LitePalUtils.getUserDao().avatar)
                mAdapter.setList(it.vipPrivilegeList)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
        initData()
    }

    fun initData() {
        mViewModel.loadMyVipPrivilegeV2()

    }

    fun onRenewVipClick(view: View) {
        // The intent only carries the level under EXTRA_CURRENT_INDEX as result data. The caller
        // receives it with RESULT_CODE.
        setResult(RESULT_CODE, Intent(this, VipCenterActivity::class.java).apply { putExtra(EXTRA_CURRENT_INDEX, mCurrentIndex) })
        finish()
    }

    override fun initObserver() {
        observerMyVipPrivilege()
    }


    companion object {
        const val EXTRA_CURRENT_INDEX = "extra_current_index"
        const val REQUEST_CODE = 8098
        const val RESULT_CODE = 8099
        /**
         * Started for a result with REQUEST_CODE so the calling activity can match the renew
         * result.
         */
        fun actionStart(context: Activity) {
            val intent = Intent(context, MineVipActivity::class.java)
            context.startActivityForResult(intent , REQUEST_CODE)
        }
    }
}
