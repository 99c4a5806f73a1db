/*
 * Shows a two-tab shop. The titles and fragments are parallel lists, so index i in one matches
 * index i in the other. Tapping a tab sets the pager's current item, and ViewPagerHelper.bind
 * moves the indicator as the pager scrolls, which keeps the two in step. The back button closes
 * the page and the bag icon opens MinePackageActivity.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.databinding.ActivityShoppingMallBinding
import com.fenlavia.moyan.ui.fragment.FamilyNumberFragment
import com.fenlavia.moyan.ui.fragment.PersonalNumberFragment
import com.fenlavia.moyan.adapter.BaseNavigationAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/** 商城: personal and family rare numbers; the bag icon opens the own backpack. */
class ShopMallActivity : BaseActivity<BaseViewModel>() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, ShopMallActivity::class.java))
        }
    }

    private val binding by binding<ActivityShoppingMallBinding>()

    override fun getLayoutId() = R.layout.activity_shopping_mall

    override fun getPageName() = "商城"

    /**
     * Uses the base view model because the page loads no data of its own.
     */
    override fun viewModelClass() = BaseViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        // The order must match the fragments list, because a tab index is used directly as the
        // pager index.
        val titles = listOf("个人靓号", "家族靓号")
        val fragments: List<Fragment> = listOf(PersonalNumberFragment.newInstance(), FamilyNumberFragment.newInstance())
        binding.magicIndicatorMall.navigator = CommonNavigator(this).apply {
            adapter = BaseNavigationAdapter(titles) { binding.viewPagerMall.currentItem = it }
        }
        binding.viewPagerMall.adapter = BaseFragmentPagerAdapter(fragments, titles, supportFragmentManager)
        ViewPagerHelper.bind(binding.magicIndicatorMall, binding.viewPagerMall)
        binding.actionBackMall.setOnClickListener { finish() }
        binding.actionMinePackage.setOnClickListener { MinePackageActivity.actionStart(this) }
    }
}
