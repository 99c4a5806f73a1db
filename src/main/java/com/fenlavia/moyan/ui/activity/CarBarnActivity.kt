/*
 * Shows a two-column, pull-to-refresh grid of items loaded by CarBarnViewModel for a user id read
 * from the launching intent. initView wires the title bar, the recycler and the refresh layout.
 * autoRefresh then triggers onRefresh, which asks the view model to load. The observers in
 * initObserver push the list into the adapter and end the refresh animation. Tapping an item opens
 * CarBarnDetailActivity, and the toolbar's right edit view opens MineCarBarnActivity.
 */
package com.fenlavia.moyan.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.CarBarnAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.ui.viewmodel.CarBarnViewModel
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.fenlavia.moyan.widget.TitleBarLayout

class CarBarnActivity : BaseActivity<CarBarnViewModel>(), View.OnClickListener, OnRefreshListener {

    private lateinit var mAdapter: CarBarnAdapter
    /**
     * User id forwarded to the detail screen; it stays 0 until initView reads the intent.
     */
    private var mUserId = 0

    override fun viewModelClass() = CarBarnViewModel::class.java

    override fun getLayoutId(): Int {
        return R.layout.activity_carbarn
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TitleBarLayout>(R.id.title_bar_car_barn).setRightTitle("我的座驾")
        findViewById<TextView>(R.id.toolbar_right_edit).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        // A missing extra falls back to the stored MMKVUtils.userId, the same default actionStart
        // uses.
        mUserId = intent.getIntExtra(EXTRA_USER_ID, MMKVUtils.userId)
        initRecycler()
        // mAdapter is lateinit and is read when loaded data arrives, so the recycler is set up
        // before the refresh starts a load.
        initRefresh()
    }

    private fun loadData() {
        mViewModel.loadCarBarnList()
    }

    private fun initRefresh() {
        // Calling autoRefresh fires onRefresh, so the first load happens without the user pulling.
        findViewById<SmartRefreshLayout>(R.id.refresh_carbarn).setOnRefreshListener(this)
            .autoRefresh()
    }

    /**
     * Item clicks index mAdapter.data by the clicked position and forward that item, together with
     * mUserId, to CarBarnDetailActivity.
     */
    private fun initRecycler() {
        // init recycler
        mAdapter = CarBarnAdapter()
        val recycler = findViewById<RecyclerView>(R.id.recycler_car_barn)
        recycler.layoutManager = GridLayoutManager(this, 2)
        recycler.addItemDecoration(CommonItemDecoration(SizeUtils.dp2px(8F), 38963))
        recycler.adapter = mAdapter
        // click
        mAdapter.setOnItemClickListener { _, _, position ->
            CarBarnDetailActivity.actionStart(this, mAdapter.data[position], mUserId)
        }
    }

    override fun initObserver() {
        mViewModel.carBarnListData.observe(this, Observer {
            mAdapter.setList(it)
        })
        // Ends the pull-to-refresh animation whenever the view model posts refreshFinish.
        mViewModel.defUI.refreshFinish.observe(this, Observer {
            findViewById<SmartRefreshLayout>(R.id.refresh_carbarn).finishRefresh()
        })
    }

    companion object {
        private const val EXTRA_USER_ID = "extra_user_id"

        /**
         * userId defaults to the stored user, so callers can omit it to open their own list.
         */
        @JvmStatic
        fun actionStart(context: Context, userId: Int = MMKVUtils.userId) {
            val intent = Intent(context, CarBarnActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            context.startActivity(intent)
        }
    }

    override fun getPageName(): String {
        return "座驾"
    }

    override fun onClick(v: View?) {
        // v is nullable; a null view or any id other than the edit view does nothing.
        when (v?.id) {
            R.id.toolbar_right_edit -> {
                MineCarBarnActivity.actionStart(this)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }
}
