/*
 * Shows a paged list of a live room's VIP viewers, taking the room id from the fragment arguments
 * that newInstance fills. initRecyclerView builds the adapter and list, and loadData requests each
 * next page through LiveModel. The first page replaces the list and reports the total count
 * through the number callback; later pages are appended. Tapping a row hands that user to the item
 * callback.
 */
package com.fenlavia.moyan.ui.fragment.live

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.live.LiveAudienceAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.databinding.FragmentListBinding
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.fenlavia.moyan.widget.EmptyView

/**
 * Both callbacks default to no-ops, and only newInstance sets the room id argument.
 */
class LiveVipFragment(private val mCallback: (LiveUserBasic) -> Unit = {}, private val mCallbackNum: (Int) -> Unit = {}) :
    BaseFragment<LiveModel>() {

    companion object {
        private const val EXTRA_ROOM_ID = "EXTRA_ROOM_ID"

        fun newInstance(
            liveId: Int,
            callback: (LiveUserBasic) -> Unit,
            callbackNum: (Int) -> Unit
        ) = LiveVipFragment(callback, callbackNum).apply {
            arguments = Bundle().apply {
                putInt(EXTRA_ROOM_ID, liveId)
            }
        }
    }

    private val binding by binding<FragmentListBinding>()
    private var mRoomId = 0
    private lateinit var mAdapter: LiveAudienceAdapter
    // Starts at 0 so the first request asks for page 1.
    private var mPage = 0

    private fun initRecyclerView() {
        // Without the argument the room id falls back to 0.
        mRoomId = arguments?.getInt(EXTRA_ROOM_ID) ?: 0

        mAdapter = LiveAudienceAdapter(2)
        mAdapter.setEmptyView(EmptyView(mActivity))
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mCallback(mAdapter.getItem(position))
        }
        binding.rvList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mAdapter
        }
    }

    override fun getLayoutId() = R.layout.fragment_list

    override fun viewModelClass() = LiveModel::class.java

    override fun initData() {
        super.initData()
        loadData()
    }

    // Needs mAdapter from initRecyclerView first, or the lateinit access throws.
    private fun loadData() {
        // Incremented before the request: the first load asks for page 1, and each load-more after
        // it asks for 2, 3 and so on.
        mPage++
        mViewModel.loadLiveVipList(mRoomId, mPage) {
            // Fewer than 10 records means this was the last page
            if (it.records.isNullOrEmpty() || it.records.size < 10) {
                mAdapter.loadMoreModule.isEnableLoadMore = false
            }
            mAdapter.loadMoreModule.loadMoreComplete()
            // Only page 1 reports the total and replaces the list, which clears any rows shown
            // before.
            if (mPage == 1) {
                mCallbackNum(it.totalRecord)
                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    override fun getPageName(): String = "直播VIP人数"
}
