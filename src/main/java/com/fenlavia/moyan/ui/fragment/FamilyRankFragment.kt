/*
 * Shows one paged family ranking list (city, day, week, month or total) chosen by the type passed
 * to newInstance. The type picks both the adapter and the view-model LiveData to observe.
 * Pull-to-refresh resets the page counter to 1, and load-more increments it; the single list
 * observer then either replaces or appends rows. Taps first run a family status check, which may
 * dismiss or quit the family instead. After that they open the detail or chat screen, or send a
 * join request. Dismiss and quit results post a RefreshPageEvent; quit also leaves the IM group
 * and reloads this list.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.viewbinding.binding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.FamilySearchAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.databinding.FragmentListBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.judgingFamilyStatus
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.chat.family.ChatFamilyActivity
import com.fenlavia.moyan.ui.activity.mine.family.FamilyDetailActivity
import com.fenlavia.moyan.ui.viewmodel.FamilyModel
import org.greenrobot.eventbus.EventBus

class FamilyRankFragment : BaseFragment<FamilyModel>() , OnRefreshListener{

    companion object {
        const val TYPE_CITY: Int = 1
        const val TYPE_WEEK: Int = 2
        const val TYPE_TOTAL: Int = 3
        const val TYPE_DAY: Int = 4
        const val TYPE_MONTH = 5
        private const val EXTRA_FAMILY_TYPE = "extra_family_type"

        fun newInstance(type: Int): FamilyRankFragment {
            val fragment = FamilyRankFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_FAMILY_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding: FragmentListBinding by binding()

    /**
     * Stays 0 until initRecycler reads the arguments; 0 matches no type constant and falls into
     * the city branches.
     */
    private var mType: Int = 0

    /**
     * The observer compares this with 1 to choose between replacing and appending, so it must be
     * updated before each load.
     */
    private var mPage: Int = 1

    private lateinit var mAdapter: FamilySearchAdapter

    /**
     * The last family tapped; observerQuitFamily uses its imId to leave the group after a quit
     * succeeds.
     */
    var mFamilyInfo: FamilyInfo? = null

    override fun getLayoutId(): Int = R.layout.fragment_list

    override fun viewModelClass(): Class<FamilyModel> = FamilyModel::class.java

    /**
     * observerFamilyList reads mType, so it picks the intended LiveData only if initRecycler has
     * already run.
     */
    override fun initObserver() {
        observerFamilyList()

        observerDismissFamily()

        observerQuitFamily()

        observerAddFamilyApplyData()
    }

    private fun initRecycler() {
        // A missing arguments bundle or key both yield 0.
        mType = arguments?.getInt(EXTRA_FAMILY_TYPE) ?: 0
        mAdapter = FamilySearchAdapter(mType)
        binding.rvList?.let {
            it.layoutManager = LinearLayoutManager(mActivity)
            it.adapter = mAdapter
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Incremented before the request, so the first load-more asks for page 2.
            ++mPage
            loadData()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val familyInfo = mAdapter.data[position]
            mFamilyInfo = familyInfo
            judgingFamilyStatus(familyInfo){
                // A family with no current members is treated as dismissed and only shows a toast.
                if (familyInfo.currentMember> 0){
                    FamilyDetailActivity.actionStart(mActivity,mAdapter.data[position].familyId)
                }else{
                    "该家族已解散".showCenterToast()
                }
            }
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.action_join_family){
                // Repeated taps inside the fast-click window are dropped, so only one join request
                // or chat launch happens.
                if (isFastClick())return@setOnItemChildClickListener
                mFamilyInfo = mAdapter.getItem(position)
                judgingFamilyStatus(mFamilyInfo!!){
                    // Any role other than NON_MEMBER goes straight to the family chat; non-members
                    // send a join application instead.
                    if (mAdapter.getItem(position).role != FamilyModel.FamilyRole.NON_MEMBER.role){
                        ChatFamilyActivity.actionStart(mAdapter.context, mFamilyInfo?.familyId.toString(),mFamilyInfo?.avatar?:"")
                    }else{
                        mViewModel.addFamilyApply(mAdapter.getItem(position).familyId)
                    }
                }
            }
        }
    }

    /**
     * The extension reports a status code. 0 runs the caller's action, 1 dismisses the family and
     * 2 quits it. Any other code does nothing.
     */
    private fun judgingFamilyStatus(familyInfo: FamilyInfo,callBack:()->Unit){
        familyInfo.judgingFamilyStatus(mActivity,callBack={
            when(it){
                0 -> callBack.invoke()
                1 -> mViewModel.dismissFamily(familyInfo.familyId)
                2 -> mViewModel.quitFamily(familyInfo.familyId)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
    }

    override fun lazyLoad() {
        loadData()
    }

    private fun loadData() {
        mViewModel.loadFamilyList(mType, mPage)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshFamilyRank()
    }

    /**
     * Public so other screens can reload this list; setting the page to 1 makes the next result
     * replace the rows.
     */
    fun refreshFamilyRank() {
        mPage = 1
        loadData()
    }

    private fun observerFamilyList() =
        when (mType) {
            TYPE_TOTAL -> mViewModel.familyTotalLiveData
            TYPE_WEEK -> mViewModel.familyWeekLiveData
            TYPE_DAY -> mViewModel.familyDayLiveData
            TYPE_MONTH-> mViewModel.familyMonthLiveData
            else -> mViewModel.familyCityLiveData
        }.observe(this) {
            // After a refresh (page 1), the records replace the list; after load-more (say page
            // 3), they are appended.
            if (mPage == 1) {
                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records)
            }
            mAdapter.loadMoreModule.loadMoreComplete()
            // An empty page or hasMore false stops further load-more calls; the empty view is set
            // only when page 1 is empty.
            if (it.records.isNullOrEmpty() || !it.hasMore) {
                // if it is first page and no data, show empty view
                if (mPage == 1) {
                    mAdapter.setEmptyView(R.layout.layout_empty_view)
                }
                // all data are loaded
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }


    private fun observerDismissFamily() =
        mViewModel.dismissFamilyData.observe(this){
            "您已解散该家族".showCenterToast()
            // Unlike quit, dismissing does not reload this list here; it only posts the refresh
            // event.
            EventBus.getDefault().post(RefreshPageEvent(700002))
        }

    private fun observerQuitFamily() =
        mViewModel.quitFamilyData.observe(this){
            mFamilyInfo?.let {
                TencentManager.exitGroup(it.imId)
            }
            "您已退出该家族".showCenterToast()
            EventBus.getDefault().post(RefreshPageEvent(700002))
            refreshFamilyRank()
        }

    private fun observerAddFamilyApplyData() =
        mViewModel.addFamilyApplyData.observe(this){
            "申请成功".showCenterToast()
        }

    /**
     * Reads the arguments again instead of mType, so the name is correct even before initRecycler
     * runs; type 1 or a missing value gives the nearby-families name.
     */
    override fun getPageName(): String = when(arguments?.getInt(EXTRA_FAMILY_TYPE)) {
        2 -> "周榜家族"
        3 -> "总榜家族"
        4 -> "日榜家族"
        5 -> "月榜家族"
        else -> "附近家族"
    }
}
