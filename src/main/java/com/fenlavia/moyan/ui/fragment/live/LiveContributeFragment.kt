/*
 * Shows a paged ranking list for one live session, fetched through the view model by live id and
 * page number. initView builds the adapter and list first, then initData requests page one; later
 * pages are requested when the adapter's load-more listener fires. The first page replaces the
 * list and reports the total record count through the count callback, while later pages are
 * appended. Tapping a row hands that row's user to the item callback.
 */
package com.fenlavia.moyan.ui.fragment.live

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.live.LiveContributionAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.databinding.FragmentListBinding
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.fenlavia.moyan.widget.EmptyView

/**
 * ================================================
 * 本场贡献榜
 *
 * ================================================
 */
class LiveContributeFragment(
    private val mCallback: (LiveUserBasic) -> Unit = {},
    private val mCallbackNum: (Int) -> Unit = {}
) :
    BaseFragment<LiveModel>(
    ) {

    companion object {
        private const val EXTRA_LIVE_ID = "EXTRA_LIVE_ID"

        fun newInstance(
            liveId: Int,
            callback: (LiveUserBasic) -> Unit,
            callbackNum: (Int) -> Unit
        ): LiveContributeFragment {
            // The callbacks go in through the constructor, while the live id travels in the
            // arguments bundle and is read back in initRecyclerView.
            val fragment = LiveContributeFragment(callback, callbackNum)
            val bundle = Bundle()
            bundle.putInt(EXTRA_LIVE_ID, liveId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding by binding<FragmentListBinding>()
    private lateinit var mAdapter: LiveContributionAdapter

    private var mLiveId = 0
    // Last requested page; it starts at 0 so the first loadData asks for page 1.
    private var mPage = 0

    override fun getLayoutId(): Int = R.layout.fragment_list

    private fun initRecyclerView() {
        arguments?.let {
            // Falls back to 0 when no live id was put in the arguments.
            mLiveId = it.getInt(EXTRA_LIVE_ID, 0)
        }
        mAdapter = LiveContributionAdapter()
        mAdapter.setEmptyView(EmptyView(mActivity))
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            mCallback.invoke(mAdapter.getItem(position))
        }

        binding.run {
            rvList.setHasFixedSize(true)
            rvList.layoutManager = LinearLayoutManager(mActivity)
            rvList.adapter = mAdapter
        }
    }

    override fun initData() {
        super.initData()
        loadData()
    }

    private fun loadData() {
        // Incremented before the request, so each call asks for the next page: initData gives page
        // 1 and the first load-more gives page 2.
        mPage += 1
        mViewModel.loadLiveRewardRankList(mLiveId, mPage) { data ->
            // fewer than a full page (10) means there is nothing more to load
            if (data.records.isNullOrEmpty() || data.records.size < 10) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
            mAdapter.loadMoreModule.loadMoreComplete()
            // Only page 1 reports the total and resets the adapter's data.
            if (mPage == 1) {
                mCallbackNum.invoke(data.totalRecord)
                mAdapter.setList(data.records)
            } else {
                mAdapter.addData(data.records)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    override fun getPageName(): String = "直播本场贡献榜"

    override fun viewModelClass(): Class<LiveModel> = LiveModel::class.java
}
