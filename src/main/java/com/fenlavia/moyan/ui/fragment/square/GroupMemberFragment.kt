/*
 * Shows a paged list of a group chat's members, either the male or the female list according to
 * the arguments, and lets the user pick one. Each page request goes through
 * SelectViewModel.loadGroupMember. The matching LiveData observer then replaces or appends the
 * adapter data, depending on the current page. Pull-to-refresh and the adapter's load-more both go
 * through loadData, sharing mPage and mCurrentTime. Tapping any member except the current user
 * posts an event with that member and finishes the activity.
 */
package com.fenlavia.moyan.ui.fragment.square

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.GroupMemberAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.databinding.FragmentBaseListBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.SelectViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 群聊送礼成员列表
 */
class GroupMemberFragment : BaseFragment<SelectViewModel>() {

    companion object {
        /** 送礼类别 男 true 女 false */
        private const val EXTRA_TYPE_BOY = "extra_type_boy"

        /** 送礼类别 不发表白吧 true 发表白吧 false*/
        private const val EXTRA_IS_SQUARE = "extra_is_square"

        /** 群聊 id */
        private const val EXTRA_GROUP_ID = "extra_group_id"

        fun newInstance(groupId: String, isBoy: Boolean , isSquare: Boolean): GroupMemberFragment {
            val fragment = GroupMemberFragment()
            val args = Bundle()
            args.putBoolean(EXTRA_TYPE_BOY, isBoy)
            args.putBoolean(EXTRA_IS_SQUARE, isSquare)
            args.putString(EXTRA_GROUP_ID, groupId)
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by binding<FragmentBaseListBinding>()
    private lateinit var mAdapter: GroupMemberAdapter
    private var isBoy: Boolean = false
    private var isSquare: Boolean = false
    /**
     * Number of the last page requested; zero means nothing is loaded yet, so the next loadData
     * asks for page 1.
     */
    private var mPage: Int = 0
    private var mGroupId = "0"
    /**
     * Timestamp sent with every page request; it changes only on refresh, so all pages of one
     * listing share the same value.
     */
    private var mCurrentTime = System.currentTimeMillis()

    /**
     * Only one of the two LiveData streams is observed, chosen by isBoy, so isBoy must already
     * hold the argument value when this runs.
     */
    override fun initObserver() {
        if (isBoy){
            observerGroupBoyMember()
        }else{
            observerGroupGirlMember()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The fallback to true applies only when arguments is null.
        isBoy = arguments?.getBoolean(EXTRA_TYPE_BOY) ?: true
        isSquare = arguments?.getBoolean(EXTRA_IS_SQUARE) ?: true
        mGroupId = arguments?.getString(EXTRA_GROUP_ID) ?: "0"
        initRecycler()
        binding.refreshList.setOnRefreshListener {
            // Refresh starts over with a new timestamp, and mPage is reset so loadData requests
            // page 1.
            mCurrentTime = System.currentTimeMillis()
            mPage = 0
            loadData()
        }
    }

    private fun initRecycler() {
        mAdapter = GroupMemberAdapter()
        binding.recyclerList.apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mAdapter
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadData() }

        mAdapter.setOnItemClickListener { _, _, position ->
            val memberInfo = mAdapter.data[position]
            // Selecting yourself only shows a toast and keeps the screen open.
            if (memberInfo.userId.isSelf()) {
                "自己不能给自己发专属红包哟".showCenterToast()
                return@setOnItemClickListener
            }
            EventBus.getDefault().post(RefreshPageEvent(1048, memberInfo))
            mActivity.finish()
        }
    }

    override fun lazyLoad() {
        loadData()
    }

    private fun loadData() {
        mPage += 1
        // Gender is sent as 1 for boy and 0 for girl, while the square flag is inverted: isSquare
        // true sends 0.
        mViewModel.loadGroupMember(mPage, mGroupId, if (isBoy) 1 else 0, if (isSquare) 0 else 1, mCurrentTime)
    }

    private fun observerGroupBoyMember() {
        mViewModel.groupMemberBoyLiveData.observe(this) {
            mAdapter.loadMoreModule.loadMoreComplete()
            // Page 1 (first load or refresh) replaces the list, installs the empty view and stops
            // the refresh indicator; later pages append.
            if (mPage == 1){
                mAdapter.setEmptyView(R.layout.layout_empty_view)
                binding.refreshList.finishRefresh()
                mAdapter.setList(it.records)
            }else{
                mAdapter.addData(it.records)
            }
            // When the response reports no more records, load-more is ended so scrolling stops
            // requesting pages.
            if (!it.hasMore) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    private fun observerGroupGirlMember() {
        mViewModel.groupMemberGirlLiveData.observe(this) {
            mAdapter.loadMoreModule.loadMoreComplete()
            if (mPage == 1){
                mAdapter.setEmptyView(R.layout.layout_empty_view)
                binding.refreshList.finishRefresh()
                mAdapter.setList(it.records)
            }else{
                mAdapter.addData(it.records)
            }
            if (!it.hasMore) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_base_list

    override fun getPageName(): String = "送礼成员"

    override fun viewModelClass(): Class<SelectViewModel> = SelectViewModel::class.java

}
