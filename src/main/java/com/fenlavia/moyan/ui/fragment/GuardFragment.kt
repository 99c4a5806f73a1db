/*
 * Shows a paged list of guard relations, in one of two modes picked by the boolean passed to
 * newInstance: with the flag set it loads guardData through loadGuardData, otherwise guardedData
 * through loadGuardedData. initObserver and initData both branch on mGuard, which initView sets
 * from the arguments, so those calls rely on initView having run first. mPage is shared state:
 * load-more raises it, while pull-to-refresh and a finished relieve reset it to 1. The observers
 * use it to choose between replacing and appending rows. Each row's button opens a two-entry menu
 * for opening the profile or ending the relation.
 */
package com.fenlavia.moyan.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.viewbinding.binding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.GuardAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.databinding.FragmentBaseListBinding
import com.fenlavia.moyan.kt.showBaseBottomPopup
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.popup.CenterTipLeftRightPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.GuardViewModel

class GuardFragment : BaseFragment<GuardViewModel>(), OnRefreshListener {

    private val binding: FragmentBaseListBinding by binding()

    companion object {
        // Stores the mode flag in the arguments Bundle so it survives fragment recreation, where a
        // constructor parameter would not.
        fun newInstance(guardSelf: Boolean): GuardFragment {
            val args = Bundle()
            args.putBoolean(EXTRA_GUARD_SELF, guardSelf)
            val fragment = GuardFragment()
            fragment.arguments = args
            return fragment
        }

        private const val EXTRA_GUARD_SELF = "extra_guard_self"
    }

    override fun getLayoutId() = R.layout.fragment_base_list

    override fun viewModelClass() = GuardViewModel::class.java

    private lateinit var mAdapter: GuardAdapter

    /**
     * Stays false until initView copies the argument into it.
     */
    var mGuard = false
    /**
     * One-based page index; 1 means the next result replaces the whole list.
     */
    private var mPage: Int = 1

    /**
     * Menu entries for the bottom popup; their positions 0 and 1 are the indices handled in the
     * item-click callback.
     */
    private val itemList: MutableList<ItemBean> = mutableListOf()

    override fun initData() {
        if (mGuard) {
            mViewModel.loadGuardData(mPage)
        } else {
            mViewModel.loadGuardedData(mPage)
        }
    }

    override fun getPageName(): String {
        // Reads the argument directly instead of mGuard, so the name is right even before initView
        // runs.
        return if (arguments?.getBoolean(EXTRA_GUARD_SELF) == true) "守护我" else "我守护"
    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        if (mGuard) {
            observerGuard()
        } else {
            observerGuarded()
        }
        observerRefresh()
        observerRelieveGuard()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mGuard = arguments?.getBoolean(EXTRA_GUARD_SELF) ?: false
        initRecycler()
        initRefresh()
        // The second entry's label depends on mGuard, so this must run after mGuard is set above.
        itemList.add(ItemBean(0, "查看资料"))
        itemList.add(
            ItemBean(
                0, if (mGuard) {
                    "踢除守护"
                } else {
                    "解除守护"
                }
            )
        )
    }

    private fun initRecycler() {
        mAdapter = GuardAdapter()
        binding.recyclerList?.apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mAdapter
        }

        mAdapter.apply {
            adapterAnimation = com.chad.library.adapter.base.animation.SlideInBottomAnimation()
            // Requests the next page, for example page 2 after the first load, through the same
            // mode branch as the first load.
            loadMoreModule.setOnLoadMoreListener {
                mPage++
                initData()
            }
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.data[position]
            when (view.id) {
                R.id.action_goto_detail -> showBaseBottomPopup(mActivity, itemList) {
                    when (it) {
                        0 -> {
                            // 跳转资料
                            PersonalCenterActivity.actionStart(
                                mActivity, item.userBasic.userId, item.userBasic.avatar
                            )
                        }
                        1 -> {
                            // 踢除/解除守护
                            if (mGuard) {
                                // When minder is 1, the tip includes the row's expense; otherwise
                                // it warns that intimacy drops to 0.
                                val tip = if (item.minder == 1) {
                                    "需要<font color='#FCCA42'>${item.expense}金币</font>才能踢除守护"
                                } else {
                                    "踢除守护后你和对方亲密度将降为0"
                                }
                                CenterTipLeftRightPopup(
                                    activity = mActivity,
                                    tip = tip,
                                    leftTxt = "我再想想",
                                    rightTxt = "确定踢除"
                                ) { left ->
                                    if (!left) {
                                        mViewModel.relieveGuardMe(item.userBasic.userId)
                                    }
                                }.showPopup(mActivity)
                            } else {
                                CenterTipLeftRightPopup(
                                    activity = mActivity,
                                    tip = "解除守护后你和对方亲密度将降为0",
                                    leftTxt = "我再想想",
                                    rightTxt = "确定解除"
                                ) { left ->
                                    if (!left) {
                                        // In this mode the relation belongs to the current user,
                                        // so a different view model call is used than the one for
                                        // removing someone who guards them.
                                        mViewModel.relieveMineGuard(item.userBasic.userId)
                                    }
                                }.showPopup(mActivity)
                            }

                        }
                    }
                }
            }
        }
    }

    private fun initRefresh() {
        binding.refreshList?.setOnRefreshListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun observerGuard() {
        mViewModel.guardData.observe(this) {
            // Example: pull-to-refresh sets mPage to 1, so rows are replaced; a load-more on page
            // 3 appends them instead.
            if (mPage == 1) {
                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records)
            }
            // Ends the current load-more spinner before any end state is set below.
            mAdapter.loadMoreModule.loadMoreComplete()
            if (it.records.isNullOrEmpty() || !it.hasMore) { // 没有更多数据
                // The empty view appears only when the first page has nothing, so a short later
                // page never replaces rows already shown.
                if (mPage == 1) {
                    val inflater = View.inflate(mActivity, R.layout.layout_guard_empty, null)
                    val mTxt = inflater.findViewById<TextView>(R.id.tv_empty_guard_des)
                    mTxt.text = "去寻找你的守护天使吧"
                    mAdapter.setEmptyView(inflater)
                }
                // Passing true stops further load-more calls and hides the end footer.
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observerGuarded() {
        mViewModel.guardedData.observe(this) {
            if (mPage == 1) {
                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records)
            }
            mAdapter.loadMoreModule.loadMoreComplete()
            if (it.records.isNullOrEmpty() || !it.hasMore) { // 没有更多数据
                if (mPage == 1) {
                    val inflater = View.inflate(mActivity, R.layout.layout_guard_empty, null)
                    val mTxt = inflater.findViewById<TextView>(R.id.tv_empty_guard_des)
                    // Same flow as observerGuard; only the source LiveData and the empty-state
                    // text differ.
                    mTxt.text = "喜欢，就去追求吧"
                    mAdapter.setEmptyView(inflater)
                }
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    private fun observerRefresh() {
        mViewModel.defUI.refreshFinish.observe(this) {
            // Closes the pull-to-refresh header whenever the view model reports a finished
            // request.
            binding.refreshList?.finishRefresh()
        }
    }

    private fun observerRelieveGuard() {
        mViewModel.relieveGuardLiveData.observe(this) {
            // Reloads from the first page so the removed user disappears and paging restarts
            // cleanly.
            mPage = 1
            initData()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets paging so the observer replaces the list instead of appending to it.
        mPage = 1
        initData()
    }

}
