/*
 * Shows a back button, a button that opens the income history screen, and a two-page pager of
 * fragments whose pages are reached by swiping or by tapping titles in a tab strip above it. The
 * layout binding is built lazily, so its first use in initView is what sets the content view.
 * initView wires the clicks and then initVp builds the titles, fragments, navigator and pager
 * adapter, and links the strip to the pager. Clicks are handled in onClick by view id.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BaseFragmentPagerAdapter
import com.fenlavia.moyan.adapter.BaseNavigationAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.databinding.ActivityIncomeHistoryListBinding
import com.fenlavia.moyan.ui.fragment.DiamondHistoryListFragment
import com.fenlavia.moyan.ui.fragment.ExchangeHistoryListFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Shows a back button and a two-page pager of fragments, each page reached by swiping or by
 * tapping its title in a tab strip above it. The layout binding is built lazily, so the first use
 * of it in initView is what sets the content view. initView wires the back click, then initVp
 * builds the titles, fragments, navigator and pager adapter and links the strip to the pager.
 */
class IncomeHistoryListActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {

    companion object {

        /**
         * Launches with a plain explicit intent and no extras, so callers hand this screen no
         * state.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, IncomeHistoryListActivity::class.java))
        }
    }

    /**
     * Inflated and set as the content view on first access, which happens in initView.
     */
    private val binding by lazy {
        ActivityIncomeHistoryListBinding.inflate(layoutInflater)
            .apply {
                setContentView(root)
                // The check is made on the activity, which is never a ViewDataBinding
                val activity: Any = this@IncomeHistoryListActivity
                if (activity is ViewDataBinding) {
                    activity.lifecycleOwner = this@IncomeHistoryListActivity
                }
            }
    }

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun getPageName(): String = "往期明细"

    override fun getLayoutId(): Int = R.layout.activity_income_history_list

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBackIncome.setOnClickListener(this)
        initVp()
    }

    private fun initVp() {
        // Titles and fragments pair up by index: title 0 labels DiamondHistoryListFragment, so
        // both lists must keep the same order and length.
        val mTitleList = listOf("钻石明细", "兑现记录")
        val mFragmentList = mutableListOf<Fragment>()
        mFragmentList.add(DiamondHistoryListFragment())
        mFragmentList.add(ExchangeHistoryListFragment())
        val navigator = CommonNavigator(this)
        navigator.adapter = BaseNavigationAdapter(
            mTitleList
        ) {
            // it is the tapped title's index; setting currentItem pages the pager to that
            // fragment.
            binding.vpIncomeList.currentItem = it
        }
        binding.incomeMagicIndicator.navigator = navigator
        binding.vpIncomeList.adapter = BaseFragmentPagerAdapter(
            mFragmentList,
            mTitleList,
            supportFragmentManager
        )
        // Moves the strip's highlight as the pager is swiped; taps go the other way through the
        // callback above.
        ViewPagerHelper.bind(binding.incomeMagicIndicator, binding.vpIncomeList)
    }

    override fun onClick(v: View?) {
        // A null view or any id other than the back button matches no branch and is ignored.
        when (v?.id) {
            R.id.iv_back_income -> finish()
        }
    }


}
