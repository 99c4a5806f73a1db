package com.fenlavia.moyan.listener

import com.google.android.material.tabs.TabLayout

/** TabLayout.OnTabSelectedListener with no-op methods; override what is needed. */
open class BaseTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
