/*
 * Shows the user's cars in a two-column grid with pull-to-refresh, and handles buying, using and
 * previewing a car. loadData asks CarBarnViewModel for the list, and the myCarBarnData observer
 * fills the adapter, while refreshFinish ends the pull-down spinner. Taps on item child views
 * either open the detail page, request use of a car, or play the car's animation. A successful use
 * writes the car's name and anim into the IM user profile, then reloads the list. Pay data from
 * the view model goes to thirdPay from ThirdPayActivity, and the pay result shows a toast and may
 * post a RefreshPageEvent.
 */
package com.fenlavia.moyan.ui.activity.carbarn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.CarBarnState
import com.fenlavia.moyan.adapter.MineCarBarnAdapter
import com.fenlavia.moyan.bean.carbarn.CarBarnInfo
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.modifyImUserInfo
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showGiftAnimationInWindow
import com.fenlavia.moyan.ui.activity.wallet.ThirdPayActivity
import com.fenlavia.moyan.ui.viewmodel.CarBarnViewModel
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.fenlavia.moyan.widget.TitleBarLayout
import org.greenrobot.eventbus.EventBus

/**
 * @Description 我的座驾页
 */
class MineCarBarnActivity : ThirdPayActivity<CarBarnViewModel>(),
    OnRefreshListener {
    private lateinit var mAdapter: MineCarBarnAdapter
    /**
     * Holds the car last sent to userCar, so the use-success observer can read its name and anim.
     */
    private var mCarBarnInfo: CarBarnInfo? = null
    /**
     * Stops overlapping previews: it is cleared while an animation plays and set again by the
     * callback passed to showGiftAnimationInWindow.
     */
    private var mShowCarBarnAnim = true

    override fun viewModelClass() = CarBarnViewModel::class.java

    override fun getLayoutId() = R.layout.activity_carbarn

    override fun getPageName() = "我的座驾"

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TitleBarLayout>(R.id.title_bar_car_barn).setTitle(getPageName())
        initRecycler()
        initRefresh()
        // initRecycler runs before loadData, so the lateinit mAdapter is set before any list
        // result reaches it.
        loadData()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        mViewModel.loadMyCarBarn()
    }

    /**
     * 初始化刷新组件
     */
    private fun initRefresh() {
        findViewById<SmartRefreshLayout>(R.id.refresh_carbarn).setOnRefreshListener(this)
    }

    /**
     * 设置列表
     */
    private fun initRecycler() {
        mAdapter = MineCarBarnAdapter()
        findViewById<RecyclerView>(R.id.recycler_car_barn).apply {
            layoutManager = GridLayoutManager(this@MineCarBarnActivity, 2)
            addItemDecoration(
                CommonItemDecoration(
                    SizeUtils.dp2px(8f),
                    38963
                )
            )
            adapter = mAdapter
        }
        mAdapter.setEmptyView(R.layout.layout_empty_view)
        mAdapter.setOnItemChildClickListener { _, v, position ->
            val item = mAdapter.data[position]
            when (v.id) {
                R.id.tv_buy_car -> {
                    CarBarnDetailActivity.actionStart(this, item)
                }
                R.id.tv_car_use -> {
                    // The use request is sent only when the item's status matches
                    // CarBarnState.UNUSERED.state; other taps on this view do nothing.
                    if (item.my?.status == CarBarnState.UNUSERED.state) {
                        mCarBarnInfo = item
                        // Falls back to id 0 when the item has no car.
                        mViewModel.userCar(item.car?.id ?: 0)
                    }
                }
                R.id.iv_car_thumb -> {
                    if (mShowCarBarnAnim) {
                        // Nothing plays, and the flag is left as is, when the car or its anim is
                        // null.
                        item.car?.anim?.let {
                            mShowCarBarnAnim = false
                            it.showGiftAnimationInWindow { mShowCarBarnAnim = true }
                        }
                    }
                }
            }
        }
    }

    override fun initObserver() {
        observerCarList()
        observerCarRefresh()
        observerCarUse()
        observerPayData()
        observerPaySuccessData()
    }

    /**
     * 座驾使用
     */
    private fun observerCarUse() {
        mViewModel.userCarLiveData.observe(this) {
            showCenterToast("座驾使用成功(*^▽^*)")
            val map = hashMapOf<String, Any>()
            map["Tag_Profile_Custom_CarName"] =
                mCarBarnInfo?.car?.name.orEmpty()
            map["Tag_Profile_Custom_CarAnim"] =
                mCarBarnInfo?.car?.anim.orEmpty()
            map.modifyImUserInfo()
            // Reloads so the list shows the new use status.
            loadData()
        }
    }

    /**
     * 下拉刷新状态
     */
    private fun observerCarRefresh() {
        mViewModel.defUI.refreshFinish.observe(this) {
            findViewById<SmartRefreshLayout>(R.id.refresh_carbarn).finishRefresh()
        }
    }

    /**
     * 座驾列表
     */
    private fun observerCarList() {
        mViewModel.myCarBarnData.observe(this) {
            // With a null or empty list, the first item decoration is removed before the empty
            // view shows. It is added back when a later list has items.
            if (it.isNullOrEmpty() && findViewById<RecyclerView>(R.id.recycler_car_barn).itemDecorationCount > 0) {
                findViewById<RecyclerView>(R.id.recycler_car_barn).removeItemDecorationAt(0)
            } else if (!it.isNullOrEmpty() && findViewById<RecyclerView>(R.id.recycler_car_barn).itemDecorationCount == 0) {
                findViewById<RecyclerView>(R.id.recycler_car_barn).addItemDecoration(
                    CommonItemDecoration(SizeUtils.dp2px(8f), 38963)
                )
            }
            mAdapter.setList(it)
        }
    }

    /**
     * 座驾购买
     */
    private fun observerPayData() {
        mViewModel.payData.observe(this) {
            // The dialog is dismissed before control passes to the third-party payment flow.
            mViewModel.defUI.dismissDialog.call()
            thirdPay(it)
        }
    }

    /**
     * 座驾购买结果
     */
    private fun observerPaySuccessData() {
        mViewModel.paySuccessData.observe(this) { it ->
            mViewModel.defUI.dismissDialog.call()
            // Only a result of exactly 0.00 counts as success. For example, 0.0 shows "购买成功" and
            // posts the event, while null or 5.0 shows "支付失败".
            if (it != null && it == 0.00) {
                showCenterToast("购买成功")
                EventBus.getDefault().post(RefreshPageEvent(1003))
            } else {
                showCenterToast("支付失败")
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-down reuses the same load path, and the refreshFinish observer later stops the
        // spinner.
        loadData()
    }

    companion object {
        @JvmStatic fun actionStart(context: Context) {
            val intent = Intent(context, MineCarBarnActivity::class.java)
            context.startActivity(intent)
        }
    }
}
