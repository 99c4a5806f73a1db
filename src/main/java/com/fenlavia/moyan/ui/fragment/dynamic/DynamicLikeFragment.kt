/*
 * Shows a paged list of the users who liked one post. newInstance stores the post in the fragment
 * arguments, and initView reads it back and sets up the list. initObserver requests the first
 * page, then subscribes to the view model's page results and single new likes. Load-more raises
 * the page number, and the page-result observer checks it to either replace the list or append to
 * it. A null or empty result ends paging and shows an empty view.
 */
package com.fenlavia.moyan.ui.fragment.dynamic

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.DynamicLikeAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.dynamic.Dynamic
import com.fenlavia.moyan.databinding.FragmentListBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.DynamicDetailViewModel
import com.fenlavia.moyan.widget.EmptyView
import com.chad.library.adapter.base.animation.AlphaInAnimation
import org.greenrobot.eventbus.EventBus

/**
 * 动态点赞Fragment
 */
class DynamicLikeFragment : BaseFragment<DynamicDetailViewModel>() {

    private lateinit var mDynamic: Dynamic
    private lateinit var mAdapter: DynamicLikeAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    private var mPostId: Int = 0
    /**
     * Page sent with each request. It starts at 1, a refreshing load resets it to 1, and each
     * load-more callback raises it first, so after two load-more callbacks it is 3.
     */
    private var mPage: Int = 1
    private val binding by binding<FragmentListBinding>()

    override fun viewModelClass(): Class<DynamicDetailViewModel> = DynamicDetailViewModel::class.java

    override fun getPageName(): String = "动态点赞"

    companion object {
        //保存动态点赞
        private const val EXTRA_DYNAMIC_LIKE = "extra_dynamic_like"

        /**
         * 实例化公共方法
         */
        fun newInstance(dynamic: Dynamic) = DynamicLikeFragment().apply {
            val args = Bundle()
            args.putSerializable(EXTRA_DYNAMIC_LIKE, dynamic)
            arguments = args
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecycler() {
        // Copied here because loadDynamicLikes reads mPostId, not mDynamic, so requests depend on
        // this running first.
        mPostId = mDynamic.postId

        mAdapter = DynamicLikeAdapter()
        mLayoutManager = LinearLayoutManager(mActivity)
        binding.rvList?.apply {
            layoutManager = mLayoutManager
            adapter = mAdapter
        }

        mAdapter.run {
            //设置动画
            adapterAnimation = AlphaInAnimation()
            //加载更多监听
            loadMoreModule.setOnLoadMoreListener {
                // Raised before the request so that observerLikes sees mPage != 1 and appends the
                // next page instead of replacing the list.
                mPage++
                loadDynamicLikes(false)
            }
            //子View点击监听
            setOnItemChildClickListener { _, view, position ->
                val it = mAdapter.data[position]
                when (view.id) {
                    //跳转个人主页
                    R.id.civ_user_avatar -> {
                        PersonalCenterActivity.actionStart(
                            mActivity,
                            it.userBasic.userId,
                            it.userBasic.avatar
                        )
                    }
                    R.id.action_dynamic_replay -> {
                        // Sends the tapped liker's user data with code 900001 to EventBus
                        // subscribers. This fragment does nothing else with the tap.
                        EventBus.getDefault().post(RefreshPageEvent(900001, it.userBasic))
                    }
                }
            }
        }
    }

    /**
     * 加载动态点赞
     */
    private fun loadDynamicLikes(refresh: Boolean = true) {
        // A refresh, the default, restarts at page 1. Load-more passes false and keeps the already
        // raised page.
        if (refresh) mPage = 1
        mViewModel.loadDynamicLikes(mPostId, mPage)
    }

    /**
     * 刷新新增的动态点赞列表
     */
    private fun observerAddLikes() {
        mViewModel.newLikeData.observe(this) {
            it?.let {
                // New likes go to index 0, and the total posted next is the adapter's own item
                // count.
                mAdapter.addData(0, it)
                //刷新计算列表数据
                mViewModel.observerDynamicLikeNum.postValue(mAdapter.data.size)
                //列表滚动到第一个
                if (binding.rvList?.canScrollVertically(-1) == true) {
                    binding.rvList?.smoothScrollToPosition(0)
                }
            }
        }
    }

    /**
     * 监听动态点赞列表数据
     */
    private fun observerLikes() {
        mViewModel.likeListData.observe(this) {
            if (!it.isNullOrEmpty()) {
                // mPage is read when the data arrives, so it reflects the page most recently
                // requested.
                if (mPage == 1) {
                    mAdapter.setList(it)
                } else {
                    mAdapter.addData(it)
                }
                mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                // A null or empty page stops further load-more callbacks. This happens on later
                // pages too, and true hides the end footer.
                mAdapter.loadMoreModule.loadMoreEnd(true)
                val emptyView = EmptyView(mActivity).apply {
                    setEmptyText("快去抢沙发吧O(∩_∩)O~")
                }
                mAdapter.setEmptyView(emptyView)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The request goes out before the observers attach. LiveData still hands its latest value
        // to an observer when it subscribes.
        loadDynamicLikes()
        observerLikes()
        observerAddLikes()
    }

    /**
     * 初始化View
     * @param savedInstanceState Bundle?
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The cast fails if the fragment was created without newInstance supplying a Dynamic.
        mDynamic = requireArguments().getSerializable(EXTRA_DYNAMIC_LIKE) as Dynamic
        initRecycler()
    }

    /**
     * 获取布局资源ID
     * @return Int
     */
    override fun getLayoutId(): Int = R.layout.fragment_list

    /**
     * 开启ViewModel共享
     */
    override fun isShareVM(): Boolean = true


}
