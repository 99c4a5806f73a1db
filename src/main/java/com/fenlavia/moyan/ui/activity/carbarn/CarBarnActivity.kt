/*
 * Shows a two-column grid of cars for one user and lets the viewer open a car's detail page or
 * their own car page. initView reads the user id, sets up the list and pull-to-refresh, then asks
 * CarBarnViewModel to load the list. initObserver passes each loaded list to the adapter and ends
 * the refresh when the view model signals it. The first load and every pull-to-refresh both go
 * through loadData, so they share one request path.
 */
package com.fenlavia.moyan.ui.activity.carbarn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dylanc.viewbinding.binding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.CarBarnAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityCarbarnBinding
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.ui.viewmodel.CarBarnViewModel
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.blankj.utilcode.util.SizeUtils

/**
 * 属性：座驾列表页
 *
 */
class CarBarnActivity : BaseActivity<CarBarnViewModel>(), View.OnClickListener, OnRefreshListener {
    private val binding: ActivityCarbarnBinding by binding()

    override fun getLayoutId() = R.layout.activity_carbarn

    override fun viewModelClass(): Class<CarBarnViewModel> = CarBarnViewModel::class.java

    private lateinit var mAdapter: CarBarnAdapter

    // 用户id
    private var mUserId = 0

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarCarBarn.setRightTitle("我的座驾")
        binding.titleBarCarBarn.getRightView().setOnClickListener(this)
        // Falls back to MMKVUtils.userId when no id was passed, so the same page serves both the
        // stored user and other users.
        mUserId = intent.getIntExtra(EXTRA_USER_ID, MMKVUtils.userId)

        // initRecycler creates mAdapter, which the observer and the click listener both use, so it
        // runs before loadData.
        initRecycler()
        initRefresh()
        loadData()
    }

    private fun initRecycler() {
        mAdapter = CarBarnAdapter()
        binding.recyclerCarBarn.apply {
            layoutManager = GridLayoutManager(this@CarBarnActivity, 2)
            addItemDecoration(CommonItemDecoration(SizeUtils.dp2px(8f), 38963))
            adapter = mAdapter
        }

        // item点击回调
        mAdapter.setOnItemClickListener { _, _, position ->
            CarBarnDetailActivity.actionStart(
                this, mAdapter.data[position], mUserId
            )
        }
    }

    private fun initRefresh() {
        binding.refreshCarbarn.setOnRefreshListener(this)
    }

    /**
     * Pull-to-refresh repeats the first load, and the spinner stops only when defUI.refreshFinish
     * emits.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    private fun loadData() {
        mViewModel.loadCarBarnList()
    }

    override fun initObserver() {
        mViewModel.carBarnListData.observe(this) {
            mAdapter.setList(it)
        }

        mViewModel.defUI.refreshFinish.observe(this) {
            binding.refreshCarbarn.finishRefresh()
        }
    }

    override fun onClick(v: View?) {
        // Only the title bar's right view registers this listener. Clicks are matched by id, so a
        // view with any other id does nothing.
        when (v?.id) {
            R.id.toolbar_right_edit -> {
                // 跳转到我的车库
                MineCarBarnActivity.actionStart(this)
            }
        }
    }

    override fun getPageName(): String = "座驾"

    companion object {
        private const val EXTRA_USER_ID = "extra_user_id"

        /**
         * The analytics click is recorded on every call, before the Intent is built. The default
         * userId is read from MMKVUtils at call time.
         */
        fun actionStart(context: Context, userId: Int = MMKVUtils.userId) {
            AnalyticsHelper.clickMineMyCar()
            val intent = Intent(context, CarBarnActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            context.startActivity(intent)
        }
    }
}
