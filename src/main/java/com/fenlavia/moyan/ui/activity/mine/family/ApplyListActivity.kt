package com.fenlavia.moyan.ui.activity.mine.family

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.ApplyListAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.databinding.ActivityFamilyApplyListBinding
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.listToString
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.FamilyModel
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.chad.library.adapter.base.animation.SlideInBottomAnimation

/** 家庭申请列表 */
class ApplyListActivity : BaseActivity<FamilyModel>(), OnRefreshListener,
    View.OnClickListener {
    companion object {
        /**
         * familyId is passed as an Intent extra; initView falls back to 0 when it is absent.
         */
        fun actionStart(context: Context, familyId: Int) {
            val intent = Intent(context, ApplyListActivity::class.java)
            intent.putExtra(EXTRA_APPLY_LIST_FAMILY_ID, familyId)
            context.startActivity(intent)
        }

        private const val EXTRA_APPLY_LIST_FAMILY_ID = "extra_apply_list_family_id"
    }

    /**
     * Inflation and setContentView happen on first access to binding.
     */
    private val binding by lazy {
        ActivityFamilyApplyListBinding.inflate(layoutInflater).apply {
            setContentView(root)
            // 数据绑定类时绑定生命周期
            val viewBinding: ViewBinding = this
            if (viewBinding is ViewDataBinding) {
                viewBinding.lifecycleOwner = this@ApplyListActivity
            }
        }
    }

    private lateinit var mAdapter: ApplyListAdapter

    private var mFamilyId: Int = 0
    private var mPage = 1
    private var mOperatePosition = -1// 操作位置
    private var mOperateStatus = -1// 操作类型

    private var mIsOperation = false // 批量管理
    private var mIsSelectAll = false // 是否全选

    override fun getLayoutId() = R.layout.activity_family_apply_list

    override fun getPageName() = "申请列表"

    override fun viewModelClass() = FamilyModel::class.java

    override fun initObserver() {
        observerApplyList()
        observerRefresh()
        observerUpdateApplyStatus()
    }

    override fun initView(savedInstanceState: Bundle?) {
        //从Intent中获取数据
        mFamilyId = intent.getIntExtra(EXTRA_APPLY_LIST_FAMILY_ID, 0)
        //从scheme中获取家族id
        val id = intent.data?.getQueryParameter("familyId")
        id?.let {
            if (it.isNotBlank()) {
                // A non-blank familyId query parameter from a scheme link overrides the Intent
                // extra; toInt throws on a non-numeric value.
                mFamilyId = it.toInt()
            }
        }
        initRecycler() // 初始化Recycler
        initRefresh() // 初始化下拉刷新
        loadData() // 数据加载
        setOnClickListener() // 设置点击监听

        binding.titleBarApply.setRightTitle("退出记录")
        // Starts outside batch mode and applies the matching title, bars and item style.
        mIsOperation = false
        setOperationStyle()
    }

    /** 初始化Recycler */
    private fun initRecycler() {
        mAdapter = ApplyListAdapter()
        mAdapter.adapterAnimation = SlideInBottomAnimation()
        binding.recyclerApply.apply {
            runCatching {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(this@ApplyListActivity)
                adapter = mAdapter
            }
        }
        // 设置加载样式
        mAdapter.adapterAnimation = AlphaInAnimation()
        // 设置加载更多监听
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page number advances before the request, so loadData fetches the next page.
            mPage++
            loadData()
        }
        // 设置操作监听
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            mOperatePosition = position
            val bean = mAdapter.getItem(position)
            when (view.id) {
                // 点击同意操作
                R.id.tv_item_agree -> {
                    // 1 is the agree status code; it is kept in mOperateStatus so the status
                    // observer can write it onto the row.
                    mOperateStatus = 1
                    mViewModel.updateApplyStatus(bean.applyId, mOperateStatus) {
                        showCenterToast(it.getMsg().toString())
                        // After a single agree or refuse, the list reloads from the first page.
                        mPage = 1
                        loadData()
                    }
                }
                // 点击拒绝操作
                R.id.tv_item_refuse -> {
                    mOperateStatus = 2
                    mViewModel.updateApplyStatus(bean.applyId, mOperateStatus) {
                        showCenterToast(it.getMsg().toString())
                        mPage = 1
                        loadData()
                    }
                }
                // 点击头像操作
                R.id.civ_user_avatar -> {
                    PersonalCenterActivity.actionStart(
                        this,
                        bean.userId,
                        bean.avatar
                    )
                }
                // 批量管理操作
                R.id.action_apply -> {
                    // Only pending applications (status 0) can be toggled, and only while batch
                    // mode is on.
                    if (mIsOperation && bean.status == 0) {
                        bean.selected = !bean.selected
                        mAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    /** 初始化刷新监听 */
    private fun initRefresh() {
        binding.refreshApply.setOnRefreshListener(this)
    }

    /** 数据加载 */
    private fun loadData() {
        mViewModel.loadFamilyApplyList(mFamilyId, mPage)
    }

    /** 显示申请列表 */
    private fun observerApplyList() {
        mViewModel.familyApplyListData.observe(this) {
            if (it.records.isNullOrEmpty()) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
                if (mPage == 1) {
                    mAdapter.setEmptyView(R.layout.layout_empty_view)
                }
            }
            // Page 1 replaces the whole list, which covers refresh and reload after an operation.
            // Later pages are appended.
            if (mPage == 1) {
                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records)
            }
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /** 刷新ui观察 */
    private fun observerRefresh() {
        mViewModel.defUI.refreshFinish.observe(this) {
            binding.refreshApply.finishRefresh()
        }
    }

    /** 观察申请状态修改结果 */
    private fun observerUpdateApplyStatus() {
        mViewModel.updateApplyStatusData.observe(this) {
            if (mOperatePosition >= 0) {
                // Indexes the current list with the position saved at click time; mOperateStatus
                // holds the status code that was sent (1 agree, 2 refuse).
                val bean = mAdapter.data[mOperatePosition]
                bean.status = mOperateStatus
                mAdapter.notifyItemChanged(mOperatePosition)
            }
        }
    }

    private fun setOnClickListener() {
        binding.titleBarApply.leftIcon.setOnClickListener(this)
        binding.titleBarApply.rightView.setOnClickListener(this)
        binding.actionBatchManagement.setOnClickListener(this)
        binding.actionRefuse.setOnClickListener(this)
        binding.actionAgree.setOnClickListener(this)
    }

    override fun onBackPressed() {
        backPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Home, Back and Menu all leave batch mode first, and close the page only when batch
            // mode is already off; returning true consumes the key.
            KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU -> {
                backPressed()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        loadData()
    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are ignored, so a batch request is not sent twice.
        if (isFastClick()) {
            return
        }
        when (v?.id) {
            R.id.toolbar_left_back -> {
                backPressed()
            }
            R.id.toolbar_right_edit -> {
                if (mIsOperation) {
                    mIsSelectAll = !mIsSelectAll
                    // In batch mode the right title acts as "select all": each tap flips
                    // mIsSelectAll, and only pending rows follow it. Outside batch mode it opens
                    // the exit records.
                    for (i in 0..mAdapter.data.size - 1) {
                        if (mIsOperation) {
                            if (mAdapter.data[i].status == 0) {
                                mAdapter.data[i].selected = mIsSelectAll
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                } else {
                    ExitRecordActivity.actionStart(this, mFamilyId)
                }
            }
            R.id.action_batch_management -> {
                mIsOperation = !mIsOperation
                setOperationStyle()
            }
            R.id.action_refuse -> {
                mOperateStatus = 2
                batchOperation()
            }
            R.id.action_agree -> {
                mOperateStatus = 1
                batchOperation()
            }
        }
    }

    private fun backPressed() {
        if (mIsOperation) {
            mIsOperation = false
            setOperationStyle()
        } else {
            finish()
        }
    }

    /** 设置样式 */
    private fun setOperationStyle() {
        // Pull-to-refresh and load-more are off in batch mode, so the list is not reloaded while
        // rows are being selected.
        binding.refreshApply.setEnableRefresh(!mIsOperation)
        mAdapter.loadMoreModule.isEnableLoadMore = !mIsOperation
        binding.titleBarApply.setRightTitle(if (mIsOperation) "全选" else "退出记录")
        binding.actionBatchManagement.setGone(mIsOperation)
        binding.llBatchManagement.setGone(!mIsOperation)
        mAdapter.setEditStyle(mIsOperation)
    }

    // 批量操作
    private fun batchOperation() {
        val ids = ArrayList<String>()
        for (i in 0..mAdapter.data.size - 1) {
            if (mAdapter.data[i].selected) {
                ids.add("${mAdapter.data[i].applyId}");
            }
        }
        // With nothing selected, a toast is shown and no request is sent.
        if (ids.isEmpty()) {
            showCenterToast("请选择需要操作的用户")
            return
        }
        // Selected applyIds are sent as one joined string. Both callbacks leave batch mode; only
        // the second reloads from page 1.
        mViewModel.updateApplyStatusBatch(ids.listToString(), mOperateStatus,
            {
                showCenterToast(it.getMsg().toString())
                mIsOperation = false
                setOperationStyle()
            },
            {
                showCenterToast("操作成功")
                mPage = 1
                loadData()
                mIsOperation = false
                setOperationStyle()
            }
        )
    }
}
