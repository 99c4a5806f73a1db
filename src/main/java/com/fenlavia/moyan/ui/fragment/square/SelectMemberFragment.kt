/*
 * Shows a paged, pull-to-refresh list of group members where the user can pick up to a maximum
 * number, and reports each pick to a SelectViewModel. newInstance packs the group id, gender flag,
 * square flag and maximum into the arguments. initView reads them back and builds the adapter,
 * which the observers and lazyLoad then use. Which users are picked is kept in the adapter's
 * checkMap, keyed by user id, while the picked count comes back from the view model through
 * checkNumLiveData. loadData raises mPage before each request, so page 1 replaces the list and
 * later pages are appended.
 */
package com.fenlavia.moyan.ui.fragment.square

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.SelectMemberAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.SelectPresenterInfo
import com.fenlavia.moyan.databinding.FragmentBaseListBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.SelectViewModel

class SelectMemberFragment : BaseFragment<SelectViewModel>() {

    companion object {
        private const val EXTRA_TYPE_BOY = "extra_type_boy"
        private const val EXTRA_IS_SQUARE = "extra_is_square"
        private const val EXTRA_GROUP_ID = "extra_group_id"
        private const val EXTRA_MAX_SELECT_NUM = "EXTRA_MAX_SELECT_NUM"

        fun newInstance(
            groupId: String, isBoy: Boolean, isSquare: Boolean, maxSelectNum: Int = 20
        ): SelectMemberFragment {
            val fragment = SelectMemberFragment()
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_TYPE_BOY, isBoy)
            bundle.putBoolean(EXTRA_IS_SQUARE, isSquare)
            bundle.putString(EXTRA_GROUP_ID, groupId)
            bundle.putInt(EXTRA_MAX_SELECT_NUM, maxSelectNum)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding: FragmentBaseListBinding by binding()
    private var isBoy: Boolean = false
    private var isSquare: Boolean = false
    private var mGroupId: String = "0"
    private var mMaxSelectNum: Int = 20
    private var mPage: Int = 0
    private lateinit var mAdapter: SelectMemberAdapter
    private var mSelectNum: Int = 0
    /**
     * This timestamp is sent unchanged with every page request and is reset only by
     * pull-to-refresh.
     */
    private var mCurrentTime: Long = System.currentTimeMillis()

    private fun initRecycler() {
        mAdapter = SelectMemberAdapter()
        (binding.recyclerList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerList.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerList.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val groupMemberInfo = mAdapter.data[position]
            // The count comes from the view model, not from checkMap. At the limit only a user who
            // is already picked can be tapped, which unpicks them. For example, with a maximum of
            // 20 and 20 picked, tapping an unpicked member shows the toast and changes nothing.
            if (mSelectNum == mMaxSelectNum && !mAdapter.checkMap.containsKey(groupMemberInfo.userId)) {
                "最多选择${mMaxSelectNum}个哟".showCenterToast()
                return@setOnItemClickListener
            }
            mAdapter.checkMap[groupMemberInfo.userId] =
                !(mAdapter.checkMap[groupMemberInfo.userId] ?: false)
            // False entries are removed so that checkMap holds only picked users, which the
            // containsKey test in the limit check relies on.
            if (mAdapter.checkMap[groupMemberInfo.userId] == false) {
                mAdapter.checkMap.remove(groupMemberInfo.userId)
            }
            mAdapter.notifyItemChanged(position)
            // Sends the state after the toggle, so a removed user is reported as unchecked.
            mViewModel.selectPresenter(
                SelectPresenterInfo(
                    groupMemberInfo.name,
                    groupMemberInfo.userId.toString(),
                    groupMemberInfo.avatar,
                    mAdapter.checkMap[groupMemberInfo.userId] ?: false
                )
            )
        }
    }

    private fun loadData() {
        // The page number rises before the request, so the first call and each refresh (which
        // resets it to 0) both ask for page 1.
        mPage++
        mViewModel.loadGroupMember(
            mPage,
            mGroupId,
            if (isBoy) 1 else 0,
            if (isSquare) 0 else 1,
            mCurrentTime
        )
    }

    override fun initObserver() {
        observerSelectNum()
        observerClearNum()
        // Only the LiveData for the chosen gender is observed, so results posted to the other one
        // are ignored here.
        if (isBoy) {
            observerGroupBoyMember()
        } else {
            observerGroupGirlMember()
        }
    }

    private fun observerClearNum() {
        // Clears every pick at once when the view model signals it, and redraws all rows.
        mViewModel.clearSelectLiveData.observe(this) {
            mAdapter.checkMap.clear()
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun observerGroupBoyMember() {
        mViewModel.groupMemberBoyLiveData.observe(this) {
            mAdapter.loadMoreModule.loadMoreComplete()
            // Page 1 means a first load or a refresh, so the empty view is set, the refresh
            // spinner stops and the list is replaced.
            if (mPage == 1) {
                mAdapter.setEmptyView(R.layout.layout_empty_view)
                binding.refreshList.finishRefresh()
                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records)
            }
            // Ends load-more so no further pages are requested after the last one.
            if (!it.hasMore) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    private fun observerGroupGirlMember() {
        // Handles the girl list in the same way as the boy list.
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

    private fun observerSelectNum() {
        mViewModel.checkNumLiveData.observe(this) {
            mSelectNum = it
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // These fallbacks apply only when arguments is null. If a key is missing but a bundle
        // exists, getBoolean gives false and getInt gives 0.
        isBoy = arguments?.getBoolean(EXTRA_TYPE_BOY) ?: true
        isSquare = arguments?.getBoolean(EXTRA_IS_SQUARE) ?: true
        mGroupId = arguments?.getString(EXTRA_GROUP_ID) ?: "0"
        mMaxSelectNum = arguments?.getInt(EXTRA_MAX_SELECT_NUM) ?: 20
        initRecycler()
        binding.refreshList.setOnRefreshListener {
            // A fresh timestamp and page 0 make the next request start again from the first page.
            mCurrentTime = System.currentTimeMillis()
            mPage = 0
            loadData()
        }
    }

    override fun lazyLoad() {
        loadData()
    }

    override fun getPageName(): String {
        return "送礼成员"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_list
    }

    override fun isShareVM(): Boolean {
        return true
    }

    override fun viewModelClass(): Class<SelectViewModel> {
        return SelectViewModel::class.java
    }
}
