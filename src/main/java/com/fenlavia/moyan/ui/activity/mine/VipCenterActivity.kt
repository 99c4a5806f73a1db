/*
 * Presents membership tiers as tabs over a swipeable pager, with one benefit page per tier.
 * initView asks VipViewModel to load the tiers, and the vipTypeData observer passes each delivered
 * list to initIndicator, which builds the tab strip, the pages and the starting page. The starting
 * page comes from the launch extra or, failing that, the stored user's vip level. The title bar's
 * right view opens MineVipActivity, and a matching result from it moves the pager to the page that
 * activity reports.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.BaseNavigationAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.vip.VipType
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityVipCenterBinding
import com.fenlavia.moyan.ui.fragment.VipBenefitFragment
import com.fenlavia.moyan.ui.viewmodel.VipViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class VipCenterActivity :
    BaseActivity<VipViewModel>(), View.OnClickListener {

    override fun viewModelClass(): Class<VipViewModel> = VipViewModel::class.java

    override fun darkMode(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_vip_center

    override fun getPageName(): String = "贵族中心"

    private val binding: ActivityVipCenterBinding by binding()

    companion object {
        private const val EXTRA_USER_ID = "extra_user_id"
        private const val EXTRA_SELECT_INDEX = "extra_select_index"

        // Both defaults let callers pass only a context: the user id falls back to the stored
        // MMKVUtils.userId, and selectIndex defaults to 1.
        fun actionStart(
            context: Context,
            userId: Int = MMKVUtils.userId,
            selectIndex: Int = 1
        ) {
            context.startActivity(Intent(context, VipCenterActivity::class.java).apply {
                this.putExtra(EXTRA_USER_ID, userId)
                this.putExtra(EXTRA_SELECT_INDEX, selectIndex)
            })
        }
    }

    override fun initObserver() {
        observerVipType()
    }

    private fun observerVipType() = with(mViewModel) {
        vipTypeData.observe(this@VipCenterActivity) {
            initIndicator(it)
        }
    }

    /**
     * Each emission rebuilds the titles, pages and adapters from scratch. Tabs and pages share the
     * same order, and a tier with a null code gets an empty string.
     */
    private fun initIndicator(vipTypes: List<VipType>) {
        val titles: MutableList<String> = ArrayList()
        val fragments: MutableList<Fragment> = ArrayList()
        for (vipType in vipTypes) {
            titles.add(vipType.title)
            fragments.add(
                VipBenefitFragment.newInstance(
                    vipType.code ?: "",
                    intent.getIntExtra(EXTRA_USER_ID, MMKVUtils.userId)
                )
            )
        }
        // Tab navigator of the indicator, switching the pager on tab click
        binding.vipCenterIndicator.navigator = CommonNavigator(this).apply {
            adapter = BaseNavigationAdapter(
                titleList = titles,
                indicatorColor = R.color.color_gold,
                normalColor = R.color.color_white,
                selectColor = R.color.color_gold
            ) { i: Int ->
                binding.vipCenterViewpager.currentItem = i
            }
        }
        binding.vipCenterViewpager.apply {
            adapter = BaseFragmentPagerAdapter(fragments, titles, supportFragmentManager)
            // Setting the limit to the page count keeps every tier page alive, so switching tabs
            // never recreates one.
            offscreenPageLimit = fragments.size
        }

        // Keeps the indicator in sync with the pager
        ViewPagerHelper.bind(binding.vipCenterIndicator, binding.vipCenterViewpager)

        val selectIndex = intent.getIntExtra(EXTRA_SELECT_INDEX, 1)
        // A selectIndex above 1 is used directly as the page index. Otherwise the stored vip level
        // decides: level 3 opens page 2, while level 0 or 1 falls back to selectIndex, which is
        // page 1 by default.
        if (selectIndex > 1) {
            binding.vipCenterViewpager.currentItem = selectIndex
        } else {
            val vipLevel = LitePalUtils.getUserDao().vipLevel
            binding.vipCenterViewpager.currentItem = if (vipLevel > 1)
                vipLevel - 1 else selectIndex
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.titleBarVipCenter.setRightTitle("我的贵族")
        binding.titleBarVipCenter.rightView.setOnClickListener(this)

        mViewModel.loadVipTypeV2()
    }

    override fun translateStatus(): Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MineVipActivity.REQUEST_CODE &&
            resultCode == MineVipActivity.RESULT_CODE) {
            // The reported index is reduced by 1 to get the page. Missing data gives 1, so the
            // pager goes to page 0.
            binding.vipCenterViewpager.currentItem =
                (data?.getIntExtra("extra_current_index", 1) ?: 1) - 1
        }
    }

    override fun onClick(v: View?) {
        // Only a view whose id is toolbar_right_edit opens MineVipActivity, and clicks on any
        // other view are ignored.
        when (v?.id) {
            R.id.toolbar_right_edit -> {
                MineVipActivity.actionStart(this)
            }
        }
    }
}
