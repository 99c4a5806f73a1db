/*
 * Shows one tab of live rooms in a two-column grid, choosing the hot or followed feed from the
 * type stored in its arguments. initView reads that type, initData builds the list, and lazyLoad
 * starts the first load. Pull-to-refresh, load-more and refresh events all go through
 * loadLiveList, which resets startTime on refresh and hands off to the matching view-model call.
 * Refresh results replace the adapter data, load-more results are appended, and a page shorter
 * than ten ends pagination. An empty view offers going live or applying as an anchor depending on
 * the stored anchor flag, and event-bus messages either reload the list or update that view's
 * texts.
 */
package com.fenlavia.moyan.ui.fragment.live

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.dylanc.viewbinding.binding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.live.LiveAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.FragmentBaseListBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.live.ApplyAnchorActivity
import com.fenlavia.moyan.ui.activity.live.LiveAudienceActivity
import com.fenlavia.moyan.ui.activity.live.StartLiveActivity
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.fenlavia.moyan.ui.viewmodel.VideoDatingListLiveData
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.fenlavia.moyan.widget.EmptyView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *直播 item 页面
 */
class CommonLiveFragment : BaseFragment<LiveModel>(), OnRefreshListener {

    companion object {
        //直播的类型
        const val TYPE_HOT = 0 //热门
        const val TYPE_FOLLOW = 1 //关注

        private const val EXTRA_LIVE_TYPE = "extra_live_type"

        /**
         * Keeps the type in the arguments Bundle so it survives fragment recreation; callers pass
         * TYPE_HOT or TYPE_FOLLOW.
         */
        fun newInstance(type: Int): CommonLiveFragment {
            val liveFragment = CommonLiveFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_LIVE_TYPE, type)
            liveFragment.arguments = bundle
            return liveFragment
        }
    }

    private val binding by binding<FragmentBaseListBinding>()

    //刷新空布局
    private var mEmptyView: EmptyView? = null

    //recycleView的adapter
    private lateinit var mAdapter: LiveAdapter

    //recycleView的layoutManger
    private lateinit var mLayoutManager: GridLayoutManager

    //开始时间,用于分页
    private var startTime = System.currentTimeMillis() / 1000

    //内容布局的类型
    private var mType = 0

    override fun initData() {
        initRecycler()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing arguments bundle falls back to 0, the hot feed; a type other than the two
        // constants makes loadLiveList send no request.
        mType = arguments?.getInt(EXTRA_LIVE_TYPE) ?: 0
    }

    override fun lazyLoad() {
        loadLiveList(true)
    }

    private fun initRecycler() {
        //设置刷新监听
        binding.refreshList.setOnRefreshListener(this)
        mAdapter = LiveAdapter()
        //初始化LayoutManager
        mLayoutManager = GridLayoutManager(mActivity, 2)
        binding.apply {
            recyclerList.apply {
                //设置item 间距
                addItemDecoration(
                    CommonItemDecoration(
                        com.blankj.utilcode.util.SizeUtils.dp2px(5.0f),
                        38963
                    )
                )
                layoutManager = mLayoutManager
                adapter = mAdapter
                // Load-more passes false, so startTime keeps the value set by the last refresh and
                // every later page is requested against that same moment.
                mAdapter.loadMoreModule.setOnLoadMoreListener {
                    //加载更多
                    loadLiveList(false)
                }
                // Must run after mAdapter is created, since the empty view is attached to it.
                setEmptyView()
                mAdapter.setOnItemClickListener { _, _, position ->
                    if (isFastClick(1500L)) {
                        showCenterToast("请不要频繁进出直播间")
                        return@setOnItemClickListener
                    }
                    // The current list goes to a shared live-data holder, and the tapped index
                    // plus this feed's page counter from the view model are passed to the audience
                    // screen.
                    VideoDatingListLiveData.liveListLiveData.postValue(mAdapter.data)
                    val currentLivePage =
                        if (mType == TYPE_HOT) mViewModel.currentLivePage
                        else mViewModel.currentFollowLivePage
                    LiveAudienceActivity.actionStart(
                        mActivity,
                        mAdapter.data[position].room.roomId,
                        position,
                        currentLivePage
                    )
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadLiveList(true)
    }

    /**
     * 请求页面内容
     * [isRefresh] 是否刷新
     */
    private fun loadLiveList(isRefresh: Boolean) {
        //刷新获取最新时间
        if (isRefresh) startTime = System.currentTimeMillis() / 1000
        // Only TYPE_FOLLOW and TYPE_HOT match a branch; any other value makes no request.
        when (mType) {
            //关注直播
            TYPE_FOLLOW -> {
                loadFollowLiveList(isRefresh)
            }
            TYPE_HOT -> {
                loadOnlyLiveList(isRefresh)
            }
        }
    }

    //关注直播列表
    private fun loadFollowLiveList(isRefresh: Boolean) {
        // The onRefresh lambda replaces the list and stops the refresh spinner, and the second
        // lambda handles load-more pages.
        mViewModel.loadLiveFollowList(isRefresh, startTime, onRefresh = {
            mAdapter.setList(it)
            binding.refreshList.finishRefresh()
        }, {
            // An empty page ends paging. A page of, for example, 7 items is appended and also ends
            // paging, while 10 or more leaves load-more on; loadMoreComplete follows in every
            // case.
            if (it.isEmpty()) mAdapter.loadMoreModule.loadMoreEnd(true)
            else {
                mAdapter.addData(it)
                if (it.size < 10) mAdapter.loadMoreModule.loadMoreEnd(true)
            }
            mAdapter.loadMoreModule.loadMoreComplete()
        }, onError = {
            binding.refreshList.finishRefresh()
            mAdapter.loadMoreModule.loadMoreFail()
        })
    }

    //加载单独直播间
    private fun loadOnlyLiveList(isRefresh: Boolean) {
        // Same flow as the followed-feed loader, but it calls loadLiveHotList.
        mViewModel.loadLiveHotList(isRefresh, startTime, onRefresh = {
            mAdapter.setList(it)
            binding.refreshList.finishRefresh()
        }, {
            if (it.isEmpty()) mAdapter.loadMoreModule.loadMoreEnd(true)
            else {
                mAdapter.addData(it)
                if (it.size < 10) mAdapter.loadMoreModule.loadMoreEnd(true)
            }
            mAdapter.loadMoreModule.loadMoreComplete()
        }, onError = {
            binding.refreshList.finishRefresh()
            mAdapter.loadMoreModule.loadMoreFail()
        })
    }

    //刷新数据
    private fun refreshLive() {
        loadLiveList(true)
    }

    private fun setEmptyView() {
        mEmptyView = EmptyView(mActivity).apply {
            // The text and button are chosen from MMKVUtils.isAnchor as it reads when this view is
            // built; onRefreshEvent rewrites them later.
            setEmptyText("暂无主播开播\n快去${if (MMKVUtils.isAnchor) "开播" else "申请主播"}获得更高收益吧")
            setActionButtonText(if (MMKVUtils.isAnchor) "前往开播" else "前往申请")
            setEmptyActionState(true)
            // Anchors go straight to StartLiveActivity. Others first query the live condition and
            // open the application screen only when its status is true; otherwise a toast says an
            // application was already submitted.
            setEmptyActionListener {
                if (MMKVUtils.isAnchor) {
                    StartLiveActivity.actionStart(mActivity)
                } else {
                    mViewModel.getLiveCondition {
                        if (it.status) ApplyAnchorActivity.actionStart(mActivity)
                        else showCenterToast("您已提交申请,请勿重复提交申请")
                    }
                }
            }
        }
        // mEmptyView was assigned just above, so the !! cannot fail here.
        mAdapter.setEmptyView(mEmptyView!!)
    }

    /**
     * Returning true opts this fragment into event-bus delivery, which onRefreshEvent depends on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    //刷新当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(callEvent: RefreshPageEvent) {
        // One event type triggers a full reload with a fresh startTime; the other two only rewrite
        // the empty-view texts from the current anchor flag.
        if (callEvent.type == 71000002) {
            refreshLive()
        } else if (callEvent.type == 70000100) {
            mEmptyView?.apply {
                setEmptyText("暂无主播开播\n快去${if (MMKVUtils.isAnchor) "开播" else "申请主播"}获得更高收益吧")
                setActionButtonText(if (MMKVUtils.isAnchor) "前往开播" else "前往申请")
            }
        } else if (callEvent.type == 70000110) {
            mEmptyView?.apply {
                setEmptyText("暂无主播开播\n快去${if (MMKVUtils.isAnchor) "开播" else "申请主播"}获得更高收益吧")
                setActionButtonText(if (MMKVUtils.isAnchor) "前往开播" else "前往申请")
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_base_list

    /**
     * Reads the arguments directly rather than mType, and a missing or unknown type is named as
     * the hot feed.
     */
    override fun getPageName(): String =
        when (arguments?.getInt(EXTRA_LIVE_TYPE)) {
            TYPE_HOT -> "热门直播"
            TYPE_FOLLOW -> "关注直播"
            else -> "热门直播"
        }

    override fun viewModelClass(): Class<LiveModel> {
        return LiveModel::class.java
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once cleared, later events skip the empty-view update through the safe call.
        mEmptyView = null
    }
}
