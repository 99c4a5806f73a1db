package com.fenlavia.moyan.ui.fragment.dynamic

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.DynamicAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.FragmentBaseListBinding
import com.fenlavia.moyan.ui.viewmodel.DynamicViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 动态列表，type 见 DynamicViewModel.loadDynamicList；3 为自己的动态(可删除)
 */
class CommonDynamicFragment : BaseFragment<DynamicViewModel>(), OnRefreshListener {

    private val binding by binding<FragmentBaseListBinding>()

    private lateinit var mAdapter: DynamicAdapter

    private var mType = 0

    private var mUserId = 0

    private var mPage = 1

    override fun initView(savedInstanceState: Bundle?) {
        mType = arguments?.getInt(EXTRA_TYPE) ?: 0
        mUserId = arguments?.getInt(EXTRA_USER_ID) ?: MMKVUtils.userId
        mAdapter = DynamicAdapter(mType == 3)
        mAdapter.loadMoreModule.setOnLoadMoreListener { mViewModel.loadDynamicList(mType, ++mPage, mUserId) }
        binding.refreshList.setOnRefreshListener(this)
        binding.recyclerList.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerList.adapter = mAdapter
    }

    override fun lazyLoad() = onRefresh(binding.refreshList)

    override fun initObserver() {
        mViewModel.dynamicData.observe(this) {
            if (mPage == 1) mAdapter.setList(it) else mAdapter.addData(it)
            if (it.size < 20) mAdapter.loadMoreModule.loadMoreEnd() else mAdapter.loadMoreModule.loadMoreComplete()
        }
        mViewModel.defUI.refreshFinish.observe(this) { binding.refreshList.finishRefresh() }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        mViewModel.loadDynamicList(mType, mPage, mUserId)
    }

    override fun getLayoutId(): Int = R.layout.fragment_base_list

    override fun getPageName(): String = "动态列表"

    override fun viewModelClass(): Class<DynamicViewModel> = DynamicViewModel::class.java

    companion object {
        private const val EXTRA_TYPE = "extra_type"
        private const val EXTRA_USER_ID = "extra_user_id"

        fun newInstance(type: Int, userId: Int = MMKVUtils.userId) = CommonDynamicFragment().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_TYPE, type)
                putInt(EXTRA_USER_ID, userId)
            }
        }
    }
}
