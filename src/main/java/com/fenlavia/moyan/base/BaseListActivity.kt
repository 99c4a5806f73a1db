/*
 * Base activity for paged list screens: on initView it wires the pull-to-refresh layout, builds
 * the RecyclerView from the subclass's adapter, layout manager and decoration, and sets the title
 * bar. A pull resets mPage to 0 and calls the subclass's loadData; the subclass must then call
 * finishRefresh to stop the indicator, since nothing here does. All view access goes through the
 * lazily inflated binding.
 */
package com.fenlavia.moyan.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.ActivityBaseRecyclerRefreshBinding
import com.chad.library.adapter.base.animation.AlphaInAnimation

/**
 * 列表页面封装基类
 */
abstract class BaseListActivity<T, VM : BaseViewModel> : BaseActivity<VM>(),
    OnRefreshListener {

    //当前页码
    internal var mPage: Int = 0

    //页面装饰器
    abstract fun itemDecoration(): RecyclerView.ItemDecoration


    //Activity 布局文件
    override fun getLayoutId(): Int = R.layout.activity_base_recycler_refresh

    //列表适配器
    abstract fun loadAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    //加载数据
    abstract fun loadData()

    /**
     * Inflated and set as the content view on first access, which is initRefresh inside initView,
     * so no binding access can come earlier.
     */
    private val binding by lazy {
        ActivityBaseRecyclerRefreshBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            val activity: Any = this@BaseListActivity
            if (activity is ViewDataBinding) {
                activity.lifecycleOwner = this@BaseListActivity
            }
        }
    }


    //是否开启刷新
    open fun enableRefresh(): Boolean = true

    //是否开启 顶部标题栏
    open fun enableTitle(): Boolean = true


    /**
     * Assigned only in initRecycler; reading it before initView throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mAdapter: BaseQuickAdapter<T, BaseViewHolder>

    private fun initRecycler() {
        // loadAdapter, layoutManager and itemDecoration are each called once here, so they should
        // return fresh instances.
        mAdapter = loadAdapter()
        binding.recyclerBase.apply {
            layoutManager = layoutManager()
            addItemDecoration(itemDecoration())
            adapter = mAdapter
        }
        mAdapter.apply {
            // The empty view is set on the adapter, so it replaces the list whenever the adapter
            // holds no items.
            setEmptyView(R.layout.layout_empty_view)
            adapterAnimation = AlphaInAnimation()
        }
    }

    private fun initRefresh() {
        // When refresh is disabled, no listener is set, so onRefresh can never fire.
        if (!enableRefresh()) {
            binding.refreshBase.setEnableRefresh(false)
            return
        }
        binding.refreshBase.setOnRefreshListener(this)
    }


    override fun initView(savedInstanceState: Bundle?) {
        initRefresh()
        initRecycler()
        if (enableTitle()) {
            binding.titleBarBase.setTitle(getPageName())
        }
    }

    //结束刷新
    open fun finishRefresh() {
        binding.refreshBase.finishRefresh()
    }

    //下拉刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull always restarts from page 0; the subclass's loadData is expected to replace the
        // list rather than append.
        mPage = 0
        loadData()
    }

    //列表布局管理器
    abstract fun layoutManager(): RecyclerView.LayoutManager

}
