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
import com.fenlavia.moyan.databinding.ActivityIncomeListBinding
import com.fenlavia.moyan.ui.fragment.DiamondListFragment
import com.fenlavia.moyan.ui.fragment.ExchangeListFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class IncomeListActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {

    companion object {

        /**
         * Launches with a plain explicit intent and no extras, so callers hand this screen no
         * state.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, IncomeListActivity::class.java))
        }
    }

    /**
     * Inflated and set as the content view on first access, which happens in initView.
     */
    private val binding by lazy {
        ActivityIncomeListBinding.inflate(layoutInflater).apply {
            setContentView(root)
            // The check is made on the activity, which is never a ViewDataBinding
            val activity: Any = this@IncomeListActivity
            if (activity is ViewDataBinding) {
                activity.lifecycleOwner = this@IncomeListActivity
            }
        }
    }

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun getPageName(): String = "交易明细"

    override fun getLayoutId(): Int = R.layout.activity_income_list

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBackIncome.setOnClickListener(this)
        binding.actionGotoHistory.setOnClickListener(this)

        initVp()
    }

    private fun initVp() {
        // Titles and fragments pair up by index: title 1 labels ExchangeListFragment, so both
        // lists must keep the same order and length.
        val mTitleList = listOf("钻石明细", "兑现记录")
        val mFragmentList = mutableListOf<Fragment>()
        mFragmentList.add(DiamondListFragment())
        mFragmentList.add(ExchangeListFragment())
        val navigator = CommonNavigator(this)
        navigator.adapter = BaseNavigationAdapter(
            mTitleList
        ) {
            // it is the tapped title's index, so tapping index 1 pages to the second fragment.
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
        // A null view or an unlisted id matches no branch and is ignored.
        when (v?.id) {
            R.id.iv_back_income -> finish()
            // Stacks the history screen on top of this one, so leaving it returns here.
            R.id.action_goto_history -> {
                IncomeHistoryListActivity.actionStart(this)
            }

        }
    }


}
