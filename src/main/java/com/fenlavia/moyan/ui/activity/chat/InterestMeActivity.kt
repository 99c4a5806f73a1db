package com.fenlavia.moyan.ui.activity.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.InterestMeAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.ActivityInterestMeBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.ui.activity.mine.VipCenterActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.InterestViewModel

/**
 * 谁看过我: the users who visited my profile; without VIP they stay mystery men until I open it.
 */
class InterestMeActivity : BaseActivity<InterestViewModel>() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, InterestMeActivity::class.java))
        }
    }

    private val binding by binding<ActivityInterestMeBinding>()

    private var mPage = 1

    private val mAdapter by lazy { InterestMeAdapter(LitePalUtils.getUserDao().vipLevel <= 0) }

    override fun getLayoutId(): Int = R.layout.activity_interest_me

    override fun getPageName(): String = "谁看过我"

    override fun viewModelClass(): Class<InterestViewModel> = InterestViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        binding.flRechargeContainer.setGone(!mAdapter.isMystery)
        binding.actionUpdateVip.setOnClickListener { VipCenterActivity.actionStart(this) }
        binding.recyclerInterestMe.layoutManager = LinearLayoutManager(this)
        binding.recyclerInterestMe.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            if (!mAdapter.isMystery) PersonalCenterActivity.actionStart(this, mAdapter.data[position].userBasic.userId)
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener { mViewModel.loadInterestData(++mPage) }
        binding.refreshInterest.setOnRefreshListener {
            mPage = 1
            mViewModel.loadInterestData(mPage)
        }
        mViewModel.loadInterestData(mPage)
    }

    override fun initObserver() {
        mViewModel.interestData.observe(this) { response ->
            if (mPage == 1) mAdapter.setList(response.records) else mAdapter.addData(response.records)
            if (response.hasMore) mAdapter.loadMoreModule.loadMoreComplete() else mAdapter.loadMoreModule.loadMoreEnd(true)
        }
        mViewModel.defUI.refreshFinish.observe(this) { binding.refreshInterest.finishRefresh() }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the VIP page with VIP bought shows who they are.
        if (mAdapter.isMystery && LitePalUtils.getUserDao().vipLevel > 0) {
            mAdapter.changeMystery(false)
            binding.flRechargeContainer.setGone(true)
        }
    }
}
