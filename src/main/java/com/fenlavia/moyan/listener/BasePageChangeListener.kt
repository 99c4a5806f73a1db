package com.fenlavia.moyan.listener

import androidx.viewpager.widget.ViewPager

/** ViewPager.OnPageChangeListener with no-op methods; override what is needed. */
open class BasePageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}
