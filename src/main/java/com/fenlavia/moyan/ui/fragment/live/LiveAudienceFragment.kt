/*
 * Shows a paged list of a live room's audience, fetched page by page through LiveModel and
 * extended as the user scrolls to the end. newInstance stores the room id in the arguments,
 * initRecyclerView reads it back, and initData starts the first load. The first page replaces the
 * list and reports the total audience count through the number callback; later pages are appended.
 * Tapping a row hands that user to the item callback.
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

class LiveAudienceFragment(private val mCallback: (LiveUserBasic) -> Unit = {},
                           private val mCallbackNum: (Int) -> Unit = {}) : BaseFragment<LiveModel>() {

    override fun viewModelClass(): Class<LiveModel> = LiveModel::class.java

    private val binding: FragmentListBinding by binding()

    override fun getPageName(): String = "直播观众人数"

    companion object {
        private const val EXTRA_ROOM_ID = "EXTRA_ROOM_ID"

        /**
         * The room id goes into the arguments under EXTRA_ROOM_ID, which initRecyclerView reads
         * back into mRoomId.
         */
        fun newInstance(liveId: Int, callback: (LiveUserBasic) -> Unit,
                        callbackNum: (Int) -> Unit): LiveAudienceFragment {
            val fragment = LiveAudienceFragment(callback, callbackNum)
            val bundle = Bundle()
            bundle.putInt(EXTRA_ROOM_ID, liveId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_list

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    private lateinit var mAdapter: LiveAudienceAdapter

    // Counts the pages requested so far; it starts at 0 so the first loadData asks for page 1.
    private var mPage = 0
    private var mRoomId = 0
    private fun initRecyclerView() {
        mRoomId = arguments?.getInt(EXTRA_ROOM_ID) ?: 0
        mAdapter = LiveAudienceAdapter().apply {
            setEmptyView(EmptyView(mActivity))
            // Each load-more event runs loadData again, which moves on to the next page number.
            loadMoreModule.setOnLoadMoreListener {
                loadData()
            }
            setOnItemClickListener { _, _, position ->
                mCallback(getItem(position))
            }
        }
        binding.rvList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mAdapter
        }
    }

    override fun initData() {
        loadData()
    }

    private fun loadData() {
        // The page number goes up before the request, so initData asks for page 1 and the first
        // load-more asks for page 2.
        mPage++
        mViewModel.loadLiveAudienceList(mRoomId,mPage) {
            mAdapter.loadMoreModule.loadMoreComplete()
            // Only page 1 resets the list and sends totalRecord, so the count callback runs once
            // per fragment.
            if (mPage == 1){
                mAdapter.setList(it.records)
                mCallbackNum(it.totalRecord)
            }else{
                mAdapter.addData(it.records)
            }
            // fewer than a full page of 10 means there is nothing more to load
            if (it.records.isNullOrEmpty() || it.records.size < 10) mAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }
}
