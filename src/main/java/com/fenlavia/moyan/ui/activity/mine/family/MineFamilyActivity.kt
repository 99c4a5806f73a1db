/*
 * Builds the family hall screen: a three-tab pager of FamilyFragment pages with a clickable tab
 * indicator, a list of joined families, and a title-bar action that opens CreateFamilyPopup. The
 * list is filled with four FamilyInfo rows built here, and tapping a row's enter button opens
 * FamilyDetailActivity for that row. The pager and indicator are looked up lazily, so each is
 * found on its first use during initView. An image picked through Boxing and returned with request
 * code 121 is passed on as a RefreshPageEvent on the default EventBus.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bilibili.boxing.Boxing
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.BaseNavigationAdapter
import com.fenlavia.moyan.adapter.MineFamilyAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.NoViewModel
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.ui.fragment.FamilyFragment
import com.fenlavia.moyan.ui.popup.CreateFamilyPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.fenlavia.moyan.widget.TitleBarLayout
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MineFamilyActivity : BaseActivity<NoViewModel>(), View.OnClickListener {
    companion object{
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, MineFamilyActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initMagicIndicator()
        initJoinFamily()
        // The listener goes on the title bar's right view, but onClick reacts only if that view's
        // id is toolbar_right_edit.
        findViewById<TitleBarLayout>(R.id.title_bar_family).getRightView().setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
    }

    /**
     * Assigned in initJoinFamily and read later by the item click listener, so it must not be
     * touched before initView has run.
     */
    private lateinit var mAdapter: MineFamilyAdapter
    /**
     * The lazy lookup delays findViewById until first access, which happens in initMagicIndicator.
     */
    private val family_view_pager by lazy { findViewById<ViewPager>(R.id.family_view_pager) }
    private val family_magic_indicator by lazy { findViewById<MagicIndicator>(R.id.family_magic_indicator) }
    private fun initJoinFamily() {
        mAdapter = MineFamilyAdapter()
        findViewById<RecyclerView>(R.id.recycler_join_family).apply {
            isNestedScrollingEnabled = false
            addItemDecoration(CommonItemDecoration(10))
            layoutManager = LinearLayoutManager(this@MineFamilyActivity)
            adapter = mAdapter
        }
        // The range 0..3 is inclusive, so this adds four rows named 名字0 through 名字3, with every
        // other field left to FamilyInfo's defaults.
        for(i in 0 .. 3) mAdapter.addData(FamilyInfo(name = "名字${i}"))
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id) {
                R.id.action_enter_family -> {
                    // The "enter" button opens the detail of the clicked row's family.
                    FamilyDetailActivity.actionStart(this@MineFamilyActivity, mAdapter.getItem(position).familyId)
                }
            }
        }
    }

    /**
     * Titles and pages are matched by index: title 0 goes with FamilyFragment.newInstance(0), and
     * the same holds for all three.
     */
    private val titleList = mutableListOf("附近", "周榜", "总榜")
    private val fragmentList = ArrayList<Fragment>()
    private fun initMagicIndicator() {
        val navigator = CommonNavigator(this)
        // Tapping a tab title jumps the pager to that index, and swipes are fed back to the
        // indicator by ViewPagerHelper.bind below.
        val onPageSelected: (position: Int) -> Unit = {
            family_view_pager.currentItem = it
        }
        navigator.adapter = BaseNavigationAdapter(titleList, null, true, callBack = onPageSelected)
        family_magic_indicator.navigator = navigator
        fragmentList.add(FamilyFragment.newInstance(0))
        fragmentList.add(FamilyFragment.newInstance(1))
        fragmentList.add(FamilyFragment.newInstance(2))
        family_view_pager.run {
            adapter = BaseFragmentPagerAdapter(fragmentList,titleList,supportFragmentManager)
            // With three pages and a limit of three, every page stays within the offscreen range
            // while the user switches tabs.
            offscreenPageLimit = fragmentList.size
        }
        ViewPagerHelper.bind(family_magic_indicator,family_view_pager)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.toolbar_right_edit -> {
                // The lambda passed to the popup does nothing here, so this screen does not react
                // when the popup reports back.
                CreateFamilyPopup(this) {}.showPopup(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 121 is handled. A null Boxing result ends the
        // method; otherwise only the first selected item's path is posted, with event code 1019.
        if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
            val result = Boxing.getResult(data) ?: return
            EventBus.getDefault().post(RefreshPageEvent(1019, result[0].path))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_mine_family

    override fun viewModelClass(): Class<NoViewModel> = NoViewModel::class.java

    override fun getPageName(): String = "家族大厅"
}
