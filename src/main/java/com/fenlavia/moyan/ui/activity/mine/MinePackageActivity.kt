/*
 * Shows the backpack as five fragment pages in a ViewPager under a TabLayout with five text tabs.
 * Tab index equals page index, so the order of addTab calls and fragment adds must match. Two
 * listeners keep them in step: selecting a tab sets the page, and a page change selects the tab.
 * initView builds the tabs before the pager, and destroy clears the pager's page listeners.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dylanc.viewbinding.binding
import com.google.android.material.tabs.TabLayout
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.databinding.ActivityMinePackageBinding
import com.fenlavia.moyan.listener.BasePageChangeListener
import com.fenlavia.moyan.listener.BaseTabSelectedListener
import com.fenlavia.moyan.ui.fragment.PackageBubbleFragment
import com.fenlavia.moyan.ui.fragment.PackageCarFragment
import com.fenlavia.moyan.ui.fragment.PackageGiftFragment
import com.fenlavia.moyan.ui.fragment.PackageHeadFragment
import com.fenlavia.moyan.ui.fragment.PackagePropFragment

/**
 * 我的背包
 */
class MinePackageActivity : BaseActivity<BaseViewModel>() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, MinePackageActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_mine_package

    override fun getPageName(): String = "我的背包"

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    private val binding by binding<ActivityMinePackageBinding>()

    private fun initTabLayout() {
        binding.tabLayoutPackage.run {
            // Tabs 0 to 4 line up with the fragments added below. For example, tab 2 "气泡" shows
            // PackageBubbleFragment at index 2.
            addTab(newTab().setText("座驾"))
            addTab(newTab().setText("头像框"))
            addTab(newTab().setText("气泡"))
            addTab(newTab().setText("礼物"))
            addTab(newTab().setText("道具卡"))
            // This does not loop. The page change reselects the same tab, and TabLayout reports
            // that as a reselect, not another onTabSelected.
            addOnTabSelectedListener(object : BaseTabSelectedListener() {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    super.onTabSelected(tab)
                    binding.viewPagerPackage.setCurrentItem(tab.position)
                }
            })
        }
    }

    private fun initViewPager() {
        binding.viewPagerPackage.run {
            ArrayList<Fragment>().run {
                add(PackageCarFragment.newInstance())
                add(PackageHeadFragment.newInstance())
                add(PackageBubbleFragment.newInstance())
                add(PackageGiftFragment.newInstance())
                add(PackagePropFragment.newInstance())
                // Unlike the guard page, no title list is passed here, because the tab texts come
                // from the TabLayout.
                adapter = BaseFragmentPagerAdapter(this, supportFragmentManager)
            }
            addOnPageChangeListener(object : BasePageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // getTabAt gives null for a position with no tab, so the safe call skips the
                    // select.
                    binding.tabLayoutPackage.getTabAt(position)?.select()
                }
            })
        }
    }

    override fun destroy() {
        super.destroy()
        // Drops the page listener that holds the binding, so it does not outlive the activity.
        binding.viewPagerPackage.clearOnPageChangeListeners()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTabLayout()
        initViewPager()
    }
}
