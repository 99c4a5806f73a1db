/*
 * Shows one paged family list: a nearby list, a daily, weekly or monthly ranking, or an all-time
 * ranking, chosen by the type stored in the fragment arguments. Requests go through
 * FamilyModel.loadFamilyList with the current page, and the LiveData observer for that type either
 * replaces or extends the adapter depending on mPage. Tapping a row or its join button first runs
 * the family status check, which can instead dismiss or quit the family. Those results show a
 * toast and post a RefreshPageEvent, and a quit also reloads the list. Because mType is read in
 * initView, initView must run before initObserver picks the LiveData to observe.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.FamilySearchAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.judgingFamilyStatus
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.chat.family.ChatFamilyActivity
import com.fenlavia.moyan.ui.activity.mine.family.FamilyDetailActivity
import com.fenlavia.moyan.ui.viewmodel.FamilyModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description 家族页面
 */
class FamilyFragment : BaseFragment<FamilyModel>() , OnRefreshListener {

    /**
     * Built with mType so each row can render for this list kind; its load-more module drives
     * paging.
     */
    private lateinit var mAdapter: FamilySearchAdapter

    /**
     * List kind from the arguments; stays 0 until initRecycler reads it, which is not one of the
     * TYPE_ constants.
     */
    private var mType: Int = 0

    /**
     * One-based page number that the list observers compare against 1 to choose between replacing
     * and appending rows.
     */
    private var mPage: Int = 1

    /**
     * Family tapped most recently, kept so the quit observer can leave that family's IM group
     * after the request succeeds.
     */
    private var mFamilyInfo: FamilyInfo? = null

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
    }

    override fun lazyLoad() {
        loadData()
    }

    /**
     * Pull-to-refresh restarts at page 1 so the next response replaces the whole list instead of
     * being appended.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        loadData()
    }

    /**
     * 初始化列表
     */
    private fun initRecycler() {
        // Missing arguments give 0, which the list observer treats like TYPE_CITY.
        mType =
            arguments?.getInt(EXTRA_FAMILY_TYPE)
                ?: 0
        mAdapter =
            FamilySearchAdapter(mType)
        val recyclerView = requireView().findViewById<RecyclerView>(
            R.id.rv_list
        )
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = mAdapter
        // Each load-more bumps the page before requesting, e.g. page 2 after the first screen, so
        // the response is appended.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage++
            loadData()
        }
        // Row tap: after the status check passes, a family with at least one current member opens
        // its detail page, and one with zero members only shows a disbanded toast.
        mAdapter.setOnItemClickListener { _, _, position ->
            val familyInfo = mAdapter.data[position] as FamilyInfo
            mFamilyInfo = familyInfo
            judgingFamilyStatus(familyInfo) {
                if (familyInfo.currentMember > 0) {
                    FamilyDetailActivity.actionStart(
                        mActivity, mAdapter.data[position].familyId
                    )
                } else {
                    "该家族已解散".showCenterToast()
                }
            }
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.action_join_family) {
                // Ignores rapid repeat taps so only one chat launch or join request goes out.
                if (isFastClick()) return@setOnItemChildClickListener
                mFamilyInfo = mAdapter.getItem(position)
                judgingFamilyStatus(mFamilyInfo!!) {
                    // Any role other than non-member opens the family chat, passing the id as text
                    // and an empty avatar when none is set; a non-member instead sends a join
                    // application.
                    if (mAdapter.getItem(position).role
                        != FamilyModel.FamilyRole.NON_MEMBER.role){
                        ChatFamilyActivity.actionStart(
                            mAdapter.context, mFamilyInfo?.familyId.toString(),
                            mFamilyInfo?.avatar ?: ""
                        )
                    } else {
                        mViewModel.addFamilyApply((mAdapter.getItem(position).familyId))
                    }
                }
            }
        }
    }

    /**
     * Requests the current page for the current list kind; the response arrives through the
     * LiveData chosen in observerFamilyList.
     */
    private fun loadData() {
        mViewModel.loadFamilyList(mType, mPage)
    }

    /**
     * All four observers are tied to this fragment's lifecycle; the list observer must be
     * registered after mType has been read.
     */
    override fun initObserver() {
        observerFamilyList()
        observerDismissFamily()
        observerQuitFamily()
        observerAddFamilyApplyData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefreshFamily(event: RefreshPageEvent) {
        // Reacts only to one event type, and only while this page is the visible one, so hidden
        // tabs do not reload.
        if (event.type == 700006
            && userVisibleHint) {
            // Resets to page 1 so the matching observer replaces the list; every branch makes the
            // same call without a page, and a type outside 1 to 5 makes no request.
            mPage = 1
            when (mType) {
                TYPE_CITY -> {
                    mViewModel.loadFamilyList(mType)
                }
                TYPE_WEEK -> {
                    mViewModel.loadFamilyList(mType)
                }
                TYPE_TOTAL -> {
                    mViewModel.loadFamilyList(mType)
                }
                TYPE_DAY -> {
                    mViewModel.loadFamilyList(mType)
                }
                TYPE_MONTH -> {
                    mViewModel.loadFamilyList(mType)
                }
            }
        }
    }

    /**
     * 加入家族回调
     */
    private fun observerAddFamilyApplyData() {
        mViewModel.addFamilyApplyData.observe(this) {
            "申请成功".showCenterToast()
        }
    }

    /**
     * 解散家族回调
     */
    private fun observerDismissFamily() {
        mViewModel.dismissFamilyData.observe(this) {
            "您已解散该家族".showCenterToast()
            // Tells other pages to refresh after the dismissal.
            EventBus.getDefault().post(RefreshPageEvent(700002))
        }
    }

    /**
     * 退出家族回调
     */
    private fun observerQuitFamily() {
        mViewModel.quitFamilyData.observe(this) {
            // Uses the last tapped family; if none was stored, no IM group is left, but the toast
            // and refresh still happen.
            mFamilyInfo?.let { info ->
                TencentManager.exitGroup(info.imId)
            }
            "您已退出该家族".showCenterToast()
            EventBus.getDefault().post(RefreshPageEvent(700002))
            // Reloads from page 1 so the list is replaced and reflects the changed membership.
            mPage = 1
            loadData()
        }
    }

    /**
     * 查询家族用户状态
     */
    fun judgingFamilyStatus(data: FamilyInfo, callBack: () -> Unit) {
        // Result code 1 dismisses the family, 2 quits it, and 0 runs the caller's action; any
        // other code does nothing.
        data.judgingFamilyStatus(mActivity) {
            when (it) {
                1 -> {
                    mViewModel.dismissFamily(data.familyId)
                }
                2 -> {
                    mViewModel.quitFamily(data.familyId)
                }
                0 -> { callBack.invoke() }
            }
        }
    }

    private fun observerFamilyList() {
        // Registers exactly one observer, chosen once from mType; later changes to mType do not
        // switch it.
        when (mType) {
            TYPE_CITY -> {
                mViewModel.familyCityLiveData.observe(this) {
                    // The observer reads mPage when data arrives, so page 1 replaces rows and
                    // later pages append, e.g. page 3 adds to the first two.
                    if (mPage == 1) {
                        mAdapter.setList(it.records)
                    } else {
                        mAdapter.addData(it.records)
                    }
                    mAdapter.loadMoreModule.loadMoreComplete()
                    // An empty or final page stops further loading; the empty view is only set on
                    // the first page, so an empty later page keeps the existing rows.
                    if (it.records.isNullOrEmpty() || !it.hasMore) {
                        if (mPage == 1) {
                            mAdapter.setEmptyView(R.layout.layout_empty_view)
                        }
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }
            TYPE_WEEK -> {
                mViewModel.familyWeekLiveData.observe(this) {
                    if (mPage == 1) {
                        mAdapter.setList(it.records)
                    } else {
                        mAdapter.addData(it.records)
                    }
                    mAdapter.loadMoreModule.loadMoreComplete()
                    if (it.records.isNullOrEmpty() || !it.hasMore) {
                        if (mPage == 1) {
                            mAdapter.setEmptyView(R.layout.layout_empty_view)
                        }
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }
            TYPE_TOTAL -> {
                mViewModel.familyTotalLiveData.observe(this) {
                    if (mPage == 1) {
                        mAdapter.setList(it.records)
                    } else {
                        mAdapter.addData(it.records)
                    }
                    mAdapter.loadMoreModule.loadMoreComplete()
                    if (it.records.isNullOrEmpty() || !it.hasMore) {
                        if (mPage == 1) {
                            mAdapter.setEmptyView(R.layout.layout_empty_view)
                        }
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }
            TYPE_DAY -> {
                mViewModel.familyDayLiveData.observe(this) {
                    if (mPage == 1) {
                        mAdapter.setList(it.records)
                    } else {
                        mAdapter.addData(it.records)
                    }
                    mAdapter.loadMoreModule.loadMoreComplete()
                    if (it.records.isNullOrEmpty() || !it.hasMore) {
                        if (mPage == 1) {
                            mAdapter.setEmptyView(R.layout.layout_empty_view)
                        }
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }
            TYPE_MONTH -> {
                mViewModel.familyMonthLiveData.observe(this) {
                    if (mPage == 1) {
                        mAdapter.setList(it.records)
                    } else {
                        mAdapter.addData(it.records)
                    }
                    mAdapter.loadMoreModule.loadMoreComplete()
                    if (it.records.isNullOrEmpty() || !it.hasMore) {
                        if (mPage == 1) {
                            mAdapter.setEmptyView(R.layout.layout_empty_view)
                        }
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }
            else -> {
                mViewModel.familyCityLiveData.observe(this) {
                    if (mPage == 1) {
                        mAdapter.setList(it.records)
                    } else {
                        mAdapter.addData(it.records)
                    }
                    mAdapter.loadMoreModule.loadMoreComplete()
                    if (it.records.isNullOrEmpty() || !it.hasMore) {
                        if (mPage == 1) {
                            mAdapter.setEmptyView(R.layout.layout_empty_view)
                        }
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }
        }
    }

    override fun viewModelClass(): Class<FamilyModel> {
        return FamilyModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recycler_view
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getPageName(): String {
        // Reads the arguments again instead of mType, so the label is right even before initView
        // runs; unknown or missing types are labelled as nearby.
        return when (arguments?.getInt(
            EXTRA_FAMILY_TYPE)) {
            TYPE_CITY -> {
                "附近家族"
            }
            TYPE_WEEK -> {
                "周榜家族"
            }
            TYPE_TOTAL -> {
                "总榜家族"
            }
            TYPE_DAY -> {
                "日榜家族"
            }
            TYPE_MONTH -> {
                "月榜家族"
            }
            else -> {
                "附近家族"
            }
        }
    }

    companion object {

        private const val EXTRA_FAMILY_TYPE = "extra_family_type"

        const val TYPE_CITY = 1

        const val TYPE_WEEK = 2

        const val TYPE_TOTAL = 3

        const val TYPE_DAY = 4

        const val TYPE_MONTH = 5

        @JvmStatic
        fun newInstance(type: Int): FamilyFragment {
            val fragment = FamilyFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_FAMILY_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }

    }

}
