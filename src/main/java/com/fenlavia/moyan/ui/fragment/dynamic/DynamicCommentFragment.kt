/*
 * Shows the comment list of one dynamic post in a paged recycler, backed by a
 * DynamicDetailViewModel. newInstance stores the Dynamic in the arguments, and initView reads it
 * back and builds the adapter. initObserver then requests the first page and starts observing both
 * the comment list and newly added comments. Each load-more increments mPage before fetching, and
 * the list observer uses mPage to decide whether to replace or append. Replies and deletions are
 * reported to other screens as EventBus RefreshPageEvent posts.
 */
package com.fenlavia.moyan.ui.fragment.dynamic

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.DynamicCommentAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.bean.dynamic.Dynamic
import com.fenlavia.moyan.databinding.FragmentListBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.showBaseBottomPopup
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.DynamicDetailViewModel
import com.fenlavia.moyan.widget.EmptyView
import com.chad.library.adapter.base.animation.AlphaInAnimation
import org.greenrobot.eventbus.EventBus

class DynamicCommentFragment : BaseFragment<DynamicDetailViewModel>() {

    private val binding by binding<FragmentListBinding>()

    private var mPostId = 0
    /**
     * One-based page index. observerComments reads it to tell the first page from later ones, so
     * it must always match the request that produced the data being delivered.
     */
    private var mPage = 1

    private lateinit var mAdapter: DynamicCommentAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mDynamic: Dynamic

    companion object {
        private const val EXTRA_DYNAMIC_COMMENT = "extra_dynamic_comment"
        fun newInstance(dynamic: Dynamic): DynamicCommentFragment {
            val args = Bundle()
            args.putSerializable(EXTRA_DYNAMIC_COMMENT, dynamic)
            val fragment = DynamicCommentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun initRecycler() {
        mPostId = mDynamic.postId
        // The adapter receives the post author's id, not the viewer's.
        mAdapter = DynamicCommentAdapter(mDynamic.userBasic.userId)
        mLayoutManager = LinearLayoutManager(mActivity)
        binding.rvList?.apply {
            layoutManager = mLayoutManager
            adapter = mAdapter
        }
        mAdapter.run {
            adapterAnimation = AlphaInAnimation()
            loadMoreModule.setOnLoadMoreListener {
                // mPage is incremented before the request so the observer sees the page that was
                // asked for. For example, with page 1 shown, reaching the end sets mPage to 2 and
                // the results are appended.
                mPage++
                loadDynamicComments(false)
            }
            setOnItemChildClickListener { _, view, position ->
                val item = mAdapter.data[position]
                when (view.id) {
                    R.id.action_dynamic_replay ->
                        EventBus.getDefault().post(RefreshPageEvent(900001, item.userBasic))
                    R.id.civ_user_avatar -> {
                        //进入个人中心
                        PersonalCenterActivity.actionStart(
                            mActivity, item.userBasic.userId, item.userBasic.avatar
                        )
                    }
                }
            }
            setOnItemLongClickListener { _, _, position ->
                showActionMore(mAdapter.getItem(position), position)
                // Returning false leaves the long click unconsumed.
                false
            }
        }
    }

    private fun loadDynamicComments(isRefresh: Boolean = true) {
        if (isRefresh) mPage = 1
        mViewModel.loadDynamicComments(mPostId, mPage)
    }

    private fun observerAddComment() {
        // A new comment is inserted at index 0. The posted comment count is the adapter's current
        // size, so it counts loaded comments only.
        mViewModel.newCommentData.observe(this, Observer {
            if (it != null) {
                mAdapter.addData(0, it)
                mViewModel.observerDynamicCommentNum.postValue(mAdapter.data.size)
                // The list only scrolls when it is already at the top, so the new item is revealed
                // without pulling away a user who has scrolled down.
                if (binding.rvList?.canScrollVertically(-1) == false) {
                    binding.rvList?.smoothScrollToPosition(0)
                }
            }
        })
    }

    private fun observerComments() {
        mViewModel.commentListData.observe(this, Observer {
            // A null or empty result ends load-more on any page, but the empty view is shown only
            // when the first page is empty.
            if (it == null || it.isEmpty()) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
                if (mPage == 1) {
                    val emptyView = EmptyView(mActivity).apply {
                        setEmptyText("快去抢沙发吧O(∩_∩)O~")
                    }
                    mAdapter.setEmptyView(emptyView)
                }
            } else {
                if (mPage == 1) {
                    mAdapter.setList(it)
                } else {
                    mAdapter.addData(it)
                }
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        })
    }

    private fun showActionMore(item: Dynamic, position: Int) {
        val popupList = arrayListOf<ItemBean>()
        popupList.add(ItemBean(0, "回复"))
        // Delete is offered only to the post author or the comment author; without it, the popup
        // has no index 1.
        if (isSelf(mDynamic.userBasic.userId) || isSelf(item.userBasic.userId)) {
            popupList.add(ItemBean(0, "删除"))
        }
        showBaseBottomPopup(mActivity, popupList) { which ->
            when (which) {
                0 -> { //回复评论
                    EventBus.getDefault().post(RefreshPageEvent(900001, item.userBasic))
                }
                1 -> { //删除
                    mViewModel.deleteComment(item.postCommentId) {
                        // Removal uses the position captured when the long click happened.
                        mAdapter.removeAt(position)
                        EventBus.getDefault().post(RefreshPageEvent(900002, item))
                    }
                }
            }
        }
    }

    override fun getPageName() = "动态评论"

    override fun isShareVM() = true

    override fun viewModelClass() = DynamicDetailViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_list

    override fun initView(savedInstanceState: Bundle?) {
        // This must run before initRecycler, which reads the lateinit mDynamic.
        mDynamic = requireArguments().getSerializable(EXTRA_DYNAMIC_COMMENT) as Dynamic
        initRecycler()
    }

    override fun initObserver() {
        super.initObserver()
        // The request is sent before the observers attach. LiveData delivers its latest value to
        // an observer when it becomes active, so an early result is not lost.
        loadDynamicComments()
        observerComments()
        observerAddComment()
    }
}
