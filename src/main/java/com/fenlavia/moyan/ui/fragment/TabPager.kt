/*
 * Wires a MagicIndicator and a ViewPager for a fragment. A title tap sets the pager's current
 * item, the pager shows the given fragments under the child fragment manager, and
 * ViewPagerHelper.bind makes swipes move the indicator.
 */
package com.fenlavia.moyan.ui.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.BaseNavigationAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 主页各 tab 的标题栏 + 子页面：点击标题切换页面，滑动页面联动标题
 */
internal fun Fragment.initTabPager(indicator: MagicIndicator, viewPager: ViewPager, titles: List<String>, fragments: List<Fragment>) {
    indicator.navigator = CommonNavigator(requireContext()).apply {
        adapter = BaseNavigationAdapter(titles) { viewPager.currentItem = it }
    }
    // titles and fragments are matched by index, and childFragmentManager ties the pages to this
    // fragment's lifecycle.
    viewPager.adapter = BaseFragmentPagerAdapter(fragments, titles, childFragmentManager)
    // The limit equals the page count, so pages that have been created are kept while the user
    // switches between them.
    viewPager.offscreenPageLimit = fragments.size
    ViewPagerHelper.bind(indicator, viewPager)
}
