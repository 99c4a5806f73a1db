/*
 * Shows a paged list of a group's members and lets the user pick one. Tapping another member sends
 * that member's name and id back to the calling activity and finishes it. Tapping yourself opens
 * your personal center instead. The group id and two flags come from newInstance's arguments and
 * are read in initView. The boy flag decides which LiveData initObserver subscribes to, so that
 * flag must already be read when initObserver runs.
 */
package com.fenlavia.moyan.ui.fragment.square

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.SquareMemberAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.databinding.FragmentBaseListBinding
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.ui.activity.chat.BaseChatGroupActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.GroupMemberViewModel

class AtMemberFragment : BaseFragment<GroupMemberViewModel>() {

    companion object {

        private const val EXTRA_TYPE_BOY = "extra_type_boy"
        private const val EXTRA_IS_SQUARE = "extra_is_square"
        private const val EXTRA_GROUP_ID = "extra_group_id"

        /**
         * Packs the group id and both flags into the arguments bundle, which initView reads back.
         */
        fun newInstance(
            groupId: String, isBoy: Boolean, isSquare: Boolean
        ): AtMemberFragment {
            val fragment = AtMemberFragment()
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_TYPE_BOY, isBoy)
            bundle.putBoolean(EXTRA_IS_SQUARE, isSquare)
            bundle.putString(EXTRA_GROUP_ID, groupId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getPageName(): String = "广场成员"

    private val binding by binding<FragmentBaseListBinding>()
    private lateinit var mAdapter: SquareMemberAdapter
    private var mPage: Int = 0
    private var mGroupId = "0"
    private var isBoy = true
    private var isSquare = true
    /**
     * Sent with every page request. It stays the same across load-more pages and is renewed only
     * on pull-to-refresh.
     */
    private var mCurrentTime = System.currentTimeMillis()

    override fun getLayoutId(): Int = R.layout.fragment_base_list

    override fun viewModelClass(): Class<GroupMemberViewModel> = GroupMemberViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        // Bundle.getBoolean returns false for a missing key, so the true default applies only when
        // arguments itself is null.
        isBoy = arguments?.getBoolean(EXTRA_TYPE_BOY) ?: true
        isSquare = arguments?.getBoolean(EXTRA_IS_SQUARE) ?: true
        mGroupId = arguments?.getString(EXTRA_GROUP_ID) ?: "0"
        initRecycler()
        binding.refreshList.setOnRefreshListener {
            mCurrentTime = System.currentTimeMillis()
            // The page is reset to 0, not 1, because loadData increments before requesting, so a
            // refresh asks for page 1.
            mPage = 0
            loadData()
        }
    }

    private fun initRecycler() {
        mAdapter = SquareMemberAdapter(false)
        binding.recyclerList.let {
            it.layoutManager = LinearLayoutManager(mActivity)
            it.adapter = mAdapter
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val info = mAdapter.data[position]
            // Selecting yourself is not offered as a result; it opens your own profile.
            if (info.userId.isSelf()) {
                PersonalCenterActivity.actionStart(mActivity, info.userId, info.avatar)
            } else {
                // Return the picked member to the chat screen
                val intent = Intent(mActivity, BaseChatGroupActivity::class.java)
                intent.putExtra("extra_member_name", info.name)
                // The id is sent as a string, not in its original type.
                intent.putExtra("extra_member_id", info.userId.toString())
                mActivity.setResult(1124, intent)
                mActivity.finish()
            }
        }
    }

    override fun initData() {
        loadData()
    }

    private fun loadData() {
        // The page is advanced before the request, so the first call sends 1 and each load-more
        // sends the next page.
        mPage += 1
        mViewModel.loadGroupMember(
            mPage,
            mGroupId,
            if (isBoy) 1 else 0,
            if (!isSquare) 1 else 0,
            mCurrentTime
        )
    }

    override fun initObserver() {
        // Only one of the two member LiveData streams is observed, chosen by isBoy.
        if (isBoy) {
            observerGroupBoyMember()
        } else {
            observerGroupGirlMember()
        }
    }

    private fun observerGroupBoyMember() {
        mViewModel.groupMemberBoyLiveData.observe(this) {
            mAdapter.loadMoreModule.loadMoreComplete()
            // Page 1 replaces the list and stops the refresh spinner, while later pages append.
            if (mPage == 1) {
                mAdapter.setEmptyView(R.layout.layout_empty_view)
                binding.refreshList.finishRefresh()
                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records)
            }
            // With no more pages, load-more is ended, and the true argument hides the end footer.
            if (!it.hasMore) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    /**
     * Same handling as the boy observer, but reads the girl member LiveData.
     */
    private fun observerGroupGirlMember() {
        mViewModel.groupMemberGirlLiveData.observe(this) {
            mAdapter.loadMoreModule.loadMoreComplete()
            if (mPage == 1) {
                mAdapter.setEmptyView(R.layout.layout_empty_view)
                binding.refreshList.finishRefresh()
                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records)
            }
            if (!it.hasMore) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }
}
